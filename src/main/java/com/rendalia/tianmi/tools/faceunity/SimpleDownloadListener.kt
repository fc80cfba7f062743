/*
 * Observes one okdownload task for a single effect item and logs every lifecycle callback with the
 * file name and task id. The total size is taken from the breakpoint info when a download starts
 * from the beginning. Bytes from every block are summed as they arrive, and the running fraction
 * is posted as an EffectDownloadingEvent. The callbacks must arrive in okdownload's order, with
 * taskStart before the fetches, because that order resets and fills the counters.
 */
package com.rendalia.tianmi.tools.faceunity

import com.rendalia.tianmi.tools.logger.Logger
import com.rendalia.tianmi.tools.others.postEvent
import com.liulishuo.okdownload.DownloadListener
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import kotlin.math.max
import kotlin.math.min

class SimpleDownloadListener(
    private val item: EffectDownloadInfo,
    private val completedCallback: (item: EffectDownloadInfo) -> Unit,
    private val failureCallback: (item: EffectDownloadInfo) -> Unit
) : DownloadListener {

    private val logger by lazy { Logger(javaClass.simpleName) }

    /**
     * Stays 0 unless downloadFromBeginning runs, and while it is 0 fetchProgress posts no progress
     * events.
     */
    private var total = 0L
    private var received = 0L

    override fun taskStart(task: DownloadTask) {
        logger.i("taskStart ${item.fileName} ${task.id}")
        // Only received is reset here; total keeps its value from any earlier run.
        received = 0
    }

    override fun connectTrialStart(
        task: DownloadTask,
        requestHeaderFields: MutableMap<String, MutableList<String>>
    ) {
        logger.i("connectTrialStart ${item.fileName} ${task.id}")
    }

    override fun connectTrialEnd(
        task: DownloadTask,
        responseCode: Int,
        responseHeaderFields: MutableMap<String, MutableList<String>>
    ) {
        logger.i("connectTrialEnd ${item.fileName} ${task.id} $responseCode")
    }

    override fun downloadFromBeginning(
        task: DownloadTask, info: BreakpointInfo, cause: ResumeFailedCause
    ) {
        logger.i("downloadFromBeginning ${item.fileName} ${task.id} $info $cause")
        total = info.totalLength
    }

    override fun downloadFromBreakpoint(task: DownloadTask, info: BreakpointInfo) {
        logger.i("downloadFromBreakpoint ${item.fileName} ${task.id}")
    }

    override fun connectStart(
        task: DownloadTask, blockIndex: Int, requestHeaderFields: MutableMap<String, MutableList<String>>
    ) {
        logger.i("connectStart ${item.fileName} ${task.id} $blockIndex")

    }

    override fun connectEnd(
        task: DownloadTask, blockIndex: Int, responseCode: Int, responseHeaderFields: MutableMap<String, MutableList<String>>
    ) {
        logger.i("connectEnd ${item.fileName} ${task.id} $blockIndex $responseCode")
    }

    override fun fetchStart(task: DownloadTask, blockIndex: Int, contentLength: Long) {
        logger.i("fetchStart ${item.fileName} ${task.id} $blockIndex $contentLength")
    }

    override fun fetchProgress(task: DownloadTask, blockIndex: Int, increaseBytes: Long) {
        logger.i("fetchProgress ${item.fileName} ${task.id} $blockIndex $increaseBytes")
        // The sum covers every block, so for a multi-block download the fraction is taken over the
        // whole file.
        received += increaseBytes

        if (total > 0) {
            // Float division clamped to 0.01..1.0, e.g. 0/1000 gives 0.01, 500/1000 gives 0.5, and
            // 1200/1000 gives 1.0.
            val progress = min(max(received * 1.0f / total, 0.01f), 1.00f)
            logger.i("fetchProgress $progress $received/$total")
            postEvent(EffectDownloadingEvent(item, progress))
        }
    }

    override fun fetchEnd(task: DownloadTask, blockIndex: Int, contentLength: Long) {
        logger.i("fetchEnd ${item.fileName} ${task.id} $blockIndex $contentLength")
    }

    override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?) {
        // Logs the end cause; realCause may be null, so its message is read null-safely.
        logger.i("taskEnd ${item.fileName} ${task.id} $cause ${realCause?.message}")
    }
}
