/*
 * Feed state: ordered post ids in list and their details keyed by id in data, plus paging counters
 * and load status.
 */
package com.rendalia.tianmi.main.home.feeds.dyall

import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.bean.circle.DynamicItemBean

data class DynamicAllState(
    val page: Int = 1,
    val pageDynamicIdUid: Int = 0,
    val list: List<String> = listOf(),//列表(对应动态id)
    val data: Map<String, DynamicItemBean> = mapOf(),//动态详情数据(key对应动态的id)
    val loading: LoadStatus = LoadStatus.IDLE//加载状态
)
