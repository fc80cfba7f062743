/*
 * Types the response to closing a live stream, with the stream's summary data as the nested
 * payload.
 */
package com.rendalia.tianmi.bean.live

import com.rendalia.tianmi.basic.BaseResponseBean
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 *  说明: 关闭直播 接口返回
 */
class RoomStopBean : BaseResponseBean<RoomStopBean.RoomStopRespData>() {
    /**
     * Gson fills each field from the JSON key named in its SerializedName annotation, and the
     * payload is Serializable.
     */
    data class RoomStopRespData(
        @SerializedName("duration")
        val duration: String,
        @SerializedName("incFollowNum")
        val incFollowNum: Int,
        @SerializedName("income")
        val income: Double,
        @SerializedName("liveEndType")
        val liveEndType: Int,
        @SerializedName("propelNumber")
        val propelNumber: Int
    ) : Serializable
}
