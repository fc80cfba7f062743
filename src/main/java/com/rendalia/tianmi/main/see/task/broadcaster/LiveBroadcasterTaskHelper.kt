/*
 * A singleton that stores the current activity and room numbers given to set, and cancels its
 * pending timer on release. displayFriendly runs a block at once only when no
 * PureBaseDialogFragment or LiveInputFragment sits anywhere in the activity's fragment tree.
 * Otherwise it checks again every 5 seconds on the main thread until none is found. There is at
 * most one waiting timer, because each new wait disposes the previous one.
 */
package com.rendalia.tianmi.main.see.task.broadcaster

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.rendalia.tianmi.basic.PureBaseDialogFragment
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.main.see.video.msg.LiveInputFragment

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

object LiveBroadcasterTaskHelper {
    private const val KEY_ANCHOR_TASK = "anchor_task_remind"
    private const val FOLDER = "live_broadcaster_task"

    private var roomNo: Int? = null
    private var roomId: Int? = null
    private var activity: FragmentActivity? = null
    private var timerTask: Disposable? = null

    /**
     * 设置房间号
     */
    fun set(activity: FragmentActivity?, roomNo: Int, roomId: Int) {
        // A null activity returns early and leaves the earlier activity and room numbers in place.
        if (activity == null) return
        this.activity = activity
        this.roomNo = roomNo
        this.roomId = roomId
        startAnchorTask()
    }

    /**
     * 释放资源
     */
    fun release() {
        // roomNo and roomId are kept. With activity null, the fragment check finds nothing.
        activity = null
        timerTask?.dispose()
    }

    /**
     * 限制dialog堆叠
     *
     * @param block dialog展示代码块
     */
    private fun displayFriendly(block: () -> Unit) {
        if (!anyDialogFragmentDisplaying()) block()
        else {
            // Disposing here drops any block that was still waiting, so only the latest block gets
            // retried.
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

    /**
     * 检查是否有dialogFragment正在显示
     */
    private fun anyDialogFragmentDisplaying(): Boolean {
        var anyDisplaying = false
        // Every fragment is visited without stopping early, and the test is by type only.
        activity?.supportFragmentManager?.fragments?.forEach {
            if (it is PureBaseDialogFragment || it is LiveInputFragment) anyDisplaying = true
            else if (hideChildDialogFragmentDisplaying(it)) anyDisplaying = true
        }
        return anyDisplaying
    }


    /**
     * 检查是否有子fragment正在显示
     */
    private fun hideChildDialogFragmentDisplaying(holder: Fragment): Boolean {
        var anyDisplaying = false
        // Recurses through each childFragmentManager to any depth, so a dialog nested inside a
        // fragment also counts.
        holder.childFragmentManager.fragments.forEach {
            if (it is PureBaseDialogFragment || it is LiveInputFragment) anyDisplaying = true
            else if (hideChildDialogFragmentDisplaying(it)) anyDisplaying = true
        }
        return anyDisplaying
    }

    private fun startAnchorTask() {
    }
}
