package com.rendalia.tianmi.main.home

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.rendalia.tianmi.R

/**
 * 青少年模式 notice shown once on the first open after registering: set the guardian password
 * (type 1) or go on (type 0). Either way the callback gets the choice.
 */
object TeensRegisterCustomDialog {

    abstract class Callback {
        abstract fun onBackClick(type: Int?)
    }

    class Builder(private val context: Context) {
        private var callback: Callback? = null

        fun setCallback(callback: Callback): Builder {
            this.callback = callback
            return this
        }

        fun show(): AlertDialog = AlertDialog.Builder(context)
            .setTitle(R.string.home_teens_title)
            .setMessage(R.string.home_teens_content)
            .setCancelable(false)
            .setPositiveButton(R.string.home_teens_set) { _, _ -> callback?.onBackClick(1) }
            .setNegativeButton(R.string.home_teens_known) { _, _ -> callback?.onBackClick(0) }
            .show()
    }
}
