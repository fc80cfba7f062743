/*
 * Runs the camera capture for real-person verification on the ZegoLiveSDKManager preview, which
 * starts only after camera permission is granted. Capture freezes a frame from the preview's
 * TextureView into captureResultView, and the cancel button then acts as retake. Commit stamps the
 * authAction image onto the frame off the main thread, writes it to a cache JPEG and uploads it.
 * On success the url goes back to the caller or on to the result screen; on failure the preview
 * state returns.
 */
package com.rendalia.tianmi.main.authv2

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View

import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.Activities
import com.rendalia.tianmi.basic.PermissionUtil
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.databinding.ActivityRealPersonAuthCaptureBinding
import com.rendalia.tianmi.main.live.ILiveSDKManager
import com.rendalia.tianmi.main.live.ZegoLiveSDKManager
import com.rendalia.tianmi.tools.PressEffectUtil
import com.rendalia.tianmi.tools.UploadFileUtil
import com.rendalia.tianmi.tools.Util
import com.rendalia.tianmi.tools.ViewUtil.Companion.setOnClickCallback
import com.rendalia.tianmi.widgets.dialog.loading.LoadingDialog

import java.io.File
import java.io.FileOutputStream

class RealPersonAuthCaptureActivity : PureBaseActivity() {

    internal val binding: ActivityRealPersonAuthCaptureBinding by lazy {
        ActivityRealPersonAuthCaptureBinding.inflate(LayoutInflater.from(this))
    }

    /**
     * Set by the first release(), so a later call from onPause or onDestroy returns without
     * stopping the preview again.
     */
    private var released = false
    private val liveILiveSDKManager: ILiveSDKManager by lazy { ZegoLiveSDKManager.getInstance() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        initView()

        // Without camera permission the screen closes at once; the preview starts only after
        // permission is granted.
        PermissionUtil.requestPermissions(lifecycle, arrayOf(Manifest.permission.CAMERA)) { succeed ->
            if (succeed) {
                startPreview()
            } else {
                supportFinishAfterTransition()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Releases early when the activity is finishing, so the preview stops before onDestroy
        // runs.
        if (isFinishing) {
            release()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        release()
    }

    private fun release() {
        if (released) {
            return
        }
        released = true
        liveILiveSDKManager.stopPreview()
        PressEffectUtil.removePressEffect(binding.cancelButton, binding.captureButton, binding.commitButton)
    }

    private fun initView() {
        binding.cancelButton.setOnClickCallback {
            // With no captured frame shown, cancel leaves the screen; otherwise it acts as retake,
            // restarting the preview and restoring the capture buttons.
            if (binding.captureResultView.visibility != View.VISIBLE) {
                onBackPressed()
            } else {
                startPreview()
                binding.captureResultView.setImageBitmap(null)
                binding.captureResultView.visibility = View.GONE
                binding.cancelButton.setText(R.string.cancel)
                binding.commitButton.visibility = View.GONE
                binding.captureButton.visibility = View.VISIBLE
                binding.captureButton.isEnabled = true
            }
        }
        binding.captureButton.setOnClickCallback {
            capture()
        }
        binding.commitButton.setOnClickCallback {
            commit()
        }
        PressEffectUtil.addPressEffect(binding.cancelButton, binding.captureButton, binding.commitButton)
    }

    internal fun startPreview() {
        liveILiveSDKManager.startPreview(binding.preview, false)
    }

    private fun capture() {
        // The SDK preview is read as the first child of binding.preview; if there is none, or it
        // is not a TextureView, or it yields no bitmap, capture does nothing.
        if (binding.preview.childCount == 0) {
            return
        }
        val tv = binding.preview.getChildAt(0) as? TextureView
        val bitmap = tv?.getBitmap() ?: return
        binding.captureButton.isEnabled = false
        binding.captureResultView.setImageBitmap(bitmap)
        binding.captureResultView.visibility = View.VISIBLE
        liveILiveSDKManager.stopPreview()
        binding.captureButton.visibility = View.GONE
        binding.cancelButton.setText(R.string.re_capture)
        binding.commitButton.visibility = View.VISIBLE
    }

    private fun commit() {
        val authImageBitmap = (binding.captureResultView.drawable as? BitmapDrawable)?.bitmap ?: return
        val actionImageBitmap = (binding.authAction.drawable as BitmapDrawable).bitmap ?: return
        val loadingDialog = LoadingDialog.Builder(this).create()
        loadingDialog.show()
        Util.runOnIOThread {
            // A mutable ARGB_8888 copy is needed for Canvas drawing and leaves the displayed
            // bitmap unchanged.
            val bitmap = authImageBitmap.copy(Bitmap.Config.ARGB_8888, true)
            val canvas = Canvas(bitmap)
            // The overlay sits at the left edge with its bottom Util.dpToPx(162) above the frame's
            // bottom: for a 1920 px frame, a 400 px overlay and 486 px from dpToPx, its top is
            // 1920 - 400 - 486 = 1034.
            canvas.drawBitmap(
                actionImageBitmap,
                0f,
                (bitmap.height - actionImageBitmap.height).toFloat() - Util.dpToPx(162),
                null
            )
            // The timestamp in the name gives each attempt its own cache file, which is deleted
            // once the upload succeeds or fails.
            val tmpImage = File(Util.appContext.externalCacheDir, "real_person_auth_capture_${System.currentTimeMillis()}.jpg")
            val stream = FileOutputStream(tmpImage)
            bitmap.compress(
                Bitmap.CompressFormat.JPEG,
                80,
                stream
            )
            stream.close()
            // Both handled branches switch to the UI thread before touching views; any other
            // status is ignored and leaves the loading dialog showing.
            UploadFileUtil.uploadFile(tmpImage.absolutePath) { status, _, _, remoteUrl ->
                when (status) {
                    UploadFileUtil.UploadStatus.SUCCESS -> {
                        tmpImage.delete()
                        runOnUiThread {
                            loadingDialog.dismiss()
                            // With the resultMode extra set, the url goes back to the caller as
                            // RESULT_OK; otherwise the intro screen is finished and the result
                            // screen opens with the url. Either way onBackPressed then closes this
                            // screen.
                            if (intent.getBooleanExtra("resultMode", false)) {
                                setResult(Activity.RESULT_OK, Intent().putExtra("url", remoteUrl))
                            } else {
                                Activities.get().finish(RealPersonAuthActivity::class.java)
                                RealPersonAuthResultActivity.start(this, remoteUrl)
                            }
                            onBackPressed()
                        }
                    }
                    UploadFileUtil.UploadStatus.FAILED -> {
                        // A failed upload returns the screen to the live preview state, the same
                        // state that retake produces.
                        Util.runOnUIThread {
                            Util.showToast("上传失败，请重试")
                            tmpImage.delete()
                            startPreview()
                            binding.captureResultView.setImageBitmap(null)
                            binding.captureResultView.visibility = View.GONE
                            binding.captureButton.visibility = View.VISIBLE
                            binding.captureButton.isEnabled = true
                            binding.cancelButton.setText(R.string.cancel)
                            binding.commitButton.visibility = View.GONE
                            loadingDialog.dismiss()
                        }
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Starts the capture without the resultMode extra, so a successful upload leads on to the
     * result screen.
     */
    companion object {
        fun to(context: Context) {
            context.startActivity(Intent(context, RealPersonAuthCaptureActivity::class.java))
        }
    }
}
