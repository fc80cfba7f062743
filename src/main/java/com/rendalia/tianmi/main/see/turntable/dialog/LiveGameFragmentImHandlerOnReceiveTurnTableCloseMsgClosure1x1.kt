/*
 * Handles a turntable close message by hiding the entry icon and posting a close event. When the
 * current user owns the room, it also clears the start-dialog flag and releases the helper.
 */
package com.rendalia.tianmi.main.see.turntable.dialog

import com.rendalia.tianmi.main.see.turntable.TurnTableCloseEvent
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.postEvent
import com.rendalia.tianmi.tools.others.self

internal class LiveGameFragmentImHandlerOnReceiveTurnTableCloseMsgClosure1x1(private val fragment: LiveGameFragment) : () -> Unit {
    override fun invoke() {
        log("LiveGameFragment=声网代发=房主关闭onReceiveTurnTableCloseMsg")
        fragment.hideTurnTableIcon()
        postEvent(TurnTableCloseEvent())
        // Only the owner runs this cleanup; other users stop after the event.
        if (self().id == fragment.roomOwnerId) {
            //主播关闭游戏
            fragment.turnTableViewModel.updateStartDialogDisplaying(false)
            TurntableHelper.release()
        }
    }
}
