/*
 * Builds an alert that Back and outside taps cannot dismiss and that has a single confirm button.
 * The builder stores an optional callback and calls it with the dialog and the button index when
 * that button is pressed.
 */
package com.rendalia.tianmi.main.personal.account.login.phone

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface

/**
 * 未满18岁提示: the callback runs when the user confirms.
 */
object Age18WarningDialog {
    class Builder(private val context: Context) {
        private var callback: ((DialogInterface, Int) -> Unit)? = null

        /**
         * Returns the same builder so calls can chain. A later call replaces the earlier callback.
         */
        fun setCallback(callback: (DialogInterface, Int) -> Unit) = apply { this.callback = callback }

        fun create(): AlertDialog = AlertDialog.Builder(context)
            .setTitle("温馨提示")
            .setMessage("本应用仅向年满18周岁的用户提供服务，未满18周岁的用户请勿注册使用。")
            .setCancelable(false)
            .setPositiveButton("我已年满18周岁") { dialog, which -> callback?.invoke(dialog, which) }
            .create()
    }
}
