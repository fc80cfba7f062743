package com.rendalia.tianmi.main.see.video.lottery.viewmodel

import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.bean.studio.game.LotteryRecordInfoBean

/**
 * Immutable snapshot of the record list: the last loaded page, the ordered ids including marker
 * ids, the beans keyed by record id string, and the load status; the view model replaces it
 * through copy.
 */
data class LotteryRecordState(
    val page: Int = 1, //分页
    val idList: List<String> = emptyList(), //id列表
    val data: Map<String, LotteryRecordInfoBean> = emptyMap(), //抽奖记录数据
    val loading: LoadStatus = LoadStatus.IDLE, //加载状态
) {
    companion object {
        const val LIST_LOW = 1
        const val LIST_HIGH = 2
    }
}
