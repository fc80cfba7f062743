/*
 * Paged list adapter that builds lottery record rows for cells of the lotteryRecord view type and
 * hands every other view type to the base adapter.
 */
package com.rendalia.tianmi.main.see.video.lottery.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.adapters.BasePagedAdapter
import com.rendalia.tianmi.basic.adapters.Cell
import com.rendalia.tianmi.bean.studio.game.LotteryRecordInfoBean
import com.rendalia.tianmi.main.see.video.lottery.viewmodel.ItemType
import com.rendalia.tianmi.tools.others.inflate

class LotteryRecordAdapter : BasePagedAdapter() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item: Cell? = getItem(position)
        // Binds only when the holder is a lottery record holder and the cell's extra is a
        // LotteryRecordInfoBean; otherwise the row is left as it was created.
        if (holder is LotteryRecordViewHolder && item != null) {
            (item.extra as? LotteryRecordInfoBean)?.also {
                holder.bind(it, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ItemType.lotteryRecord) {
            // Passes the base adapter's callback so row clicks reach the same handler as the rest
            // of the list.
            return LotteryRecordViewHolder(parent.inflate(R.layout.item_lottery_record), callback = callback)
        } else {
            super.onCreateViewHolder(parent, viewType)
        }
    }
}
