/*
 * Builds and shows a dialog confirming that a named member should be kicked out of the live room.
 * Builder gathers the callback and nickname into a private Params holder. create() then picks the
 * theme, sizes the window, inflates the layout and wires the buttons. Confirm calls onBackClick
 * and then dismisses, while cancel only dismisses.
 */
package com.rendalia.tianmi.main.see.video.rooms.people

import android.app.Dialog
import android.content.Context
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.applog.tracker.Tracker
import com.rendalia.tianmi.R
import com.rendalia.tianmi.widgets.Spanny
import com.rendalia.tianmi.tools.others.getColor

class LiveMemberKickOut3Dialog private constructor(context: Context, theme: Int) : Dialog(context, theme) {

    private class Params {

        var callback: Callback? = null
        var nickname: String? = null
        /**
         * Chooses between the shadowed and the no-shadow dialog theme in create(), and starts out
         * true.
         */
        var hasShadow = true
        val canCancel = true
        /**
         * Set in the Builder's init before any other call, so create() can always read it.
         */
        lateinit var context: Context

        // Views
        lateinit var cancel: TextView
        /**
         * Filled in by initialViews(), so reading either view before create() throws.
         */
        lateinit var confirm: TextView
    }

    interface Callback {
        fun onBackClick()
    }

    class Builder(context: Context) {

        private val p: Params = Params()

        init {
            p.context = context
        }

        /**
         * Both values are stored as given, and a null nickname later shows as empty text in the
         * message.
         */
        fun setCallback(callback: Callback, nickname: String?): Builder {
            p.callback = callback
            p.nickname = nickname
            return this
        }

        fun show() {
            create().show()
        }

        fun create(): LiveMemberKickOut3Dialog {
            val dialog = LiveMemberKickOut3Dialog(p.context, if (p.hasShadow) R.style.Theme_Light_NoTitle_Dialog else R.style.Theme_Light_NoTitle_NoShadow_Dialog)
            // Adding 0.5 and truncating rounds the scale to a whole number, so 2.75 gives 3 and
            // each side gets 120 px of padding.
            val density = (p.context.resources.displayMetrics.density + 0.5f).toInt()
            dialog.window?.let {
                it.decorView.setPadding(density * 40, 0, density * 40, 0)
                val lp = it.attributes
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                it.attributes = lp
            }
            // Inflated with no parent, so the root's own layout params are dropped and the window
            // attributes set above decide the size.
            val view = LayoutInflater.from(p.context).inflate(R.layout.dialog_live_member_kick_out, null)
            initialViews(view, dialog)
            dialog.setContentView(view)
            dialog.setCanceledOnTouchOutside(p.canCancel)
            dialog.setCancelable(p.canCancel)
            return dialog
        }

        private fun initialViews(view: View, dialog: LiveMemberKickOut3Dialog) {
            p.run {
                cancel = view.findViewById(R.id.cancel)
                confirm = view.findViewById(R.id.confirm)

                view.findViewById<TextView>(com.lihang.R.id.message).text = Spanny().apply {
                    append("确认将", ForegroundColorSpan(getColor("#666666")))
                    append(nickname ?: "", ForegroundColorSpan(getColor("#ffa128")))
                    append("踢出直播间吗？", ForegroundColorSpan(getColor("#666666")))
                }

                cancel.setOnClickListener {
                    Tracker.onClick(it)
                    dialog.dismiss()
                }
                confirm.setOnClickListener {
                    Tracker.onClick(it)
                    // The callback runs before dismiss, and nothing is called if no callback was
                    // set.
                    callback?.onBackClick()
                    dialog.dismiss()
                }
            }

        }
    }
}
