/*
 * Holds fan-group badge details, level progress and an optional list of nested task entries.
 */
package com.rendalia.tianmi.bean.live.fans

/**
 * taskList defaults to an empty mutable list yet is nullable, so readers must handle null.
 */
data class FansGroupTaskBean(
    val profilePicture: String,
    val fansCardUrl: String,
    val fcName: String,
    val fansLevel: Int,
    val topFansLevel: Int,
    val fansLevelUpExp: Int,
    val fansBrandStatus: Int,
    val taskList: MutableList<FansUserTaskBean>? = mutableListOf()
) {
    data class FansUserTaskBean(
        val iconUrl: String?,
        val taskName: String,
        val taskDesc: String?,
        val taskStatus: Int,
        val taskStatusName: String,
        val jumpOperation: String // 跳转地址
    )
}
