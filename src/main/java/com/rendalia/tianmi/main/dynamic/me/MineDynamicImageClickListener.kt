/*
 * Handles the result from an image viewer by moving the shared-element transition name onto the
 * image at the returned position.
 */
package com.rendalia.tianmi.main.dynamic.me

import android.content.Intent
import android.widget.ImageView
import com.rendalia.tianmi.basic.PureBaseActivity

internal class MineDynamicImageClickListener(
    private val holder: MineDynamicViewHolder,
    private val sharedImageView: ImageView
) : (PureBaseActivity, Int, Intent?, Boolean) -> Unit {

    override fun invoke(
        activity: PureBaseActivity,
        reqCode: Int,
        data: Intent?,
        isNewEditImage: Boolean
    ) {
        // A missing Intent or a missing extra both become -1, and then nothing is done.
        val position = data?.getIntExtra("position", -1) ?: -1
        if (position != -1) {
            activity.postponeEnterTransition()
            holder.binding.photosContentView.getImageView(position)?.let {
                val transitionName = sharedImageView.transitionName
                // The name is cleared from the old view first so two views never share it at once.
                sharedImageView.transitionName = null
                it.transitionName = transitionName
                // After 800 ms the name is removed again, so a later transition does not match
                // this view.
                it.postDelayed({ it.transitionName = null }, 800L)
            }
            // Runs even when no image exists at that position, so the postponed transition is
            // always resumed.
            activity.startPostponedEnterTransition()
        }
    }
}
