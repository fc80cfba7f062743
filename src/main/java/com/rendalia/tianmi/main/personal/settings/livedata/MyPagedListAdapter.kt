package com.rendalia.tianmi.main.personal.settings.livedata

import android.view.View
import android.view.ViewGroup

import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.adapters.EmptyPlaceHolderVH
import com.rendalia.tianmi.basic.adapters.ErrorPlaceHolderVH
import com.rendalia.tianmi.basic.adapters.MoreLoadingVH
import com.rendalia.tianmi.basic.adapters.UnknownVH
import com.rendalia.tianmi.tools.others.inflate

/**
 * Base paged adapter that compares rows with DIFF, takes each row's view type from its wrapper,
 * and builds the shared error, empty and loading placeholder rows. Subclasses handle their own
 * types in onCreateViewHolder and fall back to this one. The protected callback is a fixed lambda
 * that forwards to whatever listener setCallback stored last, so holders that were given it early
 * still reach a listener set or replaced later.
 */
abstract class MyPagedListAdapter : PagedListAdapter<MyWrapper, RecyclerView.ViewHolder>(DIFF) {

    private var mCallback: ((String, Any?) -> Unit)? = null
    protected val callback: (String, Any?) -> Unit = { type, item ->
        mCallback?.invoke(type, item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ItemType.errorPlaceHolder -> {
                ErrorPlaceHolderVH(parent.inflate(R.layout.layout_recycler_error))
            }
            ItemType.emptyPlaceHolder -> {
                EmptyPlaceHolderVH(parent.inflate(R.layout.layout_recycler_empty))
            }
            ItemType.loadingPlaceHolder -> {
                MoreLoadingVH(parent.inflate(R.layout.layout_recycler_loading))
            }
            else -> {
                // Any other type, including -1 for a missing item, gets a bare view that is never
                // bound.
                UnknownVH(View(parent.context).apply {
                    // Zero-size layout params keep this row from taking up any space.
                    layoutParams = ViewGroup.LayoutParams(0, 0)
                })
            }
        }
    }


    fun setCallback(callback: ((String, Any?) -> Unit)?) {
        this.mCallback = callback
    }

    override fun getItemViewType(position: Int): Int {
        // getItem can return null for a position that is not loaded yet, and that maps to -1.
        return getItem(position)?.type ?: -1
    }
}
