/*
 * Pauses receiver matching while the app is in the background and starts it again when the app
 * resumes.
 */
package com.rendalia.tianmi.main.t1v1

import com.rendalia.tianmi.tools.others.self

object T1v1QuickMatchHelper {

    /**
     * Three states: true means matching was cancelled on pause, null means it was already
     * restarted on resume, and false means nothing is pending.
     */
    private var isClickedMatching: Boolean? = false

    fun onAppResume() {
        if (isClickedMatching == true) {
            T1v1Controller.requestReceiverStartMatching()
            isClickedMatching = null
        }
    }

    fun onAppPause() {
        isClickedMatching = T1v1Controller.isReceiverMatching().value == true
        if (isClickedMatching == true) {
            T1v1Controller.requestReceiverCancelMatching()
        }
    }

    fun onAppReopen() {
        if (self().gender == 2)
            T1v1Controller.requestReceiverCancelMatchingWhenAppReopen()
    }
}
