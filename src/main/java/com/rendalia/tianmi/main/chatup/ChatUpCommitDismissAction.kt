/*
 * Dismisses the loading dialog only while the activity is neither finishing nor destroyed, so no
 * dismissal targets a window that is going away.
 */
package com.rendalia.tianmi.main.chatup

import com.rendalia.tianmi.widgets.dialog.loading.LoadingDialog

class ChatUpCommitDismissAction(
    private val activity: AddChatupActivity,
    private val loadingDialog: LoadingDialog,
) : () -> Unit {
    override fun invoke() {
        if (!activity.isFinishing && !activity.isDestroyed) {
            loadingDialog.dismiss()
        }
    }
}
