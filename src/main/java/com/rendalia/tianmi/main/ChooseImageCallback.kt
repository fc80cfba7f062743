/*
 * Forwards the uploaded image from an album pick to the web activity.
 */
package com.rendalia.tianmi.main

import android.text.TextUtils
import com.rendalia.tianmi.main.personal.others.AlbumUtils
import java.io.File

class ChooseImageCallback(private val certification: String, private val activity: WebJSActivity) : AlbumUtils.OnSelectCallback {
    override fun selectSuccess(file: File) {}

    override fun uploadSuccess(file: String) {
        // An empty certification uses the plain upload; any other value is sent along with the
        // file to the certification upload.
        if (TextUtils.isEmpty(certification)) activity.uploadImgToH5(file)
        else activity.uploadImgToH5Certification(file, certification)
    }

    override fun uploadFailure() { super.uploadFailure() }
}
