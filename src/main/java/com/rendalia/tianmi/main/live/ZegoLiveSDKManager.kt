/*
 * Shows the preview by replacing the container's children with a new full-size TextureView and
 * passing it to ZegoLiveManager.
 */
package com.rendalia.tianmi.main.live

import android.view.TextureView
import android.view.ViewGroup
import com.rendalia.tianmi.sdk.zego.ZegoLiveManager

/**
 * ILiveSDKManager over the Zego engine (sdk.zego.ZegoLiveManager, front camera): the preview is
 * drawn in a TextureView put as the container's only child, where the capture screen reads the frame.
 */
object ZegoLiveSDKManager : ILiveSDKManager {

    /**
     * Gives Java callers ZegoLiveSDKManager.getInstance(), typed as the interface.
     */
    @JvmStatic
    fun getInstance(): ILiveSDKManager = this

    override fun startPreview(container: ViewGroup, mirror: Boolean) {
        val view = TextureView(container.context)
        // Clearing first means repeated starts never stack views; each start brings a new
        // TextureView.
        container.removeAllViews()
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        ZegoLiveManager.get().startPreview(view)
    }

    /**
     * The TextureView stays in the container; the next start removes it.
     */
    override fun stopPreview() = ZegoLiveManager.get().stopPreview()
}
