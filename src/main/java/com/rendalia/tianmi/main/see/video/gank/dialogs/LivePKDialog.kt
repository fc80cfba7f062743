/*
 * Builds a full-width dialog anchored to the bottom of the screen from the dialog_live_pk layout,
 * and turns taps on five of its views into Callback events. Builder gathers settings in a private
 * Params object. create applies the theme and window layout, inflates the view and wires the
 * listeners, and show does both, then displays the result. Every listener reports the click to
 * Tracker and dismisses the dialog before calling the matching Callback method.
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
import kotlinx.android.synthetic.main.dialog_live_pk.view.*

class LivePKDialog private constructor(context: Context, theme: Int): Dialog(context, theme) {

    // There is one method per tappable view; if no Callback is set, taps still close the dialog
    // but nobody is told.
    interface Callback {
        fun onTipClick()
        fun onHistoryClick()
        fun onRandomClick()
        fun onFriendClick()
        fun onSearchClick()
    }

    // Holds what Builder collects. context is lateinit but is always assigned in Builder's init,
    // so it is set before create reads it. canCancel starts true, so back presses and outside
    // touches close the dialog.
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

        fun setCallback(callback: Callback): Builder {
            p.callback = callback
            return this
        }

        /**
         * The theme must be picked before construction because Dialog takes it in its constructor.
         * Every window call uses a safe call, so a null window just skips the sizing steps.
         */
        fun create(): LivePKDialog {
            val theme = if (p.hasShadow) R.style.Theme_Light_NoTitle_Dialog else R.style.Theme_Light_NoTitle_NoShadow_Dialog
            val d = LivePKDialog(p.context, theme)
            val window = d.window
            window?.setWindowAnimations(R.style.Animation_Bottom_Rising)
            window?.decorView?.setPadding(0, 0, 0, 0)
            window?.attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
            window?.attributes?.height = WindowManager.LayoutParams.WRAP_CONTENT
            // re-apply the attributes so the new size takes effect
            window?.let { it.attributes = it.attributes }
            window?.setGravity(Gravity.BOTTOM)

            val view = LayoutInflater.from(p.context).inflate(R.layout.dialog_live_pk, null)
            initialViews(view, d)
            d.setContentView(view)
            d.setCancelable(p.canCancel)
            d.setCanceledOnTouchOutside(p.canCancel)
            return d
        }

        /**
         * Each call runs create again, so every show gives a new dialog instance with its own
         * listeners.
         */
        fun show() {
            create().show()
        }

        private fun initialViews(view: View, d: LivePKDialog) {
            view.tvPkTip.setOnClickListener {
                Tracker.onClick(it)
                // Dismissing first means the callback runs with this dialog already closing, so it
                // can open another dialog of its own.
                d.dismiss()
                p.callback?.onTipClick()
            }
            view.history.setOnClickListener {
                Tracker.onClick(it)
                d.dismiss()
                p.callback?.onHistoryClick()
            }
            view.menuRandom.setOnClickListener {
                Tracker.onClick(it)
                d.dismiss()
                p.callback?.onRandomClick()
            }
            view.menuFriend.setOnClickListener {
                Tracker.onClick(it)
                d.dismiss()
                p.callback?.onFriendClick()
            }
            view.menuSearch.setOnClickListener {
                Tracker.onClick(it)
                d.dismiss()
                p.callback?.onSearchClick()
            }
        }

    }

}
