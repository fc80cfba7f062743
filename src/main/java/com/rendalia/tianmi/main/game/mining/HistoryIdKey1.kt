/*
 * Keys a history entry by its id as text, matching the map keys HistorySuccessAction builds.
 */
package com.rendalia.tianmi.main.game.mining

import com.rendalia.tianmi.bean.GameMiningHistoryInfo

internal class HistoryIdKey1 : Function1<GameMiningHistoryInfo, String> {
    override fun invoke(it: GameMiningHistoryInfo): String {
        return it.id.toString()
    }
}
