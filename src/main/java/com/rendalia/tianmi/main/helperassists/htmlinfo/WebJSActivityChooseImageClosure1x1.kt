/*
 * Receives album callbacks for the web activity. A local selection is only logged. Once an upload
 * returns its string result, that result goes to the page through uploadImgToH5 when str is empty,
 * or through uploadImgToH5Certification together with str otherwise.
 */
package com.rendalia.tianmi.main.helperassists.htmlinfo

import android.text.TextUtils
import com.rendalia.tianmi.main.personal.others.AlbumUtils
import com.rendalia.tianmi.tools.logger.DebugLog
import java.io.File

class WebJSActivityChooseImageClosure1x1(private val str: String, private val activity: WebJSActivity) : AlbumUtils.OnSelectCallback {
    override fun selectSuccess(file: File) {
        DebugLog.d("file selectSuccess: ${file.absolutePath}")
    }

    override fun uploadSuccess(file: String) {
        DebugLog.d("fileUrl: $file")
        if (TextUtils.isEmpty(str)) {
            activity.uploadImgToH5(file)
        } else {
            activity.uploadImgToH5Certification(file, str)
        }
    }

}
