/*
 * Tells the current user, in an alert dialog, that they have been made an administrator. The
 * confirm button's listener calls only Tracker.onClick.
 */
package com.rendalia.tianmi.main.see.video.msg

import com.bytedance.applog.tracker.Tracker
import com.rendalia.tianmi.R
import com.rendalia.tianmi.widgets.dialog.AlertDialog

internal class LiveChatFragmentImHandlerOnSetAdminClosure1x1(
    private val fragment: LiveChatFragment
) : () -> Unit {
    override fun invoke() {
        // Skipped entirely when the fragment has no context, such as when it is detached.
        val context = fragment.context ?: return
        AlertDialog.Builder(context)
            .setMessage(fragment.getString(R.string.you_have_been_set_as_administrator))
            .setPositiveButton(fragment.getString(R.string.confirm)) { dialog, which ->
                Tracker.onClick(dialog, which)
            }.show()
    }
}
