/*
 * Click handler that logs the tap, records the broadcast_video_beauty analytics event and opens
 * the ZegoLiveManager beauty dialog with the clicked view's context.
 */
package com.rendalia.tianmi.main.see.video

import android.view.View

import com.rendalia.tianmi.main.see.basic.zego.ZegoLiveManager
import com.rendalia.tianmi.tools.analytics
import com.rendalia.tianmi.tools.logger.DebugLog

internal object LivePrepareFragmentInitialViewsClosure6 : (View) -> Unit {
    override fun invoke(it: View) {
        DebugLog.d("美颜 -点击 弹窗")
        analytics("broadcast_video_beauty")
        ZegoLiveManager.get().displayBeautifyDialog(it.context)
    }
}
