/*
 * Handles a player revival message. It aligns the time offset to the table's creation time, stores
 * the new table state, shows a toast naming the revived player and posts a revive event carrying
 * the table.
 */
package com.rendalia.tianmi.main.see.turntable.dialog

import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.studio.game.TurntableNewB
import com.rendalia.tianmi.bean.studio.im.IMRespDataInfo
import com.rendalia.tianmi.main.see.turntable.TurnTableReLiveEvent
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.postEvent
import com.rendalia.tianmi.tools.others.showToast

/**
 * 游戏玩家复活
 */
internal class LiveGameFragmentImHandlerOnReceiveTurnTableRelivetMsgClosure1x1(private val info: IMRespDataInfo, private val fragment: LiveGameFragment) : () -> Unit {
    override fun invoke() {
        log("LiveGameFragment=声网代发=玩家复活onReceiveTurnTableRelivetMsg")
        // Nothing happens when the message has no table.
        info.tableDto?.let { it: TurntableNewB ->
            fragment.turnTableViewModel.fixedTurntableTimeOffset(it.createTime)
            //复活
            fragment.turnTableViewModel.updateTurntableNewBInfo(fragment.roomNo, it)
            showToast(String.format(fragment.getString(R.string.txt_relive_success), it.revivePlayer?.nickName))
            // The event carries the same table object that was just cached.
            postEvent(TurnTableReLiveEvent(it))
            log("LiveGameFragment=声网代发=玩家复活onReceiveTurnTableRelivetMsg==size" + it.players?.size)
        }
    }
}
