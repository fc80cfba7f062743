/*
 * A paged adapter that picks a view holder from each item's type. REMIND_NORMAL and REMIND_GIFT
 * get their own holders, and every other type goes to BasePagedAdapter. On bind, the item's extra
 * must be a DynamicMessageDto, or the row is not bound. Both holders receive the base adapter's
 * callback.
 */
package com.rendalia.tianmi.main.home.feeds.dyfollow

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.adapters.BasePagedAdapter
import com.rendalia.tianmi.bean.circle.DynamicMessageDto
import com.rendalia.tianmi.tools.others.inflate

class DynaRemindMsgAdapter() : BasePagedAdapter() {

    override fun getItemViewType(position: Int): Int {
        // A null item or a null type maps to ItemType.Unknown, which onCreateViewHolder passes to
        // the base class.
        return getItem(position)?.type ?: ItemType.Unknown
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder's class, not the view type, decides which bind runs.
        when (holder) {
            is DynaRemindNormalViewHolder -> {
                getItem(position)?.run {
                    (extra as? DynamicMessageDto)?.let { holder.bind(it) }
                }
            }
            is DynaRemindGiftViewHolder -> {
                (getItem(position)?.extra as? DynamicMessageDto)?.let {
                    holder.bind(it)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ItemType.REMIND_NORMAL -> {
                DynaRemindNormalViewHolder(parent.inflate(R.layout.item_message_dynamic), callback)
            }
            ItemType.REMIND_GIFT -> {
                DynaRemindGiftViewHolder(parent.inflate(R.layout.item_dynamsg_sned_gift), callback)
            }
            else -> {
                // Unknown types are delegated to BasePagedAdapter.
                super.onCreateViewHolder(parent, viewType)
            }
        }
    }
}
