package com.rendalia.tianmi.bean.hd.invitation

/**
 * 详情
 */
data class InvitationDetailedBean(
    val detailedTitle: String?,
    val detailedTime: Long?,
    val detailedDesc: String?,
    val profilePicture: String?,
    val roomNo: String?,
    val nickName: String?,
    val detailedId: Int,
    val receiveStatus: Int //1 未领取 2 已领取
)
