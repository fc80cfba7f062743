/*
 * Forwards the code and table to the fragment's status query, except when status is 2 and the
 * player list is null or empty.
 */
package com.rendalia.tianmi.main.see.turntable.dialog

import com.rendalia.tianmi.bean.studio.game.TurntableNewB

internal class LiveGameFragmentOnViewCreatedClosure4x1(private val fragment: LiveGameFragment) : (Int, TurntableNewB) -> Unit {
    override fun invoke(code: Int, newBInfo: TurntableNewB) {
        //状态为2且没有玩家时不查询游戏状态
        if (newBInfo.status == 2 && newBInfo.players?.isEmpty() != false) {
            return
        }
        fragment.getGameStatus(code, newBInfo)
    }
}
