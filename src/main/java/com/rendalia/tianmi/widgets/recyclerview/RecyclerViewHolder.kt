/*
 * Builds view holders whose item view is a bare FrameLayout made in code, filling its parent, so
 * callers put their own content into container; the private constructor leaves create as the only
 * way to make one.
 */
package com.rendalia.tianmi.widgets.recyclerview

import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

class RecyclerViewHolder private constructor(layout: FrameLayout)
    : RecyclerView.ViewHolder(layout) {

    val container: FrameLayout
        get() = itemView as FrameLayout


    companion object {
        @JvmStatic
        fun create(parent: ViewGroup): RecyclerViewHolder {
            return RecyclerViewHolder(FrameLayout(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)
                // Each holder gets a fresh generated id, and saving is off, so container state is
                // not kept or restored on recreation.
                id = ViewCompat.generateViewId()
                isSaveEnabled = false
            })
        }
    }
}
