/*
 * Immutable list state: page starts at PAGE_INITIAL, the id list and id-to-bean map start empty,
 * and loading starts IDLE.
 */
package com.rendalia.tianmi.main.money.main.voiceincome

import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.bean.consumption.wallet.IncomeVoiceAndVideoBean

data class VocieIncomeListState(
    val page: Int = PAGE_INITIAL,
    val idList: List<String> = emptyList(),
    val data: Map<String, IncomeVoiceAndVideoBean> = emptyMap(),
    val loading: LoadStatus = LoadStatus.IDLE,
)
