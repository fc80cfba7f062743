/*
 * Grid adapter for video items. It keeps a selected-path list with the same toggle and limit rules
 * as SelectedAlbumPicsApt, except that reaching the limit is silent. convert loads a thumbnail
 * from the local file with Glide and opens VideoViewerActivity directly when the play icon is
 * tapped. Only taps on square_video_item reach the adapter's child-click listener, which
 * DynamicVideoChoiceActivity uses to pick the video.
 */
package com.rendalia.tianmi.main.dynamic

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.rendalia.tianmi.R
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.google.android.material.imageview.ShapeableImageView

class SelectedAlbumVideoApt(private val maxNum: Int) :
    BaseQuickAdapter<VideoChild, BaseViewHolder>(R.layout.item_grid_video) {


    val selectedPicture = ArrayList<String>()
    fun addSelectedItem(path: String) {
        if (selectedPicture.contains(path)) {
            selectedPicture.remove(path)
        } else {
            // At the limit the call returns without any message or redraw.
            if (maxNum == selectedPicture.size) {
                return
            } else selectedPicture.add(path)
        }
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: VideoChild) {
        val iv = helper.getView<ShapeableImageView>(R.id.iv)
        // Glide decodes a frame of the local video file to use as the thumbnail.
        Glide.with(iv).load("file://${item.path}").apply(
            RequestOptions().error(R.mipmap.img_default_head)
                .placeholder(R.mipmap.img_default_head)
        ).into(iv)
        val imgVideoPlay =  helper.getView<ImageView>(R.id.imgv_play)


        // The play icon's click is handled here, so it never reaches the adapter's child-click
        // listener.
        imgVideoPlay.setOnClickCallback {
            VideoViewerActivity.start(it.context,item.path)
        }


        helper.addOnClickListener(R.id.square_video_item)
    }
}
