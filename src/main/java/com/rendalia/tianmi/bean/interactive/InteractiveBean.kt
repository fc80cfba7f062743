/*
 * Holds one interactive record read by Gson, pairing interaction text and ids with a gift's
 * details and two source URLs.
 */
package com.rendalia.tianmi.bean.interactive

import com.google.gson.annotations.SerializedName

data class InteractiveBean(
    @SerializedName("giftAmount")
    val giftAmount: Int,
    @SerializedName("giftId")
    val giftId: Int,
    @SerializedName("giftImgUrl")
    val giftImgUrl: String,
    @SerializedName("giftName")
    val giftName: String,
    @SerializedName("giftPrice")
    val giftPrice: Int,
    @SerializedName("id")
    val id: Int,
    @SerializedName("interactContent")
    val interactContent: String,
    @SerializedName("interactId")
    val interactId: Int,
    @SerializedName("memberId")
    val memberId: Int,
    @SerializedName("srcUrl")
    val srcUrl: String,
    @SerializedName("srcUrl540")
    val srcUrl540: String
)
