/*
 * Carries one gift's id, optional image URL, price and animation flag.
 */
package com.rendalia.tianmi.bean.gift

data class RemindGiftInfo(
    val giftId: Int,
    val giftImgUrl: String?,
    val giftPrice: Int?,
    val animate: Int?// animate 为1则表示有礼物动画
)
