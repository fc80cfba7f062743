/*
 * Holds one immutable snapshot of the follow list: the last page loaded, the ordered ids, room
 * data by id, and the load status.
 */
package com.rendalia.tianmi.main.home.follow

import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.bean.studio.info.LiveItemBean

data class FollowDataState(val page: Int = 1,
                           val idList: List<String> = emptyList(),
                           val data: Map<String, LiveItemBean> = emptyMap(),
                           val loading: LoadStatus = LoadStatus.IDLE
)
