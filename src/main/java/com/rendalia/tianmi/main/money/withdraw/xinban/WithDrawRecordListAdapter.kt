/*
 * Creates and binds the withdrawal record rows of a paged list, and leaves every other view type
 * to the parent adapter's onCreateViewHolder.
 */
package com.rendalia.tianmi.main.money.withdraw.xinban

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.consumption.wallet.cash.CashWithDrawHistoryItemBeen
import com.rendalia.tianmi.main.personal.settings.livedata.MyPagedListAdapter
import com.rendalia.tianmi.tools.others.inflate

class WithDrawRecordListAdapter : MyPagedListAdapter() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ItemType.withDrawRecord) {
            LiveDataViewHolder(parent.inflate(R.layout.item_withdraw_record_data_child), callback)
        } else super.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // A row is bound only when its holder is a LiveDataViewHolder, its item is non-null and
        // its extra is a CashWithDrawHistoryItemBeen. Anything else is left unbound, because the
        // parent's onBindViewHolder is not called.
        if (holder is LiveDataViewHolder && item != null) {
            val extra = item.extra as? CashWithDrawHistoryItemBeen
            if (extra != null) {
                holder.bind(extra)
            }
        }
    }
}
