/*
 * Shows and opens the images of a post's photo grid. Glide loads each image, center-crops it and
 * then rounds its corners with a 20-pixel radius. A tap gives the tapped view a transition name,
 * turns every item into a string for the viewer's Photo entries, and opens PhotoViewerActivity at
 * the tapped index.
 */
package com.rendalia.tianmi.main.home.profile.dynamic

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.rendalia.tianmi.main.home.IndexActivity
import com.rendalia.tianmi.main.dynamic.widgets.PhotosContentViewAdapter
import com.rendalia.tianmi.pub.PhotoViewerActivity

class MineDynamicViewHolderImgAdapterClosure internal constructor() : PhotosContentViewAdapter<Any>() {

    override fun onDisplayImage(context: Context, imageView: ImageView, data: Any) {
        Glide.with(context).load(data).apply(
            RequestOptions().transform(MultiTransformation(CenterCrop(), RoundedCorners(20)))
        ).into(imageView)
    }

    override fun onItemImageClick(
        context: Context,
        imageView: ImageView,
        index: Int,
        list: List<Any>
    ) {
        // The name comes from the view's own toString, so the tapped view can be handed to the
        // viewer as its shared element.
        imageView.transitionName = "transition" + imageView.toString()
        val photos = ArrayList<PhotoViewerActivity.Photo>()
        for (it in list) {
            // Each item's string form is used for both Photo arguments, so items must print as
            // loadable references.
            photos.add(PhotoViewerActivity.Photo(it.toString(), it.toString()))
        }
        // The context must be an IndexActivity; under any other host this cast fails.
        PhotoViewerActivity.to(
            context as IndexActivity,
            imageView,
            photos,
            index
        )
    }

}
