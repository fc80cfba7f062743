/*
 * A paged list adapter that maps each view type to a holder and binds that holder from the item's
 * extra field. Dynamic entries carry a DynamicItemBean and the new-message row carries an Int
 * count. Both holders get the adapter's callback, so their clicks reach whoever set it.
 */
package com.rendalia.tianmi.main.dynamic.listall

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.adapters.paging2.BaseItemType
import com.rendalia.tianmi.basic.adapters.paging2.BasePagedListAdapter
import com.rendalia.tianmi.basic.adapters.paging2.NoMoreVH
import com.rendalia.tianmi.bean.circle.DynamicItemBean
import com.rendalia.tianmi.main.dynamic.ItemType
import com.rendalia.tianmi.tools.ViewUtil

internal class DynamicAdapter : BasePagedListAdapter() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vm = getItem(position)
        when (holder) {
            is DynamicViewHolder -> {
                (vm?.extra as? DynamicItemBean)?.let {
                    holder.bind(it)
                }
            }
            is DynaAllFunctionMsgVH -> {
                (vm?.extra as? Int)?.let {
                    holder.bind(it)
                }
            }
            else -> return
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ItemType.dynamicAllNewMessage -> DynaAllFunctionMsgVH(parent, callback)
            ItemType.allSquare -> DynamicViewHolder(parent, callback)
            BaseItemType.noMorePlaceHolder -> NoMoreVH(ViewUtil.inflate(parent, R.layout.item_dynamic_nomore))
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }
}
