/*
 * Photo-grid adapter for feed posts: Glide loads each item center-cropped with corners rounded by
 * 20 pixels. Tapping an image opens PhotoViewerActivity from that image with a shared transition,
 * passing every item, converted with toString for both fields, and the tapped index.
 */
package com.rendalia.tianmi.main.home.feeds.dyfollow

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

import java.util.ArrayList

class DynaFollowFunctionSquareVHImgAdapterClosure internal constructor() : PhotosContentViewAdapter<Any>() {
    override fun onDisplayImage(context: Context, imageView: ImageView, data: Any) {
        Glide.with(context).load(data)
                .apply(RequestOptions().transform(MultiTransformation(CenterCrop(), RoundedCorners(20))))
                .into(imageView)
    }

    override fun onItemImageClick(context: Context, imageView: ImageView, index: Int, list: MutableList<Any>) {
        imageView.transitionName = "transition$imageView"
        // The cast assumes the grid sits in an IndexActivity and throws in any other host.
        PhotoViewerActivity.to(context as IndexActivity, imageView, list.mapTo(ArrayList()) { PhotoViewerActivity.Photo(it.toString(), it.toString()) }, index)
    }
}
