/*
 * Handles the rewards from opening a box. It first shows an animation dialog whose level is the
 * event's box id. The award dialog with the reward list appears only after that dialog is
 * dismissed.
 */
package com.rendalia.tianmi.main.see.video.rooms

import android.content.Context
import android.content.DialogInterface
import com.rendalia.tianmi.bean.mission.HostOpenBox
import com.rendalia.tianmi.main.see.reward.LiveTaskAwardDialog
import com.rendalia.tianmi.main.see.reward.LiveTaskOpenBoxAnimDialog

internal class LiveRoomInfoFragmentOnEventClosure(private val context: Context, private val event: LiveOpenBoxEvent) : (List<HostOpenBox>) -> Unit {
    override fun invoke(reward: List<HostOpenBox>) {
        val listener = DialogInterface.OnDismissListener {
            LiveTaskAwardDialog.Builder(context).setData(reward).show()
        }
        LiveTaskOpenBoxAnimDialog.Builder(context).setLevel(event.boxId).create()
            .apply {
                setOnDismissListener(listener)
                show()
            }
    }

}
