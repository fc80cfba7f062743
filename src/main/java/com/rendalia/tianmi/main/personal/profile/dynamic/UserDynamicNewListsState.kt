package com.rendalia.tianmi.main.personal.profile.dynamic

import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.bean.circle.UserDynamicItem

/**
 * 某个用户的作品列表状态：已加载页、id 列表(含加载/无更多等标记)、id 到作品的映射、加载状态。
 */
data class UserDynamicNewListsState(
    val page: Int = 1,
    val list: List<String> = emptyList(),
    val data: Map<String, UserDynamicItem> = emptyMap(),
    val loading: LoadStatus = LoadStatus.IDLE
)
