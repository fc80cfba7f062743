package com.rendalia.tianmi.widgets.dialog

import android.content.Context
import android.widget.EditText
import androidx.appcompat.app.AlertDialog as SystemAlertDialog

/** A test dialog with one input line; the button hands the text typed to the callback. */
class TestInputAlertDialog {

    interface Callback {
        fun output(data: String)
    }

    class Builder(private val context: Context) {
        private var title: CharSequence? = null
        private var button: CharSequence = ""
        private var callback: Callback? = null

        fun setTitle(title: CharSequence?) = apply { this.title = title }

        fun setPositiveButton(text: CharSequence, callback: Callback) = apply {
            button = text
            this.callback = callback
        }

        fun create(): SystemAlertDialog {
            val input = EditText(context)
            return SystemAlertDialog.Builder(context)
                .setTitle(title)
                .setView(input)
                .setPositiveButton(button) { _, _ -> callback?.output(input.text.toString()) }
                .create()
        }
    }
}
