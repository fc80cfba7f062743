/*
 * Click handler that opens the Zego beauty dialog, using the clicked view's context.
 */
package com.rendalia.tianmi.main.t1v1.panel

import android.view.View

import com.rendalia.tianmi.sdk.zego.ZegoLiveManager

internal object T1v1SenderPanelFragmentInitialViewsClosure3 : (View) -> Unit {
    override fun invoke(it: View) {
        ZegoLiveManager.get().displayBeautifyDialog(it.context)
    }
}
