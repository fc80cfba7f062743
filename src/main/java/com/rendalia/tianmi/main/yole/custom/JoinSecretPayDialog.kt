/*
 * Builds and shows a bottom-rising pay confirmation dialog that displays a price text and reports
 * confirmation through a callback. The constructor is private, so a caller makes a Builder,
 * optionally calls setCallback with a callback and the display text, then calls create or show.
 * Builder keeps its settings in a private Params holder whose defaults give the shadow theme and a
 * cancelable dialog. create picks the theme, sizes the window to full width, inflates the layout
 * and wires the buttons. Confirm calls onBackClick(0) and then dismisses, while cancel only
 * dismisses.
 */
package com.rendalia.tianmi.main.yole.custom

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.rendalia.tianmi.R
import com.rendalia.tianmi.tools.others.setOnClickCallback

class JoinSecretPayDialog private constructor(context: Context, theme: Int) : Dialog(context, theme) {

    private class Params {
        lateinit var context: Context
        var callback: JoinSecretPayDialog.Callback? = null
        var hasShadow = true
        var canCancel = true
        var content: String? = null
    }

    class Builder(context: Context) {
        private val p = JoinSecretPayDialog.Params()

        init {
            p.context = context
        }

        fun setCallback(callback: JoinSecretPayDialog.Callback, content: String?): JoinSecretPayDialog.Builder {
            p.callback = callback
            p.content = content
            return this
        }

        fun create(): JoinSecretPayDialog {
            val dialog: JoinSecretPayDialog

            // With the default hasShadow of true, the shadow theme is used; false selects the
            // no-shadow theme.
            if (p.hasShadow) {
                dialog = JoinSecretPayDialog(p.context, R.style.Theme_Light_NoTitle_Dialog)
            } else {
                dialog = JoinSecretPayDialog(p.context, R.style.Theme_Light_NoTitle_NoShadow_Dialog)
            }

            // The window can be null, in which case these settings are skipped; zero decor padding
            // plus MATCH_PARENT width lets the content span the screen.
            dialog.window?.apply {
                setWindowAnimations(R.style.Animation_Bottom_Rising)
                val view = decorView
                view.setPadding(0, 0, 0, 0)
                val lp = attributes
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                attributes = lp
                setGravity(Gravity.CENTER)
            }

            // The layout is inflated with a null root, so its root layout params are dropped and
            // the window attributes above decide the size.
            val view = LayoutInflater.from(p.context).inflate(R.layout.dialog_join_private_pay, null)
            initialViews(view, dialog)
            dialog.setContentView(view)
            dialog.setCanceledOnTouchOutside(p.canCancel)
            dialog.setCancelable(p.canCancel)

            return dialog
        }

        fun show() {
            create().show()
        }

        private fun initialViews(view: View, dialog: JoinSecretPayDialog) {
            //确定
            val txtPay: TextView = view.findViewById(R.id.txtPay)
            //取消
            val conCancel: ConstraintLayout = view.findViewById(R.id.conCancel)
            //价格文字显示
            val txtDiamond: TextView = view.findViewById(R.id.txtDiamod)

            // With null content, the price TextView keeps the text from the layout.
            p.content?.apply {
                txtDiamond.text = this
            }

            // The callback runs before dismiss; if no callback is set, the button only closes the
            // dialog.
            txtPay.setOnClickCallback {
                p.callback?.onBackClick(0)
                dialog.dismiss()
            }

            conCancel.setOnClickCallback {
                dialog.dismiss()
            }

        }

    }

    interface Callback {
        fun onBackClick(int: Int?)
    }

}
