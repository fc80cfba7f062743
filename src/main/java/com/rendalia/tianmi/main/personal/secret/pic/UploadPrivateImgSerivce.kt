/*
 * Service that uploads private photos in two steps. A start intent supplies local file paths, and
 * PhotoUploadUtil uploads them on an IO thread. Its results are packed into one comma-separated
 * string and sent through api.uploadPrivateImages. A success posts EventUploadSuccess and shows a
 * toast. Both subscriptions share one CompositeDisposable, and the service stops itself after the
 * API reply or after either step fails.
 */
package com.rendalia.tianmi.main.personal.secret.pic

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.main.personal.secret.EventUploadSuccess
import com.rendalia.tianmi.tools.others.api
import com.rendalia.tianmi.tools.others.postEvent
import com.rendalia.tianmi.tools.others.showToast
import com.rendalia.tianmi.tools.upload.PhotoBean
import com.rendalia.tianmi.tools.upload.PhotoUploadUtil
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * 发送私密照到服务器
 */
@Deprecated("不需要开服务. 放一个子线程就好")
class UploadPrivateImgSerivce: Service() {
    /**
     * Returns null, so the service cannot be bound and runs only through start requests.
     */
    override fun onBind(intent: Intent?): IBinder? = null
    /**
     * Holds both the file-upload subscription and the later API subscription.
     */
    private val compositeDisposable: CompositeDisposable by lazy { CompositeDisposable() }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.apply {
            // A null intent skips the upload entirely. A non-null one must carry the "Path" string
            // list, or the !! throws.
            getStringArrayListExtra("Path")!!.also {
                uploadFiles(it)
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    private fun uploadPrivatePic(imgs: String) {
        compositeDisposable.add(
            api.uploadPrivateImages(imgs)
                .subscribeOnIO().observeOnMain()
                .subscribe({
                    // Both errcode 0 and 8005 count as success. Any other code ends the service
                    // without an event or a toast.
                    if (it.errcode == 0 || it.errcode == 8005) {
                        postEvent(EventUploadSuccess())
                        showToast(R.string.upload_success)
                    }
                    // Runs on every API reply, whatever its errcode, so each start handles one
                    // upload round and then ends.
                    stopSelf()
                }, {
                    it.printStackTrace()
                    stopSelf()
                })
        )
    }

    private fun uploadFiles(files: ArrayList<String>) {
        PhotoUploadUtil
                .upload(files)
                .subscribeOn(Schedulers.io())
                .subscribe(object : ObserverAdapter<List<PhotoBean>>() {
                    override fun onNext(list: List<PhotoBean>) {
                        if (list.isNotEmpty()) {
                            // Each bean becomes url#width#height. For example, beans (a.jpg, 100,
                            // 200) and (b.jpg, 50, 60) end up as "a.jpg#100#200,b.jpg#50#60".
                            ArrayList<String>().also { imgs ->
                                list.forEach {
                                    // Beans with a null or empty url are dropped. If every bean is
                                    // dropped, no API call is made.
                                    if (!it.url.isNullOrEmpty()) {
                                        imgs.add("${it.url}#${it.width}#${it.height}")
                                    }
                                }
                                if (imgs.isNotEmpty()) {
                                    imgs.composeToString(",").apply {
                                        uploadPrivatePic(this)
                                    }
                                }
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        // The adapter's own onError runs first. The stack trace is then printed
                        // and the service stops, so the API step never starts.
                        super.onError(e)
                        e.printStackTrace()
                        stopSelf()
                    }
                }.also {
                    // The observer itself is added as a disposable, next to the API call it
                    // triggers.
                    compositeDisposable.add(it)
                })
    }

    // 用分隔符c把列表拼接成一个字符串
    private fun List<String>.composeToString(c: String): String {
        // The separator goes only between elements: ["a","b","c"] gives "a,b,c", one element gives
        // it unchanged, and an empty list gives "".
        val sb = StringBuilder()
        for (i in 0 until size) {
            sb.append(this[i])
            if (i != size - 1) {
                sb.append(c)
            }
        }
        return sb.toString()
    }
}
