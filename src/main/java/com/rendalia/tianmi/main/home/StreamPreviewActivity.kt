package com.rendalia.tianmi.main.home

import android.content.Context
import android.content.Intent
import android.hardware.Camera
import android.opengl.GLSurfaceView
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.faceunity.FURenderer
import com.faceunity.fulivedemo.renderer.Camera1Renderer
import com.faceunity.fulivedemo.renderer.OnRendererStatusListener
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.main.see.fu.LiveBeautyFaceDialog
import com.rendalia.tianmi.main.see.fu.LiveBeautyHelper

/**
 * 美颜设置：前置摄像头预览经 FaceUnity 美颜渲染，"美颜"打开调节面板。
 */
class StreamPreviewActivity : PureBaseActivity() {

    companion object {
        fun start(context: Context?) {
            context?.startActivity(Intent(context, StreamPreviewActivity::class.java))
        }
    }

    private val fuRenderer: FURenderer by lazy { LiveBeautyHelper.fuRenderer() }
    private var cameraRenderer: Camera1Renderer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_stream_preview)
        val surfaceView = GLSurfaceView(this)
        surfaceView.setEGLContextClientVersion(2)
        val renderer = Camera1Renderer(this, surfaceView, object : OnRendererStatusListener {
            override fun onSurfaceCreated() {
                fuRenderer.onSurfaceCreated()
                fuRenderer.setBeautificationOn(true)
            }

            override fun onSurfaceChanged(viewWidth: Int, viewHeight: Int) {}

            override fun onDrawFrame(cameraNV21Byte: ByteArray, cameraTextureId: Int, cameraWidth: Int, cameraHeight: Int, mvpMatrix: FloatArray?, texMatrix: FloatArray?, timeStamp: Long): Int =
                fuRenderer.onDrawFrame(cameraNV21Byte, cameraTextureId, cameraWidth, cameraHeight, null, cameraWidth, cameraHeight)

            override fun onSurfaceDestroy() = fuRenderer.onSurfaceDestroyed()

            override fun onCameraChanged(cameraFacing: Int, cameraOrientation: Int) = fuRenderer.onCameraChange(cameraFacing, cameraOrientation)
        })
        surfaceView.setRenderer(renderer)
        surfaceView.renderMode = GLSurfaceView.RENDERMODE_WHEN_DIRTY
        cameraRenderer = renderer
        findViewById<FrameLayout>(R.id.stream_preview_container)
            .addView(surfaceView, 0, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        findViewById<TextView>(R.id.stream_preview_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.stream_preview_beauty).setOnClickListener {
            LiveBeautyFaceDialog.Builder(this).setRenderer(fuRenderer).show()
        }
    }

    override fun onResume() {
        super.onResume()
        cameraRenderer?.onResume()
    }

    override fun onPause() {
        super.onPause()
        cameraRenderer?.onPause()
    }
}
