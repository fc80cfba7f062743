/*
 * Read-only snapshot of a paged record list: ordered ids, a lookup map by id, the page and the
 * load status.
 */
package com.rendalia.tianmi.main.see.youxi.diamondzp

import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.bean.studio.game.LuckTurntableRecordBeen

data class LiveDataState(
        val page: Int = 1,
        val idList: List<String> = listOf(),
        val data: Map<String, LuckTurntableRecordBeen> = mapOf(),
        val loading: LoadStatus = LoadStatus.IDLE
)
