/*
 * Shows one WithdrawHistoryContentBean as a row, with its pay time as a date-time string, its cost
 * amount and its diamond amount, each in its own TextView.
 */
package com.rendalia.tianmi.main.money.history.dailyincome

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.consumption.wallet.WithdrawHistoryContentBean
import com.rendalia.tianmi.tools.others.setOnClickCallback
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.android.extensions.LayoutContainer

class DailyIncomeViewHolder(override val containerView: View, private val callback: (String, Any?) -> Unit)
    : RecyclerView.ViewHolder(containerView), LayoutContainer {

    fun bind(item: WithdrawHistoryContentBean) {
        itemView.tag = item

        // payTime goes into Date as epoch milliseconds. The pattern is printed with the device's
        // default locale and time zone, so the same bean can read differently on other devices.
        val date = Date(item.payTime)
                val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        containerView.findViewById<TextView>(R.id.wallet_with_draw_time).text=format.format(date).toString()
        containerView.findViewById<TextView>(R.id.wallet_with_draw_money).text=item.costAmount.toString()
        containerView.findViewById<TextView>(R.id.wallet_with_draw_coin).text=item.diamondAmount.toString()

        // The click callback is set with an empty body, so tapping the row does nothing. The
        // constructor's callback is never used.
        containerView.setOnClickCallback {
            // no action on click
        }
    }


}
