/*
 * Shows a vertical ticker of PaoDaoInfo entries loaded through eggHistoryTip. Attaching to a
 * window starts a fetch, and each fetch queues the next one 60 seconds later as a delayed Handler
 * message. The first successful fetch into an empty list starts a separate message loop that
 * advances `currentIdx` every 4 seconds. appendSelfDrawResult swaps in a new list, restarts both
 * loops and resets the fetch timestamp. Detaching stops scrolling and removes both kinds of
 * pending message.
 */
package com.rendalia.tianmi.main.game.egg.widgets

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
import com.rendalia.tianmi.databinding.ItemGameEggTipBinding
import com.rendalia.tianmi.databinding.LayoutGameEggTipBinding
import com.rendalia.tianmi.tools.TextUtil
import com.rendalia.tianmi.tools.Util
import kotlin.math.max

class EggTipLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    private val binding = LayoutGameEggTipBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Only ever increases in the scroll loop and is reduced modulo the item count when used, for
     * example 4 % 3 → position 1; appendSelfDrawResult sets it back to 0.
     */
    private var currentIdx = 0

    /**
     * These message codes tell the handler which of its two loops a message belongs to.
     */
    private val msgDelayRequestTask = 103
    private val msgScrollToNextTask = 102

    private val requestDelayTime = 60 * 1000L
    private val scrollDelayTime = 4000L
    /**
     * Passed to eggHistoryTip on each fetch. It is 0 until the first success, then set to the
     * current time; appendSelfDrawResult resets it to 0 before fetching again.
     */
    private var lastDataTimestamp = 0L
    private val adapter = Adapter()

    init {
        // With no item animator, notifyDataSetChanged updates appear at once.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.layoutManager = object : LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
            override fun smoothScrollToPosition(
                recyclerView: RecyclerView?,
                state: RecyclerView.State?,
                position: Int
            ) {
                val smoothScroller = object : LinearSmoothScroller(recyclerView!!.context) {
                    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                        // Returns milliseconds per pixel, so scrolling always takes 10ms per dp on
                        // any screen; a 30dp row takes about 300ms.
                        return 10f / Util.dpToPx(1)
                    }
                }
                smoothScroller.targetPosition = position
                startSmoothScroll(smoothScroller)
            }
        }
        binding.recyclerView.adapter = adapter
    }

    private val viewHandler = Handler(Looper.getMainLooper()) {
        // Removes other queued messages with the same code, so at most one of each kind stays
        // pending after it is handled.
        it.target.removeMessages(it.what)
        if (it.what == msgScrollToNextTask) {
            currentIdx += 1
            if (adapter.itemCount > 0) {
                // Jumps to the row just above the target and then animates one row, e.g. with 3
                // items and currentIdx 4, pos is 1: jump to 0, then glide to 1; for pos 0, max
                // keeps the jump at 0.
                val pos = currentIdx % adapter.itemCount
                binding.recyclerView.scrollToPosition(max(0, pos - 1))
                // Posting lets the jump's layout pass finish before the smooth scroll starts.
                binding.recyclerView.post {
                    binding.recyclerView.smoothScrollToPosition(pos)
                }
            }
            val delayTime = scrollDelayTime
            // Schedules itself again even when the list is empty, so the loop runs until detach or
            // until messages are removed.
            it.target.sendEmptyMessageDelayed(msgScrollToNextTask, delayTime)
        } else if (it.what == msgDelayRequestTask) {
            requestDataList()
        }
        return@Handler true
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // In the layout editor preview, no network request is made.
        if (this.isInEditMode) {
            return
        }
        requestDataList()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.recyclerView.stopScroll()
        viewHandler.removeMessages(msgScrollToNextTask)
        viewHandler.removeMessages(msgDelayRequestTask)
    }

    private fun startAutoScroll() {
        viewHandler.sendEmptyMessageDelayed(msgScrollToNextTask, scrollDelayTime)
    }

    private fun requestDataList() {
        getApi2(this).eggHistoryTip(lastDataTimestamp, object : ApiRespListener<List<PaoDaoInfo>>() {
            override fun onSuccess(t: List<PaoDaoInfo>) {
                // Checked before appending, so only a batch that fills an empty list starts the
                // scroll loop; later batches join the loop already running.
                if (adapter.empty) {
                    startAutoScroll()
                }
                lastDataTimestamp = System.currentTimeMillis()
                adapter.append(t)
            }

            override fun onFailure(e: Throwable) {
            }

        })
        // Runs whether the request succeeds or fails, so the next fetch is always queued 60
        // seconds after this call, with only one pending.
        viewHandler.removeMessages(msgDelayRequestTask)
        viewHandler.sendEmptyMessageDelayed(msgDelayRequestTask, requestDelayTime)
    }

    fun appendSelfDrawResult(result: List<PaoDaoInfo>) {
        if (result.isEmpty()) return
        // Restarts the ticker at the top with the new list and gives the first row a full 4-second
        // slot before scrolling on.
        currentIdx = 0
        adapter.append(result, true)
        binding.recyclerView.scrollToPosition(0)
        viewHandler.removeMessages(msgScrollToNextTask)
        viewHandler.sendEmptyMessageDelayed(msgScrollToNextTask, scrollDelayTime)
        // With the timestamp back at 0, the fetch that follows is made as if nothing had been
        // loaded yet.
        lastDataTimestamp = 0L
        requestDataList()
    }

    class Adapter : BaseAdapter() {
        private val dataList = mutableListOf<PaoDaoInfo>()
        val empty get() = dataList.isEmpty()

        override fun getItemCount(): Int {
            return dataList.count()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return ViewHolder(parent)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is ViewHolder) {
                // Wraps the position modulo the list size; an empty list binds null, which clears
                // the text.
                holder.bind(dataList.isEmpty().let {
                    if (it) {
                        null
                    } else {
                        dataList[position % dataList.size]
                    }
                })
            }
        }

        fun append(sourceList: List<PaoDaoInfo>, reset: Boolean = false) {
            // With `reset`, the old entries are dropped; otherwise new entries are added after
            // them, duplicates included.
            if (reset) {
                dataList.clear()
            }
            dataList.addAll(sourceList)
            notifyDataSetChanged()
        }
    }

    class ViewHolder(
        private val parent:ViewGroup,
        private val binding: ItemGameEggTipBinding = ItemGameEggTipBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: PaoDaoInfo?) {
            binding.text.text = if (data == null) "" else
                TextUtil.richText(data, binding.text, "#FEE5D6", Util.dpToPx(22))
        }
    }
}
