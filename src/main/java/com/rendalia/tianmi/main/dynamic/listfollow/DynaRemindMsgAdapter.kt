/*
 * Paged adapter for reminder rows. Each item's type selects a view holder, and the item's extra is
 * bound into that holder when it is a DynamicMessageDto.
 */
package com.rendalia.tianmi.main.dynamic.listfollow

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.basic.adapters.paging2.BasePagedListAdapter
import com.rendalia.tianmi.bean.circle.DynamicMessageDto
import com.rendalia.tianmi.main.dynamic.ItemType

class DynaRemindMsgAdapter : BasePagedListAdapter() {

    override fun getItemViewType(position: Int): Int {
        // Positions with no item yet fall back to ItemType.Unknown.
        return getItem(position)?.type ?: ItemType.Unknown
    }

    /**
     * Rows are left unbound when the item is null or its extra is not a DynamicMessageDto. Holders
     * of any other class are also left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is DynaRemindNormalViewHolder -> {
                (item?.extra as? DynamicMessageDto)?.let {
                    holder.bind(it)
                }
            }
            is DynaRemindGiftViewHolder -> {
                (item?.extra as? DynamicMessageDto)?.let {
                    holder.bind(it)
                }
            }
        }
    }

    /**
     * Normal and gift reminder types get their own holders, both sharing the adapter's callback.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ItemType.REMIND_NORMAL -> {
                DynaRemindNormalViewHolder(parent, callback)
            }
            ItemType.REMIND_GIFT -> {
                DynaRemindGiftViewHolder(parent, callback)
            }
            else -> {
                // Any other view type, including ItemType.Unknown used for empty positions, is
                // created by the base adapter.
                super.onCreateViewHolder(parent, viewType)
            }
        }
    }
}
