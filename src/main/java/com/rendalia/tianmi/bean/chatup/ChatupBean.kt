/*
 * Gson fills one chat-up entry from JSON; since every parameter has a default, any key the
 * response omits keeps its default.
 */
package com.rendalia.tianmi.bean.chatup

import com.google.gson.annotations.SerializedName

data class ChatupBean(
    @SerializedName("chatContent")
    val chatContent: String = "",
    @SerializedName("chatType")
    val chatType: Int = 0,
    @SerializedName("chatUpId")
    val chatUpId: Int = 0,
    @SerializedName("imgUrl")
    val imgUrl: String = "",
    @SerializedName("videoUrl")
    val videoUrl: String = "",
    @SerializedName("voiceDuration")
    val voiceDuration: Int = 0,
    @SerializedName("status")
    val status: Int = 0,
    @SerializedName(value = "width", alternate = ["imgWidth"])
    val width: Int = 0,
    @SerializedName(value = "height", alternate = ["imgHeight"])
    val height: Int = 0,
    @SerializedName("voiceUrl")
    val voiceUrl: String = "",
)
