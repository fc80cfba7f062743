/*
 * Image-grid adapter for feed photos. Each image is loaded with Glide, center-cropped and given
 * rounded corners with a radius of 20 pixels. A tap opens PhotoViewerActivity at the tapped index
 * with the whole list, using the tapped view for the shared-element transition.
 */
package com.rendalia.tianmi.main.home.feeds.dyall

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

class DynaAllFunctionSquareVHImgAdapterClosure : PhotosContentViewAdapter<Any>() {

    override fun onDisplayImage(context: Context, imageView: ImageView, data: Any) {
        Glide.with(context)
                .load(data)
                .apply(RequestOptions().transform(MultiTransformation(CenterCrop(), RoundedCorners(20))))
                .into(imageView)
    }

    override fun onItemImageClick(context: Context, imageView: ImageView, index: Int, list: MutableList<Any>) {
        // A transition name unique to this ImageView instance, so the viewer can match the shared
        // element.
        imageView.transitionName = "transition$imageView"
        val photos = ArrayList<PhotoViewerActivity.Photo>()
        // Each item's toString() is used for both Photo arguments, so every element must render as
        // its image address.
        list.forEach {
            photos.add(PhotoViewerActivity.Photo(
                    it.toString(),
                    it.toString()
            ))
        }
        // The context must be an IndexActivity; any other context throws ClassCastException.
        PhotoViewerActivity.to(context as IndexActivity, imageView, photos, index)
    }

}
