/*
 * Carries three online counts, for voice match, video match and chat square, each defaulting to
 * zero.
 */
package com.rendalia.tianmi.bean.peer1v1

data class OnLineNumBean(
    val voiceMatchNum:Int = 0,
    val videoMatchNum: Int = 0,
    val chatSquareNum:Int = 0

)
