/*
 * Replaces the manager's history paging state with a freshly loaded list. It then invalidates the
 * data source so the paged list reloads from the new state.
 */
package com.rendalia.tianmi.main.game.mining

import com.rendalia.tianmi.basic.adapters.paging2.Paging2.Companion.appendData
import com.rendalia.tianmi.bean.GameMiningHistoryInfo

internal class HistorySuccessAction(
    private val historyList: List<GameMiningHistoryInfo>,
    private val manager: GameMiningManager
) : Function0<Unit> {
    override fun invoke() {
        // Numbers entries by position before they are keyed and stored. For example, the third
        // entry gets appIndex 2.
        val historyList = historyList.mapIndexed { index, it ->
            it.copy(appIndex = index)
        }
        var state = manager.state
        // An empty result becomes a single placeholder key with no data, so the list shows one
        // cell rather than nothing.
        if (historyList.isEmpty()) {
            state = state.copy(1, listOf("id_empty"), emptyMap())
        } else {
            val idKey = HistoryIdKey1()
            val newData = emptyList<String>().appendData(historyList) { idKey(it) }
            val newMap = mutableMapOf<String, GameMiningHistoryInfo>()
            newMap.putAll(historyList.map { it.id.toString() to it })
            state = state.copy(1, newData, newMap)
        }
        manager.state = state
        manager.dataSource?.invalidate()
    }
}
