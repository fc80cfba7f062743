/*
 * A vertical ticker that fetches award-history entries from the API, puts each new batch at the
 * top of its list and steps through the entries one row at a time. Attaching the view starts a
 * request, restarts the scroll loop if data is already held, sets the adapter 350 ms later and
 * registers a local broadcast receiver. Detaching stops scrolling, cancels all three handler
 * message codes and unregisters the receiver. A refresh broadcast with a positive record id asks
 * for a new request one second later. All timing goes through one main-looper Handler, which
 * shares currentIdx and lastDataTimestamp with the request callbacks.
 */
package com.rendalia.tianmi.main.game.mining.tip

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.basic.adapters.BaseAdapter
import com.rendalia.tianmi.basic.api.ApiRespListener
import com.rendalia.tianmi.basic.api.getApi2
import com.rendalia.tianmi.bean.PaoDaoInfo
import com.rendalia.tianmi.databinding.ItemMiningZpTipBinding
import com.rendalia.tianmi.databinding.LayoutGameMiningZpTipBinding
import com.rendalia.tianmi.tools.TextUtil
import com.rendalia.tianmi.tools.Util
import com.rendalia.tianmi.tools.ViewUtil.Companion.setOnClickCallback
import kotlin.math.max

class GameMiningZpTipLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : ConstraintLayout(context, attrs) {

    private val binding = LayoutGameMiningZpTipBinding.inflate(LayoutInflater.from(context), this)

    private val adapter = Adapter()

    /**
     * Only used as a ratio against scrollDelayTime when appending: 40000 / 4000 gives 10, so a
     * batch of 11 or more entries replaces the list.
     */
    private val requestDelayTime = 40 * 1000L
    private val scrollDelayTime = 4 * 1000L

    /**
     * Stays 0 until the first successful response, then holds the time of the last success, and is
     * sent with every request.
     */
    private var lastDataTimestamp = 0L

    private val msgDelayInitialTask = 101
    private val msgDelayRequestTask = 103
    private val msgScrollToNextTask = 102
    /**
     * Counts scroll ticks since the last appended batch and is wrapped by the item count, so it
     * may grow past the list size.
     */
    private var currentIdx = 0

    private fun startAutoScroll() {
        viewHandler.sendEmptyMessageDelayed(msgScrollToNextTask, scrollDelayTime)
    }

    private val viewHandler = Handler(Looper.getMainLooper()) {
        // Clearing queued messages with the same code keeps at most one of each kind pending, so a
        // tick never doubles up with one sent by appendDrawResult or startAutoScroll.
        it.target.removeMessages(it.what)
        if (it.what == msgScrollToNextTask) {
            currentIdx++
            if (adapter.itemCount > 0) {
                // Example: with 5 items and currentIdx now 7, showIndex is 2, so the list jumps to
                // row 1 and then glides one row to row 2; for showIndex 0, max keeps the jump at
                // row 0.
                val showIndex = currentIdx % adapter.itemCount
                binding.recyclerView.scrollToPosition(max(0, showIndex - 1))
                // Posting waits for the layout pass of the jump, so the smooth scroll starts from
                // the new spot.
                binding.recyclerView.post {
                    binding.recyclerView.smoothScrollToPosition(showIndex)
                }
            }
            // Rescheduled even when the list is empty, so the loop keeps ticking every 4 s until
            // detach removes it.
            it.target.sendEmptyMessageDelayed(msgScrollToNextTask, scrollDelayTime)
        } else if (it.what == msgDelayRequestTask) {
            // obj is the boxed record id placed by the broadcast receiver.
            requestDataList(it.obj as Int)
        } else if (it.what == msgDelayInitialTask) {
            binding.recyclerView.adapter = adapter
        }
        true
    }

    init {
        binding.intercept.setOnClickCallback {

        }
        // With no item animator, notifyDataSetChanged redraws rows without change animations.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.layoutManager = object : LinearLayoutManager(context, VERTICAL, false) {
            override fun smoothScrollToPosition(
                recyclerView: RecyclerView?,
                state: RecyclerView.State?,
                position: Int
            ) {
                startSmoothScroll(
                    object : LinearSmoothScroller(recyclerView!!.context) {
                        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                            // Scrolls at 10 ms per dp, so moving a 30 dp row takes about 300 ms.
                            return 10f / Util.dpToPx(1)
                        }
                    }.apply {
                        targetPosition = position
                    }
                )
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isInEditMode) {
            return
        }
        requestDataList(0)
        // If data survived a detach, the loop restarts here; otherwise the first successful
        // response starts it.
        if (!adapter.empty) {
            viewHandler.removeMessages(msgScrollToNextTask)
            startAutoScroll()
        }
        viewHandler.removeMessages(msgDelayInitialTask)
        viewHandler.sendEmptyMessageDelayed(msgDelayInitialTask, 350)
        LocalBroadcastManager.getInstance(Util.appContext).registerReceiver(resultReceiver, IntentFilter("com.rendalia.tianmi.actionGameMiningTipRefresh"))
    }

    /**
     * Lazy gives one receiver instance, so unregister removes the same object that attach
     * registered.
     */
    private val resultReceiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                when (intent.action) {
                    "com.rendalia.tianmi.actionGameMiningTipRefresh" -> {
                        // Dropping any pending request first means a burst of broadcasts within
                        // one second leads to a single request with the latest id.
                        viewHandler.removeMessages(msgDelayRequestTask)
                        val maxRecordId = intent.getIntExtra("lastRecordId", 0)
                        // A missing extra or an id of 0 or less is ignored.
                        if (maxRecordId > 0) {
                            val msg = Message.obtain(viewHandler, msgDelayRequestTask, maxRecordId)
                            viewHandler.sendMessageDelayed(msg, 1000)
                        }
                    }
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.recyclerView.stopScroll()
        viewHandler.removeMessages(msgScrollToNextTask)
        viewHandler.removeMessages(msgDelayRequestTask)
        viewHandler.removeMessages(msgDelayInitialTask)
        LocalBroadcastManager.getInstance(Util.appContext).unregisterReceiver(resultReceiver)
    }

    private fun requestDataList(lastRecordId: Int) {
        getApi2().gameGoldenMinerAwardHistoryTip(
            lastDataTimestamp,
            lastRecordId,
            object : ApiRespListener<List<PaoDaoInfo>>() {
                override fun onSuccess(t: List<PaoDaoInfo>) {
                    // Responses that arrive after detach are dropped, so no scroll loop restarts
                    // on a view that is off screen.
                    if (!isAttachedToWindow) {
                        return
                    }
                    // Checked before the batch is added; if the list was empty, this arms the loop
                    // even when the batch is empty, because appendDrawResult returns early in that
                    // case.
                    if (adapter.empty) {
                        startAutoScroll()
                    }
                    // Updated on every success, even when the response is empty.
                    lastDataTimestamp = System.currentTimeMillis()
                    appendDrawResult(t)
                }

                override fun onFailure(throwable: Throwable) {

                }

            }
        )
    }

    private fun appendDrawResult(result: List<PaoDaoInfo>) {
        if (result.isEmpty()) {
            return
        }
        // New rows go to the top, so the count starts over together with the jump to row 0.
        currentIdx = 0
        // Drop older entries when the new batch alone outlasts one request interval of scrolling
        adapter.append(
            result, result.size > requestDelayTime / scrollDelayTime
        )
        binding.recyclerView.scrollToPosition(0)
        // Restarting the timer gives the first new entry a full 4 s before the next step.
        viewHandler.removeMessages(msgScrollToNextTask)
        viewHandler.sendEmptyMessageDelayed(msgScrollToNextTask, scrollDelayTime)
    }

    class Adapter : BaseAdapter() {
        private val dataList = mutableListOf<PaoDaoInfo>()

        val empty: Boolean
            get() {
                return dataList.isEmpty()
            }

        /**
         * Adds the batch as a block at index 0 in its given order, so the newest batch comes
         * first; without reset the list keeps growing.
         */
        fun append(sourceList: List<PaoDaoInfo>, reset: Boolean = false) {
            if (reset) {
                dataList.clear()
            }
            dataList.addAll(0, sourceList)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return ViewHolder(parent)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder !is ViewHolder) {
                return
            }
            if (dataList.isEmpty()) {
                holder.bind(null)
            } else {
                // The modulo keeps any position inside the list bounds.
                holder.bind(dataList[position % dataList.size])
            }
        }

        override fun getItemCount(): Int {
            return dataList.size
        }
    }

    class ViewHolder(
        private val parent: ViewGroup,
        private val binding: ItemMiningZpTipBinding = ItemMiningZpTipBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: PaoDaoInfo?) {
            // A null entry clears the text.
            binding.text.text = if (data == null) {
                ""
            } else {
                TextUtil.richText(data, binding.text,
                    "#FFFFFF",
                    Util.dpToPx(18)
                )
            }
        }
    }
}
