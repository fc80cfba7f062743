/*
 * Pairs a reward gift's name, which may be null, with its count.
 */
package com.rendalia.tianmi.bean.mission

data class TaskGiftDetailsBean(
    var giftCount: Int = 0,
    var giftName: String? = null
)
