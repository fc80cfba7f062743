/*
 * Runs a six-slot lucky draw. `zpLuckyDraw` asks `api2` for a lottery result and starts a spin,
 * then `setResult` delays the result until the spin has run at least `minAnimatingTime`. The
 * handler then starts the landing phase, which stops on a slot holding the awarded id.
 * `currentIdx` is a step counter that only grows; the focused slot is always `currentIdx %
 * totalItemCount`, reported through `Listener.onSelected`. `animator1` holds whichever animator is
 * driving it at the time. `setup` must come first so that `list` and `listener` are set, and
 * `release` stops all pending work.
 */
package com.rendalia.tianmi.main.closefriend.rank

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
import com.rendalia.tianmi.basic.api.api2
import com.rendalia.tianmi.bean.BestFriendZPResultInfo
import com.rendalia.tianmi.bean.BestFriendsZpInfo
import com.rendalia.tianmi.bean.BestFriendsZpItemInfo
import java.util.Random

class BestFriendZpManager {

    private val random = Random()

    /**
     * Animators run to a target plus 0.5, so that truncating the animated float with `toInt()`
     * reaches the whole target value while the animation is still updating.
     */
    private val offset = 0.5f

    /**
     * where a round finished needs spending time
     */
    private val linearAnimRoundedTime = 1000L

    /**
     * at lest animating time need to pay attention to user request response time
     * in [linearAnimRoundedTime], we can invoke [internalInvokeEndAnimation]
     */
    private val minAnimatingTime = (1000 + 800).toLong()

    private val totalItemCount = 6

    private var gameInfo: BestFriendsZpInfo? = null
    private var list: List<BestFriendsZpItemInfo> = emptyList()
    /**
     * Counts steps taken since `setup`/`release`, not a slot. Each animator only moves it forward.
     */
    private var currentIdx = 0
    private var animator1: ValueAnimator? = null
    private var listener: Listener? = null
    private var animateStartTimestamp: Long = 0

    private val msgToResultTask = 101
    /**
     * Runs on the main thread. Removing any other queued messages with the same `what` means that
     * only one queued result is acted on.
     */
    private val handler = Handler(Looper.getMainLooper()) { msg ->
        msg.target.removeMessages(msg.what)
        if (msg.what == msgToResultTask) {
            internalInvokeEndAnimation(msg.obj as BestFriendsZpItemInfo)
        }
        true
    }

    /**
     * These LiveData are static, so the busy flags are shared by every manager instance. A null
     * `requesting` means idle and 1 means a request is in flight.
     */
    companion object {
        const val NONE = -1
        val requesting: MutableLiveData<Int?> = MutableLiveData()
        val animating: MutableLiveData<Boolean> = MutableLiveData()
    }

    interface Listener {
        fun onSelected(idx: Int)
        fun onResult(data: BestFriendsZpItemInfo)
        fun onZpDataChanged(data: List<BestFriendsZpItemInfo>)
    }

    /**
     * 抽奖
     */
    fun zpLuckyDraw() {
        // Taps are ignored while a spin is running, and also (below) while a request is pending.
        if (animating.value == true) return

        when (requesting.value) {
            null -> {
                requesting.value = 1

                api2.gameFriendSignLottery(object : ApiRespListener<BestFriendZPResultInfo>() {
                    override fun onSuccess(t: BestFriendZPResultInfo) {
                        requesting.value = null
                        // The awarded id is matched against the pool. If it is found, the spin
                        // starts before `setResult` so that `animateStartTimestamp` is fresh when
                        // the delay is computed.
                        list.find { value ->
                            return@find value.awardId == t.awardId
                        }?.let { item ->
                            internalInvokeStartAnimation()
                            setResult(item.copy(awardMessage = t.awardMessage))
                        } ?: kotlin.run {
                            listener?.onResult(
                                BestFriendsZpItemInfo(
                                    0,
                                    "",
                                    "",
                                    t.awardMessage
                                )
                            )
                        }
                    }

                    override fun onFailure(e: Throwable) {
                        super.onFailure(e)
                        // On failure, focus is cleared and a result with id -1 and empty texts is
                        // reported. The busy flag is reset last.
                        listener?.onSelected(NONE)
                        listener?.onResult(
                            BestFriendsZpItemInfo(
                                -1,
                                "",
                                "",
                                ""
                            )
                        )
                        requesting.value = null
                    }
                })
            }
            else -> {
            }
        }
    }

    fun setup(data: BestFriendsZpInfo, callback: Listener?) {
        // `release` clears `listener`, so the new callback must be assigned after it.
        release()
        gameInfo = data
        listener = callback
        list = data.awardPoolList
        listener?.onZpDataChanged(data.awardPoolList)
        currentIdx = 0
        listener?.onSelected(NONE)
    }

    private fun internalInvokeStartAnimation() {
        animating.value = true
        animator1?.cancel()
        animator1 =
            ValueAnimator.ofFloat(currentIdx.toFloat(), (currentIdx + totalItemCount / 2f))
                .apply {
                    interpolator = AccelerateInterpolator()
                    duration = linearAnimRoundedTime

                    addUpdateListener {
                        // The animated float is truncated, and only forward steps notify, so each
                        // slot is reported once.
                        val newIdx = (it.animatedValue as Float).toInt()
                        if (newIdx > currentIdx) {
                            currentIdx = newIdx
                            listener?.onSelected(currentIdx % totalItemCount)
                        }

                        // near the end of the speed-up, switch to endless linear rounds
                        if (it.animatedFraction > 0.9f) {
                            // `cir` freezes the index at the hand-over, so the looping animator
                            // counts its steps from there.
                            val cir = currentIdx
                            var rounded = 0
                            animator1?.cancel()
                            animator1 =
                                ValueAnimator.ofFloat(
                                    0f,
                                    totalItemCount + offset
                                )
                                    .apply {
                                        repeatCount = ValueAnimator.INFINITE
                                        repeatMode = ValueAnimator.RESTART
                                        interpolator = LinearInterpolator()
                                        // Each loop covers 6.5 units in 500 ms and repeats until
                                        // the end phase cancels it.
                                        duration = linearAnimRoundedTime / 2

                                        addUpdateListener { valueAnimator ->
                                            val i = (valueAnimator.animatedValue as Float).toInt()
                                            val newIdx1 = cir + i + rounded * totalItemCount
                                            if (newIdx1 > currentIdx) {
                                                currentIdx = newIdx1
                                                listener?.onSelected(currentIdx % totalItemCount)
                                            }

                                            if (i >= totalItemCount) {
                                                rounded++
                                            }
                                        }
                                    }
                            animator1?.start()
                        }
                    }
                }
        // `setResult` measures `minAnimatingTime` from this moment.
        animateStartTimestamp = System.currentTimeMillis()
        animator1?.start()
    }

    /**
     * Picks the stop slot: one pool entry with the awarded id, chosen at random. Its position is
     * found by identity. If no entry matches, slot 0 is used.
     */
    private fun internalInvokeEndAnimation(result: BestFriendsZpItemInfo) {
        val list = list
        var targetIdx = 0
        list.filter {
            return@filter it.awardId == result.awardId
        }.takeIf {
            it.isNotEmpty()
        }?.let {
            val randomItem = it[random.nextInt(it.size)]
            list.forEachIndexed { index, item ->
                if (item === randomItem) {
                    targetIdx = index
                }
            }
        }

        // Works out the steps needed to land on `targetIdx`. Example: currentIdx 20 gives
        // realIndex 2; with target 1, 6-2+1=5 is greater than 3, plus 6 gives 11, and (20+11)%6=1.
        // Example: realIndex 4 with target 0 gives 2, which is at most 3, so 2+6+6=14, and
        // (4+14)%6=0. The distance is therefore always 10 to 17 steps.
        val realIndex = currentIdx % totalItemCount
        var rounded2 = totalItemCount - realIndex + targetIdx
        if (rounded2 > totalItemCount / 2) {
            rounded2 += 0
        } else {
            rounded2 += totalItemCount
        }
        rounded2 += totalItemCount

        val type = "type2"

        if (type == "normal") {
            val endIdx = currentIdx + rounded2

            val duration = linearAnimRoundedTime.toFloat() / totalItemCount * rounded2 * 1.2f

            animator1?.cancel()
            animator1 =
                ValueAnimator.ofFloat(currentIdx.toFloat(), endIdx + offset)
                    .apply {
                        interpolator = DecelerateInterpolator()
                        this.duration = duration.toLong()

                        addUpdateListener {
                            val newIdx = (it.animatedValue as Float).toInt()
                            if (newIdx > currentIdx) {
                                currentIdx = newIdx
                                listener?.onSelected(currentIdx % totalItemCount)
                            }
                        }

                        addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                animating.value = false
                                listener?.onResult(result)
                            }
                        })
                    }
            animator1?.start()
        } else if (type == "type2") {


            // The lambda is declared as a nullable var first so that its body can post a call to
            // itself.
            var invokeHandlerAnimation: ((countBefore: Int, endIdx: Int, nowIdx: Int) -> Unit)? =
                null
            invokeHandlerAnimation = { countBeforeHandler: Int, endIdx: Int, nowIdx: Int ->
                currentIdx = nowIdx
                listener?.onSelected(currentIdx % totalItemCount)
                if (nowIdx >= endIdx) {
                    animating.value = false
                    listener?.onResult(result)
                } else {
                    // The delay is 850 minus (400 plus a random 0–49) scaled by the fraction of
                    // steps left, so the gaps grow toward the end. With 4 handler steps, the first
                    // gap is 401–450 ms and the last is 738–750 ms.
                    val calCalculateTime =
                        (100f + random.nextInt(50) + 300) * ((endIdx - nowIdx) * 1f / (endIdx - countBeforeHandler))
                    handler.postDelayed({
                        invokeHandlerAnimation?.invoke(
                            countBeforeHandler,
                            endIdx,
                            nowIdx + 1
                        )
                    }, (850 - calCalculateTime).toLong())
                }
            }

            // The last 1 to 4 steps are taken one by one through the handler, and the decelerating
            // animator covers the rest.
            val handleAnimatorCount = random.nextInt(4) + 1
            val endIdx = currentIdx + rounded2

            val countBeforeHandler = endIdx - handleAnimatorCount
            // The duration is about 200 ms per step, for example 10 steps give 2000 ms.
            val calculateTime =
                linearAnimRoundedTime.toFloat() / totalItemCount * (countBeforeHandler - currentIdx) * 1.2f

            animator1?.cancel()
            animator1 =
                ValueAnimator.ofFloat(currentIdx.toFloat(), countBeforeHandler + offset)
                    .apply {
                        interpolator = DecelerateInterpolator()
                        duration = calculateTime.toLong()

                        addUpdateListener {
                            val newIdx = (it.animatedValue as Float).toInt()
                            if (newIdx > currentIdx) {
                                currentIdx = newIdx
                                listener?.onSelected(currentIdx % totalItemCount)
                            }

                            // hand the last few steps over to the handler-driven stepping
                            if (newIdx >= countBeforeHandler) {
                                animator1?.cancel()
                                invokeHandlerAnimation!!.invoke(
                                    countBeforeHandler.toInt(),
                                    endIdx.toInt(),
                                    countBeforeHandler.toInt()
                                )
                            }
                        }
                    }
            animator1?.start()

        }
    }

    /**
     * The wait is measured from the spin start: if the response arrives 600 ms in, the wait is
     * 1800-600=1200 ms. A late response gives 0. The message goes through the handler callback
     * above.
     */
    private fun setResult(data: BestFriendsZpItemInfo) {
        val delayMillis =
            (animateStartTimestamp + minAnimatingTime - System.currentTimeMillis()).coerceAtLeast(0)
        handler.sendMessageDelayed(Message.obtain(handler, msgToResultTask, data), delayMillis)
    }

    /**
     * `requesting` is left untouched, so a request still in flight will still complete its
     * callback.
     */
    fun release() {
        currentIdx = 0
        animator1?.cancel()
        animator1 = null
        animating.value = false
        // Drops both the pending result message and any posted stepping runnables.
        handler.removeCallbacksAndMessages(null)
        listener = null
    }

}
