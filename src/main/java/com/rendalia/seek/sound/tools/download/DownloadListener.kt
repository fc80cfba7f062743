package com.rendalia.seek.sound.tools.download

import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.listener.DownloadListener2

/** Calls back when a download task ends, whether it finished or failed (the caller checks the file). */
class DownloadListener(private val onEnd: () -> Unit) : DownloadListener2() {
    override fun taskStart(task: DownloadTask) {}

    override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?) = onEnd()
}
