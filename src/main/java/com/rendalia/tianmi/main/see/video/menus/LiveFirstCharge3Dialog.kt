/*
 * Shows a recharge prompt as an AlertDialog with the given title and message and one go-recharge
 * button. The button calls the callback, if one was set, and the dialog then closes.
 */
package com.rendalia.tianmi.main.see.video.menus

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.rendalia.tianmi.R

/**
 * 首充提示 in a room: a title, a message and a button that runs the callback (to the wallet).
 */
object LiveFirstCharge3Dialog {
    interface Callback {
        fun onClick()
    }

    class Builder(private val context: Context) {
        private var title: CharSequence? = null
        private var message: CharSequence? = null
        private var callback: Callback? = null

        fun setTitle(title: CharSequence?) = apply { this.title = title }
        fun setMessage(message: CharSequence?) = apply { this.message = message }
        fun setCallback(callback: Callback?) = apply { this.callback = callback }

        /**
         * Builds a new AlertDialog on each call, so show can be called more than once.
         */
        fun show(): AlertDialog = AlertDialog.Builder(context).setTitle(title).setMessage(message)
            .setPositiveButton(R.string.wallet_go_recharge) { _, _ -> callback?.onClick() }.show()
    }
}
