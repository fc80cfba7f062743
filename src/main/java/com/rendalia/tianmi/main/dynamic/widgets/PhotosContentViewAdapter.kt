/*
 * Sets out the hooks for showing photos of type T: a subclass must load data into each ImageView
 * and may supply its own views or click handling.
 */
package com.rendalia.tianmi.main.dynamic.widgets

import android.content.Context
import android.widget.ImageView

abstract class PhotosContentViewAdapter<T> {

    open fun generateImageView(context: Context): ImageView {
        return PhotoImageView(context)
    }

    open fun onItemImageClick(context: Context, imageView: ImageView, index: Int, list: MutableList<T>) {
    }

    /**
     * By default a long press returns false, so the event is not consumed.
     */
    open fun onItemImageLongClick(context: Context, imageView: ImageView, index: Int, list: MutableList<T>): Boolean {
        return false
    }

    abstract fun onDisplayImage(context: Context, imageView: ImageView, data: T)
}
