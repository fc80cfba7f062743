/*
 * Runs a 12-slot prize wheel highlight from a draw request to a landing on the won gift. A draw
 * first blocks repeat requests. On success, an accelerating spin hands off to an endless
 * constant-speed loop. When the server result arrives and a minimum spin time has passed, a
 * main-looper Handler message starts a decelerating spin that ends on a slot holding the won gift.
 * Position is an ever-growing currentIdx whose value modulo 12 goes to Listener.onSelected, and
 * the animating and requesting LiveData expose busy state. init fills the slot list, and release
 * stops animators and queued work and drops the listener.
 */
package com.rendalia.tianmi.main.game.zp

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.lifecycle.MutableLiveData
import com.rendalia.tianmi.basic.api.ApiRespListener
import com.rendalia.tianmi.basic.api.getApi2
import com.rendalia.tianmi.bean.PaoDaoInfo
import com.rendalia.tianmi.bean.ZpResultInfo
import com.rendalia.tianmi.bean.game.GameButtonInfo
import com.rendalia.tianmi.bean.game.GameInfo
import com.rendalia.tianmi.bean.game.ZPResultInfo
import com.rendalia.tianmi.bean.gift.GiftListBean
import com.rendalia.tianmi.tools.Util
import java.util.Random
import kotlin.math.max

/**
 * 转盘动画
 */
class GameZpAnimManager {

    companion object {
        /**
         * Passed to onSelected when no slot should be highlighted: after a failed draw or freshly
         * loaded wheel data.
         */
        const val NONE = -1
    }

    private var listener: Listener? = null


    private var gameInfo: GameInfo? = null // 规则按钮

    /**
     * Holds the id of the draw in flight and is null when idle; zpLuckyDraw returns early while it
     * is set.
     */
    val requesting = MutableLiveData<Int?>() // 防止重复请求
    /**
     * Moves forward during spins and is reset to 0 by the data load and by release; the
     * highlighted slot is currentIdx % totalItemCount.
     */
    private var currentIdx = 0
    private val random = Random()

    /**
     * Added to animator end values so that truncating animatedValue with toInt still reaches the
     * final whole slot; for example ofFloat(0, 12.5) passes 12 before it stops.
     */
    private val offset = 0.5f

    private val linearAnimRoundedTime = 1000L // 转几圈的时间
    /**
     * Lower bound from spin start to landing start; setResult delays the result message by
     * whatever part of it is left.
     */
    private val minAnimatingTime = 1800L
    private val totalItemCount = 12 // 总共几个选项
    val animating = MutableLiveData<Boolean>()
    private var animateStartTimestamp = 0L
    /**
     * One animator slot shared by every phase; each phase cancels the animator held here before
     * replacing it.
     */
    private var animator1: ValueAnimator? = null
    private var list: List<GiftListBean> = emptyList()


    fun setListener(callback: Listener?) {
        listener = callback
    }

    fun getRuleUrl(): String? {
        return gameInfo?.activityRuleUrl
    }

    /**
     * 抽一次转盘
     */
    fun zpLuckyDraw(id: Int, sourceType: Int, targetId: Int) {
        // A draw is ignored while the wheel spins or a request is pending.
        if (animating.value == true) return
        if (null != requesting.value) return
        requesting.value = id

        getApi2().zpLuckyDraw(id, sourceType, targetId, object : ApiRespListener<ZpResultInfo>() {
            override fun onSuccess(data: ZpResultInfo) {
                val giftList = data.giftList ?: emptyList()

                // The spin only starts on success, so a failed request just clears requesting and
                // reports NONE.
                internalInvokeStartAnimation() // 开始动画

                // Picks the highest-priced gift won, with a missing price counting as 0 and the
                // first one kept on ties; with no gifts, the first wheel slot is used as the
                // landing target.
                var max: GiftListBean? = null
                for (item in giftList) {
                    if (max == null || (max.giftPrice ?: 0) < (item.giftPrice ?: 0)
                    ) max = item
                }
                setResult(ZPResultInfo(max ?: list.firstOrNull(), giftList, data.tips))
                retryRefreshButtonText()
                requesting.value = null
            }

            override fun onFailure(t: Throwable) {
                super.onFailure(t)
                requesting.value = null
                listener?.onSelected(NONE)
            }
        })
    }

    /**
     * First spin phase: half a turn (6 slots) with acceleration over 1000 ms, then a constant loop
     * of 12.5 slots per 500 ms that runs until the landing phase cancels it.
     */
    private fun internalInvokeStartAnimation() {
        animating.value = true
        animator1?.cancel()

        // startAt plus completed laps (rounded × 12) keeps dst increasing across restarts, and the
        // dst > currentIdx check reports each new slot once.
        fun linearInfinite() {
            val startAt = currentIdx
            var rounded = 0

            animator1?.cancel()
            animator1 = ValueAnimator.ofFloat(0f, totalItemCount + offset).apply {
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.RESTART
                interpolator = LinearInterpolator()
                duration = linearAnimRoundedTime / 2
                addUpdateListener {
                    val target = (it.animatedValue as Float).toInt()
                    val dst = startAt + target + totalItemCount * rounded
                    if (dst > currentIdx) {
                        currentIdx = dst
                        listener?.onSelected(currentIdx % totalItemCount)
                    }
                    if (target >= totalItemCount) rounded++
                }
            }
            animator1?.start()
        }
        animator1 = ValueAnimator.ofFloat(currentIdx.toFloat(), currentIdx + totalItemCount / 2f).apply {
            interpolator = AccelerateInterpolator()
            duration = linearAnimRoundedTime
            addUpdateListener {
                val target = (it.animatedValue as Float).toInt()
                if (target > currentIdx) {
                    currentIdx = target
                    listener?.onSelected(target % totalItemCount)
                }
                // linearInfinite cancels this animator, which animator1 still holds, and replaces
                // it, so the handoff runs once.
                if (it.animatedFraction > 0.9f) {
                    linearInfinite()
                }
            }
        }
        animateStartTimestamp = System.currentTimeMillis() // 记录开始时间，稍后算要延迟多少ms再回调 onResult
        animator1?.start()
    }

    /**
     * end is the index of a slot whose id matches the won gift, picked at random among duplicates,
     * or 0 when nothing matches or the gift is null.
     */
    private fun internalInvokeEndAnimation(result: ZPResultInfo) {
        val giftInfo = result.giftInfo
        val end = run {
            val endList = list.filter { giftInfo != null && it.id == giftInfo.id }
            if (endList.isNotEmpty()) {
                val selected = endList[random.nextInt(endList.size)]
                var index = 0
                list.forEachIndexed { i, giftListBean -> if (giftListBean === selected) index = i }
                index.coerceAtLeast(0)
            } else 0
        }
        val speedUpRound = 1 // 指定圈数后减速
        val dst = currentIdx % totalItemCount
        // remain counts forward steps to the end slot, and extra adds a lap when that is 6 or
        // fewer. Example: currentIdx 30 gives dst 6; with end 3, remain = 9 and extra = 9, so to =
        // 30 + 9 + 12 = 51, and 51 % 12 = 3.
        val remain = totalItemCount - dst + end
        val extra = if (remain > totalItemCount / 2) remain else remain + totalItemCount

        val type = "type2"

        if (type == "normal") { //////////////// 正常
            val to = currentIdx + extra + speedUpRound * totalItemCount
            val animTime = (linearAnimRoundedTime.toFloat() / totalItemCount * (extra + speedUpRound * totalItemCount) * 1.2f).toLong()
            animator1?.cancel()

            animator1 = ValueAnimator.ofFloat(currentIdx.toFloat(), to + offset).apply {
                interpolator = DecelerateInterpolator()
                duration = animTime
                addUpdateListener {
                    val target = (it.animatedValue as Float).toInt()
                    if (target > currentIdx) {
                        currentIdx = target
                        listener?.onSelected(target % totalItemCount)
                    }
                }
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator?) {
                        animating.value = false
                        listener?.onResult(result.giftListInfo)
                        listener?.onSelfDrawResult(result.tips ?: emptyList())
                    }
                })
            }
            animator1?.start()
        } else if (type == "type2") { //////////////////// 进来前有个snowball效果，快到终点时有个吸入终点的效果
            val to = currentIdx + extra + speedUpRound * totalItemCount
            // The last 1 to 4 slots are stepped by the handler instead of the animator. animTime
            // is about 83 ms per slot × 1.2; with extra 9 and offset2 2, that is 1000/12 × 19 ×
            // 1.2 ≈ 1900 ms.
            val offset2 = 1 + random.nextInt(4)
            val animTime = (linearAnimRoundedTime.toFloat() / totalItemCount * (extra + speedUpRound * totalItemCount - offset2) * 1.2f).toLong()
            animator1?.cancel()

            // Ends at to − offset2 + 0.5, so the truncated value reaches limitMin before the
            // animation stops.
            animator1 = ValueAnimator.ofFloat(currentIdx.toFloat(), to - offset2 + offset).apply {
                interpolator = DecelerateInterpolator()
                duration = animTime
                addUpdateListener {
                    val target = (it.animatedValue as Float).toInt()
                    if (target > currentIdx) {
                        currentIdx = target
                        listener?.onSelected(target % totalItemCount)
                    }
                    val limitMax = to
                    val limitMin = (to - offset2.toFloat()).toInt()
                    // On reaching limitMin, the animator is cancelled and stepping goes to the
                    // handler, one slot per posted runnable.
                    if (target >= limitMin) {
                        animator1?.cancel()

                        // Each step reports its slot, and at max it clears animating and delivers
                        // both results. Otherwise it waits 850 − value × per ms, where per is the
                        // share of steps still left, so steps slow near the end. Example: min 19
                        // and max 21 with value 420 give 430 ms, then 640 ms.
                        fun invokeHandlerAnimation(min: Int, max: Int, currentValue: Int) {
                            currentIdx = currentValue
                            listener?.onSelected(currentIdx % totalItemCount)
                            if (currentValue >= max) { // 结束
                                animating.value = false
                                listener?.onResult(result.giftListInfo)
                                listener?.onSelfDrawResult(result.tips ?: emptyList())
                                return
                            }
                            val value = 400L + random.nextInt(50)
                            val per = (max - currentValue) * 1f / (max - min)
                            val delay = 850L - value * per
                            handler.postDelayed({ invokeHandlerAnimation(min, max, currentValue + 1) }, delay.toLong())
                        }

                        invokeHandlerAnimation(limitMin, limitMax, limitMin)
                    }
                }
            }
            animator1?.start()
        }
    }

    private val msgToResultTask = 101
    /**
     * Only msgToResultTask messages start the landing; removeMessages drops any other queued
     * result message before the current one is handled.
     */
    private val handler = Handler(Looper.getMainLooper(), {
        it.target.removeMessages(it.what)
        if (it.what == msgToResultTask) {
            internalInvokeEndAnimation(it.obj as ZPResultInfo)
        }
        return@Handler true
    })

    // 设置动画的结果
    private fun setResult(data: ZPResultInfo) {
        // Example: the spin started 600 ms ago, so the delay is 1800 − 600 = 1200 ms; a reply
        // after 2500 ms gets 0.
        val delay = max(0L, animateStartTimestamp + minAnimatingTime - System.currentTimeMillis())
        handler.sendMessageDelayed(Message.obtain(handler, msgToResultTask, data), delay)
    }

    // 初始默认数据
    fun init() {
        // Throws IllegalArgumentException when called off the main thread.
        require(Util.isMainThread())
        // Twelve placeholder gifts fill the wheel until the server list arrives.
        list = ArrayList<GiftListBean>().also { list ->
            repeat(totalItemCount) { list.add(GiftListBean()) }
        }
        listener?.onZpDataChanged(list)
        getApi2().zpInfo(object : ApiRespListener<GameInfo>() {
            override fun onSuccess(data: GameInfo) {
                gameInfo = data
                list = data.giftList
                listener?.onZpDataChanged(data.giftList)

                // Fresh data resets the position and clears any highlight.
                currentIdx = 0
                listener?.onSelected(NONE)
                listener?.onButtonChanged(data.buttonList)
            }
        })
    }

    // 单纯抽奖刷新用
    private fun retryRefreshButtonText() {
        getApi2().zpInfo(object : ApiRespListener<GameInfo>() {
            override fun onSuccess(data: GameInfo) {
                gameInfo = data
                listener?.onButtonChanged(data.buttonList)
            }
        })
    }

    fun release() {
        currentIdx = 0 // 停在0位置
        listener = null
        animator1?.cancel()
        animator1 = null
        animating.value = false
        // Removes both a queued result message and pending stepping runnables, so no result
        // callback fires after release.
        handler.removeCallbacksAndMessages(null)
    }


    interface Listener {
        fun onSelected(idx: Int) // 被选中的

        fun onButtonChanged(data: List<GameButtonInfo>?) //更新按钮文字

        fun onZpDataChanged(data: List<GiftListBean>?) //更新转盘显示物品

        fun onResult(data: List<GiftListBean>?) //最终结果

        fun onSelfDrawResult(data: List<PaoDaoInfo>) // 自己抽奖结果
    }
}
