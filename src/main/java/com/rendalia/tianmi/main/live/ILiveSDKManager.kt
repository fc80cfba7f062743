/*
 * Starts and stops a camera preview inside a container that the caller supplies.
 */
package com.rendalia.tianmi.main.live

import android.view.ViewGroup

/**
 * The live SDK's camera preview, as the real-person capture screen uses it.
 */
interface ILiveSDKManager {
    // mirror: the capture screen passes false; the Zego manager has no such switch and doesn't read it
    fun startPreview(container: ViewGroup, mirror: Boolean)
    /**
     * Ends what startPreview began.
     */
    fun stopPreview()
}
