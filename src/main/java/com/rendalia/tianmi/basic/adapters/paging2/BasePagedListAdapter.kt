package com.rendalia.tianmi.basic.adapters.paging2

import android.view.View
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.adapters.MoreLoadingVH
import com.rendalia.tianmi.basic.adapters.UnknownVH
import com.rendalia.tianmi.tools.others.inflate

/**
 * A paged list of cells; the placeholder types are built here, subclasses add their own.
 */
abstract class BasePagedListAdapter : PagedListAdapter<Cell, RecyclerView.ViewHolder>(Paging2.diff) {

    var listener: ((String, Any?) -> Unit)? = null
        @JvmName("assignListener") set

    fun setListener(listener: ((String, Any?) -> Unit)?) {
        this.listener = listener
    }

    protected val callback: (String, Any?) -> Unit = { type, arg ->
        listener?.invoke(type, arg)
    }

    override fun getItemViewType(position: Int): Int = getItem(position)?.type ?: BaseItemType.Unknown

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        BaseItemType.errorPlaceHolder -> ErrorPlaceHolderVH(parent.inflate(R.layout.layout_recycler_error))
        BaseItemType.emptyPlaceHolder -> EmptyPlaceHolderVH(parent.inflate(R.layout.layout_recycler_empty))
        BaseItemType.loadingPlaceHolder -> MoreLoadingVH(parent.inflate(R.layout.layout_recycler_loading))
        else -> UnknownVH(View(parent.context).apply { layoutParams = ViewGroup.LayoutParams(0, 0) })
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        (holder as? PagedListViewHolder)?.onViewAttachedToWindow()
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        (holder as? PagedListViewHolder)?.onViewDetachedFromWindow()
    }
}

/**
 * The adapter Paging2.pagedListAdapter() hands out: a SimplePagedListAdapter made on first use.
 */
class BasePagedListAdapterLazy : Lazy<BasePagedListAdapter> {
    private val adapter by lazy { SimplePagedListAdapter() }
    override val value: BasePagedListAdapter get() = adapter
    override fun isInitialized() = true
}
