/*
 * Shows the server's reward text after a letter is sent, in a dialog made of one padded TextView
 * on whichever activity is in front.
 */
package com.rendalia.tianmi.main.letter.relationship

import android.app.Dialog
import android.content.Context
import android.widget.TextView
import com.rendalia.tianmi.basic.Activities
import com.rendalia.tianmi.bean.conversation.LetterMsgRespInfo
import com.rendalia.tianmi.tools.others.dpToPx

/**
 * The reward the server grants after a private letter was sent: its text, over the top screen.
 */
class RelationshipRewardDialog(context: Context, content: String) : Dialog(context) {

    /**
     * The content view is built in code: a single TextView with 24dp of padding on every side.
     */
    init {
        setContentView(TextView(context).apply {
            text = content
            setPadding(dpToPx(24), dpToPx(24), dpToPx(24), dpToPx(24))
        })
    }

    companion object {
        /** Nothing shows without a text or an open screen. */
        fun tryShowRewordAfterSendLetterMessage(data: LetterMsgRespInfo?) {
            val content = data?.content
            // A null response, a null content and an empty content all end here without a dialog.
            if (content.isNullOrEmpty()) return
            // The dialog uses whatever activity is on top right now, which need not be the screen
            // that sent the letter.
            val activity = Activities.get().top ?: return
            // Skips an activity that is finishing, since its window may already be going away.
            if (activity.isFinishing) return
            RelationshipRewardDialog(activity, content).show()
        }
    }
}
