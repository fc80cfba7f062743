/*
 * Turns paged list entries into income rows. Entries of view type ItemType.liveData get a
 * TodayLiveViewHolder built from item_group_income and the base adapter's callback. Binding
 * unwraps each entry's extra as a FamilyIncomeItemBeen.
 */
package com.rendalia.tianmi.main.money.main.groupincome.tadaylive

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.adapters.BasePagedAdapter
import com.rendalia.tianmi.bean.consumption.wallet.family.FamilyIncomeItemBeen
import com.rendalia.tianmi.main.money.main.groupincome.ItemType
import com.rendalia.tianmi.tools.others.inflate

class TodayLiveAdapter : BasePagedAdapter() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == ItemType.liveData) {
            return TodayLiveViewHolder(parent.inflate(R.layout.item_group_income), callback)
        }
        // Any other view type falls back to the base adapter's holder.
        return super.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val been = getItem(position)
        // Binding happens only when the holder is a TodayLiveViewHolder, the item is non-null and
        // its extra is a FamilyIncomeItemBeen. In every other case the holder is left untouched,
        // because super is not called.
        if (holder is TodayLiveViewHolder && been != null) {
            (been.extra as? FamilyIncomeItemBeen)?.apply {
                holder.bind(this, position)
            }
        }
    }
}
