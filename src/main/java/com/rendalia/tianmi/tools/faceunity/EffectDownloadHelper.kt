/*
 * Holds the shared location and naming rules for downloaded effect bundles: a directory named
 * effect under the app's files directory, created on first access, and the .bundle suffix.
 * internalDownload enqueues an okdownload task that writes fileName plus the suffix into that
 * directory. It attaches a SimpleDownloadListener wired to handleSuccess and handleFailure, and
 * each of these posts an EffectDownloadedEvent for the item. downloadingAiFaceModelPlugin is
 * shared state that callers read before starting a plugin download.
 */
package com.rendalia.tianmi.tools.faceunity

import com.rendalia.tianmi.tools.logger.Logger
import com.rendalia.tianmi.tools.others.getAppContext
import com.rendalia.tianmi.tools.others.postEvent
import com.liulishuo.okdownload.DownloadTask
import java.io.File

object EffectDownloadHelper {

    private val logger by lazy { Logger(javaClass.simpleName) }

    private const val DEFAULT_FILE_SENSITIVE_DIRECTORY_NAME = "effect"

    internal val defaultEffectParentDirectory by lazy { getAppContext().filesDir!! }
    /**
     * Lazy, so the directory is checked and created once on first read and the same File is reused
     * afterwards.
     */
    val defaultEffectDirectory by lazy {
        File(defaultEffectParentDirectory, DEFAULT_FILE_SENSITIVE_DIRECTORY_NAME).apply {
            if (!exists()) {
                mkdirs()
            }
        }
    }

    const val BUNDLE_SUFFIX = ".bundle"

    /**
     * Read by BeautyPreDownloadHelper so it does not start a second plugin download.
     */
    var downloadingAiFaceModelPlugin = false

    fun downloadPlugin(url: String, fileName: String) {
    }

    fun downloadSticker(url: String, fileName: String) {
    }

    private fun handleSuccess(info: EffectDownloadInfo) {
        postEvent(EffectDownloadedEvent(info))
    }

    /**
     * Posts the same event type as handleSuccess.
     */
    private fun handleFailure(info: EffectDownloadInfo) {
        postEvent(EffectDownloadedEvent(info))
    }

    private fun internalDownload(item: EffectDownloadInfo) {
        logger.i("download $defaultEffectDirectory/${item.fileName}$BUNDLE_SUFFIX from ${item.url}")
        // An empty URL is logged and then skipped without enqueuing a task.
        if (item.url.isEmpty()) {
            return
        }

        // Progress callbacks are throttled to one per 300 ms, and setPassIfAlreadyCompleted(false)
        // makes okdownload fetch the file again instead of skipping a task it has already
        // completed.
        DownloadTask.Builder(
            item.url, defaultEffectDirectory
        ).setFilename("${item.fileName}$BUNDLE_SUFFIX")
            .setMinIntervalMillisCallbackProcess(300)
            .setPassIfAlreadyCompleted(false)
            .build()
            .enqueue(SimpleDownloadListener(item, this::handleSuccess, this::handleFailure))
    }
}
