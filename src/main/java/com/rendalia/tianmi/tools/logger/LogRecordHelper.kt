/*
 * Appends log lines to time-bucketed text files, deletes old logs and zips, and uploads the newest
 * logs as a zip to UCloud object storage. record hands each write to one single-thread executor,
 * so appends run one at a time in submission order. clearDirty and upload run their work through
 * runOnIOThread and return its Disposable. logDir and logZipDir are created lazily on first use
 * and shared by every method. upload reports the object URL, or an empty string on error, through
 * its callback.
 */
package com.rendalia.tianmi.tools.logger

import cn.ucloud.ufile.UfileClient
import cn.ucloud.ufile.api.ApiError
import cn.ucloud.ufile.api.`object`.ObjectConfig
import cn.ucloud.ufile.auth.UfileObjectLocalAuthorization
import cn.ucloud.ufile.bean.PutObjectResultBean
import cn.ucloud.ufile.bean.UfileErrorBean
import cn.ucloud.ufile.http.BaseHttpCallback
import cn.ucloud.ufile.util.MimeTypeUtil
import com.rendalia.tianmi.basic.AppConfigs
import com.rendalia.tianmi.tools.ZipHelper
import com.rendalia.tianmi.tools.file.YoUfileSigner
import com.rendalia.tianmi.tools.others.appContext
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.runOnIOThread
import com.rendalia.tianmi.tools.others.self
import io.reactivex.disposables.Disposable
import java.io.BufferedWriter
import java.io.Closeable
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.nio.charset.StandardCharsets
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import okhttp3.Request

object LogRecordHelper {

    /**
     * One worker thread means two record calls never write to a file at the same time.
     */
    private val executor: ExecutorService by lazy {
        Executors.newSingleThreadExecutor()
    }

    internal val logDir: File by lazy {
        // Uses the parent of the external cache directory, so the logs sit in a "files/appLog"
        // folder beside the cache folder.
        val logDir = File(appContext.externalCacheDir?.parent, "files/appLog")
        if (!logDir.exists()) {
            logDir.mkdirs()
        }
        logDir
    }

    internal val logZipDir: File by lazy {
        val logDir = File(appContext.externalCacheDir?.parent, "files/appLogZip")
        if (!logDir.exists()) {
            logDir.mkdirs()
        }
        logDir
    }

    // A new log file is started every 1,000,000 ms
    internal val logFile: File
        get() {
            // This is recomputed on every access, so a later write can land in a new file. For
            // example, 1,700,000,123,456 ms gives 1700000.txt.
            val day = System.currentTimeMillis() / (1000 * 1000)
            val dayFile = File(logDir, "${day}.txt")
            if (!dayFile.exists()) {
                dayFile.createNewFile()
            }
            return dayFile
        }

    fun record(message: String) {
        runOnRecordThread {
            // Opens in append mode for each message and closes in finally, so no handle stays open
            // between writes. Closing the BufferedWriter first flushes its buffer into the file.
            val fileOutputStream = FileOutputStream(logFile, true)
            val outputStreamWriter = OutputStreamWriter(fileOutputStream, StandardCharsets.UTF_8)
            val bufferedWriter = BufferedWriter(outputStreamWriter)
            try {
                bufferedWriter.append(message)
                bufferedWriter.append("\n")
            } catch (ex: Exception) {
                ex.printStackTrace()
            } finally {
                bufferedWriter.closeQuietly()
                outputStreamWriter.closeQuietly()
                fileOutputStream.closeQuietly()
            }
        }
    }

    private fun runOnRecordThread(block: () -> Unit) {
        executor.execute {
            block()
        }
    }

    /**
     * A null receiver does nothing, and any exception from close is dropped so that cleanup can
     * continue.
     */
    internal fun Closeable?.closeQuietly() {
        try {
            this?.close()
        } catch (e: Exception) {
        }
    }

    fun clearDirty(): Disposable {
        return runOnIOThread {
            // The cutoff is 86,400,000 ms (24 hours) before now. Files in both folders last
            // modified before it are deleted, and a folder that cannot be listed is skipped.
            val time = System.currentTimeMillis() - 1000 * 60 * 60 * 24
            log("clearDirty log file $time")
            logDir.listFiles()?.filter {
                it.lastModified() < time
            }?.forEach {
                log("appLog clearDirty log file delete ${it.name}")
                it.delete()
            }

            logZipDir.listFiles()?.filter {
                it.lastModified() < time
            }?.forEach {
                log("appLog clearDirty log zipFile delete ${it.name}")
                it.delete()
            }
        }
    }

    fun upload(callback: (String) -> Unit): Disposable {
        return runOnIOThread {
            // The same name is used for the local zip, the object key passed to nameAs, and the
            // URL path. The user id and the millisecond timestamp keep names distinct.
            val zipPath = "appLog_${self().id}_${System.currentTimeMillis()}.zip"
            val zipFile = File(logZipDir, zipPath)
            if (!zipFile.exists()) {
                zipFile.createNewFile()
            }

            // Zip the three most recently modified log files
            ZipHelper.zip(zipFile.absolutePath, logDir.listFiles()?.toList()?.sortedByDescending {
                // Newest first. min(3, size) keeps up to three files, so two files give subList(0,
                // 2) and an empty folder gives an empty list.
                it.lastModified()
            }?.run { subList(0, Math.min(3, size)) })

            // Every account field is read with a safe call and passed on as is, even when it is
            // null.
            val config = AppConfigs.get().ucAccountBean
            val region = config?.region
            val proxySuffix = config?.proxySuffix
            val bucket = config?.bucket
            val publicKey = config?.publicKey
            val privateKey = config?.privateKey

            log("appLog upload ${zipFile.absolutePath}")
            val ufileClient = UfileClient.`object`(
                UfileObjectLocalAuthorization(publicKey, privateKey, YoUfileSigner()), ObjectConfig(region, proxySuffix)
            )

            // Built from the same bucket, region and proxySuffix as the upload, so it points at
            // the uploaded object.
            val url = "http://${bucket}.${region}.${proxySuffix}/${zipPath}"
            log("appLog upload start to $url [${zipFile.absolutePath}|${MimeTypeUtil.getMimeType(zipFile)}]")
            ufileClient.putObject(
                File(zipFile.absolutePath), MimeTypeUtil.getMimeType(
                    zipFile
                )
            )
                .nameAs(zipPath)
                .toBucket(bucket)
                .executeAsync(object : BaseHttpCallback<PutObjectResultBean, UfileErrorBean>() {
                    override fun onResponse(response: PutObjectResultBean) {
                        log("appLog upload result Success $url")
                        callback(url)
                    }

                    // Failure still calls callback, but with an empty string, which callers can
                    // use to tell it apart from a URL.
                    override fun onError(request: Request?, error: ApiError?, response: UfileErrorBean?) {
                        log("appLog upload result Error $error $response")
                        callback("")
                    }
                })
        }
    }
}
