/*
 * Shows chat-up cards one at a time in a panel that slides down from above the screen, and hides
 * the panel after each card's remindShowTime. Cards are queued in datas and only the head is on
 * screen; each hide animation removes the head and then shows the next card. The timeout runnable,
 * the close and confirm buttons and a vertical drag all end in runDismiss or dismissOrShowNext.
 * The touched and dismissed flags hold back a timed dismissal until the finger lifts.
 */
package com.rendalia.tianmi.main.chatupv3

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.rendalia.tianmi.bean.ChatUpV3CardInfo
import com.rendalia.tianmi.databinding.ViewChatupv3FloatBinding
import com.rendalia.tianmi.tools.SoundPoolUtil
import com.rendalia.tianmi.tools.Util
import com.rendalia.tianmi.tools.ViewUtil

class TopNewChatUpV3FloatView @JvmOverloads constructor(context: Context,
                                                      attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    private val binding = ViewChatupv3FloatBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Hidden position is 215 dp above the resting place, as a negative translation in pixels. It
     * is also the upper limit while dragging.
     */
    private val defaultTransY by lazy { Util.dpToPx(-215).toFloat() }
    /**
     * Shown position is the top system window inset, or 0 when that inset has no value yet.
     */
    private val showTransY by lazy { ViewUtil.systemWindowInsetsTop.value?.toFloat() ?: 0f }
    // 队列，当前展示的总是第一条
    private val datas = ArrayList<ChatUpV3CardInfo>()

    /**
     * On timeout the head card's memberId is passed to dismissByTimeout before the panel is
     * hidden.
     */
    private val dismissRunnable by lazy {
        Runnable {
            dismissByTimeout(datas.firstOrNull()?.memberId)
            runDismiss()
        }
    }

    /**
     * prevY holds the last raw Y, so each move adds only the change since the previous event.
     * touched is true between down and up/cancel, and dismissed records a dismissal asked for
     * while touched.
     */
    private var prevY = 0f
    private var touched = false
    private var dismissed = false

    init {
        alpha = 0f
        translationY = defaultTransY

        binding.close.setOnClickListener {
            dismissOrShowNext()
        }
        isFocusable = true
        isClickable = true
        // The empty listener keeps the panel clickable, so it consumes the down event and the
        // later move and up events reach onTouchEvent.
        setOnClickListener {
        }
        binding.confirm.setOnClickListener {
            // Confirm acts on the head card, which is the one on screen.
            val chatUpCardInfo = datas[0]
            TopNewChatUpV3FloatHelper.girlChatUpV3(chatUpCardInfo.memberId)
            runDismiss()
        }
    }
    
    private fun runDismiss() {
        removeCallbacks(dismissRunnable)
        // While a finger is down the panel is not moved away. The flag lets ACTION_UP finish the
        // dismissal.
        if (touched) {
            dismissed = true
            return
        }
        dismissOrShowNext()
        dismissed = false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touched = true
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                touched = false
                // The panel is dismissed if a dismissal was deferred, or if it was dragged up past
                // 182/690 of defaultTransY. Otherwise it slides back to the shown position.
                if (dismissed || translationY < defaultTransY / 690 * (264 - 82)) {
                    // dismiss
                    runDismiss()
                } else {
                    // show
                    animate()
                            .translationY(showTransY)
                            .setDuration(200)
                            .setInterpolator(DecelerateInterpolator())
                            .withEndAction {

                            }
                            .start()
                }
            }

            MotionEvent.ACTION_MOVE -> {
                val delY = event.rawY - prevY // 下滑delY为正数，上滑delY为负数
                // The panel follows the finger and is clamped between defaultTransY and
                // showTransY. For example, a 30 px downward move while at showTransY leaves it at
                // showTransY.
                translationY += delY
                if (translationY > showTransY) {
                    translationY = showTransY
                    prevY = event.rawY
                    return super.onTouchEvent(event)
                }
                if (translationY < defaultTransY) {
                    translationY = defaultTransY
                }
            }
        }
        prevY = event.rawY
        return super.onTouchEvent(event)
    }

    fun addChatUpV3Info(info: ChatUpV3CardInfo) {
        datas.add(info)
        // Only a card added to an empty queue starts showing. Later cards wait until
        // dismissOrShowNext removes the head.
        if (datas.size == 1) {
            show(info.remindShowTime)
        }
    }

    private fun bindData(data: ChatUpV3CardInfo) {
        SoundPoolUtil.play(SoundPoolUtil.SoundName.DO_DA)
        val url = data.profilePicture

        binding.avatar.alpha = 1f
        binding.avatar.translationX = 0f

        ViewUtil.loadThumbnails(binding.avatar, url, Util.dpToPx(71), radius = 75, transformation = ViewUtil.transformCropCircle)
    }

    private fun show(keepTime: Long) {
        // When detached, nothing is shown or scheduled and the card stays at the head of the
        // queue.
        if (!isAttachedToWindow) {
            return
        }
        val data = datas[0]
        bindData(data)
        removeCallbacks(dismissRunnable)
        animate().cancel()
        animate().alpha(1f)
                .translationY(showTransY)
                .setInterpolator(DecelerateInterpolator())
                .setDuration(200)
                .withEndAction {
                    // The timeout countdown starts only after the slide-in animation finishes.
                    postDelayed(dismissRunnable, keepTime)
                }
                .start()
    }

    private fun dismissOrShowNext() {
        removeCallbacks(dismissRunnable)
        // Cancelling first stops a running show animation, so its end action cannot schedule a
        // timeout.
        animate().cancel()
        animate().alpha(0f)
                .translationY(defaultTransY)
                .setInterpolator(AccelerateInterpolator())
                .setDuration(200)
                .withEndAction {
                    // The head is removed only when the hide animation ends. The next card's own
                    // remindShowTime then sets how long it stays.
                    if (datas.isNotEmpty()) {
                        datas.removeAt(0)
                    }
                    if (datas.isNotEmpty()) {
                        show(datas[0].remindShowTime)
                    }
                }
                .start()
    }

    // 超时未处理时交给其他女用户
    private fun dismissByTimeout(memberId: Int?) {
        memberId?.let {
            TopNewChatUpV3FloatHelper.dispatchToOtherFeMale(it)
        }
    }

}
