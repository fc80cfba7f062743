/*
 * Maps the paged list's view types to holders and binds each row from its extra payload: a
 * DynamicItemBean for square rows and an Int for the new-message row. Unknown types fall back to
 * the base adapter, and the no-more placeholder gets its own layout.
 */
package com.rendalia.tianmi.main.dynamic.listall

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.adapters.BasePagedAdapter
import com.rendalia.tianmi.basic.adapters.NoMoreVH
import com.rendalia.tianmi.bean.circle.DynamicItemBean
import com.rendalia.tianmi.main.dynamic.ItemType
import com.rendalia.tianmi.tools.others.inflate

class DynaAllFunctionSquareApt : BasePagedAdapter() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            ItemType.DynamicAllNewMessage -> DynaAllFunctionMsgVH(parent, callback)
            ItemType.AllSquare -> DynaAllFunctionSquareVH(parent, callback)
            // Fully qualified because the imported ItemType is the dynamic package one, while this
            // constant belongs to the base adapters' ItemType.
            com.rendalia.tianmi.basic.adapters.ItemType.noMorePlaceHolder -> NoMoreVH(parent.inflate(R.layout.item_dynamic_nomore))
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Null when the item is missing; a payload of the wrong type leaves the holder unbound.
        val extra = getItem(position)?.extra

        // Holders from super.onCreateViewHolder are not bound here.
        when (holder) {
            is DynaAllFunctionSquareVH -> {
                val item = extra as? DynamicItemBean ?: return
                holder.bind(item)
            }
            is DynaAllFunctionMsgVH -> {
                val item = extra as? Int ?: return
                holder.bind(item)
            }
        }
    }
}
