/*
 * Merges a camera frame with a mask overlay into one JPEG, uploads it, then submits the uploaded
 * URL with the user's profile picture for a real-person check. Progress is published through
 * loading and the outcome through requestSuccess. Drawing and file writing run on the IO thread,
 * and the upload callback decides the next step. A failed upload shows a toast and ends in
 * FAILURE. A successful check, or server code 180003, refreshes the user's info and emits the
 * result once.
 */
package com.rendalia.tianmi.main.auth

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.rendalia.tianmi.basic.BaseResponseBean
import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.basic.api.ApiRespListener
import com.rendalia.tianmi.basic.api.ServerException
import com.rendalia.tianmi.basic.api.api2
import com.rendalia.tianmi.main.personal.account.AppUserController
import com.rendalia.tianmi.tools.UploadFileUtil
import com.rendalia.tianmi.tools.others.appContext
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.runOnIOThread
import com.rendalia.tianmi.tools.others.runOnUIThread
import com.rendalia.tianmi.tools.others.self
import com.rendalia.tianmi.tools.others.showToast
import java.io.File
import java.io.FileOutputStream

class RealPersonAuthCaptureViewModel : ViewModel() {

    val loading = MutableLiveData<LoadStatus>()

    /**
     * Carries (returned code, uploaded URL, returned message); it is set and then cleared to null
     * straight away, so observers get each result as a one-off event followed by a null they must
     * tolerate.
     */
    val requestSuccess = MutableLiveData<Triple<Int, String, String>>()

    fun requestUpload(cameraBmp: Bitmap?, maskBmp: Bitmap?) {
        // If either bitmap is missing the call returns silently and loading is left untouched.
        if (cameraBmp == null || maskBmp == null) {
            return
        }
        // Set on the calling thread, because assigning MutableLiveData.value is only allowed on
        // the main thread, so requestUpload must be called from there.
        loading.value = LoadStatus.LOADING
        runOnIOThread {
            // A mutable copy is needed because Canvas can only draw onto a mutable bitmap; the
            // caller's camera bitmap stays unchanged.
            val finalBmp = cameraBmp.copy(Bitmap.Config.ARGB_8888, true)
            val canvas = Canvas(finalBmp)
            // The mask is left-aligned and its bottom sits 162dp above the photo's bottom; e.g.
            // photo 1920 high, mask 400 high, 162dp = 486px gives top 1920-400-486 = 1034.
            canvas.drawBitmap(
                maskBmp,
                0f,
                (finalBmp.height - maskBmp.height).toFloat() - dpToPx(162),
                null
            )
            val finalFile = File(
                appContext.externalCacheDir,
                "real_person_auth_capture_${System.currentTimeMillis()}.jpg"
            )
            val stream = FileOutputStream(finalFile)
            // JPEG at quality 80; the stream is closed before the upload reads the file from its
            // path.
            finalBmp.compress(Bitmap.CompressFormat.JPEG, 80, stream)
            stream.close()
            // The callback gets the status first and the remote URL last; statuses other than
            // SUCCESS and FAILED do nothing.
            UploadFileUtil.uploadFile(finalFile.absolutePath) { UploadStatus, _, _, remoteUrl ->
                if (UploadStatus == UploadFileUtil.UploadStatus.SUCCESS) {
                    // The temporary file is only deleted once it has been uploaded.
                    finalFile.delete()
                    api2.memberRealPersonCheck(self().profilePicture, remoteUrl, object : ApiRespListener<Any?>() {

                        private var returnCode = 0
                        private var returnMessage = ""

                        // Stores the response code and message, with a null message becoming
                        // empty, for onSuccess and onFailure to put into the Triple; if never
                        // called they stay 0 and empty.
                        override fun invoke(it: BaseResponseBean<Any?>) {
                            returnCode = it.code
                            returnMessage = it.message ?: ""
                        }

                        override fun onSuccess(result: Any?) {
                            loading.value = LoadStatus.SUCCESS
                            AppUserController.requestSelfInfo()
                            requestSuccess.value = Triple(returnCode, remoteUrl, returnMessage)
                            requestSuccess.value = null
                        }

                        override fun onFailure(e: Throwable) {
                            super.onFailure(e)
                            if (e is ServerException) {
                                // Server code 180003 is handled like a result: user info is
                                // refreshed and the Triple emitted, yet loading still ends as
                                // FAILURE.
                                if (e.code == 180003) {
                                    AppUserController.requestSelfInfo()
                                    requestSuccess.value = Triple(returnCode, remoteUrl, returnMessage)
                                    requestSuccess.value = null
                                }
                            }
                            loading.value = LoadStatus.FAILURE
                        }
                    })
                } else if (UploadStatus == UploadFileUtil.UploadStatus.FAILED) {
                    // Switches to the UI thread because this branch sets a LiveData value and
                    // shows a toast; the temporary file is removed here too.
                    runOnUIThread {
                        showToast("上传失败，请重试")
                        finalFile.delete()
                        loading.value = LoadStatus.FAILURE
                    }
                }
            }
        }
    }
}
