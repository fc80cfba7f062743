/*
 * Shows at most two floating gifts in dataList and queues the rest in cacheList. internalAdd
 * either merges a gift into a matching shown item, inserts it, or passes it to cacheGift, and each
 * path ends by rescheduling a single timer. When the timer fires, clearExpiredFloatGift drops
 * items that are nearly due and promotes the head of the cache back through internalAdd. Every
 * change to dataList is followed by its matching notifyItem call.
 */
package com.rendalia.tianmi.main.see.anims

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.studio.im.IMRespDataInfo
import com.rendalia.tianmi.tools.logger.Logger
import com.rendalia.tianmi.tools.others.inflate

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.util.Collections
import java.util.concurrent.TimeUnit

import kotlin.math.max

class FloatGiftAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val logger by lazy { Logger(this.javaClass.simpleName) }

    private val dataList = mutableListOf<FloatGiftInfo>()
    private val cacheList = mutableListOf<FloatGiftInfo>()
    private val maxDisplayCount = 2
    private var releaseTask: Disposable? = null

    /**
     * Only stops the pending timer; both lists keep their contents.
     */
    fun release() {
        releaseTask?.dispose()
    }

    fun add(data: IMRespDataInfo) {
        // Messages missing the sender, the receiver or the gift are ignored here.
        val dataInfo = FloatGiftInfo.from(data) ?: return
        internalAdd(dataInfo)
    }


    override fun getItemCount()= dataList.size


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FloatGiftVH) {
            holder.bind(dataList[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return FloatGiftVH(parent.inflate(R.layout.item_live_anim_gift_float))
    }

    private fun internalAdd(data: FloatGiftInfo) {
        logger.i("internalAdd data id $${data.id} == dataList $dataList")
        val exist = dataList.firstOrNull { it.id == data.id }
        // A match has the same sender, receiver and gift id. Its count grows, its life may be
        // extended, and its row is rebound in place.
        if (exist != null) {
            logger.i("internalAdd merge before $exist $data")
            exist.merge(data)
            val notifyIndex = dataList.indexOf(exist)
            if (notifyIndex >= 0) {
                notifyItemChanged(notifyIndex)
            }
            logger.i("internalAdd merge after notifyItem $exist dataList $$dataList")
        } else {
            if (dataList.size < maxDisplayCount) {
                // Only shown items get a real death timestamp from active(); queued items keep
                // initDisplayTimestamp at 0.
                data.active()
                // insert before the first item that dies earlier than the new one
                var orderedIndex = 0
                val size = dataList.size
                // The list stays in descending death order. With one shown item dying at 2000 and
                // a new one at 3000, the loop stops at index 0 and the new item goes first.
                while (orderedIndex < size) {
                    if (dataList[orderedIndex].deathTimestamp < data.deathTimestamp) {
                        logger.i("locked insertIndex [$orderedIndex]")
                        break
                    }
                    orderedIndex++
                }
                dataList.add(orderedIndex, data)
                notifyItemInserted(orderedIndex)
                logger.i("internalAdd append [mark active] $orderedIndex $data")
            } else {
                cacheGift(data)
            }
        }
        startReleaseTask()
        printData()
    }

    private fun cacheGift(data: FloatGiftInfo) {
        logger.i("cacheGift $data")
        val exist = cacheList.firstOrNull { it.id == data.id }
        if (exist != null) {
            exist.merge(data)
            logger.i("cacheGift merge $exist")
        } else {
            cacheList.add(data)
            logger.i("cacheGift add $data")
        }
        // Queued items were never activated, so their death timestamp equals floatingTime and the
        // sort puts the shortest-lived gifts first.
        Collections.sort(cacheList, FloatGiftInfo.SORT_DEATH_TIMESTAMP)
        val iterator = cacheList.iterator()
        var i = 0
        while (iterator.hasNext()) {
            iterator.next()
            // Indices 0 to 20 survive, so the cache keeps at most 21 items and drops the
            // longest-lived extras.
            if (i > 20) {
                iterator.remove()
            }
            i++
        }
    }

    private fun startReleaseTask() {
        // Disposing first keeps only one timer pending, and no timer is set while nothing is
        // shown.
        releaseTask?.dispose()
        if (dataList.isEmpty()) {
            return
        }
        val nextDeathTimestamp = dataList.minWithOrNull(FloatGiftInfo.SORT_DEATH_TIMESTAMP)?.deathTimestamp ?: 0L
        // The wait runs to the earliest death but is never under one second. An item due in 400 ms
        // is checked after 1000 ms.
        val gapTimestamp = max(1000L, nextDeathTimestamp - System.currentTimeMillis())
        logger.i("startReleaseTask ${gapTimestamp / 1000} . nextDeathTimestamp $nextDeathTimestamp")
        releaseTask = Observable.timer(gapTimestamp, TimeUnit.MILLISECONDS)
            .subscribeOnIO().observeOnMain().doOnNext {
                clearExpiredFloatGift()
            }.subscribe()
    }

    private fun clearExpiredFloatGift() {
        logger.i("clearExpiredFloatGift")
        val expiredIokIterator = dataList.iterator()
        while (expiredIokIterator.hasNext()) {
            val nextItem = expiredIokIterator.next()
            // This one-second margin matches the minimum wait, so items that would expire before
            // the next check are removed now.
            if (nextItem.deathTimestamp <= System.currentTimeMillis() + 1000) {
                val targetIndex = dataList.indexOf(nextItem)
                if (targetIndex >= 0) {
                    expiredIokIterator.remove()
                    notifyItemRemoved(targetIndex)
                }
            }
        }
        val nextSelectGift = cacheList.firstOrNull()
        // Promotion goes through internalAdd, which restarts the timer itself. Otherwise the timer
        // is rescheduled only while items are still shown.
        if (nextSelectGift != null && dataList.size < maxDisplayCount) {
            cacheList.remove(nextSelectGift)
            internalAdd(nextSelectGift)
        } else {
            if (dataList.isEmpty().not()) {
                startReleaseTask()
            }
        }
        printData()
    }

    private fun printData() {}

}
