/*
 * A vertical ticker that polls the server for lottery result entries and steps through them one
 * row at a time. A main-thread Handler drives two self-rescheduling messages. One fires every 4
 * seconds, advances currentIdx and smooth-scrolls the RecyclerView. The other fires every 60
 * seconds, requests entries using lastDataTimestamp and appends them to the adapter. Attaching
 * starts polling, and starts scrolling if data is already loaded; detaching removes both messages.
 * appendSelfDrawResult replaces the list with the user's own results, restarts from index 0 and
 * resets the timestamp to 0 before requesting again.
 */
package com.rendalia.tianmi.main.game.zp.widgets

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.basic.adapters.BaseAdapter
import com.rendalia.tianmi.basic.api.ApiRespListener
import com.rendalia.tianmi.basic.api.getApi2
import com.rendalia.tianmi.bean.PaoDaoInfo
import com.rendalia.tianmi.databinding.ItemGameZpTipBinding
import com.rendalia.tianmi.databinding.LayoutGameZpTipBinding
import com.rendalia.tianmi.tools.TextUtil
import com.rendalia.tianmi.tools.Util
import com.rendalia.tianmi.tools.ViewUtil.Companion.setOnClickCallback
import kotlin.math.max

class GameZPTipLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    /**
     * Passing this as the parent attaches the inflated layout directly under this
     * ConstraintLayout.
     */
    private val binding = LayoutGameZpTipBinding.inflate(LayoutInflater.from(context),this)

    /**
     * 多少时间后从后台更新一次数据
     */
    private val requestDelayTime = 60*1000L

    /**
     * 每条数据显示的时长
     */
    private val scrollDelayTime = 4*1000L

    private val adapter = Adapter()

    /**
     * 备注: msgScrollToNextTask任务是可以接受丢弃的, 因此使用viewHandler.sendEmptyMessageDelayed时需要先移除之前的任务,
     * 免得任务积压堆积, 导致出现一些显示错乱的情况, 比如
     *  1. 没有移除之前的消息, 因此这里假设是一个2秒的任务, 如果在2秒内又触发了相同的任务,
     *     会导致 任务1表现为一秒钟轮询一次, 而不是期望的2秒.  并且从第二次任务触发时开始, 就会一直保持这个状态
     *
     * 因此任何相对于时间轴是不依赖基本任务都需要在send之前remove一下同样的任务
     */
    private val msgDelayRequestTask = 103 // 延迟请求数据任务
    private val msgScrollToNextTask = 102 // 执行滚动到下一个任务
    private val viewHandler: Handler =
        Handler(Looper.getMainLooper(), Handler.Callback {
            // Drops any queued copy of the same message before handling it, so at most one of each
            // kind stays pending and a duplicate send cannot double the rate.
            it.target.removeMessages(it.what)
            if (it.what == msgScrollToNextTask) {
                // 轮播到下一条数据
                currentIdx++
                if (adapter.itemCount > 0) {
                    // Example: with 5 items and currentIdx 7, idx is 2, so the list jumps to row 1
                    // and animates only one row to 2. On wrap-around idx is 0 and max(0, -1) is 0,
                    // so the return to the top is a jump, not an animation.
                    val idx = currentIdx % adapter.itemCount
                    binding.recyclerView.scrollToPosition(max(0, idx-1)) // 滚动到上一条需显示的数据
                    // Deferred with post so the smooth scroll starts after the jump has been laid
                    // out.
                    binding.recyclerView.post {
                        binding.recyclerView.smoothScrollToPosition(idx) // 动画滚动到当前需要显示的数据
                    }
                }
                // Rescheduled even when the adapter is empty, so the loop keeps ticking until
                // detach removes it.
                it.target.sendEmptyMessageDelayed(msgScrollToNextTask, scrollDelayTime) // 4秒之后触发下一个滚动到下一条数据的任务
            } else if (it.what == msgDelayRequestTask) {
                // requestDataList schedules the next request itself, which keeps the 60-second
                // polling going.
                requestDataList() // 一分钟之后后台拉取最新数据
            }
            true
        })

    init {
        // 点击穿透屏蔽
        binding.intercept.setOnClickCallback { }

        binding.recyclerView.itemAnimator = null // 去除item的动画效果，保持滑动
        // Replaces the default smooth scroll with a scroller that spends 10 ms per dp of distance.
        binding.recyclerView.layoutManager = object : LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
            override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
                val scroller = object : LinearSmoothScroller(recyclerView.context) {
                    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                        return 10f / Util.dpToPx(1)
                    }
                }
                scroller.targetPosition = position
                startSmoothScroll(scroller)
            }
        }
        binding.recyclerView.adapter = adapter
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Skips network requests and timers in the layout editor preview.
        if (isInEditMode) {
            return
        }
        requestDataList()
        // On re-attach with data already loaded, scrolling resumes here; with no data, onSuccess
        // starts it when the first response arrives.
        if (!adapter.empty) {
            viewHandler.removeMessages(msgScrollToNextTask)
            startAutoScroll()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.recyclerView.stopScroll()
        viewHandler.removeMessages(msgScrollToNextTask)
        viewHandler.removeMessages(msgDelayRequestTask)
    }

    private fun startAutoScroll() {
        // Does not remove a pending copy itself; the callback's removeMessages collapses
        // duplicates when one fires.
        viewHandler.sendEmptyMessageDelayed(msgScrollToNextTask, scrollDelayTime) // 4秒之后触发滚动到下一条数据的任务
    }

    /**
     * 0 means no previous fetch; appendSelfDrawResult resets it to 0.
     */
    private var lastDataTimestamp: Long = 0  // 上条数据的时间戳
    private var currentIdx = 0
    private fun requestDataList() {
        // Sends the local time of the last successful response as the request parameter.
        getApi2(this).gameLuckLotteryHistoryTip(lastDataTimestamp, object: ApiRespListener<List<PaoDaoInfo>>() {
            override fun onSuccess(t: List<PaoDaoInfo>) {
                // Checked before appending, so auto-scroll starts whenever the adapter is empty at
                // response time, even if t is empty.
                if (adapter.empty) {
                    startAutoScroll()
                }
                lastDataTimestamp = System.currentTimeMillis()
                adapter.append(t)
            }

            // Failures are ignored; the next attempt is already scheduled 60 seconds out below.
            override fun onFailure(e: Throwable) {
            }
        })
        // The next poll is scheduled as soon as the request is issued, whatever its outcome.
        viewHandler.removeMessages(msgDelayRequestTask)
        viewHandler.sendEmptyMessageDelayed(msgDelayRequestTask, requestDelayTime) //到一分钟之后再从后台获取一次数据
    }

    /**
     * 弹出自己的中奖数据, 让他可以走马灯展示
     */
    fun appendSelfDrawResult(result: List<PaoDaoInfo>) {
        if (result.isEmpty()) {
            return
        }
        currentIdx = 0
        // reset = true clears the list, so only the user's own results remain until the next
        // response appends after them.
        adapter.append(result, true)
        binding.recyclerView.scrollToPosition(0)
        viewHandler.removeMessages(msgScrollToNextTask)
        // Restarts the 4-second cycle so the first own result stays visible for a full interval.
        viewHandler.sendEmptyMessageDelayed(msgScrollToNextTask, scrollDelayTime) // 4秒之后触发滚动到下一条数据的任务
        lastDataTimestamp = 0
        requestDataList()
    }

    class Adapter: BaseAdapter() {

        private val dataList = mutableListOf<PaoDaoInfo>()

        val empty: Boolean get() = dataList.isEmpty()

        /**
         * Entries are appended as-is, with no deduplication against earlier batches.
         */
        fun append(sourceList: List<PaoDaoInfo>, reset: Boolean = false ) {
            if (reset) {
                dataList.clear()
            }
            dataList.addAll(sourceList)
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return dataList.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return ViewHolder(parent)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is ViewHolder) {
                if (dataList.isEmpty()) {
                    holder.bind(null)
                } else {
                    // The modulo keeps any position within the list bounds.
                    holder.bind(dataList[position%dataList.size])
                }
            }
        }

    }

    class ViewHolder(
            private val parent: ViewGroup,
            private val binding: ItemGameZpTipBinding = ItemGameZpTipBinding.inflate(LayoutInflater.from(parent.context), parent, false),
    ): RecyclerView.ViewHolder(binding.root) {

        fun bind(data: PaoDaoInfo?) {
            // A null entry shows empty text.
            val text = if (data != null) TextUtil.richText(data, binding.text, "#419AD2", Util.dpToPx(22)) else ""
            binding.text.text = text
        }

    }

}
