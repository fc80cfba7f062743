/*
 * Shows one chosen photo of the publish grid and reports its taps through the shared callback. The
 * listeners are set once in init and read the holder's state when they fire, so bind only has to
 * update the tag, the item field and the picture.
 */
package com.rendalia.tianmi.main.dynamic

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.personal.DynamicPhotoBean
import com.rendalia.tianmi.databinding.ItemDynamicPicBinding
import com.rendalia.tianmi.tools.ViewUtil

/** A chosen photo of the publish grid: a tap previews it ("ITEM_PHOTO_CLICK", the item view), the cross deletes it. */
class DynamicPicViewHolder(
    parent: ViewGroup,
    private val callback: (String, Any?) -> Unit,
    private val binding: ItemDynamicPicBinding = ItemDynamicPicBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Set by bind. The delete listener sends it, so a tap before the first bind would send null.
     */
    private var item: DynamicPhotoBean? = null

    init {
        // The item view is passed rather than the item; its tag holds the bound photo.
        ViewUtil.setOnClickCallback(itemView) { callback.invoke("ITEM_PHOTO_CLICK", itemView) }
        binding.imgvDynamicDel.setOnClickListener { callback.invoke("ITEM_PHOTO_DEL", item) }
    }

    fun bind(item: DynamicPhotoBean, position: Int, list: List<DynamicPhotoBean>) {
        itemView.tag = item
        this.item = item
        // The path is loaded as a local file URI, and the same placeholder shows both while
        // loading and when the file cannot be read.
        Glide.with(binding.imgvPhoto).load("file://" + item.path).apply(
            RequestOptions().error(R.drawable.chat_image_message_placeholder)
                .placeholder(R.drawable.chat_image_message_placeholder)
        ).into(binding.imgvPhoto)
    }
}
