/*
 * Binds paged ranking cells to three row layouts chosen by view type. A cell's extra carries a
 * list of ContentBean for the top-three row, or a single ContentBean for an ordinary row. The
 * constructor's type and the base callback are handed to each holder, so clicks reach whoever
 * registered a listener. Unknown view types fall back to the base adapter.
 */
package com.rendalia.tianmi.main.home.sort

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.adapters.BasePagedAdapter
import com.rendalia.tianmi.basic.adapters.EmptyPlaceHolderVH
import com.rendalia.tianmi.bean.studio.gift.ContentBean
import com.rendalia.tianmi.tools.others.inflate

class RankGiftsAdapter(val type: Int) : BasePagedAdapter() {

    /**
     * If the cell is null or its extra has another shape, nothing is bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val cell = getItem(position)
        if (holder is RankTop3VH) {
            cell?.extra?.let { extra ->
                (extra as? List<ContentBean>)?.let { list ->
                    holder.bind(list)
                }
            }
        } else if (holder is RankVH) {
            cell?.let { c ->
                c.extra?.let { extra ->
                    (extra as? ContentBean)?.let { bean ->
                        holder.bind(bean, position)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ItemType.rankTop3 -> RankTop3VH(parent.inflate(R.layout.item_rank_top3_2), type, callback)
            ItemType.rank -> RankVH(parent.inflate(R.layout.item_rank), type, callback)
            // The fully qualified name is needed because this package's own ItemType shadows the
            // base adapter's object.
            com.rendalia.tianmi.basic.adapters.ItemType.emptyPlaceHolder -> EmptyPlaceHolderVH(parent.inflate(R.layout.item_empty_rank))
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    companion object {

        /**
         * This is the listener key sent for follow clicks, and RankGiftsFragment matches on it.
         */
        const val ITEM_CLICK_FOLLOW = "click_follow"
    }
}
