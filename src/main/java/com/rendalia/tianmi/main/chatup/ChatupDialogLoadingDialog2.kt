/*
 * Supplies a non-cancelable LoadingDialog built for the given context each time it is invoked, as
 * a zero-argument function.
 */
package com.rendalia.tianmi.main.chatup

import android.content.Context

import com.rendalia.tianmi.widgets.dialog.loading.LoadingDialog

internal class ChatupDialogLoadingDialog2(private val context: Context) : Function0<LoadingDialog> {
    override fun invoke(): LoadingDialog {
        return LoadingDialog.Builder(context)
            .setCancelable(false)
            .create()
    }
}
