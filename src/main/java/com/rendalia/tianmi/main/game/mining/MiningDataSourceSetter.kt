/*
 * Stores the given paging data source on the manager. HistorySuccessAction later invalidates it
 * after replacing the state.
 */
package com.rendalia.tianmi.main.game.mining

import com.rendalia.tianmi.basic.adapters.paging2.XPageKeyedDataSource

internal class MiningDataSourceSetter(
    private val manager: GameMiningManager
) : Function1<XPageKeyedDataSource, Unit> {
    override fun invoke(it: XPageKeyedDataSource) {
        manager.dataSource = it
    }
}
