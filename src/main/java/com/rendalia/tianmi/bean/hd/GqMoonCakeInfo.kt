/*
 * Entry type of GqDetailInfo.moonCakeBags; only boxId is non-null, the other fields are optional.
 */
package com.rendalia.tianmi.bean.hd

data class GqMoonCakeInfo(
    val boxId: Int,
    val giftDescIcon: String?,
    val balloonCount: Int?,
    val boxStatus: Int?
)
