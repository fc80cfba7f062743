/*
 * Plays a short float-up animation of a random registered picture each time a favor is sent.
 * addLikeImage fills the pool, and addFavor does nothing until the pool holds at least one
 * picture.
 */
package com.rendalia.tianmi.main.chatup.free

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import kotlin.random.Random

/** The favors that float up from the bottom of the free-chatup like view: addLikeImage adds a picture, addFavor sends one up. */
class FreeChatupLikeAnimView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val images = mutableListOf<Int>()

    fun addLikeImage(resId: Int) {
        images.add(resId)
    }

    fun addFavor() {
        if (images.isEmpty()) return
        // random picks by list entry, so a resource added twice comes up twice as often.
        val view = ImageView(context).apply { setImageResource(images.random()) }
        addView(view, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))
        // Each picture rises by the view's full height and drifts sideways by up to half the width
        // either way (a width of 400 gives -200 to 200 px). It fades out over 1200 ms and then
        // removes itself, so finished pictures do not pile up as children.
        view.animate()
            .translationY(-height.toFloat())
            .translationX((Random.nextFloat() - 0.5f) * width)
            .alpha(0f)
            .setDuration(1200)
            .withEndAction { removeView(view) }
            .start()
    }
}
