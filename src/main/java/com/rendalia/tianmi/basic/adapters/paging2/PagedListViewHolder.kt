package com.rendalia.tianmi.basic.adapters.paging2

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A row of a SimplePagedListAdapter: [bind] gets the cell's extra; [callback] reports events to
 * the adapter's listener.
 */
abstract class PagedListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    protected var callback: (String, Any?) -> Unit = { _, _ -> }

    fun attach(callback: (String, Any?) -> Unit) {
        this.callback = callback
    }

    abstract fun bind(data: Any?)

    open fun onViewAttachedToWindow() = Unit

    open fun onViewDetachedFromWindow() = Unit
}

/**
 * Makes the holders of one view type (registered in Paging2.itemTypeToViewHolderProvider).
 */
interface PagedViewHolderProvider {
    fun provide(parent: ViewGroup): PagedListViewHolder
}
