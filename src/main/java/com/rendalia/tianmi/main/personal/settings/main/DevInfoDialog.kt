/*
 * Shows a dismissible dialog of build and account details. The private Params holder is filled by
 * Builder, which sets the context in init and the two TextViews during create(), so the lateinit
 * views exist only after create() has run. create() sizes the window to full width with side
 * padding, inflates the layout and wires the cancel view to dismiss. It then fills the message
 * with a build line, the current user's nickname, id and room number, and the login token.
 */
package com.rendalia.tianmi.main.personal.settings.main

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.TextView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.main.personal.account.LoginUtil
import com.rendalia.tianmi.tools.formatGitTimestamp
import com.rendalia.tianmi.tools.others.self

/**
 * The constructor is private, so instances come only from Builder.create().
 */
class DevInfoDialog private constructor(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    private class Params {
        var canCancel: Boolean = true
        lateinit var mContext: Context
        lateinit var tMessage: TextView
        lateinit var tCancel: TextView
    }

    class Builder(context: Context) {
        private val p: Params = Params()

        init {
            p.mContext = context
        }

        /**
         * Builds a new dialog on every call rather than reusing an earlier one.
         */
        fun show() {
            create().show()
        }

        fun create(): DevInfoDialog {

            val dialog = DevInfoDialog(p.mContext, R.style.Theme_Light_NoTitle_Dialog)

            val scale = p.mContext.resources.displayMetrics.density
            // Density plus 0.5, truncated, serves as a pixels-per-dp factor, so 2.75 gives 3.
            // Forty of them give the side padding, which is 120 px at that density.
            val height = (scale + 0.5f).toInt()

            val window = dialog.window
            window?.decorView?.let {
                val left = 40 * height
                it.setPadding(left, 0, left, 0)
            }
            if (window != null) {
                val lp = window.attributes
                lp.width = WindowManager.LayoutParams.MATCH_PARENT
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT
                window.attributes = lp
            }

            val dialogView = LayoutInflater.from(p.mContext).inflate(R.layout.dialog_dev_info, null)
            p.tMessage = dialogView.findViewById(R.id.message)
            p.tCancel = dialogView.findViewById(R.id.cancel)
            p.tCancel.setOnClickListener {
                dialog.dismiss()
            }
            p.tMessage.text = buildString {
                append("SHA 8abe25b44 ${formatGitTimestamp("Mon Nov 1 16:17:27 2021 +0800")}")
                appendLine()
                append("${self().nickName} uid ${self().id} roomNo ${self().roomNo}")
                appendLine()
                append("userToken:${LoginUtil.uToken}")
            }
            dialog.setContentView(dialogView)
            // Builder offers no way to change canCancel from true, so both the back key and an
            // outside touch close the dialog.
            dialog.setCanceledOnTouchOutside(p.canCancel)
            dialog.setCancelable(p.canCancel)

            return dialog

        }
    }
}
