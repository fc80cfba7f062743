package com.rendalia.tianmi.bean

/**
 * appFirstId	分数最高用户id（app内部统一用）
 * appLastId	分数最低用户id（app内部统一用）
 * appProgress	app的进度条
 * appStep	前端用于处理动画的状态
 * boatDistanceInt	龙舟数
 * boxList	宝箱列表
 * dbUuid	用户udId
 * memberId	用户id
 * nickName	用户昵称
 * profilePicture	用户头像
 */
data class HDQiXiItemInfo(
    val memberId: Int,
    val dbUuid: String?,
    val nickName: String?,
    val profilePicture: String?,
    val boatDistanceInt: Int?,
    val boxList: List<BoatBoxInfo>?,
    var appFirstId: Int? = null,
    var appLastId: Int? = null,
    var appProgress: Float? = null,
    var appStep: Int? = null,
)
