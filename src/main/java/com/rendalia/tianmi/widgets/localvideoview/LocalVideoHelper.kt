package com.rendalia.tianmi.widgets.localvideoview

import com.rendalia.tianmi.tools.DownloadUtil
import com.rendalia.tianmi.tools.others.getAppContext
import com.rendalia.tianmi.tools.others.md5
import io.reactivex.Observable
import java.io.File

/**
 * Remote videos kept in the cache folder, one file per url: download gives the local path, fetching
 * the file first when it isn't there yet.
 */
object LocalVideoHelper {

    fun download(url: String): Observable<String> = Observable.create { emitter ->
        val file = File(File(getAppContext().cacheDir, "video"), url.md5() + ".mp4")
        if (file.exists()) {
            emitter.onNext(file.absolutePath)
            emitter.onComplete()
            return@create
        }
        DownloadUtil.download(url, file) { status, _, _ ->
            when (status) {
                DownloadUtil.Status.DOWNLOAD_SUCCESS -> {
                    emitter.onNext(file.absolutePath)
                    emitter.onComplete()
                }
                DownloadUtil.Status.DOWNLOAD_FAILED -> emitter.tryOnError(IllegalStateException("download failed $url"))
                else -> {}
            }
        }
    }
}
