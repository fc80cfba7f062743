/*
 * Builds and shows a full-width dialog reporting a lucky red bag outcome. Builder collects options
 * into a private Params. create() then inflates the layout, picks a sorry state for a value of
 * zero or less or a gold-amount state otherwise, and applies cancelability. The dialog subscribes
 * to EventBus on show and unsubscribes on dismiss, so a LiveEndedEvent closes any open result
 * dialog.
 */
package com.rendalia.tianmi.main.see.anims

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.rendalia.tianmi.R
import com.rendalia.tianmi.main.see.LiveEndedEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 直播间幸运红包结果Dialog
 */
class LiveLuckyResultDialog : Dialog {

    /**
     * Private, so instances come only from Builder.create().
     */
    private constructor(context: Context, themeResId: Int) : super(context, themeResId)

    class Builder(context: Context) {
        private val p: Params = Params().apply { mContext = context }

        fun setCancelable(cc: Boolean): Builder {
            p.canCancel = cc
            return this
        }

        // Null becomes 0. For example, setValue(null) and setValue(-5) both show the sorry state,
        // while setValue(30) shows "30".
        fun setValue(value: Int?): Builder {
            p.diamond = value ?: 0
            return this
        }

        fun create(): LiveLuckyResultDialog {
            val context = p.mContext
            val dialog = LiveLuckyResultDialog(context, R.style.Theme_Light_NoTitle_Dialog)
            // Clearing the decor padding and using MATCH_PARENT width lets the content span the
            // screen width.
            dialog.window?.run {
                decorView.setPadding(0, 0, 0, 0)
                val params = attributes
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                attributes = params
            }
            val view = LayoutInflater.from(context)
                .inflate(R.layout.dialog_live_lucky_result, null)
            // Both click listeners dismiss regardless of canCancel.
            view.findViewById<View>(R.id.btnLogin).setOnClickListener {
                dialog.dismiss()
            }
            view.findViewById<View>(R.id.container).setOnClickListener {
                dialog.dismiss()
            }
            val tvInfo = view.findViewById<TextView>(R.id.info)
            val tiTv = view.findViewById<TextView>(R.id.diamondTitle)
            val tvValue = view.findViewById<TextView>(R.id.diamondValue)
            val sorryTv = view.findViewById<TextView>(R.id.sorryTitle)

            if (p.diamond <= 0) {
                tvInfo.setText(R.string.sorry_that_you_did_not_get_the_red_envelope)
                tiTv.isGone = true
                tvValue.isGone = true
                sorryTv.isVisible = true
            }else{
                tvInfo.setText(R.string.go_to_buy_gifts)
                tiTv.isVisible = true
                tvValue.isVisible = true
                tvValue.text = p.diamond.toString()
                sorryTv.isGone = true
            }

            dialog.setContentView(view)

            // canCancel defaults to true; false blocks back presses and outside touches but not
            // the two click listeners.
            dialog.setCanceledOnTouchOutside(p.canCancel)
            dialog.setCancelable(p.canCancel)

            return dialog
        }

        fun show() {
            create().show()
        }
    }

    private class Params {
        var diamond : Int = 0
        lateinit var mContext: Context
        val hasShadow: Boolean = true
        var canCancel: Boolean = true
    }

    /**
     * MAIN delivery keeps dismiss on the UI thread whichever thread posts the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: LiveEndedEvent) {
        dismiss()
    }

    override fun show() {
        super.show()
        // Registering only after showing limits the subscription to the visible period; dismiss
        // removes it.
        EventBus.getDefault().register(this)
    }

    override fun dismiss() {
        super.dismiss()
        EventBus.getDefault().unregister(this)
    }
}
