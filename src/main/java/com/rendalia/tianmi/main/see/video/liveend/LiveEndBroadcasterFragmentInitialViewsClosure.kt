/*
 * Provides a click handler that ignores the view it receives.
 */
package com.rendalia.tianmi.main.see.video.liveend

import android.view.View

internal object LiveEndBroadcasterFragmentInitialViewsClosure : (View) -> Unit {
    override fun invoke(it: View) {
        // Click does nothing.
    }
}
