/*
 * A Glide target that sets a loaded drawable's repeat count from loopCount before the ImageView
 * gets it, then keeps and starts the drawable if it is Animatable. dispose stops the kept
 * animation and forgets it; a later load keeps the new one.
 */
package com.rendalia.tianmi.widgets.webp

import android.graphics.drawable.Animatable
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.widget.ImageView
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Shows an animated image (webp or gif) in an ImageView and plays it loopCount times
 * (Int.MAX_VALUE: forever); dispose() stops it.
 */
class WebpDrawableImageViewTarget(view: ImageView, private val loopCount: Int) : DrawableImageViewTarget(view) {

    private var animation: Animatable? = null

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        when {
            // GifDrawable counts total plays, so loopCount 3 plays three times; Int.MAX_VALUE maps
            // to LOOP_FOREVER.
            resource is GifDrawable -> resource.setLoopCount(if (loopCount == Int.MAX_VALUE) GifDrawable.LOOP_FOREVER else loopCount)
            // The SDK test runs first, so older devices never touch AnimatedImageDrawable, which
            // exists only from P. repeatCount counts repeats after the first play: 3 becomes 2,
            // again three plays in all.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && resource is AnimatedImageDrawable ->
                resource.repeatCount = if (loopCount == Int.MAX_VALUE) AnimatedImageDrawable.REPEAT_INFINITE else loopCount - 1
        }
        // Runs after the counts are set, so the drawable shown already has them.
        super.onResourceReady(resource, transition)
        animation = resource as? Animatable
        animation?.start()
    }

    fun dispose() {
        animation?.stop()
        animation = null
    }
}
