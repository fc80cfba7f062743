package com.rendalia.tianmi.tools

import cn.ucloud.ufile.UfileClient
import cn.ucloud.ufile.api.ApiError
import cn.ucloud.ufile.api.`object`.ObjectConfig
import cn.ucloud.ufile.auth.UfileObjectLocalAuthorization
import cn.ucloud.ufile.bean.PutObjectResultBean
import cn.ucloud.ufile.bean.UfileErrorBean
import cn.ucloud.ufile.http.BaseHttpCallback
import cn.ucloud.ufile.util.MimeTypeUtil
import com.rendalia.tianmi.basic.AppConfigs
import com.rendalia.tianmi.tools.file.YoUfileSigner
import com.rendalia.tianmi.tools.others.runOnIOThread
import com.rendalia.tianmi.tools.others.self
import com.rendalia.tianmi.tools.upload.requestUFileSaveUploadRecord
import java.io.File
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.Request

/**
 * Uploads local files to the app's file store (the UCloud account of AppConfigs), one after the
 * other. The callback gets the status, the number of files done and the total, and the remote urls
 * in the order of the paths; one failure ends the task with FAILED. A cancelled task reports
 * nothing more.
 */
object UploadFileUtil {

    enum class UploadStatus { UPLOADING, SUCCESS, FAILED }

    private val taskIds = AtomicInteger()
    private val cancelled = Collections.synchronizedSet(HashSet<Int>())

    fun uploadFile(path: String, callback: (UploadStatus, Long, Long, String) -> Unit): Int =
        uploadFiles(path) { status, done, total, urls -> callback(status, done, total, urls.firstOrNull() ?: "") }

    fun uploadFiles(vararg paths: String, callback: (UploadStatus, Long, Long, List<String>) -> Unit): Int {
        val taskId = taskIds.incrementAndGet()
        runOnIOThread {
            val urls = ArrayList<String>()
            for (path in paths) {
                if (taskId in cancelled) return@runOnIOThread
                val url = upload(File(path))
                if (taskId in cancelled) return@runOnIOThread
                if (url == null) {
                    callback(UploadStatus.FAILED, urls.size.toLong(), paths.size.toLong(), urls)
                    return@runOnIOThread
                }
                urls.add(url)
                if (urls.size < paths.size) callback(UploadStatus.UPLOADING, urls.size.toLong(), paths.size.toLong(), urls)
            }
            callback(UploadStatus.SUCCESS, urls.size.toLong(), paths.size.toLong(), urls)
        }
        return taskId
    }

    fun cancel(taskId: Int) {
        cancelled.add(taskId)
    }

    /** Puts one file in the store and waits for the answer: its url, or null when it failed. */
    private fun upload(file: File): String? {
        if (!file.exists()) return null
        val account = AppConfigs.get().ucAccountBean ?: return null
        val remoteName = "${self().id}-${System.currentTimeMillis()}-${file.name.hashCode()}"
        val url = "http://${account.bucket}.${account.region}.${account.proxySuffix}/$remoteName"
        var result: String? = null
        val done = CountDownLatch(1)
        UfileClient.`object`(
            UfileObjectLocalAuthorization(account.publicKey, account.privateKey, YoUfileSigner()),
            ObjectConfig(account.region, account.proxySuffix)
        ).putObject(file, MimeTypeUtil.getMimeType(file))
            .nameAs(remoteName)
            .toBucket(account.bucket)
            .executeAsync(object : BaseHttpCallback<PutObjectResultBean, UfileErrorBean>() {
                override fun onResponse(response: PutObjectResultBean) {
                    requestUFileSaveUploadRecord(url)
                    result = url
                    done.countDown()
                }

                override fun onError(request: Request?, error: ApiError?, response: UfileErrorBean?) {
                    done.countDown()
                }
            })
        done.await()
        return result
    }
}
