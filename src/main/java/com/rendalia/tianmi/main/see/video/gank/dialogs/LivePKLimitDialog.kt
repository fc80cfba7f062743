/*
 * Shows a bottom sheet from dialog_live_pk_limit with two actions. A tip link is forwarded to
 * Callback.onTipClick, and a continue button closes this sheet and opens LivePKSignDialog. Window
 * sizing, theme choice and cancel rules follow the same steps as the other dialogs in this
 * package.
 */
package com.rendalia.tianmi.main.see.video.gank.dialogs

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.bytedance.applog.tracker.Tracker
import com.rendalia.tianmi.R
import kotlinx.android.synthetic.main.dialog_live_pk_limit.view.*

class LivePKLimitDialog private constructor(context: Context, theme: Int): Dialog(context, theme) {

    interface Callback {
        fun onTipClick()
    }

    // context is filled in by Builder's init before create can run. canCancel starting true leaves
    // back presses and outside touches able to close the sheet.
    private class Params {
        var hasShadow: Boolean = false
        var canCancel: Boolean = true
        lateinit var context: Context
        var callback: Callback? = null
    }

    class Builder(context: Context) {
        private val p = Params()

        init {
            p.context = context
        }

        /**
         * Without this call, taps on tvPkTip still dismiss the dialog but notify nobody.
         */
        fun setCallback(callback: Callback): Builder {
            p.callback = callback
            return this
        }

        /**
         * The theme is chosen before the constructor because Dialog only takes it there. A null
         * window makes each window step a no-op.
         */
        fun create(): LivePKLimitDialog {
            val theme = if (p.hasShadow) R.style.Theme_Light_NoTitle_Dialog else R.style.Theme_Light_NoTitle_NoShadow_Dialog
            val d = LivePKLimitDialog(p.context, theme)
            val window = d.window
            window?.setWindowAnimations(R.style.Animation_Bottom_Rising)
            window?.decorView?.setPadding(0, 0, 0, 0)
            window?.attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
            window?.attributes?.height = WindowManager.LayoutParams.WRAP_CONTENT
            // re-apply the attributes so the new size takes effect
            window?.let { it.attributes = it.attributes }
            window?.setGravity(Gravity.BOTTOM)

            val view = LayoutInflater.from(p.context).inflate(R.layout.dialog_live_pk_limit, null)
            initialViews(view, d)
            d.setContentView(view)
            d.setCanceledOnTouchOutside(p.canCancel)
            d.setCancelable(p.canCancel)
            return d
        }

        /**
         * Each call runs create again, so every show yields a new dialog instance.
         */
        fun show() {
            create().show()
        }

        private fun initialViews(view: View, d: LivePKLimitDialog) {
            view.tvPkTip.setOnClickListener {
                Tracker.onClick(it)
                d.dismiss()
                p.callback?.onTipClick()
            }
            // No callback is involved here: the sheet is dismissed, then a fresh LivePKSignDialog
            // is built from the context this builder was given and shown at once.
            view.btnContinue.setOnClickListener {
                Tracker.onClick(it)
                d.dismiss()
                LivePKSignDialog.Builder(p.context).show()
            }
        }

    }

}
