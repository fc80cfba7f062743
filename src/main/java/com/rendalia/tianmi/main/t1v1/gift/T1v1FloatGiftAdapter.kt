/*
 * Shows at most three floating gift entries, ordered by expiry, and queues any others in a cache.
 * Each add does one of three things: it merges into a shown entry with the same sender-and-gift
 * id, inserts a newly activated entry while fewer than three are shown, or merges or adds it into
 * a sorted cache. After every add, a main-looper message is scheduled for the soonest expiry. When
 * the message fires, expired entries are removed, the first cached entry is promoted through the
 * same add path, and the timer is rescheduled. release drops the pending message.
 */
package com.rendalia.tianmi.main.t1v1.gift

import android.os.Handler
import android.os.Looper
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.rendalia.tianmi.tools.logger.Logger

import kotlin.math.max

// 同一份 礼物 同用户 三种礼物升序进场展示 5秒死亡
class T1v1FloatGiftAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val logger: Logger by lazy {
        Logger(this::class.java.simpleName)
    }

    private val dataList: MutableList<T1v1FloatGiftInfo> = mutableListOf()
    private val cacheList: MutableList<T1v1FloatGiftInfo> = mutableListOf()
    private val maxDisplayCount = 3

    private val msgReleaseTask = 223
    /**
     * Runs on the main looper, so list edits and notify calls happen on the UI thread. The message
     * carries no data and only triggers a sweep that reschedules itself.
     */
    private val handler = Handler(Looper.getMainLooper()) {
        if (it.what == msgReleaseTask) {
            // Clears any other pending sweep so only the one scheduled by the sweep below stays
            // queued.
            it.target.removeMessages(msgReleaseTask)
            clearExpiredFloatGift(true)
        }
        true
    }

    fun release() {
        handler.removeMessages(msgReleaseTask)
    }

    fun add(data: T1v1FloatGiftInfo) {
        internalAdd(data)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is T1v1FloatGiftVH) {
            holder.bind(dataList[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return T1v1FloatGiftVH(parent)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is T1v1FloatGiftVH) {
            holder.onViewAttachedToWindow()
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is T1v1FloatGiftVH) {
            holder.onViewDetachedFromWindow()
        }
    }

    private fun internalAdd(data: T1v1FloatGiftInfo) {
        logger.i("internalAdd data id $" + data.id + " == dataList " + dataList)
        // try find copy
        val copy = dataList.firstOrNull { it.id == data.id }
        if (copy != null) {
            logger.i("internalAdd merge before $copy $data")
            copy.merge(data)
            // A merge can change both the amount and the expiry of an entry already shown, so the
            // whole list is refreshed.
            notifyDataSetChanged()
            logger.i("internalAdd merge after notifyItem $copy dataList $dataList")
        } else {
            // append
            if (dataList.size < maxDisplayCount) {
                // 找到比自己死亡时间小的插队
                var insertIndex = -1
                // Activation sets the expiry to now plus 5000 ms, which is needed before the
                // position is chosen below.
                data.active()
                var i = 0
                val size = dataList.size
                if (size > 0) {
                    while (i < size) {
                        // Inserts before the first entry that expires earlier. For example, with
                        // shown expiries [t+4000, t+2000] and a new one at t+5000, the index is 0.
                        if (dataList[i].deathTimestamp < data.deathTimestamp) {
                            insertIndex = i
                            logger.i("locked insertIndex [$insertIndex]")
                            break
                        }
                        i++
                    }
                    if (insertIndex < 0) {
                        // 没找到 死亡时间比我小的 就插到最后
                        insertIndex = dataList.size
                    }
                } else {
                    insertIndex = 0
                }
                dataList.add(insertIndex, data)
                notifyItemInserted(insertIndex)
                logger.i("internalAdd append [mark active] $insertIndex $data")
            } else {
                // All three slots are taken. The entry waits in the cache unactivated and is
                // promoted by a later sweep.
                cacheGift(data)
            }
        }
        // Every add reschedules the expiry timer, so the next sweep follows the current soonest
        // expiry.
        startReleaseTask()
        printData()
    }

    private fun cacheGift(data: T1v1FloatGiftInfo) {
        logger.i("cacheGift $data")
        val find = cacheList.firstOrNull { it.id == data.id }
        if (find != null) {
            find.merge(data)
            logger.i("cacheGift merge $find")
        } else {
            cacheList.add(data)
            logger.i("cacheGift add $find")
        }
        // Sorted ascending by expiry, so firstOrNull in the sweep takes the entry that expires
        // soonest. Entries not yet activated share one expiry value, and the stable sort keeps
        // their arrival order.
        cacheList.sortWith(T1v1FloatGiftInfo.SORT_DEATH_TIMESTAMP)

        val iterator = cacheList.iterator()
        var i = 0
        while (iterator.hasNext()) {
            iterator.next()
            // Keeps indices 0 to 20, which is 21 entries, and drops any that sort after them.
            if (i > 20) iterator.remove()
            i++
        }
    }

    private fun startReleaseTask() {
        handler.removeMessages(msgReleaseTask)
        if (dataList.isEmpty()) return
        // Sweeps first, so the soonest expiry below is taken from entries that are still alive.
        clearExpiredFloatGift(false)
        val nextDeathTimestamp = dataList.minWithOrNull(T1v1FloatGiftInfo.SORT_DEATH_TIMESTAMP)
            ?.deathTimestamp
            ?: 0L
        // The delay is at least one second. For example, if the next expiry is 300 ms away, the
        // wait is 1000 ms.
        val delay = max(1000L, nextDeathTimestamp - System.currentTimeMillis())
        logger.i("startReleaseTask ${delay / 1000} . nextDeathTimestamp $nextDeathTimestamp")
        handler.sendEmptyMessageDelayed(msgReleaseTask, delay)
    }

    private fun clearExpiredFloatGift(loopCheck: Boolean) {
        logger.i("clearExpiredFloatGift")
        val iterator = dataList.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            // Entries within one second of expiry count as expired. This matches the one-second
            // minimum delay, so a sweep never leaves an entry that would expire before the next
            // sweep.
            if (item.deathTimestamp <= System.currentTimeMillis() + 1000) {
                // The iterator does not expose positions, so indexOf gives the current position
                // after earlier removals for notifyItemRemoved.
                val index = dataList.indexOf(item)
                if (index >= 0) {
                    iterator.remove()
                    notifyItemRemoved(index)
                }
            }
        }
        val pick = cacheList.firstOrNull() // already list sorted
        // Promotes at most one cached entry per sweep. internalAdd then reschedules the timer
        // itself.
        if (pick != null && dataList.size < maxDisplayCount) {
            cacheList.remove(pick)
            internalAdd(pick)
        } else if (dataList.isNotEmpty()) {
            // loopCheck is true only when the handler fires. startReleaseTask passes false,
            // because it schedules the message itself after this call returns.
            if (loopCheck) {
                startReleaseTask()
            }
        }
        printData()
    }

    private fun printData() {
    }
}
