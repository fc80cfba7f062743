/*
 * Keeps one process-wide ordered queue of pending home dialogs keyed by name and shows them one at
 * a time. addLast queues a key once, and process posts the show event for the head. The dialog's
 * own teardown calls removeAndNext, which drops its key and advances the queue. Showing is
 * deferred while any dialog fragment is found in the top activity.
 */
package com.rendalia.tianmi.main.home

import androidx.fragment.app.Fragment
import com.rendalia.tianmi.basic.Activities
import com.rendalia.tianmi.basic.PureBaseDialogFragment
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.main.home.tools.ShowGuideStartLive
import com.rendalia.tianmi.main.home.tools.ShowTeensTipEvent
import com.rendalia.tianmi.main.see.video.msg.LiveInputFragment
import com.rendalia.tianmi.tools.logger.Logger
import com.rendalia.tianmi.tools.others.postEvent
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.LinkedList
import java.util.concurrent.TimeUnit

object IndexHelper {
    private val logger by lazy { Logger(javaClass.simpleName) }
    // 统一管理弹窗顺序
    private val dialogs by lazy { LinkedList<Pair<String, Any?>>() }

    var firstRemindVisitor = true

    fun clear() {
        logger.i("IndexHelper clear")
        dialogs.clear()
    }

    fun addLast(item: Pair<String, Any?>) {
        // A duplicate key is ignored, and the entry already queued keeps its payload.
        if (dialogs.find { it.first == item.first } == null) {
            logger.i("IndexHelper addLast ${item.first} ${item.second}")
            dialogs.addLast(item)
        }
    }

    fun removeAndNext(value: String) {
        logger.i("IndexHelper removeAndNext $value")
        val iterator = dialogs.iterator()
        // Every entry with the key is removed, not only the head, before the new first entry is
        // processed.
        while (iterator.hasNext()) {
            if (iterator.next().first == value) {
                iterator.remove()
            }
        }
        process()
    }

    fun process() {
        // An empty queue does nothing. The head stays queued, so calling process again re-posts
        // its event. teens and femaleStartLive need an Int payload; other keys post nothing.
        val first = dialogs.firstOrNull() ?: return
        displayFriendly {
            logger.i("IndexHelper next ${first.first}")
            when (first.first) {
                teens -> postEvent(ShowTeensTipEvent(first.second as Int))
                femaleStartLive -> postEvent(ShowGuideStartLive(first.second as Int))
            }
        }
    }

    private fun displayFriendly(block: () -> Unit) {
        if (!anyDialogFragmentDisplaying()) {
            block()
        } else {
            // The previous retry is disposed so at most one timer waits. The check repeats every
            // five seconds until no dialog is found, then the captured block runs.
            timerTask?.dispose()
            timerTask = Observable.timer(5, TimeUnit.SECONDS)
                .subscribeOnIO()
                .observeOnMain()
                .doOnNext {
                    displayFriendly(block)
                }
                .subscribe()
        }
    }

    private var timerTask: Disposable? = null

    /**
     * Searches the top activity's fragments, and recursively their children, for
     * PureBaseDialogFragment or LiveInputFragment. With no top activity, nothing counts as
     * displaying.
     */
    private fun anyDialogFragmentDisplaying() =
        Activities.get().top?.supportFragmentManager?.fragments?.any { it is PureBaseDialogFragment || it is LiveInputFragment || hideChildDialogFragmentDisplaying(it) } ?: false

    private fun hideChildDialogFragmentDisplaying(holder: Fragment): Boolean {
        return holder.childFragmentManager.fragments.any { it is PureBaseDialogFragment || it is LiveInputFragment || hideChildDialogFragmentDisplaying(it) }
    }

    const val teens = "teens"  // 未成年
    const val editUser = "editUser" // 编辑个人信息
    const val checkIn = "checkIn" // 每日签到
    const val femaleStartLive = "femaleStartLive" // 女主播引导开播的弹窗
    var logoutFlag: Boolean = false // 注销登出后的统一弹窗标记
}
