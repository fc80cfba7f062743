/*
 * Gives an activity a screen-capture entry point by attaching a UI-less fragment under a fixed tag
 * and passing capture requests to it. The fragment is found or created once, when the wrapper is
 * built. Later take calls reuse that fragment, and other wrappers on the same activity find it
 * through the tag lookup.
 */
package com.rendalia.tianmi.main.helperassists.captures

import androidx.fragment.app.FragmentActivity
import io.reactivex.Observable

class AssistScreenCapture(activity: FragmentActivity) {

    /**
     * Resolved once in the constructor, and take never checks it again, so each wrapper stays tied
     * to the fragment of the activity it was built with.
     */
    private val rxScreenCaptureFragment = getRxScreenCaptureFragment(activity)

    //是否有fragment，有就拿出来，没有就加到activity的栈中
    private fun getRxScreenCaptureFragment(activity: FragmentActivity):RxAssistCaptureScreenFragment {
        var rxScreenCaptureFragment = findRxScreenCaptureFragment(activity)
        if (rxScreenCaptureFragment == null) {
            rxScreenCaptureFragment =  RxAssistCaptureScreenFragment()
            val fragmentManager=activity.supportFragmentManager
            fragmentManager
                .beginTransaction()
                .add(rxScreenCaptureFragment, TAG)
                .commitAllowingStateLoss()
            // Runs the add at once, so a wrapper built right after finds the fragment by tag
            // instead of adding a second one.
            fragmentManager.executePendingTransactions()
        }
        return rxScreenCaptureFragment
    }

    fun take(delay:Long): Observable<String> {
        // The delay is passed through unchanged, and what is emitted and when is decided by the
        // fragment's startCapture.
        return rxScreenCaptureFragment.startCapture(delay)
    }

    //查找Fragment
    private fun findRxScreenCaptureFragment(activity: FragmentActivity):RxAssistCaptureScreenFragment? {
        // The as? cast gives null when the tag is held by a fragment of another type, and the
        // caller then adds a new fragment under the same tag.
        return activity.supportFragmentManager.findFragmentByTag(TAG) as? RxAssistCaptureScreenFragment
    }

    companion object {
        const val TAG = "RxScreenCapture"
    }
}
