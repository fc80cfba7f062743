package com.rendalia.tianmi.main.see.video.si

import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.bean.personal.RoomMemberViewersBean

/**
 * 控制页面的模型
 */
data class LivePrivateInviteListsState(
        val page: Int = 1,
        val list: List<String> = listOf(),
        val data: Map<String, RoomMemberViewersBean.ContentBean> = mapOf(),
        val loading: LoadStatus = LoadStatus.IDLE
)
