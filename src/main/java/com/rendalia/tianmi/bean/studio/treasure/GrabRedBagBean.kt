/*
 * Holds one red bag grab result: its id, gold amount and integer status.
 */
package com.rendalia.tianmi.bean.studio.treasure

data class GrabRedBagBean(
    val id: Int,
    val redBagGold: Int,
    val status: Int
)
