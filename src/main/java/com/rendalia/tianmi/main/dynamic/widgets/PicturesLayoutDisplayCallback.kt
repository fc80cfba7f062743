/*
 * Returns a photo-viewer result callback. When the returned Intent carries a "position" extra
 * other than -1, it holds the enter transition and moves the shared-element transition name from
 * the tapped image to the layout's image for that photo.
 */
package com.rendalia.tianmi.main.dynamic.widgets

import android.content.Intent
import android.widget.ImageView
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.pub.PhotoViewerActivity

// 查看图片的转换
internal fun PicturesLayoutDisplayCallback(
        activity: PureBaseActivity,
        layout: PicturesLayout,
        photoList: List<PhotoViewerActivity.Photo>,
        imageView: ImageView) = { _: PureBaseActivity, _: Int, data: Intent?, _: Boolean ->
    val position = data?.getIntExtra("position", -1) ?: -1
    if (position != -1) {
        activity.postponeEnterTransition()
        val itemImageView = layout.findReferImageView(photoList, position)
        val transitionName: String? = imageView.transitionName
        // Cleared first so only one view holds the name when the transition resumes.
        imageView.transitionName = null
        itemImageView.transitionName = transitionName
        activity.startPostponedEnterTransition()
    }
}
