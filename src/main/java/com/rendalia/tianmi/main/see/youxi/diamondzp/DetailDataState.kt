/*
 * Immutable paging state: a page number starting at 1, a string list, a string-keyed record map
 * and a load status.
 */
package com.rendalia.tianmi.main.see.youxi.diamondzp

import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.bean.studio.game.DiamondRecordDetailBeen

data class DetailDataState(
    val page: Int = 1,
    val idList: List<String> = listOf(),
    val data: Map<String, DiamondRecordDetailBeen> = mapOf(),
    val loading: LoadStatus = LoadStatus.IDLE
)
