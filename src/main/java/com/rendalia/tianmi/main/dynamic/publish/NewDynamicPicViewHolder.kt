/*
 * Shows one locally stored photo in a RecyclerView cell and reports taps on the cell and on its
 * delete icon through one string-keyed callback. The photo comes from the last bind call.
 */
package com.rendalia.tianmi.main.dynamic.publish

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bytedance.applog.tracker.Tracker
import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.personal.DynamicPhotoBean
import com.rendalia.tianmi.databinding.ItemDynamicPicBinding
import com.rendalia.tianmi.tools.ViewUtil

class NewDynamicPicViewHolder(
    parent: ViewGroup,
    private val callback: (key: String, data: Any?) -> Unit,
    private val binding: ItemDynamicPicBinding = ItemDynamicPicBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )
) : RecyclerView.ViewHolder(binding.root) {
    var datailsBean:DynamicPhotoBean? = null

    init {
        ViewUtil.setOnClickCallback(itemView) {
            // The callback receives the view, not the photo; the photo is reachable through
            // itemView.tag, which bind sets.
            callback.invoke("ITEM_PHOTO_CLICK", itemView)
        }
        binding.imgvDynamicDel.setOnClickListener {
            Tracker.onClick(it)
            // Sends null if bind has not run yet.
            callback.invoke("ITEM_PHOTO_DEL", datailsBean)
        }
    }

    fun bind(item: DynamicPhotoBean) {
        itemView.tag = item
        datailsBean = item
        // The path is loaded as a local file, and the same placeholder shows while loading and on
        // error.
        Glide.with(binding.imgvPhoto).load("file://" + item.path).apply(
            RequestOptions().error(R.drawable.chat_image_message_placeholder)
                .placeholder(R.drawable.chat_image_message_placeholder)
        ).into(binding.imgvPhoto)
    }

}
