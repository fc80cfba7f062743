/*
 * Runs each download on the IO thread, writing to a temp file beside the target and renaming it
 * over file at the end. The callback is called on that IO thread, not on the main thread.
 */
package com.rendalia.tianmi.tools

import com.rendalia.tianmi.tools.others.runOnIOThread
import java.io.File
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Downloads a url into a file off the main thread. The callback gets DOWNLOADING with the bytes so
 * far and the total (-1 when unknown), then DOWNLOAD_SUCCESS or DOWNLOAD_FAILED; the file appears
 * only once it is whole.
 */
object DownloadUtil {

    enum class Status { DOWNLOADING, DOWNLOAD_SUCCESS, DOWNLOAD_FAILED }

    private val client by lazy { OkHttpClient() }

    @JvmStatic
    fun download(url: String, file: File, callback: (Status, Int, Int) -> Unit) {
        runOnIOThread {
            // For file a.apk the temp is a.apk.download in the same directory, so the rename stays
            // within one directory.
            val temp = File(file.parentFile, "${file.name}.download")
            try {
                file.parentFile?.mkdirs()
                client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                    val body = response.body
                    // A non-2xx code or a missing body goes to the catch as a failure.
                    if (!response.isSuccessful || body == null) throw IllegalStateException("http ${response.code}")
                    val total = body.contentLength().toInt()
                    var done = 0
                    body.byteStream().use { input ->
                        temp.outputStream().use { output ->
                            val buffer = ByteArray(8192)
                            while (true) {
                                val n = input.read(buffer)
                                if (n < 0) break
                                output.write(buffer, 0, n)
                                done += n
                                // Progress is reported after each read of up to 8192 bytes.
                                callback(Status.DOWNLOADING, done, total)
                            }
                        }
                    }
                    // renameTo returns false rather than throwing, so its result is turned into a
                    // failure here.
                    if (!temp.renameTo(file)) throw IllegalStateException("rename failed")
                    callback(Status.DOWNLOAD_SUCCESS, done, total)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // On any failure the partial temp is deleted, and the callback gets
                // DOWNLOAD_FAILED with 0 and 0.
                temp.delete()
                callback(Status.DOWNLOAD_FAILED, 0, 0)
            }
        }
    }
}
