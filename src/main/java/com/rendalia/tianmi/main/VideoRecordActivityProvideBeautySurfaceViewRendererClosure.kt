/*
 * Acts as the camera renderer listener for VideoRecordActivity. Each camera frame passes through
 * the FURenderer beauty filter, and the resulting texture goes to the activity for recording.
 * Surface creation turns beautification on, and camera changes are forwarded to the renderer. One
 * NV21 output buffer is kept and reused across frames.
 */
package com.rendalia.tianmi.main

import com.rendalia.tianmi.tools.logger.Logger
import com.faceunity.FURenderer
import com.faceunity.fulivedemo.renderer.OnRendererStatusListener
import com.faceunity.utils.Constant

class VideoRecordActivityProvideBeautySurfaceViewRendererClosure(
        private val frontCameraOrientation: Int,
        private val beautyRenderer: FURenderer,
        private val activity: VideoRecordActivity
): OnRendererStatusListener {
    /**
     * Output buffer for the renderer. It is reallocated only when the frame size changes, e.g. a
     * 1280x720 NV21 frame needs 1382400 bytes.
     */
    private var mFuNV21Byte: ByteArray? = null
    private val loggerStreaming by lazy { Logger("CameraRendererStreaming") }
    private val logger by lazy { Logger("Camera1Renderer") }

    /**
     * Starts at the front camera orientation and is updated by onCameraChanged.
     */
    private var orientation = frontCameraOrientation

    override fun onDrawFrame(cameraNV21Byte: ByteArray, cameraTextureId: Int, cameraWidth: Int, cameraHeight: Int, mvpMatrix: FloatArray?, texMatrix: FloatArray?, timeStamp: Long): Int {
        loggerStreaming.i("onDrawFrame $cameraNV21Byte cameraTextureId $cameraTextureId cameraWidth $cameraWidth cameraHeight $cameraHeight mtx $texMatrix timeStamp $timeStamp")
        // Allocates on the first frame, and afterwards only when the size differs, so equal-size
        // frames reuse one array.
        if (mFuNV21Byte != null) {
            if (mFuNV21Byte?.size != cameraNV21Byte.size) {
                mFuNV21Byte = ByteArray(cameraNV21Byte.size)
            }
        } else {
            mFuNV21Byte = ByteArray(cameraNV21Byte.size)
        }
        val rotatedFuTex = beautyRenderer.onDrawFrame(cameraNV21Byte, cameraTextureId, cameraWidth, cameraHeight, mFuNV21Byte, cameraWidth, cameraHeight)
        // Called on every frame, before the frame data is sent.
        activity.notifyStartEnable()
        // Camera time is divided by Constant.NANO_IN_ONE_MILLI_SECOND to give milliseconds for the
        // recorder.
        activity.sendRecordingData(rotatedFuTex, mvpMatrix, texMatrix, timeStamp / Constant.NANO_IN_ONE_MILLI_SECOND)
        return rotatedFuTex
    }

    override fun onCameraChanged(cameraFacing: Int, cameraOrientation: Int) {
        logger.i("onCameraChange $cameraFacing $cameraOrientation")
        beautyRenderer.onCameraChange(cameraFacing, cameraOrientation)
        orientation = cameraOrientation
    }

    override fun onSurfaceChanged(viewWidth: Int, viewHeight: Int) {
        logger.i("onSurfaceChanged width $viewWidth height $viewHeight")
    }

    override fun onSurfaceCreated() {
        logger.i("onSurfaceCreated")
        beautyRenderer.onSurfaceCreated()
        beautyRenderer.setBeautificationOn(true)
    }

    override fun onSurfaceDestroy() {
        logger.i("onSurfaceDestroy")
        beautyRenderer.onSurfaceDestroyed()
    }
}
