/*
 * Paged RecyclerView adapter over Cell rows, diffed with Paging2.diff. Each row's view type is its
 * Cell type, and the adapter builds holders for the error, empty and loading placeholders itself.
 * Row actions reach the listener through callback.
 */
package com.rendalia.tianmi.basic.adapters

import android.view.View
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.adapters.paging2.Paging2
import com.rendalia.tianmi.tools.others.inflate

/**
 * Rows are Cell items compared by Paging2.diff; subclasses add their own view types and fall back here for
 * placeholders.
 */
abstract class BasePagedAdapter : PagedListAdapter<Cell, RecyclerView.ViewHolder>(Paging2.diff) {

    var listener: ((type: String, arg: Any?) -> Unit)? = null
        /**
         * The renamed JVM setter keeps the generated property setter from clashing with
         * setListener, which has the same JVM signature.
         */
        @JvmName("assignListener") set

    /** The form most callers use: adapter.setListener { action, arg -> ... }. */
    fun setListener(listener: ((type: String, arg: Any?) -> Unit)?) {
        this.listener = listener
    }

    /**
     * Reads listener on each call, so a holder given callback early still reaches a listener
     * assigned later.
     */
    protected val callback: (String, Any?) -> Unit = { type: String, arg: Any? ->
        listener?.invoke(type, arg)
    }

    override fun getItemViewType(position: Int): Int {
        // getItem returns null for rows the PagedList has not loaded yet, and those rows map to
        // Unknown.
        return getItem(position)?.type ?: ItemType.Unknown
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        ItemType.errorPlaceHolder -> ErrorPlaceHolderVH(parent.inflate(R.layout.layout_recycler_error))
        ItemType.emptyPlaceHolder -> EmptyPlaceHolderVH(parent.inflate(R.layout.layout_recycler_empty))
        ItemType.loadingPlaceHolder -> MoreLoadingVH(parent.inflate(R.layout.layout_recycler_loading))
        else -> UnknownVH(View(parent.context).apply { layoutParams = ViewGroup.LayoutParams(0, 0) })
    }
}
