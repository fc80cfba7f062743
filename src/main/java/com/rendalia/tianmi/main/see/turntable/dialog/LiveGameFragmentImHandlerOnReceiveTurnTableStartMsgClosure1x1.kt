/*
 * Handles a game start message. When a table is present, it aligns the time offset and refreshes
 * the cache. It then always releases the helper and shows a start toast.
 */
package com.rendalia.tianmi.main.see.turntable.dialog

import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.studio.game.TurntableNewB
import com.rendalia.tianmi.bean.studio.im.IMRespDataInfo
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.showToast

internal class LiveGameFragmentImHandlerOnReceiveTurnTableStartMsgClosure1x1(private val info: IMRespDataInfo, private val fragment: LiveGameFragment) : () -> Unit {
    override fun invoke() {
        log("LiveGameFragment=声网代发=游戏开始onReceiveTurnTableStartMsg")
        info.tableDto?.let { it: TurntableNewB ->
            fragment.turnTableViewModel.fixedTurntableTimeOffset(it.createTime)
            //更新一下转盘的缓存
            fragment.turnTableViewModel.updateTurntableNewBInfo(fragment.roomNo, it)
        }
        // This runs even when the message has no table, so every start message releases the
        // helper.
        TurntableHelper.release()
        showToast(fragment.getString(R.string.txt_turntable_start_tip))
    }
}
