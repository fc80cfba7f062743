/*
 * Binds one withdrawal history record into a list row. The pay timestamp is formatted as a
 * year-month-day date in the device locale, and the cost and diamond amounts are shown as plain
 * numbers. The record itself is stored as the row view's tag.
 */
package com.rendalia.tianmi.main.money.history.transtorm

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

class WithdrawHistoryViewHolder(
    override val containerView: View,
    private val callback: ((type: String, data: Any?) -> Unit)
) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    fun bind(item: WithdrawHistoryContentBean) {
        itemView.tag = item
        // Date treats payTime as epoch milliseconds, so 0 shows as 1970-01-01, or as 1969-12-31 in
        // zones west of UTC.
        val time = Date(item.payTime)
        // A new formatter is built on each bind, so no SimpleDateFormat instance is shared between
        // rows.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        containerView.findViewById<TextView>(R.id.wallet_with_draw_time).text = simpleDateFormat.format(time)
        containerView.findViewById<TextView>(R.id.wallet_with_draw_money).text = item.costAmount.toString()
        containerView.findViewById<TextView>(R.id.wallet_with_draw_coin).text = item.diamondAmount.toString()
        containerView.setOnClickCallback { }
    }

}
