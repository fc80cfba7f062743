/*
 * Binds each string as a local image path. Glide loads it into the iv view, with a default head
 * image as placeholder and on error. Taps on square_layout_item are reported as child clicks.
 */
package com.rendalia.tianmi.main.home.feeds.adapter

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.rendalia.tianmi.R

class SimpleImageItemApt : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_picture) {
    override fun convert(helper: BaseViewHolder, item: String) {
        // An empty string shows the edit icon instead of a file.
        if (item.isEmpty()) {
            Glide.with(helper.getView<View>(R.id.iv)).load(R.mipmap.img_edit_default_icon)
                .apply(RequestOptions().error(R.mipmap.img_default_head).placeholder(R.mipmap.img_default_head))
                .into(helper.getView<ImageView>(R.id.iv))
        } else {
            // The string is treated as an absolute path and given the file scheme.
            Glide.with(helper.getView<View>(R.id.iv)).load("file://$item")
                .apply(RequestOptions().error(R.mipmap.img_default_head).placeholder(R.mipmap.img_default_head))
                .into(helper.getView<ImageView>(R.id.iv))
        }
        helper.addOnClickListener(R.id.square_layout_item)
    }
}
