/*
 * Dialog shown during a call when the balance is nearly spent: a title, a message and two buttons,
 * laid out in code on a white background. Both buttons dismiss it, and the first then opens
 * QuickRechargeActivity.
 */
package com.rendalia.tianmi.main.t1v1.panel

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.rendalia.tianmi.basic.PureBaseDialogFragment
import com.rendalia.tianmi.main.wallet.QuickRechargeActivity
import com.rendalia.tianmi.tools.others.dpToPx

/** In a call whose payer runs low: recharge now (the quick recharge screen) or later. */
class T1v1RechargeRemindDialogFragment : PureBaseDialogFragment() {

    companion object {
        /**
         * Takes no arguments, because the dialog's text is fixed.
         */
        fun newInstance() = T1v1RechargeRemindDialogFragment()
    }

    override fun hasShadow() = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setBackgroundColor(Color.WHITE)
            setPadding(24.dpToPx(), 20.dpToPx(), 24.dpToPx(), 16.dpToPx())
            addView(TextView(context).apply { text = "余额不足"; textSize = 17f; setTextColor(Color.BLACK) })
            addView(TextView(context).apply { text = "余额不足，通话即将结束，充值后可继续通话"; setPadding(0, 12.dpToPx(), 0, 12.dpToPx()) })
            addView(Button(context).apply {
                text = "去充值"
                // The state-loss variant of dismiss keeps a tap after the host saved its state
                // from throwing. QuickRechargeActivity.show() then opens over the current top
                // activity, or does nothing if that screen is already on top.
                setOnClickListener { dismissAllowingStateLoss(); QuickRechargeActivity.show() }
            })
            addView(Button(context).apply { text = "稍后再说"; setOnClickListener { dismissAllowingStateLoss() } })
        }
    }
}
