/*
 * Paged adapter for the follow feed that builds holders for the message header, feed rows and two
 * placeholders, and passes each holder the base adapter's callback. Unknown view types go to
 * BasePagedAdapter.
 */
package com.rendalia.tianmi.main.dynamic.listfollow

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.adapters.BasePagedAdapter
import com.rendalia.tianmi.basic.adapters.EmptyPlaceHolderVH
import com.rendalia.tianmi.basic.adapters.NoMoreVH
import com.rendalia.tianmi.bean.circle.DynamicItemBean
import com.rendalia.tianmi.main.home.feeds.tools.ItemType
import com.rendalia.tianmi.tools.others.inflate
import com.rendalia.tianmi.basic.adapters.ItemType as AdapterItemType

class DynaFollowFunctionSquareApt : BasePagedAdapter() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Row types come from the feeds ItemType, and the placeholders from the aliased
            // adapter ItemType.
            ItemType.dynamicFollowNewMessage -> DynaFollowFunctionMsgVH(parent, callback)
            ItemType.dynamicFollowSquare -> DynaFollowFunctionSquareVH(parent, callback)
            AdapterItemType.emptyPlaceHolder -> EmptyPlaceHolderVH(parent.inflate(R.layout.item_dynamic_folow_list_empty))
            AdapterItemType.noMorePlaceHolder -> NoMoreVH(parent.inflate(R.layout.item_dynamic_nomore))
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }


    /**
     * Each holder expects a specific extra type: a DynamicItemBean for feed rows and an Int for
     * the header. A null item or an extra of another type returns without binding, so a recycled
     * holder keeps its old content. Placeholder holders get no binding here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = this.getItem(position)
        when (holder) {
            is DynaFollowFunctionSquareVH -> {
                item ?: return
                val bean = item.extra as? DynamicItemBean ?: return
                holder.bind(bean)
            }
            is DynaFollowFunctionMsgVH -> {
                item ?: return
                val messageCount = item.extra as? Int ?: return
                holder.bind(messageCount)
            }
        }
    }

}
