/*
 * Types a BaseResponseBean with a nested EnterRoomData whose four fields are read by Gson under
 * the JSON keys given in SerializedName.
 */
package com.rendalia.tianmi.bean.live

import com.rendalia.tianmi.basic.BaseResponseBean
import com.google.gson.annotations.SerializedName

class EnterRoomBean : BaseResponseBean<EnterRoomBean.EnterRoomData>() {
    /**
     * Each annotated key equals its property name, so a property can be renamed without changing
     * the key it reads.
     */
    data class EnterRoomData(
        @SerializedName("chatRoomNo")
        val chatRoomNo: String,
        @SerializedName("roomNo")
        val roomNo: String,
        @SerializedName("remindContent")
        val remindContent: String,
        @SerializedName("chatRoomList")
        val chatRoomList: List<String>
    )
}
