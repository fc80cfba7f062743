/*
 * Click handler that switches the camera through the manager from ZegoLiveManager.get().
 */
package com.rendalia.tianmi.main.t1v1.panel

import android.view.View

import com.rendalia.tianmi.sdk.zego.ZegoLiveManager

internal object T1v1ReceiverPanelFragmentInitialViewsClosure5 : (View) -> Unit {
    override fun invoke(it: View) {
        ZegoLiveManager.get().switchCamera()
    }
}
