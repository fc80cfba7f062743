/*
 * Binds the paged cells of the guard earnings list to two row types. The header cell gets its
 * GuardInfoP payload, and each earning row gets its GuardEarningBean and position. Every other
 * view type falls through to BasePagedAdapter.
 */
package com.rendalia.tianmi.main.see.video.shouhu

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.adapters.BasePagedAdapter
import com.rendalia.tianmi.bean.studio.shouhu.GuardEarningBean
import com.rendalia.tianmi.bean.studio.shouhu.GuardInfoP
import com.rendalia.tianmi.tools.others.inflate

class LiveGuardEarningsAdapter : BasePagedAdapter() {


    /**
     * Binding is skipped when the cell is null or its extra does not have the type the holder
     * expects.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val cellItem = getItem(position)

        when (holder) {
            is GuardEarnListHeadViewHolder -> {
                (cellItem?.extra as? GuardInfoP)?.let(holder::bind)
            }
            is GuardEarnListViewHolder -> {
                (cellItem?.extra as? GuardEarningBean)?.let { holder.bind(it, position) }
            }
        }
    }

    /**
     * Both custom holders share the adapter's callback. Any other type, such as a marker cell, is
     * created by the base adapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            ItemType.liveGuardEarnTop -> GuardEarnListHeadViewHolder(parent.inflate(R.layout.item_guard_earn_head), callback)
            ItemType.liveGuardEarn -> GuardEarnListViewHolder(parent.inflate(R.layout.item_guard_earning), callback)
            else -> super.onCreateViewHolder(parent, viewType)
        }

}
