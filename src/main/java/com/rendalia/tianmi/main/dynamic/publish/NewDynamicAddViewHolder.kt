/*
 * RecyclerView holder for the trailing add cell; it inflates its own binding when none is passed,
 * and bind reports ITEM_ADD_CLICK with the item view's tag to the callback.
 */
package com.rendalia.tianmi.main.dynamic.publish

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.databinding.ItemDynamicAddBinding
import com.rendalia.tianmi.main.dynamic.publish.DynamicPublishConstants.ITEM_ADD_CLICK

class NewDynamicAddViewHolder(
    parent: ViewGroup,
    private val callback: (String, Any?) -> Unit,
    private val dataBinding: ItemDynamicAddBinding = ItemDynamicAddBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) : RecyclerView.ViewHolder(dataBinding.root) {

    fun bind() {
        dataBinding.root.setOnClickListener {
            callback.invoke(ITEM_ADD_CLICK, itemView.tag)
        }
    }
}
