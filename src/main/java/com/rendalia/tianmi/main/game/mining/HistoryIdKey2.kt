/*
 * Keys a history entry by its id converted to a string, giving the same result as HistoryIdKey1.
 */
package com.rendalia.tianmi.main.game.mining

import com.rendalia.tianmi.bean.GameMiningHistoryInfo

@Suppress("unused")
internal class HistoryIdKey2 : Function1<GameMiningHistoryInfo, String> {
    override fun invoke(it: GameMiningHistoryInfo): String {
        return it.id.toString()
    }
}
