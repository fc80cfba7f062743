package com.rendalia.tianmi.bean.conversation

/**
 * Duration is whole seconds as an Int, so fractional lengths cannot be represented here.
 */
data class CoverVideoBean(
    val path: String,  // 视频部分的路径
    val width: Int,  // 视频宽度
    val height: Int,  // 视频高度
    val duration: Int  // 视频总时长（秒为单位）
)
