/*
 * Adapts paged rank items to three row kinds. onCreateViewHolder maps the view type to a top-three
 * holder, a normal rank holder or an empty placeholder. onBindViewHolder feeds each holder its
 * data from the item's extra, or the member id for the placeholder. View types it does not know go
 * to BasePagedAdapter.
 */
package com.rendalia.tianmi.main.home.feeds.rank

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.adapters.BasePagedAdapter
import com.rendalia.tianmi.bean.studio.gift.ContentBean
import com.rendalia.tianmi.main.home.sort.RankTop3VH
import com.rendalia.tianmi.main.home.sort.RankVH
import com.rendalia.tianmi.tools.others.inflate

class RankDynamicGiftFunctionApt(
    val type: Int,
    val memberId: Int
): BasePagedAdapter() {
    companion object {
        const val ITEM_CLICK_FOLLOW = "click_follow"
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItem may return null, and then neither rank holder gets a bind call.
        val item = getItem(position)
        if (holder is RankTop3VH) {
            // The top-three row expects extra to be a List; null or any other value leaves the
            // holder unbound.
            item?.extra?.let {
                (it as? List<ContentBean>)?.apply {
                    holder.bind(this)
                }
            }
        } else if (holder is RankVH) {
            // A normal row expects a single ContentBean and also receives its position.
            item?.extra?.let {
                (it as? ContentBean)?.apply {
                    holder.bind(this, position)
                }
            }
        } else if (holder is RankDynamicEmptyVH) {
            holder.bind(memberId)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ItemType.rankDynamicTop3 -> RankTop3VH(parent.inflate(R.layout.item_rank_top3_2), type, callback)
            ItemType.rankDynamic -> RankVH(parent.inflate(R.layout.item_rank), type, callback)
            // Written out in full because the plain name ItemType here refers to this package's
            // object.
            com.rendalia.tianmi.basic.adapters.ItemType.emptyPlaceHolder -> RankDynamicEmptyVH(parent.inflate(R.layout.item_empty_dynamic_rank))
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }
}
