/*
 * Immutable snapshot of the PK history screen's page, season, ordered keys, entries by key and
 * load status; changes are made by copying it.
 */
package com.rendalia.tianmi.main.see.video.gank.history

import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.bean.studio.pk.LivePKHistoryInfo
import com.rendalia.tianmi.bean.studio.pk.LivePKSeasonInfo

data class LivePKHistoryState(
    val page: Int = 1,
    val season:LivePKSeasonInfo = LivePKSeasonInfo(),
    val list: List<String> = emptyList(),
    val data: Map<String, LivePKHistoryInfo> = emptyMap(),
    val loading: LoadStatus = LoadStatus.IDLE,
)
{
    companion object{
        const val ID_TOP  = "id_top"
    }

}
