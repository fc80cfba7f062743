/*
 * Builds view holders from the shared Paging2 registry by view type and attaches this adapter's
 * callback to them, using the base adapter for types with no entry. Binding passes the cell's
 * extra, and only PagedListViewHolder instances are bound here.
 */
package com.rendalia.tianmi.basic.adapters.paging2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

open class SimplePagedListAdapter : BasePagedListAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = Paging2.itemTypeToViewHolderProvider[viewType]?.provide(parent)
            ?.also {
                it.attach(callback)
            }
        return holder ?: super.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PagedListViewHolder) {
            holder.bind(getItem(position)?.extra)
        }
    }
}
