/*
 * Describes a sign-in gift response, with Gson reading a payload that names one gift by id, count,
 * image URL and name.
 */
package com.rendalia.tianmi.bean

import com.rendalia.tianmi.basic.BaseResponseBean
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SignGiftBean :
    BaseResponseBean<SignGiftBean.SignGiftBeanData>(){
    /**
     * Serializable allows the payload to be passed as a whole object. Gson can still leave these
     * non-null fields null when a key is missing.
     */
    data class SignGiftBeanData(
        @SerializedName("giftCount")
        val giftCount: Int,
        @SerializedName("giftId")
        val giftId: Int,
        @SerializedName("giftImgUrl")
        val giftImgUrl: String,
        @SerializedName("giftName")
        val giftName: String,
    ):Serializable
}
