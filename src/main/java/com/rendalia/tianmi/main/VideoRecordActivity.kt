/*
 * Records a short camera clip through a GLSurfaceView whose Camera1Renderer draws
 * FURenderer-processed frames, and returns the saved mp4 path to the calling activity. Once camera
 * and microphone permission are granted, the view and renderers are built; a one-second RxJava
 * timer then drives the session. It queues startRecording on the GL thread, updates the countdown
 * each second, queues stopRecording, and finally finishes with the result. mRecordLock guards
 * mVideoEncoder, which is shared by the GL thread feeding frames, the encoder listener and
 * stopRecording. A two-count latch waits for both encoder stops before the file is copied and
 * announced to the media scanner.
 */
package com.rendalia.tianmi.main

import android.Manifest.permission.CAMERA
import android.Manifest.permission.RECORD_AUDIO
import android.app.Activity
import android.content.Intent
import android.hardware.Camera
import android.net.Uri
import android.opengl.EGL14
import android.opengl.GLSurfaceView
import android.os.Bundle
import android.view.WindowManager
import androidx.core.view.setPadding
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.databinding.ActivityVideoRecordBinding
import com.rendalia.tianmi.main.see.fu.LiveBeautyFaceDialog
import com.rendalia.tianmi.tools.analytics
import com.rendalia.tianmi.tools.logger.Logger
import com.rendalia.tianmi.tools.others.appContext
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.runOnUIThread
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.rendalia.tianmi.tools.others.showToast
import com.rendalia.tianmi.tools.others.systemWindowInsetsTop
import com.rendalia.tianmi.tools.permission.rx.requirePermission
import com.faceunity.FURenderer
import com.faceunity.fulivedemo.renderer.Camera1Renderer
import com.faceunity.fulivedemo.utils.CameraUtils
import com.faceunity.fulivedemo.utils.ThreadHelper
import com.faceunity.fulivedemo.utils.encoder.MediaAudioEncoder
import com.faceunity.fulivedemo.utils.encoder.MediaEncoder
import com.faceunity.fulivedemo.utils.encoder.MediaEncoder.MediaEncoderListener
import com.faceunity.fulivedemo.utils.encoder.MediaMuxerWrapper
import com.faceunity.fulivedemo.utils.encoder.MediaVideoEncoder
import com.faceunity.gles.core.GlUtil
import com.faceunity.utils.Constant
import com.faceunity.utils.FileUtils
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.io.File
import java.io.IOException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class VideoRecordActivity : PureBaseActivity() {

    /**
     * Internal rather than private, so other classes in the module can update the views.
     */
    internal val binding by lazy { ActivityVideoRecordBinding.inflate(layoutInflater) }
    private val logger by lazy { Logger(javaClass.simpleName) }

    /**
     * Read by the start, delete and ok click handlers; it is changed only through
     * notifyStatusChanged.
     */
    internal var state = STATE_NONE

    /**
     * Fixed encoder width in pixels; the height is derived from the render view's aspect ratio in
     * startRecording.
     */
    private val videoUploadWidth = 576

    /**
     * Guards mVideoEncoder, which the GL thread reads in sendRecordingData while onPrepared and
     * stopRecording write it.
     */
    private val mRecordLock = Object()
    /**
     * Zero means no frame has reached the encoder yet; the first frame's timestamp replaces it.
     */
    @Volatile
    private var mStartTime: Long = 0L
    /**
     * Set before a stop is queued, so an onPrepared event that runs later does not install an
     * encoder.
     */
    @Volatile
    private var mIsRecordStopped = false
    /**
     * Counts down once per onStopped call, starting from two.
     */
    private var mRecordBarrier: CountDownLatch? = null
    private var mVideoEncoder: MediaVideoEncoder? = null
    private var mMuxer: MediaMuxerWrapper? = null
    private var mVideoOutFile: File? = null

    // FaceUnity
    private var mCameraRenderer: Camera1Renderer? = null

    private var mGLSurfaceView: GLSurfaceView? = null
    private var beautyRenderer: FURenderer? = null

    /**
     * Seconds shown in the countdown; the stop click is ignored while this is at most 2.
     */
    internal var uiRecordTime: Long = 0L // UI计数
    private var prepareTime = 0L // prepare
    /**
     * Evaluated once at construction while prepareTime is 0, so it is 31; changing prepareTime
     * later does not move it.
     */
    private val endedTime = prepareTime + 31 // ended

    internal var timerTask: Disposable? = null

    /**
     * Disposes the timer so pending ticks cannot touch views or finish the activity after
     * destruction.
     */
    override fun onDestroy() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        mGLSurfaceView = null
        mCameraRenderer?.onPause()
        mCameraRenderer = null
        beautyRenderer = null
        timerTask?.dispose()
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        systemWindowInsetsTop.observe(this) { binding.fitsSys.setPadding(it / 2) }

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        initialViews()

        // Until both permissions are granted, the renderers stay null, so onPause does not cancel.
        requirePermission(arrayOf(RECORD_AUDIO, CAMERA), "录制需要相机/麦克风权限") {
            provideBeautySurfaceView(this).let {
                binding.render.addView(it.first)
                mGLSurfaceView = it.first
                mCameraRenderer = it.second
                beautyRenderer = it.third
            }
        }
    }

    /**
     * Posts to the main thread because stopRecording and sendRecordingData run on the GL thread.
     */
    private fun notifyStatusChanged(newState: Int) {
        runOnUIThread(VideoRecordActivityNotifyStatusChangedClosure(newState, this))
    }

    /**
     * Enables the start button at most once; the check avoids re-posting when it is already
     * enabled.
     */
    internal fun notifyStartEnable() {
        if (!binding.start.isEnabled) runOnUiThread {
            binding.start.alpha = 1f
            binding.start.isEnabled = true
        }
    }

    /**
     * The file goes into files/record beside the external cache directory and is named after the
     * current time in milliseconds.
     */
    @Throws(IOException::class)
    private fun makeRecordingFile(): File {
        val parent = appContext.getExternalCacheDir()?.parent
        val file = File(parent, "files/record")
        if (!file.exists()) file.mkdirs()

        val saveFile = File(file, "${System.currentTimeMillis()}.mp4")
        if (!saveFile.exists()) saveFile.createNewFile()
        logger.i("startRecording makeRecordingFile ${saveFile.absolutePath}")
        return saveFile
    }

    /**
     * Traced with prepareTime 0: tick 0 starts recording, ticks 1 to 30 update the UI, and tick 31
     * stops. Ticks 32 and 33 do nothing, and tick 34 disposes the timer and returns the result,
     * which leaves the encoders time to finish.
     */
    private fun startRecordTask() {
        analytics("post_start_video_record_start")
        timerTask?.dispose()
        timerTask = Observable.interval(0, 1, TimeUnit.SECONDS).subscribeOnIO().observeOnMain().doOnNext {
            log("$this interval startRecordTask onNext $it")

            when {
                // With prepareTime at 0, no tick takes this branch.
                it < prepareTime -> {
                }
                it == prepareTime -> {
                    mIsRecordStopped = false
                    mGLSurfaceView?.queueEvent { startRecording() }
                }
                it in (prepareTime + 1)..(endedTime - 1) -> {
                    uiRecordTime = it - prepareTime
                    binding.countdown.text = "${uiRecordTime}秒"
                    // Progress is (seconds + 1) * 100 / 31; at tick 30 this gives 31 * 100 / 31 =
                    // 100.
                    binding.recordProgress.progress = ((uiRecordTime + 1) * 100 / endedTime).toInt()
                }
                it == endedTime -> {
                    mIsRecordStopped = true
                    mGLSurfaceView?.queueEvent { stopRecording() }
                }
                it > endedTime + 2 -> {
                    timerTask?.dispose()
                    finishSuccess()
                }
            }
        }.subscribe()
    }

    /**
     * Runs on the GL thread through queueEvent. The latch is created before the encoders, so their
     * onStopped calls can count it down.
     */
    private fun startRecording() {
        logger.i("startRecording")
        try {
            mStartTime = 0L
            mRecordBarrier = CountDownLatch(2)
            mVideoOutFile = makeRecordingFile()
            val outputPath = mVideoOutFile!!.absolutePath
            val muxer = MediaMuxerWrapper(outputPath)
            mMuxer = muxer

            val renderWidth: Int; val renderHeight: Int

            renderWidth = videoUploadWidth
            // Keeps the view's aspect ratio; a 1080x1920 view gives 576 * 1920 / 1080 = 1024.
            renderHeight = (videoUploadWidth * binding.render.height / binding.render.width)

            var videoWidth: Int
            var videoHeight: Int

            videoWidth = renderWidth
            videoHeight = renderHeight

            // round down to even sizes for the encoder
            videoWidth = videoWidth / 2 * 2
            // For example, a height of 1025 becomes 1024.
            videoHeight = videoHeight / 2 * 2

            logger.i("startRecording size videoWidth $videoWidth videoHeight $videoHeight  [renderView(w:${binding.render.width}#h:${binding.render.height})]")

            // Both encoders get the same listener, whose callbacks install the video encoder and
            // count the latch down.
            VideoRecordActivityStartRecordingClosure(videoWidth, videoHeight, muxer, mMediaEncoderListener)
            MediaAudioEncoder(muxer, mMediaEncoderListener)

            // The muxer is prepared before it starts; the encoder onPrepared callbacks follow from
            // this.
            mMuxer?.prepare()
            mMuxer?.startRecording()
        } catch (e: IOException) {
            e.printStackTrace()
            logger.i("startRecording error " + e.message)
        }
    }

    /**
     * Clears mVideoEncoder under the lock first, so sendRecordingData stops feeding frames before
     * the muxer stops. Because mMuxer is nulled, a second call does nothing.
     */
    private fun stopRecording() {
        logger.i("stopRecording")
        notifyStatusChanged(2)

        if (mMuxer != null) {
            synchronized(mRecordLock) { mVideoEncoder = null }
            mMuxer?.stopRecording()
            mMuxer = null
        }
    }

    private val mMediaEncoderListener: MediaEncoderListener = object : MediaEncoderListener {

        // Overwritten by each encoder's onPrepared, so it holds the time the last encoder was
        // prepared.
        private var mStartRecordTime = 0L

        override fun onPrepared(encoder: MediaEncoder) {
            if (encoder is MediaVideoEncoder) {
                logger.i("onPrepared tid:" + Thread.currentThread().id)
                // The encoder must share the GL thread's current EGL context to read its textures,
                // so this is queued onto that thread.
                mGLSurfaceView?.queueEvent {
                    if (mIsRecordStopped) return@queueEvent
                    val sharedContext = EGL14.eglGetCurrentContext()
                    encoder.setEglContext(sharedContext)
                    synchronized(mRecordLock) { mVideoEncoder = encoder }
                }
            }
            mStartRecordTime = System.currentTimeMillis()
        }

        // The latch reaches zero only after both encoders have stopped, and only then is the file
        // handled.
        override fun onStopped(encoder: MediaEncoder) {
            mRecordBarrier!!.countDown()
            if (mRecordBarrier!!.count == 0L) {
                logger.i("onStopped tid:" + Thread.currentThread().id)

                // A clip that stopped within 2000 ms of preparation triggers a toast and is not
                // copied.
                val ended = System.currentTimeMillis() - mStartRecordTime <= 2000

                if (ended) {
                    showToast(R.string.record_at_least_3_seconds)
                    return
                }
                mStartRecordTime = 0L

                // Copies the clip into Constant.VIDEO_FILE_PATH off the calling thread.
                ThreadHelper.getInstance().execute {
                    try {
                        val mCurrentFile =
                            File(Constant.VIDEO_FILE_PATH, mVideoOutFile!!.name)
                        FileUtils.copyFile(mVideoOutFile, mCurrentFile)

                        runOnUiThread { // 通知媒体库更新
                            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(mCurrentFile))
                            sendBroadcast(intent)
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                        logger.i("onStopped error " + e.message)
                    }
                }
            }
        }
    }

    /**
     * Runs under the lock for each rendered frame. Frames are dropped while no encoder is
     * installed, that is, before onPrepared or after stopRecording.
     */
    internal fun sendRecordingData(texId: Int, mvpMatrix: FloatArray?, texMatrix: FloatArray?, timeStamp: Long) {
        synchronized(mRecordLock) {
            if (mVideoEncoder != null) {
                // notify to capturing thread that the camera frame is available.
                mVideoEncoder!!.frameAvailableSoon(texId, texMatrix, mvpMatrix)
                // the first frame marks the start of recording
                if (mStartTime == 0L) {
                    mStartTime = timeStamp
                    // State 1 is sent on the first encoded frame, not when recording is requested.
                    notifyStatusChanged(1)
                }
            }
        }
    }

    /**
     * Does nothing until the permission callback has created the beauty renderer.
     */
    private fun showBeautyFilterDialog() {
        beautyRenderer?.run {
            LiveBeautyFaceDialog.Builder(this@VideoRecordActivity)
                .setRenderer(this)
                .show()
        }
    }

    override fun onResume() {
        super.onResume()
        mCameraRenderer?.onResume()
    }

    override fun onPause() {
        super.onPause()
        mCameraRenderer?.onPause()
        // Leaving the screen cancels the whole recording once the renderer exists.
        if (mCameraRenderer != null) finishCancel()
    }

    /**
     * The GL version is chosen from what the device supports. The renderer wraps both the camera
     * orientation and the beauty renderer.
     */
    private fun provideBeautySurfaceView(context: Activity): Triple<GLSurfaceView, Camera1Renderer, FURenderer> {
        log("LiveBeautyHelper provideBeautySurfaceView $context")
        val surfaceView = GLSurfaceView(context)
        surfaceView.setEGLContextClientVersion(GlUtil.getSupportGlVersion(appContext))

        val cameraOrientation = CameraUtils.getCameraOrientation(Camera.CameraInfo.CAMERA_FACING_FRONT)
        val beautyRenderer = provideBeautyRenderer(cameraOrientation)
        val cameraRenderer = Camera1Renderer(context, surfaceView,
            VideoRecordActivityProvideBeautySurfaceViewRendererClosure(cameraOrientation, beautyRenderer, this@VideoRecordActivity))
        surfaceView.setRenderer(cameraRenderer)
        surfaceView.renderMode = GLSurfaceView.RENDERMODE_WHEN_DIRTY

        return Triple(surfaceView, cameraRenderer, beautyRenderer)
    }

    /**
     * Tracks up to three faces and takes external OES camera textures, rotated by the front
     * camera's orientation.
     */
    private fun provideBeautyRenderer(frontCameraOrientation: Int = CameraUtils.getCameraOrientation(Camera.CameraInfo.CAMERA_FACING_FRONT)): FURenderer {
        return FURenderer.Builder(appContext)
            .maxFaces(3)
            .inputImageOrientation(frontCameraOrientation)
            .inputTextureType(FURenderer.FU_ADM_FLAG_EXTERNAL_OES_TEXTURE)
            .build()
    }

    /**
     * Marks recording stopped before stopping the muxer, so a pending onPrepared does not install
     * the encoder.
     */
    private fun finishCancel() {
        mIsRecordStopped = true
        if (mMuxer != null) stopRecording()
        setResult(Activity.RESULT_CANCELED); finish()
    }

    private fun finishSuccess() {
        // An empty path makes handleOnActivityResult skip the callback.
        val data = Intent().apply { putExtra(EXTRA_OUTPUT, mVideoOutFile?.absolutePath ?: "") }
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    private fun initialViews() {
        binding.close.setOnClickCallback { finishCancel() }

        binding.imgvCamera.setOnClickCallback { mCameraRenderer?.switchCamera() }
        binding.ivFilter.setOnClickCallback { showBeautyFilterDialog() }

        binding.start.apply {
            alpha = 0.7f
            // Stays disabled until notifyStartEnable runs.
            isEnabled = false
        }.setOnClickCallback {
            when (state) {
                STATE_NONE -> startRecordTask()
                STATE_RECORDING -> {
                    // Matches the 2000 ms discard in onStopped by refusing to stop within the
                    // first two seconds.
                    if (uiRecordTime <= 2) return@setOnClickCallback
                    // Disposing the timer prevents a second stop and the automatic finish, so the
                    // result is then returned only through the ok button.
                    timerTask?.dispose()
                    notifyStatusChanged(2)
                    mIsRecordStopped = true
                    mGLSurfaceView?.queueEvent { stopRecording() }
                }
                else -> Unit
            }
        }

        binding.delete.setOnClickCallback {
            if (state != STATE_RECORDED) return@setOnClickCallback
            // Sends state 0 so that the next start click begins a new session.
            notifyStatusChanged(0)
        }
        binding.ok.setOnClickCallback {
            if (state != STATE_RECORDED) return@setOnClickCallback
            finishSuccess()
        }
    }

    /**
     * Back presses are ignored; only the close button cancels.
     */
    override fun onBackPressed() {}

    companion object {

        const val REQUEST_CODE_RECORD_VIDEO = 143
        private const val STATE_NONE = 0
        private const val STATE_RECORDING = 1
        private const val STATE_RECORDED = 2

        private const val EXTRA_OUTPUT = "EXTRA_OUTPUT"

        /**
         * A null activity is ignored.
         */
        fun startActivityForResult(context: Activity?) { context ?: return
            context.startActivityForResult(Intent(context, VideoRecordActivity::class.java), REQUEST_CODE_RECORD_VIDEO) }

        fun handleOnActivityResult(requestCode: Int, resultCode: Int, data: Intent?, callback: (String) -> Unit) {
            // The callback runs only for this request code with RESULT_OK and a non-empty path.
            if (requestCode == REQUEST_CODE_RECORD_VIDEO && resultCode == Activity.RESULT_OK) {
                val uri = data?.getStringExtra(EXTRA_OUTPUT)
                if (uri?.isNotEmpty() == true) callback(uri)
            }
        }
    }

}
