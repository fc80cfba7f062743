/*
 * Response wrapper carrying one member's details as QuickGroupUserInfo, with each field read by
 * Gson from the JSON key in its SerializedName.
 */
package com.rendalia.tianmi.bean.group

import com.rendalia.tianmi.basic.BaseResponseBean
import com.google.gson.annotations.SerializedName

class QuickGroupUserInfoResp : BaseResponseBean<QuickGroupUserInfoResp.QuickGroupUserInfo>() {
    /**
     * nobleLevel is the only nullable field, so it alone can hold null.
     */
    data class QuickGroupUserInfo(
        @SerializedName("memberId")
        val memberId: Int,
        @SerializedName("nickName")
        val nickName: String,
        @SerializedName("profilePicture")
        val profilePicture: String,
        @SerializedName("familyRole")
        val familyRole: Int,
        @SerializedName("nobleLevel")
        val nobleLevel: Int? = 0,
        @SerializedName("headframeUrl")
        val headframeUrl: String
    )
}
