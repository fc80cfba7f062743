/*
 * A BaseQuickAdapter grid of local videos in which the user selects up to maxNum paths.
 * addSelectedItem toggles a path and rebinds every cell, and convert draws each check icon from
 * that selection. The adapter registers item and check taps as child clicks but changes no
 * selection itself, so the caller must pass taps to addSelectedItem.
 */
package com.rendalia.tianmi.main.convervideo

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.rendalia.tianmi.R
import com.rendalia.tianmi.main.dynamic.VideoChild
import com.rendalia.tianmi.main.dynamic.VideoViewerActivity
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.google.android.material.imageview.ShapeableImageView

class VideoSelectAdapter(private val maxNum: Int) : BaseQuickAdapter<VideoChild, BaseViewHolder>(R.layout.item_cover_select) {

    /**
     * Paths are kept in the order they were selected, and callers read the result here.
     */
    val selectedPicture = ArrayList<String>()

    /**
     * A tap on a selected path removes it. A new path is ignored once maxNum paths are selected.
     * For example, with maxNum 1, a second video cannot be selected until the first is cleared.
     */
    fun addSelectedItem(path: String) {
        if (selectedPicture.contains(path)) {
            selectedPicture.remove(path)
        } else {
            if (maxNum == selectedPicture.size) return
            selectedPicture.add(path)
        }
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: VideoChild) {
        val imgvPhoto = helper.getView<ShapeableImageView>(R.id.imgv_pic)
        Glide.with(imgvPhoto).load("file://" + item.path).apply(RequestOptions().error(R.mipmap.img_default_head)
                .placeholder(R.mipmap.img_default_head)).into(imgvPhoto)
        val play = helper.getView<ImageView>(R.id.imgv_play)
        play.setOnClickCallback {
            // The play button opens the viewer without changing the selection.
            VideoViewerActivity.start(it.context, item.path)
        }
        val checkImg = helper.getView<ImageView>(R.id.imgv_check)
        val index: Int = selectedPicture.indexOf(item.path)
        if (index >= 0) {
            checkImg.setImageResource(R.mipmap.icon_pic_checked)
        } else {
            checkImg.setImageResource(R.mipmap.icon_pic_uncheck)
        }
        // These taps reach the adapter's child-click listener.
        helper.addOnClickListener(R.id.square_video_item)
        helper.addOnClickListener(R.id.imgv_check)
    }
}
