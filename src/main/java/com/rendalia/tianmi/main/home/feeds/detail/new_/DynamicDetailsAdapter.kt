/*
 * Maps the detail list's view types to holders: the dynamic's top card, comment rows and an empty
 * placeholder, with any other type left to BasePagedAdapter. Binding unwraps each item's extra
 * payload. A missing item, or a payload of the wrong class, returns early and leaves the holder
 * showing whatever it last displayed. Top and comment holders are handed callback, which they
 * invoke with the DETAILS_* action strings.
 */
package com.rendalia.tianmi.main.home.feeds.detail.new_

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.adapters.BasePagedAdapter
import com.rendalia.tianmi.basic.adapters.EmptyPlaceHolderVH
import com.rendalia.tianmi.bean.circle.DynamicComment
import com.rendalia.tianmi.bean.circle.DynamicDetail
import com.rendalia.tianmi.tools.others.inflate

class DynamicDetailsAdapter : BasePagedAdapter() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ItemType.dynamicDetailTop -> DynamicDetailsTopViewHolder(inflate(parent, R.layout.layout_dynamic_detail_top), callback)

            ItemType.dynamicDetailCommentList -> DynamicDetailsCommentViewHolder(inflate(parent, R.layout.item_dynamic_details_comment), callback)

            // This placeholder type comes from the shared basic.adapters ItemType, not the
            // ItemType in this package.
            com.rendalia.tianmi.basic.adapters.ItemType.emptyPlaceHolder -> EmptyPlaceHolderVH(inflate(parent, R.layout.item_dynamic_details_empty))

            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is DynamicDetailsTopViewHolder -> {
                // The placeholder holder and any base-class holders fall through the when
                // untouched and are not bound here.
                holder.bind(item?.extra as? DynamicDetail ?: return)
            }
            is DynamicDetailsCommentViewHolder -> {
                holder.bind(item?.extra as? DynamicComment ?: return)
            }

        }
    }

}
