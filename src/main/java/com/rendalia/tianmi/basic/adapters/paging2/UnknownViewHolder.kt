/*
 * Placeholder holder whose bind ignores all data; its provider wraps a new, empty View built from
 * the parent's context.
 */
package com.rendalia.tianmi.basic.adapters.paging2

import android.view.View
import android.view.ViewGroup

class UnknownViewHolder(itemView: View) : PagedListViewHolder(itemView) {
    override fun bind(data: Any?) = Unit

    class Provider : PagedViewHolderProvider {
        override fun provide(parent: ViewGroup) = UnknownViewHolder(View(parent.context))
    }
}
