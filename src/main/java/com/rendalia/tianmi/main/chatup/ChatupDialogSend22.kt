/*
 * Zero-argument callback that dismisses the loading dialog held by a ChatupDialog.
 */
package com.rendalia.tianmi.main.chatup

private class ChatupDialogSend22(private val dialog: ChatupDialog) : Function0<Unit> {
    override fun invoke() {
        dialog.loadingDialog.dismiss()
    }
}
