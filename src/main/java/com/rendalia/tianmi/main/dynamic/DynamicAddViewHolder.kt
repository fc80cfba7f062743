/*
 * Binds the grid's add tile, which reports a tap through the shared callback under
 * "ITEM_ADD_CLICK".
 */
package com.rendalia.tianmi.main.dynamic

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.bean.personal.DynamicPhotoBean
import com.rendalia.tianmi.databinding.ItemDynamicAddBinding

/** The "add photo" tile of the publish grid. */
class DynamicAddViewHolder(
    parent: ViewGroup,
    private val callback: (String, Any?) -> Unit,
    private val binding: ItemDynamicAddBinding = ItemDynamicAddBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: DynamicPhotoBean, position: Int) {
        itemView.tag = item
        // The click reads the tag when it fires, so after recycling it reports the item from the
        // latest bind, not the first.
        binding.root.setOnClickListener { callback.invoke("ITEM_ADD_CLICK", itemView.tag) }
    }
}
