/*
 * Boolean callback that, only on true, has the activity configure and start preview with the
 * stored surface and size; false is ignored.
 */
package com.rendalia.tianmi.main.auth

import android.graphics.SurfaceTexture

class RealPersonAuthCaptureActivityInitViewOnSurfaceTextureAvailableClosure1x1(
    private val activity: RealPersonAuthCaptureActivity,
    private val surface: SurfaceTexture,
    private val width: Int,
    private val height: Int
) : (Boolean) -> Unit {
    override fun invoke(ok: Boolean) {
        if (ok) {
            activity.configAndStartPreview(surface, width, height)
        }
    }
}
