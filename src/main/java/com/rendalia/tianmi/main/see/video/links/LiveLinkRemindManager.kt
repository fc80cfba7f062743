/*
 * Queues mic-link applicants and, when the role value is 1, shows them one by one in a
 * LiveRemindLinkDialogFragment. addApplier queues an applicant unless two linkers already exist.
 * nextRemind drops applicants who are already linking, then after 500 ms picks the first one still
 * waiting, provided no reminder is active and fewer than two are linked. displayFriendly waits in
 * 5-second steps until no dialog-like fragment remains anywhere in the activity's fragment tree.
 * Calling updateRemindingState(false) starts the next reminder, and release disposes both timers
 * and clears all state.
 */
package com.rendalia.tianmi.main.see.video.links

import androidx.fragment.app.Fragment

import com.rendalia.tianmi.basic.PureBaseDialogFragment
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.studio.link.ConnectRoomListBean
import com.rendalia.tianmi.bean.studio.link.MicWaitingItemBean
import com.rendalia.tianmi.main.see.video.msg.LiveInputFragment
import com.rendalia.tianmi.tools.logger.Logger

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

class LiveLinkRemindManager(private val fragment: Fragment, private val roomNo: Int, private val roomId: Int, private val selfRole: Int) {
    private val logger by lazy { Logger(javaClass.simpleName) }

    private var linkingList = emptyList<ConnectRoomListBean>()

    private var reminding = false

    private val appliers = mutableListOf<MicWaitingItemBean>()

    private var timerTask: Disposable? = null

    private var remindTask: Disposable? = null

    fun release() {
        logger.i("release $roomNo")
        timerTask?.dispose()
        remindTask?.dispose()
        linkingList = emptyList()
        appliers.clear()
    }

    fun addApplier(applier: MicWaitingItemBean) {
        logger.i("addApplier currentSize ${linkingList.size} $applier $appliers")
        // The applicant is skipped when a queued entry's applyId equals the new applicant's id.
        if (appliers.find { it.applyId == applier.id } != null) {
            return
        }
        // While two or more linkers exist, new applicants are not queued at all.
        if (linkingList.size >= 2) {
            return
        }
        appliers.add(applier)
        nextRemind()
    }

    fun removeApplier(applier: MicWaitingItemBean) {
        logger.i("removeApplier ${linkingList.size} $appliers")
        val iterator = appliers.iterator()
        // Removes every entry with a matching id, so duplicates are removed together.
        while (iterator.hasNext()) {
            val next = iterator.next()
            if (applier.id == next.id) {
                iterator.remove()
            }
        }
        logger.i("removeApplier after ${linkingList.size} $appliers")
    }

    fun updateLinkers(item: List<ConnectRoomListBean>) {
        logger.i("updateLinkers $item")
        // This only replaces the list, and the queue is re-checked on the next addApplier or
        // updateRemindingState(false) call.
        linkingList = item
    }

    fun updateRemindingState(remindingState: Boolean) {
        logger.i("updateRemindingState $remindingState")
        reminding = remindingState
        if (!reminding) {
            nextRemind()
        }
    }

    private fun nextRemind() {
        // For other roles applicants are still queued, but no dialog is ever scheduled.
        if (selfRole == 1) {
            logger.i("nextRemind")
            val iterator = appliers.iterator()
            while (iterator.hasNext()) {
                val next = iterator.next()
                if (linkingList.find { it.joinMemberId == next.id } != null) {
                    iterator.remove()
                }
            }
            // Cancels any pending 500 ms check, so repeated calls collapse into a single one.
            remindTask?.dispose()
            if (appliers.isEmpty()) {
                return
            }
            remindTask = Observable.timer(500L, TimeUnit.MILLISECONDS)
                .subscribeOnIO()
                .observeOnMain()
                .doOnNext {
                    // Both conditions are read again when the timer fires, because the reminding
                    // flag or the linker list may have changed during the delay.
                    if (!reminding && linkingList.size < 2) {
                        val applier = appliers.find { selfApplier -> linkingList.find { it.joinMemberId == selfApplier.id } == null }
                        if (applier == null) {
                            return@doOnNext
                        }
                        displayFriendly {
                            // The applicant may have been removed while the dialog waited, so it
                            // is dequeued and shown only if it is still in the queue.
                            if (appliers.contains(applier)) {
                                removeApplier(applier)
                                LiveRemindLinkDialogFragment.newInstance(roomNo, roomId, applier).show(fragment.childFragmentManager)
                            }
                        }
                    }
                }
                .subscribe()
        }
    }

    // Runs the block now, or retries every 5 seconds while another dialog is showing
    private fun displayFriendly(block: () -> Unit) {
        if (!anyDialogFragmentDisplaying()) {
            logger.i("displayFriendly pass")
            block()
        } else {
            logger.i("displayFriendly after 5 seconds")
            // Only one retry timer exists at a time, so a new wait cancels the previous one and
            // drops its block.
            timerTask?.dispose()
            timerTask = Observable.timer(5L, TimeUnit.SECONDS)
                .subscribeOnIO()
                .observeOnMain()
                .doOnNext {
                    displayFriendly(block)
                }
                .subscribe()
        }
    }

    /**
     * Checks every fragment of the activity, not just the host fragment, and counts a
     * PureBaseDialogFragment or a LiveInputFragment at any nesting depth.
     */
    private fun anyDialogFragmentDisplaying(): Boolean {
        var result = false
        fragment.activity?.supportFragmentManager?.fragments?.let {
            for (child in it) {
                if (child is PureBaseDialogFragment || child is LiveInputFragment || hideChildDialogFragmentDisplaying(child)) {
                    result = true
                }
            }
        }
        return result
    }

    private fun hideChildDialogFragmentDisplaying(holder: Fragment): Boolean {
        var result = false
        for (child in holder.childFragmentManager.fragments) {
            if (child is PureBaseDialogFragment || child is LiveInputFragment || hideChildDialogFragmentDisplaying(child)) {
                result = true
            }
        }
        return result
    }
}
