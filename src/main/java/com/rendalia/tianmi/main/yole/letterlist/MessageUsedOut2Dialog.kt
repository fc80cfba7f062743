/*
 * Builds a full-screen dialog that rises from the bottom and shows a title, two option rows and a
 * cancel row, and reports each tap to a Callback. Builder collects settings into a private Params.
 * create() then picks the theme, sets up the window, inflates the layout, wires the views through
 * initialViews and applies the cancel flags. The constructor is private, so instances come only
 * from Builder.
 */
package com.rendalia.tianmi.main.yole.letterlist

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import com.rendalia.tianmi.R
import com.rendalia.tianmi.tools.others.setOnClickCallback

class MessageUsedOut2Dialog private constructor(context: Context, theme: Int) : Dialog(context, theme) {

    interface Callback{
        fun onItem1Click()
        fun onItem2Click()
        fun onCancelClick()
    }

    private class Params{

        /**
         * One flag controls both back-button cancelling and cancelling on an outside touch in
         * create(); neither of those paths calls onCancelClick.
         */
        var canCancel = true
        lateinit var context: Context
        var callback: Callback? = null
        var title: String? = null
        var strValue1: String? = null
        var strValue2: String? = null
        /**
         * Builder never changes this, so create() always picks the shadowed theme.
         */
        var hasShadow = true
    }

    class Builder(context: Context) {
        private val p = Params()

        init {
            p.context = context
        }

        fun setCancelable(cancelable:Boolean):Builder{
            p.canCancel = cancelable
            return this
        }

        /**
         * The title is required, but either option label may be null; both go unchanged into their
         * TextViews.
         */
        fun setCallback(callback: Callback, title: String, str1: String?, str2: String?): Builder {
            p.callback = callback
            p.title = title
            p.strValue1 = str1
            p.strValue2 = str2
            return this
        }

        fun create(): MessageUsedOut2Dialog {
            val dialog = MessageUsedOut2Dialog(p.context, if (p.hasShadow) R.style.Theme_Light_NoTitle_Dialog else R.style.Theme_Light_NoTitle_NoShadow_Dialog)
            // If the dialog has no window, the animation and full-screen sizing are skipped and
            // the dialog is still returned.
            dialog.window?.run {
                setWindowAnimations(R.style.Animation_Bottom_Rising)
                // Clearing the decor padding lets the MATCH_PARENT size reach the screen edges
                // instead of stopping at the theme's insets.
                decorView.setPadding(0, 0, 0, 0)
                attributes = attributes.apply {
                    width = WindowManager.LayoutParams.MATCH_PARENT
                    height = WindowManager.LayoutParams.MATCH_PARENT
                }
                setGravity(Gravity.CENTER)
            }

            // With a null parent, the root layout params from the XML are dropped, so the window
            // attributes set above decide the size.
            val layout = LayoutInflater.from(p.context).inflate(R.layout.dialog_msg_used_out, null).apply {
                initialViews(this, dialog)
            }

            dialog.setContentView(layout)
            dialog.setCanceledOnTouchOutside(p.canCancel)
            dialog.setCancelable(p.canCancel)
            return dialog
        }

        /**
         * Each call builds a new dialog from the same Params.
         */
        fun show() = create().show()

        private fun initialViews(view: View, dialog: MessageUsedOut2Dialog) {

            val tvTitle = view.findViewById<TextView>(R.id.tv_title)
            val tvItem1 = view.findViewById<TextView>(R.id.tv_item_1)
            val tvItem2 = view.findViewById<TextView>(R.id.tv_item_2)
            val tvCancel = view.findViewById<TextView>(R.id.tv_cancel)

            tvTitle.text = p.title
            tvItem1.text = p.strValue1
            tvItem2.text = p.strValue2

            // item 1
            tvItem1.setOnClickCallback {
                // Dismissing first means the callback runs with this dialog already closed.
                dialog.dismiss()
                p.callback?.onItem1Click()
            }

            // item 2
            tvItem2.setOnClickCallback {
                dialog.dismiss()
                p.callback?.onItem2Click()
            }

            // cancel
            tvCancel.setOnClickCallback {
                dialog.dismiss()
                p.callback?.onCancelClick()
            }
        }
    }
}
