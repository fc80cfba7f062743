/*
 * Serializable video record in which Gson reads the videoHeight and videoWidth keys into height
 * and width. The companion object holds the review status codes.
 */
package com.rendalia.tianmi.bean.conversation

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VideoBean(
    var id: Int = 0,
    var type: Int = 101,//type =101  视频
    var videoStatus: Int = 0,//videoStatus =0  审核中
    var videoUrl: String? = null,
    var isCoverVideo: Int = 0,//是否是封面
    @SerializedName("videoHeight")
    var height: Int = 0,//0代表未上传文件未上传文件，业务不感知
    @SerializedName("videoWidth")
    var width: Int = 0,

    var videoCheked: Boolean = false,//专用字段 用于客户端视频上传状态
    ) :
    Serializable {
    companion object {
        /**
         * These codes are the values of videoStatus, whose default of 0 equals STATUS_CHECKING.
         */
        const val STATUS_CHECKING = 0//审核中
        const val STATUS_PASS = 1//1通过
        const val STATUS_FAIL = 2//2未通过
    }
}
