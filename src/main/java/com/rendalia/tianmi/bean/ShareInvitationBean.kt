package com.rendalia.tianmi.bean

/**
 * 分享邀请
 */
data class ShareInvitationBean(
    var qrCodeUrl: String = "",
    val shareLinkUrl: String = "",
    val wxAppId: String = "",
    val qqAppId: String = "",
    // 邀请码
    val invitationCode: String? = ""
)
