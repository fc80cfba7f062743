/*
 * Zero-argument callback that dismisses the given ChatupDialog itself when invoked.
 */
package com.rendalia.tianmi.main.chatup

private class ChatupDialogSend23(private val dialog: ChatupDialog) : Function0<Unit> {
    override fun invoke() {
        dialog.dismiss()
    }
}
