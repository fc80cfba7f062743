/*
 * Defers starting a stream's playback until its TextureView has a surface: once one is available,
 * the listener unregisters itself and passes the stored room, user, CDN flag and RTMP URL to
 * ZegoLiveManager.innerPlayStream.
 */
package com.rendalia.tianmi.sdk.zego

import android.graphics.SurfaceTexture
import android.view.TextureView
import com.rendalia.tianmi.tools.logger.LiveLogManager

class ZegoLiveManagerStartPlayingStreamClosure(
    private val view: TextureView,
    private val roomNo: Int,
    private val uid: String,
    private val manager: ZegoLiveManager,
    private val fromCDN: Boolean,
    private val pullRtmpUrl: String?,
) : TextureView.SurfaceTextureListener {
    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        LiveLogManager.recordSdk("startPlayingStream view surface onSurfaceTextureAvailable $surface")
        // Only start playing once, on the first available surface
        view.surfaceTextureListener = null
        ZegoLiveManager.innerPlayStream(roomNo, uid, manager, fromCDN, pullRtmpUrl)
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        // Returning false tells TextureView not to release the SurfaceTexture itself, leaving that
        // to whoever owns it.
        return false
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
    }
}
