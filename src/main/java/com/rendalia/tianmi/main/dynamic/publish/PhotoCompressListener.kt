/*
 * Handles one step of compressing a list of local images in order, then uploads them all at once.
 * Each call adds the compressed path and advances the shared index. While paths remain, it
 * compresses the next one through photoUploadInnerCompressImage and passes on this same shared
 * state. After the last path, it uploads every compressed file and adds each remote URL tagged
 * with width and height. It then passes the list to the callback and deletes the compressed files.
 * A null path stops the chain with a toast and closes the loading dialog.
 */
package com.rendalia.tianmi.main.dynamic.publish

import android.util.Size
import com.rendalia.tianmi.tools.UploadFileUtil
import com.rendalia.tianmi.tools.Util
import com.rendalia.tianmi.tools.file.ImageFileUtil
import kotlin.jvm.internal.Ref

class PhotoCompressListener(
    private val activity: DynamicPublishActivity,
    private val compressedList: ArrayList<String>,
    private val index: Ref.IntRef,
    private val localPathList: List<String>,
    private val remoteUrlList: ArrayList<String>,
    private val callback: (List<String>) -> Unit
) : (String?) -> Unit {
    override fun invoke(compressedPath: String?) {
        if (compressedPath == null) {
            Util.showToast("上传失败，请稍后再试")
            // The dismiss listener is cleared before dismissing, so this stop does not run that
            // listener.
            activity.loadingDialog.setOnDismissListener(null)
            activity.loadingDialog.dismiss()
            return
        }
        compressedList.add(compressedPath)
        index.element++
        val localIndex = index.element
        // Example: with 3 local paths, the third result raises the index to 3, which is greater
        // than 2, so the upload starts.
        if (index.element > localPathList.size - 1) {
            activity.uploadTaskId =  UploadFileUtil.uploadFiles(*compressedList.toTypedArray())
            { uploadStatus: UploadFileUtil.UploadStatus, _: Long, _: Long, remoteUrls: List<String> ->
                //流程结束，成功，失败
                when (uploadStatus) {
                    UploadFileUtil.UploadStatus.FAILED -> {
                        Util.showToast("网络不佳，请稍后再试")
                        activity.dialogDismiss()
                    }
                    UploadFileUtil.UploadStatus.SUCCESS -> {
                        for (i in compressedList.indices) {
                            try {
                                val imageSize: Size = Util.getImageSize(compressedList[i])
                                // Each entry is stored as url#width#height, and remoteUrls is read
                                // at the same index as compressedList.
                                remoteUrlList.add("${remoteUrls[i]}#${imageSize.width}#${imageSize.height}")
                            } catch (e: Throwable) {
                                Util.showToast("图片处理失败[142]")
                            }
                        }
                        callback.invoke(remoteUrlList)
                        ImageFileUtil.deleteImage(compressedList)
                    }
                    else -> {

                    }
                }
            }
        } else {
            photoUploadInnerCompressImage(
                activity,
                compressedList,
                index,
                localPathList,
                remoteUrlList,
                callback,
                localPathList[localIndex]
            )
        }
    }
}
