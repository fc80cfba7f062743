/*
 * Spins two digit columns and settles them on a random two-digit result, then reports it and
 * notifies a caller. Attaching to a window starts both RecyclerViews smooth-scrolling through
 * their endless adapters, and setSourceType schedules delayed messages on a main-thread Handler.
 * Each column's message re-posts itself until that column's adapter last bound the chosen digit,
 * then jumps the list to it. The second column also queues an exit message one second later, which
 * sends the result through reportGameResult and invokes the callback. Detaching cancels pending
 * work and remembers whether a sequence was running, so reattaching restarts it.
 */
package com.rendalia.tianmi.main.game.number

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.rendalia.tianmi.basic.api.ApiRespListener
import com.rendalia.tianmi.basic.api.getApi2
import com.rendalia.tianmi.databinding.GuessNumberViewBinding
import com.rendalia.tianmi.main.game.ScrollSpeedLinearLayoutManger

import kotlin.random.Random

class NumberView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    private val binding = GuessNumberViewBinding.inflate(LayoutInflater.from(context), this)

    private val oneNumberAdapter: NumberAdapter by lazy {
        NumberAdapter()
    }

    private val twoNumberAdapter: NumberAdapter by lazy {
        NumberAdapter()
    }

    private var sourceType: Int = 0

    private var targetId: Int? = 0

    /**
     * Picked once per view, each in 0–9 to match the adapter's digit range.
     */
    private var numberOne = Random.nextInt(10)

    private var numberTwo = Random.nextInt(10)

    /**
     * Distinct message codes telling the handler which step to run; they are also used to test for
     * and clear pending messages.
     */
    private val whatMessageOne = 0x459
    private val whatMessageTwo = 0x45A
    private val whatMessageExit = 0x45B

    /**
     * Set when the view is detached mid-sequence, so that onAttachedToWindow schedules the stop
     * messages again.
     */
    private var resumeOnAttach = false

    var callback: () -> Unit = {}

    private val handler: Handler = @SuppressLint("HandlerLeak")
    object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (whatMessageOne == msg.what) {
                // 轮询直到第一列显示目标数字，再定位到该数字
                msg.target.removeMessages(whatMessageOne)
                if (oneNumberAdapter.position == numberOne) {
                    // Adapter position n shows digit n % 10, so position numberOne (always below
                    // 10) displays exactly numberOne.
                    binding.recyclerView1.scrollToPosition(numberOne)
                } else {
                    msg.target.sendEmptyMessage(whatMessageOne)
                }
            } else if (whatMessageTwo == msg.what) {
                // 第二列同理，定位后延时上报结果
                msg.target.removeMessages(whatMessageTwo)
                if (twoNumberAdapter.position == numberTwo) {
                    binding.recyclerView2.scrollToPosition(numberTwo)
                    msg.target.sendEmptyMessageDelayed(whatMessageExit, 1000)
                } else {
                    msg.target.sendEmptyMessage(whatMessageTwo)
                }
            } else if (whatMessageExit == msg.what) {
                msg.target.removeMessages(whatMessageExit)
                // For example, numberOne 4 and numberTwo 7 give the string "47".
                var result = "$numberOne$numberTwo"
                getApi2().reportGameResult(sourceType, 4, result, targetId ?: 0, object : ApiRespListener<Any>() {})
                callback()
            }
        }
    }

    // 初始化设置
    init {

        binding.recyclerView1.layoutManager = ScrollSpeedLinearLayoutManger(context)
        binding.recyclerView1.adapter = oneNumberAdapter
        binding.recyclerView2.layoutManager = ScrollSpeedLinearLayoutManger(context)
        binding.recyclerView2.adapter = twoNumberAdapter
    }

    fun setSourceType(sourceType: Int, targetId: Int, callback: () -> Unit) {
        this.sourceType = sourceType
        this.targetId = targetId
        this.callback = callback

        setNumberResult()
    }

    private fun setNumberResult() {
        // The second column stops 800 ms after the first, so the two columns finish one after the
        // other.
        handler.sendEmptyMessageDelayed(whatMessageOne, 1 * 1000)
        handler.sendEmptyMessageDelayed(whatMessageTwo, (1 * 1000) + 800)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        resumeOnAttach = handler.hasMessages(whatMessageOne) || handler.hasMessages(whatMessageTwo) || handler.hasMessages(whatMessageExit)
        handler.removeCallbacksAndMessages(null)
        binding.recyclerView1.stopScroll()
        binding.recyclerView2.stopScroll()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Scrolling toward Int.MAX_VALUE on the endless adapters keeps both columns spinning until
        // the handler jumps them to their digits.
        binding.recyclerView1.smoothScrollToPosition(Int.MAX_VALUE)
        binding.recyclerView2.smoothScrollToPosition(Int.MAX_VALUE)
        if (resumeOnAttach) {
            resumeOnAttach = false
            setNumberResult()
        }
    }
}
