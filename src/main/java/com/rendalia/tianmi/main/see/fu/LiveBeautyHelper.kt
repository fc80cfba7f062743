/*
 * Supplies FURenderer instances built on the application context with fixed face-count and input
 * settings, and each call builds a new renderer.
 */
package com.rendalia.tianmi.main.see.fu

import com.rendalia.tianmi.tools.others.appContext
import com.faceunity.FURenderer

object LiveBeautyHelper {
    private var useFaceU = true

    /**
     * 初始化FaceU.
     */
    fun fuRenderer(): FURenderer {
        return FURenderer.Builder(appContext)
            .maxFaces(4)
            .inputTextureType(0)
            .setExternalInputType(1)
            .inputImageOrientation(0)
            .build()
    }

    fun release() {
    }
}
