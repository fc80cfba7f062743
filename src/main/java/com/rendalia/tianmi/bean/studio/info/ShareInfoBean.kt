package com.rendalia.tianmi.bean.studio.info

/**
 * 直播间分享实体
 */
data class ShareInfoBean(
    val shareTitle: String? = "",
    val shareDesc: String? = "",
    val shareImg: String? = "",
    val shareLink: String? = ""
)
