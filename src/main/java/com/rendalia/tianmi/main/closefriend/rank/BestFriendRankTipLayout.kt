/*
 * Shows a vertically scrolling ticker of notice rows fetched from api2.gameFriendSignAwardNotice.
 * One main-looper Handler drives two repeating loops: a scroll step every 4 seconds and a data
 * request every 60 seconds. Each request sends the local time of the last successful response, and
 * each response is appended to the adapter's rows. Attaching starts both loops, and detaching
 * cancels both. appendSelfDrawResult replaces the rows with local results, restarts scrolling from
 * the top and resets the timestamp to 0 before fetching again.
 */
package com.rendalia.tianmi.main.closefriend.rank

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
import com.rendalia.tianmi.basic.api.api2
import com.rendalia.tianmi.bean.PaoDaoInfo
import com.rendalia.tianmi.databinding.ItemBestFriendZpTipBinding
import com.rendalia.tianmi.databinding.LayoutBestFriendZpTipBinding
import com.rendalia.tianmi.tools.TextUtil.richText
import com.rendalia.tianmi.tools.Util
import com.rendalia.tianmi.tools.ViewUtil.Companion.setOnClickCallback
import kotlin.math.max

class BestFriendRankTipLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    private val binding = LayoutBestFriendZpTipBinding.inflate(LayoutInflater.from(context), this)
    private val requestDelayTime = 60_000.toLong()
    private val scrollDelayTime = 4_000.toLong()
    private val adapter = Adapter()
    private var currentIdx = 0 // 自动滚动时会用到
    private var lastDataTimestamp = 0L

    private val msgDelayRequestTask = 103
    private val msgScrollToNextTask = 102
    /**
     * Removing pending copies of the same message first keeps at most one queued message per loop,
     * even when the loop is also scheduled from elsewhere.
     */
    private val viewHandler = Handler(Looper.getMainLooper()) {
        // 移除循环消息
        it.target.removeMessages(it.what)
        // 需要循环执行的，sendMessageDelayed 注册下一次执行的循环消息
        if (it.what == msgScrollToNextTask) {
            currentIdx++

            if (adapter.itemCount > 0) {
                // With 5 rows and currentIdx at 7, finalIndex is 2. The list jumps to row 1 and
                // then animates to row 2. On wrap to 0, max keeps the jump at 0, so the wrap is an
                // instant jump.
                val finalIndex = currentIdx % adapter.itemCount
                binding.recyclerView.scrollToPosition(max(0, finalIndex - 1))
                // Posted so the smooth scroll runs after the layout triggered by the jump above.
                binding.recyclerView.post { binding.recyclerView.smoothScrollToPosition(finalIndex) }
            }
            // Rescheduled even when there are no rows, so the loop keeps ticking until detach.
            it.target.sendEmptyMessageDelayed(msgScrollToNextTask, scrollDelayTime)
        } else if (it.what == msgDelayRequestTask) {
            // requestDataList schedules its own next run.
            requestDataList()
        }

        true
    }

    init {
        binding.intercept.setOnClickCallback {  }
        binding.recyclerView
            .also { it.itemAnimator = null }
            .also {
                // Smooth scrolls use the custom speed below instead of the default one.
                it.layoutManager = object : LinearLayoutManager(context, VERTICAL, false) {
                    override fun smoothScrollToPosition(
                        recyclerView: RecyclerView,
                        state: RecyclerView.State,
                        position: Int
                    ) {
                        val smoothScroller = object : LinearSmoothScroller(recyclerView.context) {
                            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                                // The result is milliseconds per pixel, which works out to 10 ms
                                // per dp, so a 20 dp row scrolls in about 200 ms.
                                return 10f / Util.dpToPx(1)
                            }
                        }
                        smoothScroller.targetPosition = position
                        startSmoothScroll(smoothScroller)
                    }
                }
            }
            .also { it.adapter = adapter }

    }

    private fun startAutoScroll() {
        viewHandler.sendEmptyMessageDelayed(msgScrollToNextTask, scrollDelayTime)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isInEditMode) {
            return
        }
        // Rows kept from an earlier attach are shown, and scrolling resumes at once. Otherwise the
        // view stays invisible until a response arrives.
        visibility = if (adapter.empty) INVISIBLE else VISIBLE
        if (!adapter.empty) {
            startAutoScroll()
        }
        requestDataList()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.recyclerView.stopScroll()
        viewHandler.removeMessages(msgScrollToNextTask)
        viewHandler.removeMessages(msgDelayRequestTask)
    }

    private fun requestDataList() {
        api2.gameFriendSignAwardNotice(lastDataTimestamp, object : ApiRespListener<List<PaoDaoInfo>>() {
            override fun onSuccess(t: List<PaoDaoInfo>) {
                // onAttachedToWindow skipped the scroll loop when there were no rows, so it is
                // started here on the first response while attached. This check runs before the
                // append.
                if (adapter.empty && isAttachedToWindow) {
                    startAutoScroll()
                }
                // The device clock at response time is sent with the next request.
                lastDataTimestamp = System.currentTimeMillis()
                // Rows accumulate, so the list grows with every successful poll.
                adapter.append(t)
                visibility = if (adapter.empty && t.isEmpty()) INVISIBLE else VISIBLE
            }

            // Failures are ignored. The next poll is already scheduled below.
            override fun onFailure(e: Throwable) {}
        })
        // Scheduled whether or not the call succeeds, so polling continues every 60 seconds while
        // the next message stays queued.
        viewHandler.removeMessages(msgDelayRequestTask)
        viewHandler.sendEmptyMessageDelayed(msgDelayRequestTask, requestDelayTime)
    }

    fun appendSelfDrawResult(result: List<PaoDaoInfo>) {
        if (result.isEmpty()) {
            return
        }
        // The next scroll step moves to index 1, right after the first new row.
        currentIdx = 0
        adapter.append(result, true)
        binding.recyclerView.scrollToPosition(0)
        // Restarting the timer gives the first row a full 4 seconds before it moves.
        viewHandler.removeMessages(msgScrollToNextTask)
        viewHandler.sendEmptyMessageDelayed(msgScrollToNextTask, scrollDelayTime)
        // With the timestamp reset, the immediate request below appends its rows after these local
        // results.
        lastDataTimestamp = 0
        requestDataList()
    }

    class Adapter : BaseAdapter() {

        private val dataList = mutableListOf<PaoDaoInfo>()

        val empty: Boolean
            get() = dataList.isEmpty()

        /**
         * With reset true, existing rows are dropped first, so the new list starts with
         * sourceList.
         */
        fun append(sourceList: List<PaoDaoInfo>, reset: Boolean = false) {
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
                    // If the list is empty, the row text is cleared.
                    holder.bind(dataList[position % dataList.size])
                }
            }
        }

    }

    class ViewHolder(
        private val parent: ViewGroup,
        private val binding: ItemBestFriendZpTipBinding = ItemBestFriendZpTipBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: PaoDaoInfo?) {
            // Null data sets empty text. Otherwise the text is rendered rich with the given colour
            // and a 20 dp size.
            binding.text.text = data?.richText(binding.text, "#FF8700", Util.dpToPx(20)) ?: ""
        }

    }

}
