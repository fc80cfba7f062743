/*
 * Picking works through a fragment with no view. init wraps the intent and options in a Request
 * and adds a SelectFragment. That fragment launches the picker in onCreate and removes itself when
 * a result arrives or the launch fails. The result is copied into a cache file named by time, and
 * images are scaled when both sizes are set, before the callbacks fire. The Request lives only in
 * the fragment's field, so a fragment the system recreates has no request and removes itself.
 */
package com.rendalia.tianmi.main.personal.others

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import android.view.Gravity
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.rendalia.tianmi.R
import com.rendalia.tianmi.databinding.DialogChooseImgBinding
import com.rendalia.tianmi.tools.UploadFileUtil
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.runOnUIThread
import java.io.File

/**
 * 选择图片/视频：show 弹出"相册 / 拍照"选择，init 打开相册(1)、相机(2)或视频(3)，
 * 选中后回调 selectSuccess(本地文件)，upload 为 true 时再上传并回调 uploadSuccess(远程地址)。
 * width、height 大于 0 时图片按比例缩小到不超过该尺寸，crop 时裁成该比例的中间部分。
 */
object AlbumUtils {

    /**
     * Every method has an empty default, so callers override only what they need.
     */
    interface OnSelectCallback {
        fun selectSuccess(file: File) {}
        fun uploadSuccess(file: String) {}
        fun uploadFailure() {}
    }

    /** 选择方式弹窗，callback 收到所点按钮的 id(R.id.btn_album / R.id.btn_camera) */
    fun show(activity: Activity, callback: (Int) -> Unit) {
        // The dialog sits at the bottom at full width. Each choice dismisses the dialog before
        // calling back, and cancel calls nothing.
        val binding = DialogChooseImgBinding.inflate(activity.layoutInflater)
        val dialog = Dialog(activity)
        dialog.setContentView(binding.root)
        dialog.window?.setGravity(Gravity.BOTTOM)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.btnAlbum.setOnClickListener { dialog.dismiss(); callback(R.id.btn_album) }
        binding.btnCamera.setOnClickListener { dialog.dismiss(); callback(R.id.btn_camera) }
        binding.btnCancel.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    fun init(type: Int, context: Context, upload: Boolean, width: Int = 0, height: Int = 0, crop: Boolean = true, callback: OnSelectCallback) {
        // Only a FragmentActivity can host the fragment; any other context returns without a
        // callback.
        val activity = context as? FragmentActivity ?: return
        // Type 2 opens the camera, 3 picks any video, and every other value picks an image.
        val intent = when (type) {
            // No output uri is given, so the camera returns its bitmap in the "data" extra, which
            // toFile reads.
            2 -> Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            3 -> Intent(Intent.ACTION_GET_CONTENT).setType("video/*")
            else -> Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        }
        val fragment = SelectFragment().also { it.request = Request(intent, type, upload, width, height, crop, callback) }
        // commitAllowingStateLoss lets the add go through even after state was saved; in that case
        // the add can be lost on restore.
        activity.supportFragmentManager.beginTransaction().add(fragment, "AlbumUtils").commitAllowingStateLoss()
    }

    internal class Request(val intent: Intent, val type: Int, val upload: Boolean, val width: Int, val height: Int, val crop: Boolean, val callback: OnSelectCallback)

    class SelectFragment : Fragment() {
        /**
         * Not stored in the arguments, so it is null after the system recreates the fragment.
         */
        internal var request: Request? = null

        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            super.onCreate(savedInstanceState)
            // Without a request there is nothing to launch, so the fragment removes itself at
            // once.
            val r = request ?: return remove()
            try {
                // The request code is not checked on return, because this fragment launches only
                // this one intent.
                startActivityForResult(r.intent, 1001)
            } catch (e: Exception) {
                log("AlbumUtils no picker $e")
                remove()
            }
        }

        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            super.onActivityResult(requestCode, resultCode, data)
            val r = request
            val context = context
            // Removal comes before every early return, so the fragment never stays behind.
            remove()
            // A cancel, or a lost request or context, ends without any callback.
            if (r == null || context == null || resultCode != Activity.RESULT_OK) return
            // A failed copy calls uploadFailure and skips selectSuccess. That happens when there
            // is no uri and no bitmap, or when the stream cannot be opened.
            val file = toFile(context, r, data) ?: return r.callback.uploadFailure()
            r.callback.selectSuccess(file)
            if (!r.upload) return
            // The upload result is moved to the main thread. A success with an empty URL, or any
            // status other than SUCCESS or FAILED, calls nothing.
            UploadFileUtil.uploadFile(file.absolutePath) { status, _, _, url ->
                runOnUIThread {
                    if (status == UploadFileUtil.UploadStatus.SUCCESS && !url.isNullOrEmpty()) r.callback.uploadSuccess(url)
                    else if (status == UploadFileUtil.UploadStatus.FAILED) r.callback.uploadFailure()
                }
            }
        }

        private fun remove() {
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
    }

    private fun toFile(context: Context, r: Request, data: Intent?): File? {
        // Named by the current milliseconds, with .mp4 for type 3 and .jpg otherwise, whatever the
        // picked file's real format is.
        val file = File(context.cacheDir, "album_${System.currentTimeMillis()}" + if (r.type == 3) ".mp4" else ".jpg")
        val uri: Uri? = data?.data
        // A content uri is copied byte for byte. Without one, the camera's bitmap extra is saved
        // as JPEG at quality 90.
        if (uri != null) {
            val input = context.contentResolver.openInputStream(uri) ?: return null
            input.use { i -> file.outputStream().use { i.copyTo(it) } }
        } else {
            val bitmap = data?.extras?.get("data") as? Bitmap ?: return null
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        // Videos are never scaled, and images are scaled only when both limits are positive.
        if (r.type != 3 && r.width > 0 && r.height > 0) scale(file, r.width, r.height, r.crop)
        return file
    }

    private fun scale(file: File, width: Int, height: Int, crop: Boolean) {
        // A file that does not decode as an image is left as it was copied.
        var bitmap = BitmapFactory.decodeFile(file.absolutePath) ?: return
        // Cross-multiplying compares the aspect ratios without division. Example: a 3000x2000
        // image with limits 1080x1080 gives w = min(3000, 2000) = 2000 and h = min(2000, 3000) =
        // 2000, a centered square starting at x 500.
        if (crop && bitmap.width * height != bitmap.height * width) {
            val w = minOf(bitmap.width, bitmap.height * width / height)
            val h = minOf(bitmap.height, bitmap.width * height / width)
            bitmap = Bitmap.createBitmap(bitmap, (bitmap.width - w) / 2, (bitmap.height - h) / 2, w, h)
        }
        // The smaller ratio keeps the result inside both limits. The 2000 square gets a ratio of
        // 0.54 and becomes 1080x1080. Smaller images are never enlarged.
        val ratio = minOf(width.toFloat() / bitmap.width, height.toFloat() / bitmap.height)
        if (ratio < 1f) bitmap = Bitmap.createScaledBitmap(bitmap, (bitmap.width * ratio).toInt(), (bitmap.height * ratio).toInt(), true)
        // Rewrites the file as JPEG at quality 90 even when no crop or scale happened.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }
}
