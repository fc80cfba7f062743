package com.rendalia.tianmi.bean.noble

/**
 * Flag fields are 0/1 ints, not booleans. Only textColor may be absent, defaulting to null.
 */
data class NobleBagContentBean(
    val equipmentId: Int,// 装备id
    val equipmentName: String,// 贵族装备名称
    val expireTime: Long,// 过期时间
    val useFlag: Int,// 是否穿戴 0 否 1 是
    val imgUrl: String,// 装备图片
    val willExpire: Int,// 是否有效期 0 否 1 是
    val seenFlag: Int,// 查看标记 0 否, 1 是
    val id: Int,// 装备类型
    val showStyle: Int,// 样式 1 全屏展示 2 视频播放
    val textColor: String? = null,// 文字色
    val previewUrl: String// 预览图片
)
