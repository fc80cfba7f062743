/*
 * Result callback for an image viewer opened from a feed row. It reads the returned position and
 * moves the shared-element transition name from the image originally tapped to the list image at
 * that position. The enter transition is postponed during the swap and started afterwards. If no
 * image exists at that position, the transition still starts with no name moved.
 */
package com.rendalia.tianmi.main.dynamic.listfollow

import android.content.Intent
import android.widget.ImageView

import com.rendalia.tianmi.basic.PureBaseActivity

internal class DynaFollowFunctionSquareVHImgAdapterOnItemImageClickClosure1x1(
    private val vh: DynaFollowFunctionSquareVH,
    private val clickedView: ImageView
) :
    (
    PureBaseActivity,
    Int,
    Intent?,
    Boolean
) -> Unit {
    override fun invoke(
        activity: PureBaseActivity,
        requestCode: Int,
        data: Intent?,
        isCancel: Boolean
    ) {
        // A null Intent or a missing extra both give -1, and the callback returns before
        // postponing anything.
        val position = data?.getIntExtra("position", -1) ?: -1
        if (position == -1) {
            return
        }
        activity.postponeEnterTransition()
        val photoImageView = vh.binding.photosContentView.getImageView(position)
        photoImageView?.also { p ->
            // Hand the shared-element transition name over to the image shown in the list
            val name = clickedView.transitionName
            clickedView.transitionName = null
            p.transitionName = name
            // The name is cleared 800 ms later so it does not stay on that image for later
            // transitions.
            p.postDelayed({
                p.transitionName = null
            }, 800L)
        }
        activity.startPostponedEnterTransition()
    }
}
