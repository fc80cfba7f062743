/*
 * Holds UI state for a live chat screen as LiveData: the input state, two animated keyboard
 * offsets, public screen sizing and per-room quick message visibility. Keyboard offsets are driven
 * by 200 ms ValueAnimators, and each starts by cancelling the one running before it, so only one
 * animator writes each offset. When input ends, the change is published only after a 300 ms delay
 * that any later setInput call can cancel.
 */
package com.rendalia.tianmi.main.see.voice.msg

import android.animation.ValueAnimator
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.tools.Injections
import com.rendalia.tianmi.tools.logger.Logger
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.insertOrReplace
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlin.math.max

class LiveChatViewModel : ViewModel() {

    private val logger by lazy { Logger(javaClass.simpleName) }
    // 输入框键盘
    private val keyboardOffset: MutableLiveData<Float> = MutableLiveData()
    val inputting: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Switching to true takes effect at once. Switching to false waits 300 ms, so a quick false
     * then true leaves the state true and never reports the gap.
     */
    fun setInput(input: Boolean) {
        logger.i("try setInput $input")
        // Disposing here first means a delayed false that is still pending cannot overwrite the
        // new request.
        inputStateChangingTask?.dispose()
        if (inputting.value != input) {
            if (input) {
                inputting.value = input
                logger.i("setInput $input")
            } else {
                // 执行一个延时任务
                inputStateChangingTask = Observable.timer(300, TimeUnit.MILLISECONDS)
                    .subscribeOnIO()
                    .observeOnMain()
                    .doOnNext {
                        // The state is checked again after the delay, because it may have changed
                        // while the timer was running.
                        if (inputting.value != input) {
                            logger.i("setInput $input delay")
                            inputting.value = input
                        }
                    }.subscribe()
            }
        }
    }

    /**
     * This task is pending only while a delayed switch to false is waiting.
     */
    private var inputStateChangingTask: Disposable? = null
    private var animator: ValueAnimator? = null

    /**
     * Animates keyboardOffset from 0 up to height minus fixedOffset, which is floored at 0. For
     * example, height 800 and fixedOffset 100 animate from 0 to 700 over 200 ms.
     */
    fun keyBoardShow(height: Int, fixedOffset: Int) {
        val value = max(0, height - fixedOffset)
        // Cancelling stops a hide animation that is still running from writing values that would
        // mix with this one.
        animator?.cancel()
        animator = ValueAnimator.ofFloat(0F, value.toFloat()).apply {
            interpolator = Injections.accelerateDecelerate1Interpolator
            duration = 200L
            addUpdateListener {
                // The cast is valid because the animator was created with ofFloat.
                keyboardOffset.value = (it.animatedValue as Float)
            }
        }
        animator?.start()
    }

    /**
     * The animation starts from the computed value, not from the current offset, so hiding during
     * a show animation can jump before it reaches 0.
     */
    fun keyBoardHide(height: Int, fixedOffset: Int) {
        val value = max(0, height - fixedOffset)
        animator?.cancel()
        animator = ValueAnimator.ofFloat(value.toFloat(), 0F).apply {
            interpolator = Injections.accelerateDecelerate1Interpolator
            duration = 200L
            addUpdateListener {
                keyboardOffset.value = (it.animatedValue as Float)
            }
        }
        animator?.start()
    }

    // 直播间键盘
    val liveVideoInputKeyboardOffset: MutableLiveData<Float> = MutableLiveData()
    private var liveVideoInputKeyboardAnimator: ValueAnimator? = null
    fun liveVideoKeyBoardShow(height: Int, fixedOffset: Int) {
        val value = max(0, height - fixedOffset).toFloat()
        // A show is skipped when the offset already equals the target, which avoids restarting
        // from 0. Hide has no such check.
        if (value == liveVideoInputKeyboardOffset.value) {
            return
        }
        liveVideoInputKeyboardAnimator?.cancel()
        liveVideoInputKeyboardAnimator = ValueAnimator.ofFloat(0F, value).apply {
            interpolator = Injections.accelerateDecelerate1Interpolator
            duration = 200L
            addUpdateListener {
                liveVideoInputKeyboardOffset.value = (it.animatedValue as Float)
            }
        }
        liveVideoInputKeyboardAnimator?.start()
    }

    fun liveVideoKeyBoardHide(height: Int, fixedOffset: Int) {
        // A height below fixedOffset gives 0, so the animation runs from 0 to 0.
        val value = max(0, height - fixedOffset).toFloat()
        liveVideoInputKeyboardAnimator?.cancel()
        liveVideoInputKeyboardAnimator = ValueAnimator.ofFloat(value, 0F).apply {
            interpolator = Injections.accelerateDecelerate1Interpolator
            duration = 200L
            addUpdateListener {
                liveVideoInputKeyboardOffset.value = (it.animatedValue as Float)
            }
        }
        liveVideoInputKeyboardAnimator?.start()
    }

    // 快速信息气泡
    val quickLayoutVisible: MutableLiveData<Map<Int, Int>> = MutableLiveData()

    // 公屏
    // 设置公屏高度
    val publicScreenHeight: MutableLiveData<Int> = MutableLiveData()
    fun updatePublicScreenHeight(value: Int) {
        // Any value is raised to at least 80 dp in pixels, so callers cannot shrink the screen
        // below that.
        val result = max(80.dpToPx(), value)
        logger.i("updatePublicScreenHeight result $result value $value")
        // LiveData notifies observers on every assignment, even of an equal value, so equal
        // results are dropped here.
        if (publicScreenHeight.value != null && publicScreenHeight.value == result) {
            return
        }
        publicScreenHeight.value = (result)
    }

    val publicScreenMarginEnd: MutableLiveData<Int> = MutableLiveData()
    fun updatePublicScreenMarginEnd(value: Int) {
        // This uses the same 80 dp floor and the same equal-value skip as the height.
        val result = max(80.dpToPx(), value)
        logger.i("updatePublicScreenMarginEnd result $result value $value")
        if (publicScreenMarginEnd.value != null && publicScreenMarginEnd.value == result) {
            return
        }
        publicScreenMarginEnd.value = (result)
    }

    /**
     * Keeps one visibility value per room number; a missing map is treated as empty before the
     * room's entry is inserted or replaced.
     */
    fun setQuickMsgLayoutVisible(roomNo: Int, visible: Int) {
        quickLayoutVisible.value =
            (quickLayoutVisible.value ?: emptyMap()).insertOrReplace(roomNo, visible)
    }
}
