/*
 * Builds and binds rows for a paged list of daily income entries. A cell whose view type is
 * ItemType.dailyIncome gets a DailyIncomeViewHolder inflated from item_daily_income, which
 * receives the adapter's callback. Every other view type is created by BasePagedAdapter.
 */
package com.rendalia.tianmi.main.money.history.dailyincome

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.adapters.BasePagedAdapter
import com.rendalia.tianmi.bean.consumption.wallet.WithdrawHistoryContentBean
import com.rendalia.tianmi.tools.others.inflate

class DailyIncomeAdapter : BasePagedAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ItemType.dailyIncome -> DailyIncomeViewHolder(parent.inflate(R.layout.item_daily_income), callback)
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // This method binds only a non-null cell whose extra is a WithdrawHistoryContentBean,
        // shown in a DailyIncomeViewHolder. The super method is not called, so other holders are
        // not bound here.
        if (holder is DailyIncomeViewHolder && item != null) {
            (item.extra as? WithdrawHistoryContentBean)
                    ?.let {
                        holder.bind(it)
                    }
        }
    }
}
