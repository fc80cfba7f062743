/*
 * Loads the url as a bitmap with Glide, tied to the view, and then sets the view's background from
 * that bitmap.
 */
package com.rendalia.tianmi.tools

import android.graphics.Bitmap
import android.graphics.NinePatch
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.NinePatchDrawable
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Puts a downloaded image behind a view as its background: a nine-patch image stretches by its
 * patches, any other image is stretched whole. An empty url leaves the background as it is.
 */
object NinePatchImageLoader {

    @JvmStatic
    fun displayNinePatchBackground(url: String?, view: View) {
        // Null and empty urls start no request.
        if (url.isNullOrEmpty()) return
        Glide.with(view).asBitmap().load(url).into(object : CustomViewTarget<View, Bitmap>(view) {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                // The chunk is present only when the decoded bitmap carries nine-patch data; a
                // plain image gives null.
                val chunk = resource.ninePatchChunk
                view.background = if (chunk != null && NinePatch.isNinePatchChunk(chunk)) {
                    NinePatchDrawable(view.resources, resource, chunk, Rect(), null)
                } else {
                    BitmapDrawable(view.resources, resource)
                }
            }

            // A failed load leaves the current background in place.
            override fun onLoadFailed(errorDrawable: Drawable?) {}

            // When Glide clears the target, the background is not reset.
            override fun onResourceCleared(placeholder: Drawable?) {}
        })
    }
}
