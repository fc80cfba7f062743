/*
 * Routes two app broadcasts to a group-chat float-layer fragment: pay-out notices are delayed
 * through the fragment's handler, and finish-group notices close the host activity for a matching
 * group.
 */
package com.rendalia.tianmi.main.letter.groupchat.chat

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Message

class GroupChatFloatLayerReceiver(
    private val fragment: GroupChatFloatLayerFragment
) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == "com.rendalia.tianmi.actionPayOut") {
            // A missing extra reads as 0, which the check below ignores.
            val memberId = intent.getIntExtra("memberId", 0)
            val nickName = intent.getStringExtra("nickName")
            val profilePicture = intent.getStringExtra("profilePicture")
            if (memberId > 0) { // drop any pending pay-out so only the latest one is posted after the delay
                fragment.handler.removeMessages(fragment.msgDelayPayOutTask)
                // Posted 800 ms later as a Triple of id, nickname and picture; both strings may be
                // null.
                fragment.handler.sendMessageDelayed(
                    Message.obtain(
                        fragment.handler,
                        fragment.msgDelayPayOutTask,
                        Triple(memberId, nickName, profilePicture)
                    ), 800
                )
            }
        } else if (intent.action == "com.rendalia.tianmi.finishGroup") {
            val groupId = intent.getIntExtra("groupId", 0)
            if (fragment.groupId == groupId) {
                // The activity is null once the fragment is detached, and then nothing is
                // finished.
                fragment.activity?.finish()
            }
        }
    }
}
