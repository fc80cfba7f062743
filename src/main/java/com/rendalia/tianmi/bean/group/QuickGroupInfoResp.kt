/*
 * Response wrapper whose payload, QuickGroupInfo, holds a family's cover URL, id and name, each
 * read by Gson from a same-named JSON key.
 */
package com.rendalia.tianmi.bean.group

import com.rendalia.tianmi.basic.BaseResponseBean
import com.google.gson.annotations.SerializedName

class QuickGroupInfoResp : BaseResponseBean<QuickGroupInfoResp.QuickGroupInfo>() {
    data class QuickGroupInfo(
        @SerializedName("familyCoverUrl")
        val familyCoverUrl: String,
        @SerializedName("familyId")
        val familyId: Int,
        @SerializedName("familyName")
        val familyName: String
    )
}
