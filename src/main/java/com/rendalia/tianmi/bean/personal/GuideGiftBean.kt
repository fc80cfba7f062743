/*
 * Holds a gift's image URL, name and price, plus a live time.
 */
package com.rendalia.tianmi.bean.personal

data class GuideGiftBean(
    var giftImgUrl: String? = null,
    var giftName: String? = null,
    var giftPrice: Int = 0,
    var liveTime: Int = 0
)
