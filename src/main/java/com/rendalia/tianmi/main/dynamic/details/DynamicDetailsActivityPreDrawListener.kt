/*
 * One-shot pre-draw hook that bumps the activity's prepareFlag. The enter transition starts, and
 * then the data request, only when the counter reaches exactly 2.
 */
package com.rendalia.tianmi.main.dynamic.details

import android.view.View
import android.view.ViewTreeObserver

class DynamicDetailsActivityPreDrawListener(
    private val sharedElement: View,
    private val activity: DynamicDetailsActivity
) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        // Removing the listener first makes it fire only once per registration.
        sharedElement.viewTreeObserver.removeOnPreDrawListener(this)
        activity.prepareFlag++
        if (activity.prepareFlag == 2) {
            activity.startPostponedEnterTransition()
            activity.dispatchRequest()
        }
        return true
    }

}
