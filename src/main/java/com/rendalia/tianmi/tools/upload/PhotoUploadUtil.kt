/*
 * Compresses a list of local photo paths and uploads them to a UCloud UFile bucket, returning one
 * PhotoBean per path in input order. upload wraps each path in a PhotoBean, and uploadByFlow
 * passes the beans one at a time, on the IO scheduler, through internalCompress and then
 * internalUpload. Compression skips empty, non-local and GIF entries; on success it replaces the
 * bean with the compressed file and its decoded width and height. Upload copies that file under a
 * generated name, puts it into the bucket and swaps the local path for the remote URL. A failed
 * step emits the bean with an empty url instead of an error signal, so later steps pass it through
 * untouched.
 */
package com.rendalia.tianmi.tools.upload

import android.graphics.BitmapFactory
import android.media.ExifInterface

import cn.ucloud.ufile.UfileClient
import cn.ucloud.ufile.api.ApiError
import cn.ucloud.ufile.api.`object`.ObjectConfig
import cn.ucloud.ufile.auth.UfileObjectLocalAuthorization
import cn.ucloud.ufile.bean.PutObjectResultBean
import cn.ucloud.ufile.bean.UfileErrorBean
import cn.ucloud.ufile.http.BaseHttpCallback

import com.rendalia.tianmi.basic.AppConfigs
import com.rendalia.tianmi.main.personal.account.AppUserViewModel
import com.rendalia.tianmi.tools.file.YoFileTools
import com.rendalia.tianmi.tools.file.YoUfileSigner
import com.rendalia.tianmi.tools.logger.Logger
import com.zxy.tiny.Tiny
import com.zxy.tiny.core.FileKit

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.Random

import okhttp3.Request

import org.reactivestreams.Publisher

object PhotoUploadUtil {

    private val logger by lazy { Logger(javaClass.simpleName) }

    /**
     * Shared Random used only to add a number from 0 to 999 to temporary file names.
     */
    private val RANDOM by lazy { Random() }

    /**
     * Built once on first use and returned for every compression, so all images share one options
     * object; 256f is the target size handed to Tiny.
     */
    private val defaultCompressOptions by lazy {
        Tiny.FileCompressOptions().also {
            it.size = 256f
        }
    }

    /**
     * Each path becomes a PhotoBean with only its url set. An empty list yields an Observable that
     * emits one empty list.
     */
    fun upload(localFiles: List<String>): Observable<List<PhotoBean>> {
        val photoBeanList = localFiles.map { PhotoBean(it) }
        return uploadByFlow(photoBeanList)
    }

    /**
     * The name joins a random 0–999 number and the current millisecond count, for example
     * tiny-o-42-<millis>, inside Tiny's default compress directory.
     */
    private fun generateCompressOutfileFormat(): File {
        val time = System.currentTimeMillis().toString()
        val random = RANDOM.nextInt(1000)
        return File(FileKit.getDefaultFileCompressDirectory(), "tiny-o-$random-$time")
    }

    /**
     * concatMap subscribes to the next inner publisher only after the previous one completes, so
     * photos are handled one at a time and keep their order. toList collects them into a single
     * emission once all have finished.
     */
    private fun uploadByFlow(editPhotoBeens: List<PhotoBean>): Observable<List<PhotoBean>> {
        return Flowable.fromIterable(editPhotoBeens)
                .subscribeOn(Schedulers.io())
                .concatMap { internalCompress(it) }
                .concatMap { internalUpload(it) }
                .toList()
                .toObservable()
    }

    /**
     * The copy gets a name made of the fixed prefix, digits and hyphens. internalUpload treats a
     * null result as a failed copy.
     */
    private fun copyAndRenameFile(photoBeen: PhotoBean): File? {
        val outputPath = generateCompressOutfileFormat().absolutePath
        logger.i("copyAndRenameFile ${photoBeen.url} outputPath $outputPath")
        return YoFileTools.copyFile(File(photoBeen.url), outputPath)
    }

    /**
     * Always returns the shared defaults, whatever the image.
     */
    private fun calcCompressOptions(): Tiny.FileCompressOptions {
        return defaultCompressOptions
    }

    /**
     * An empty url marks an earlier failure, so the bean passes straight through and no upload is
     * attempted.
     */
    private fun internalUpload(uploadInfo: PhotoBean): Publisher<PhotoBean> {
        if (uploadInfo.url.isEmpty()) {
            return Flowable.just(uploadInfo)
        }
        return Flowable.create({ emitter ->
            val remoteFileName = "${AppUserViewModel.get().self()?.id}-${System.currentTimeMillis()}"
            // Account settings are read again for every photo. Each field may be null and is
            // passed on as it is.
            val ucAccount = AppConfigs.get().ucAccountBean
            val region = ucAccount?.region
            val proxySuffix = ucAccount?.proxySuffix
            val bucketName = ucAccount?.bucket

            // A new client is built for each photo from the account's key pair, region and proxy
            // suffix.
            val uploadManager = UfileClient.`object`(UfileObjectLocalAuthorization(ucAccount?.publicKey, ucAccount?.privateKey, YoUfileSigner()), ObjectConfig(region, proxySuffix))
            // 这里可能有中文or阿拉伯语file导致无法上传
            val copyResult = copyAndRenameFile(uploadInfo) // filter chinese char
            // On copy failure the bean is emitted with its url cleared, so the stream goes on and
            // the caller can see that this photo failed.
            if (copyResult == null) {
                logger.e("copy fail $uploadInfo")
                emitter.onNext(uploadInfo.copy(url = ""))
                emitter.onComplete()
            } else {
                logger.i("api upload ${copyResult.absolutePath}")
                // For example, bucket b, region r, suffix s and name 7-123 give b.r.s/7-123 over
                // http. The name is the current user's id, or null, followed by the millisecond
                // count.
                val resultUrl = "http://$bucketName.$region.$proxySuffix/$remoteFileName"
                // executeAsync returns at once, and the emitter completes only inside a callback.
                // This keeps the inner Flowable open, so concatMap waits for the request to
                // finish.
                uploadManager.putObject(File(copyResult.absolutePath), "image/jpeg")
                        .nameAs(remoteFileName)
                        .toBucket(bucketName)
                        .executeAsync(object : BaseHttpCallback<PutObjectResultBean, UfileErrorBean>() {
                            override fun onError(request: Request?, error: ApiError?, response: UfileErrorBean?) {
                                logger.e("upload error ${response?.errMsg} respCode ${response?.responseCode} retCode ${response?.retCode} sessionId ${response?.getxSessionId()}")
                                // A failed upload clears the url in a copy, leaving the original
                                // bean unchanged.
                                emitter.onNext(uploadInfo.copy(url = ""))
                                emitter.onComplete()
                            }

                            override fun onResponse(response: PutObjectResultBean) {
                                logger.i("upload success $remoteFileName,url=$resultUrl")
                                requestUFileSaveUploadRecord(resultUrl) // 这里同步上传保留图片地址.避免逻辑打断导致图片无法处理

                                // The incoming bean is changed in place, not copied, before it is
                                // emitted with the remote URL.
                                uploadInfo.url = resultUrl
                                emitter.onNext(uploadInfo)
                                emitter.onComplete()
                            }
                        })
            }
        }, BackpressureStrategy.BUFFER)
    }

    private fun internalCompress(uploadInfo: PhotoBean): Publisher<PhotoBean> {
        // Remote beans, and beans already marked failed by an empty url, skip compression.
        return if (uploadInfo.url.isEmpty() || !uploadInfo.isLocalFile) {
            Flowable.just(uploadInfo)
        } else {
            Flowable.create({ emitter ->
                when {
                    // GIFs are emitted unchanged, keeping their original path and getting no
                    // decoded size.
                    uploadInfo.isGifFile -> {
                        logger.i("internalCompress isGifFile[${uploadInfo.url}]")
                        emitter.onNext(uploadInfo)
                        emitter.onComplete()
                    }
                    else -> {
                        // Tiny reports through the callback, and the emitter completes only there.
                        Tiny.getInstance()
                                .source(uploadInfo.url)
                                .asFile()
                                .withOptions(calcCompressOptions())
                                .compress { isSuccess, outfile, t ->
                                    logger.i("internalCompress isSuccess[$isSuccess] outfile[$outfile] t[$t]")
                                    if (isSuccess) {
                                        // Emits a new PhotoBean built from the compressed output
                                        // path and its decoded width and height.
                                        emitter.onNext(appendImageSize(outfile))
                                        emitter.onComplete()
                                    } else {
                                        logger.e("Tiny compress error: NULL")
                                        emitter.onNext(uploadInfo.copy(url = ""))
                                        emitter.onComplete()
                                    }
                                }
                    }
                }
            }, BackpressureStrategy.BUFFER)
        }
    }

    private fun appendImageSize(localFilePath: String): PhotoBean {
        val (width, height) = decodeImageSize(localFilePath)
        return PhotoBean(localFilePath, width, height)
    }

    /**
     * Returns width to height as displayed. For example, a 4000x3000 file tagged ROTATE_90 returns
     * 3000 to 4000. Paths starting with http return 0 to 0.
     */
    private fun decodeImageSize(filePath: String): Pair<Int, Int> {
        if (filePath.startsWith("http")) {
            return 0 to 0
        }
        /*
         *  根据文件路径获取文件的size
         */
        val options = BitmapFactory.Options()
        // Reads only the image bounds into outWidth and outHeight on options, without decoding any
        // pixels.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(filePath, options)

        var isExchange = false
        // If EXIF cannot be read, isExchange stays false and the decoded size is returned as it
        // is.
        try {
            val exif = ExifInterface(filePath)
            val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)
            isExchange = orientation == ExifInterface.ORIENTATION_ROTATE_90 || orientation == ExifInterface.ORIENTATION_ROTATE_270
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return if (isExchange) {
            options.outHeight to options.outWidth
        } else {
            options.outWidth to options.outHeight
        }
    }
}
