/*
 * A centred text line that shows the seconds of call time left on a low balance.
 */
package com.rendalia.tianmi.main.t1v1.panel

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/** Shown in a call while the balance runs low: the seconds left, and a tap to recharge. */
class T1v1RechargeRemindView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        gravity = Gravity.CENTER
        set(0)
    }

    fun set(secondsLeft: Long) {
        text = "余额不足，通话剩余${secondsLeft}秒，点击充值"
    }
}
