/*
 * Paged list adapter for the dynamic details screen. It shows a top item holding the dynamic,
 * comment rows, and empty and no-more placeholders with screen-specific layouts. Creation maps
 * each view type to a holder and gives the inherited callback to the top and comment holders.
 * Binding casts each item's extra to the bean type that holder expects.
 */
package com.rendalia.tianmi.main.dynamic.details

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.adapters.paging2.BaseItemType
import com.rendalia.tianmi.basic.adapters.paging2.BasePagedListAdapter
import com.rendalia.tianmi.basic.adapters.paging2.EmptyPlaceHolderVH
import com.rendalia.tianmi.basic.adapters.paging2.NoMoreVH
import com.rendalia.tianmi.bean.circle.DynamicComment
import com.rendalia.tianmi.bean.circle.DynamicItemBean
import com.rendalia.tianmi.main.dynamic.ItemType
import com.rendalia.tianmi.tools.ViewUtil

class DynamicDetailsAdapter : BasePagedListAdapter() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ItemType.DynamicDetailTop -> DynamicDetailsTopViewHolder(parent, callback)
            ItemType.DynamicDetailCommentList -> DynamicDetailsCommentViewHolder(parent, callback)
            // Placeholder types come from BaseItemType but use layouts for this screen.
            BaseItemType.emptyPlaceHolder -> EmptyPlaceHolderVH(
                ViewUtil.inflate(parent, R.layout.item_dynamic_details_empty)
            )
            BaseItemType.noMorePlaceHolder -> NoMoreVH(ViewUtil.inflate(parent, R.layout.item_dynamic_nomore))
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    /**
     * getItem can return null, and the safe casts then skip binding. Placeholder holders never get
     * a bind call here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is DynamicDetailsTopViewHolder -> (item?.extra as? DynamicItemBean)?.let { holder.bind(it) }
            is DynamicDetailsCommentViewHolder -> (item?.extra as? DynamicComment)?.let { holder.bind(it) }
        }
    }

}
