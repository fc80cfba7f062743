/*
 * Builds and binds rows for the paged withdraw history list. A cell of type ItemType.orderHistory
 * gets a WithdrawHistoryViewHolder inflated from item_withdraw_history, which receives the
 * adapter's callback. Every other view type is created by BasePagedAdapter.
 */
package com.rendalia.tianmi.main.money.history.transtorm

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.adapters.BasePagedAdapter
import com.rendalia.tianmi.bean.consumption.wallet.WithdrawHistoryContentBean
import com.rendalia.tianmi.tools.others.inflate

class WithDrawHistoryAdapter : BasePagedAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ItemType.orderHistory -> WithdrawHistoryViewHolder(parent.inflate(R.layout.item_withdraw_history), callback)
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // This method binds only a non-null cell whose extra is a WithdrawHistoryContentBean,
        // shown in a WithdrawHistoryViewHolder. The super method is not called, so other holders
        // are not bound here.
        if (holder is WithdrawHistoryViewHolder && item != null) {
            (item.extra as? WithdrawHistoryContentBean)
                    ?.let {
                        holder.bind(it)
                    }
        }
    }
}
