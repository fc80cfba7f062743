/*
 * Animator listener that, when its animation ends, hides the cover image and the fragment's
 * initialLoading progress bar, and disposes the fragment's displayLoadTask if one is set.
 */
package com.rendalia.tianmi.main.see.basic

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import com.rendalia.tianmi.R

class VideoLiveAudienceFragmentFadeOutCoverClosure(
    private val coverView: ImageView,
    private val fragment: VideoLiveAudienceFragment,
) :
    AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator?) {
        coverView.visibility = View.GONE
        fragment.displayLoadTask?.dispose()
        // Throws if the fragment has no view at that moment.
        fragment.view!!.findViewById<ProgressBar>(R.id.initialLoading).visibility = View.GONE
    }
}
