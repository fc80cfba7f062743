/*
 * Shows a dialog where the user picks a whole count of roses with plus and minus buttons and sends
 * it, to ask to join a secret live room. A Builder keeps its settings in a private Params object,
 * which also holds the view references once create() has inflated the layout. create() builds the
 * themed dialog, sizes its window and wires the buttons, and show() creates and shows it. Pressing
 * send hands the displayed count to the Callback and then dismisses the dialog, while cancel only
 * dismisses it.
 */
package com.rendalia.tianmi.main.yole.custom.apply

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import com.rendalia.tianmi.R
import com.ruffian.library.widget.RTextView

/**
 *
 * Description: 申请加入秘密直播间
 */
class ApplyJoinSecretsLiveDialog private constructor(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    /**
     * State for one Builder: the view fields are lateinit and are filled by initialViews, so they
     * must not be read before create() has run.
     */
    private class Params {
        lateinit var context: Context
        var hasShadow: Boolean = true
        val canCancel = true
        lateinit var btnSend: RTextView
        lateinit var btnCancel: RTextView
        lateinit var tvRoseCount: TextView
        lateinit var btnReduce: TextView
        lateinit var btnAdd: TextView
        var callback: Callback? = null
    }

    interface Callback {
        fun onSendClick(giveAmount: Int)
    }

    class Builder(context: Context) {
        private val p: Params = Params()

        init {
            p.context = context
        }

        fun setCallback(callback: Callback): Builder {
            p.callback = callback
            return this
        }

        fun create(): ApplyJoinSecretsLiveDialog {
            val actualStyle = if (p.hasShadow) R.style.Theme_Light_NoTitle_Dialog else R.style.Theme_Light_NoTitle_NoShadow_Dialog

            val dialog = ApplyJoinSecretsLiveDialog(p.context, actualStyle)

            val density = p.context.resources.displayMetrics.density
            // density is rounded to a whole number before scaling to 40dp
            val dPx40dp = (density + 0.5f).toInt() * 40

            val window: Window? = dialog.window
            if (null != window) {
                // Horizontal padding on the decor view keeps the full-width window inset from both
                // screen edges.
                window.decorView.setPadding(dPx40dp, 0, dPx40dp, 0)
                val layoutParams = window.attributes
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                window.attributes = layoutParams
            }

            val view = LayoutInflater.from(p.context).inflate(R.layout.dialog_private_apply, null, false)
            initialViews(view, dialog)
            dialog.setContentView(view)

            // canCancel is a fixed true, so tapping outside or pressing back closes the dialog
            // without calling the callback.
            dialog.setCanceledOnTouchOutside(p.canCancel)
            dialog.setCancelable(p.canCancel)

            return dialog
        }

        fun show() {
            val dialog = create()
            dialog.show()
        }

        private fun initialViews(view: View, dialog: ApplyJoinSecretsLiveDialog) {
            p.btnSend = view.findViewById(R.id.btn_send)
            p.btnCancel = view.findViewById(R.id.btn_cancel)
            p.tvRoseCount = view.findViewById(R.id.tv_rose_count)
            p.btnReduce = view.findViewById(R.id.btn_reduce)
            p.btnAdd = view.findViewById(R.id.btn_add)

            p.btnAdd.setOnClickListener {
                // The count is kept only as the TextView's text, so each click parses it back to
                // an Int before adding one.
                p.tvRoseCount.text = (p.tvRoseCount.text.toString().toInt() + 1).toString()
            }

            p.btnReduce.setOnClickListener {
                val ret = p.tvRoseCount.text.toString().toInt() - 1

                // Clamps at zero: from 1 the result is 0, and from 0 the result -1 is shown as 0.
                p.tvRoseCount.text = if (ret > 0) ret.toString() else "0"
            }

            p.btnCancel.setOnClickListener {
                dialog.dismiss()
            }

            p.btnSend.setOnClickListener {
                // The callback is optional; with none set, send only dismisses the dialog.
                p.callback?.onSendClick(p.tvRoseCount.text.toString().toInt())
                dialog.dismiss()
            }
        }
    }
}
