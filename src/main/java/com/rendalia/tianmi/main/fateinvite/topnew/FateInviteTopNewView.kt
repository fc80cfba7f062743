/*
 * Shows incoming invites as a banner that slides down from above, one at a time, from a
 * first-in-first-out queue whose head is always the invite on screen. Adding an invite to an empty
 * queue, or attaching the view while invites are queued, calls show(), which binds the head,
 * slides in and then starts a 3-second timer. The timer, the close button, the confirm button and
 * an upward drag all end in dismissOrShowNext(), which slides out, drops the head and shows the
 * next invite. The touched and dismissed flags let a finger on the banner postpone the timed
 * dismissal until release.
 */
package com.rendalia.tianmi.main.fateinvite.topnew

import android.annotation.SuppressLint
import android.content.Context
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.rendalia.tianmi.basic.api.ApiRespListener
import com.rendalia.tianmi.basic.api.api2
import com.rendalia.tianmi.bean.fateinvite.FateInviteTopInfo
import com.rendalia.tianmi.databinding.ViewFateInviteTopNewBinding
import com.rendalia.tianmi.tools.SoundPoolUtil
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.getColor
import com.rendalia.tianmi.tools.others.loadThumbnails
import com.rendalia.tianmi.tools.others.showToast
import com.rendalia.tianmi.tools.others.systemWindowInsetsTop
import com.rendalia.tianmi.tools.others.transformCropCircle
import com.rendalia.tianmi.widgets.Spanny

class FateInviteTopNewView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding = ViewFateInviteTopNewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Hidden position: 230 dp above the resting place, computed once on first use.
     */
    private val defaultTransY by lazy { dpToPx(-230).toFloat() }
    /**
     * Resting position equals the top window inset, or 0 when that value is null.
     */
    private val showTransY by lazy {
        systemWindowInsetsTop.value?.toFloat() ?: 0f
    }

    /**
     * Pending invites; index 0 is the one currently bound and displayed.
     */
    private val datas = mutableListOf<FateInviteTopInfo>()

    private var touched = false
    private var prevY = 0f
    private var dismissed = false
    /**
     * Shared dismissal step: run by the timer, by the confirm button and on finger release. While
     * a finger is down it only records that dismissal is due, so onTouchEvent can carry it out on
     * release.
     */
    private val dismissRunnable by lazy {
        Runnable {
            /*3s后自动收起，此时可能已经抬起手指*/
            if (touched) {
                dismissed = true
            } else {
                dismissOrShowNext()
                dismissed = false
            }
        }
    }

    init {
        // Starts invisible and off-screen until show() slides it in.
        alpha = 0f
        translationY = defaultTransY
        binding.run {
            close.setOnClickListener { dismissOrShowNext() }
            // Making the banner clickable lets the base onTouchEvent consume ACTION_DOWN, so the
            // MOVE and UP events used for dragging keep arriving.
            isFocusable = true
            isClickable = true
            setOnClickListener { }
            confirm.setOnClickListener {
                datas[0].run {
                    api2.inviteOrderApply(id, object : ApiRespListener<Any?>() {
                        override fun onSuccess(success: Any?) {
                            showToast("参加成功")
                        }
                    })
                }
                // Dismisses at once instead of waiting for the timer; the apply request does not
                // wait for its response.
                dismissRunnable.run()
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touched = true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                touched = false
                // Worked example: if defaultTransY is -690 px, the threshold is -690 / 690 * 182 =
                // -182 px. Releasing above -182 px, or after the timer has fired, hides the
                // banner; otherwise it snaps back.
                if (dismissed || translationY < defaultTransY / 690 * 182) {
                    /*小余静止高度之上，立马收起*/
                    Log.d(
                        "FateInviteTopNewView",
                        "放开收回。defTy:${defaultTransY}, cty:${translationY}"
                    )
                    removeCallbacks(dismissRunnable)
                    dismissRunnable.run()
                } else {
                    animate()
                        .translationY(showTransY)
                        .setDuration(200)
                        .setInterpolator(DecelerateInterpolator())
                        .withEndAction {
                            /*什么都不用做，它会自己消失*/
                        }
                        .start()
                }
            }
            MotionEvent.ACTION_MOVE -> {
                // The drag follows the raw screen delta since the previous event, then is clamped
                // between the hidden and resting positions.
                val gap = event.rawY - prevY
                translationY += gap
                if (translationY > showTransY) {
                    translationY = showTransY
                    prevY = event.rawY
                    return super.onTouchEvent(event)
                }
                if (translationY < defaultTransY) {
                    translationY = defaultTransY
                }
                prevY = event.rawY
                return super.onTouchEvent(event)
            }
        }
        // Also records the ACTION_DOWN position, so the first MOVE measures from where the finger
        // landed.
        prevY = event.rawY
        return super.onTouchEvent(event)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Invites queued while detached are shown once the banner is attached again.
        if (datas.isNotEmpty()) {
            // show() does nothing while detached, so queued invites would otherwise stay hidden.
            show()
        }
    }

    fun addFateInviteTopInfo(info: FateInviteTopInfo) {

        datas.add(info)

        // Only an empty queue triggers show(); later invites wait until dismissOrShowNext()
        // reaches them.
        if (datas.size == 1) {
            show()
        }
    }

    private fun bindData(data: FateInviteTopInfo) {
        // A sound plays each time an invite is bound, including every queued one.
        SoundPoolUtil.play(SoundPoolUtil.SoundName.DO_DA)
        data.run {
            val avatarUrl = avatar
            binding.apply {
                // Avatar opacity and horizontal offset are reset before each bind.
                avatar.alpha = 1f
                avatar.translationX = 0f
                avatar.loadThumbnails(
                    avatarUrl,
                    dpToPx(71),
                    quality = 75,
                    transformation = transformCropCircle
                )
                // Price segment is tinted separately from the nickname text.
                info.text = Spanny().apply {
                    append("$nickname 发起了缘分邀约，")
                    append(
                        "${callPrice}甜豆/分钟",
                        ForegroundColorSpan(getColor("#FFDE98"))
                    )
                }
            }
        }
    }

    private fun show() {

        if (!isAttachedToWindow) {
            return
        }

        bindData(datas[0])

        // Clears any timer still pending from an earlier invite, so the new one gets the full 3
        // seconds.
        removeCallbacks(dismissRunnable)

        // Stops any slide in progress so the new one starts from the current position.
        animate().cancel()
        animate()
            .alpha(1f)
            .translationY(showTransY)
            .setInterpolator(DecelerateInterpolator())
            .setDuration(200)
            .withEndAction {
                // The countdown starts only after the slide-in finishes.
                postDelayed(dismissRunnable, 3000)
            }
            .start()
    }

    private fun dismissOrShowNext() {
        removeCallbacks(dismissRunnable)

        animate().cancel()
        animate()
            .alpha(0f)
            .translationY(defaultTransY)
            .setInterpolator(AccelerateInterpolator())
            .setDuration(200)
            .withEndAction {
                // The head is removed only after the slide-out ends, so the outgoing invite stays
                // bound while it animates away.
                if (datas.isNotEmpty()) {
                    datas.removeAt(0)
                }
                if (datas.isNotEmpty()) {
                    show()
                }
            }
            .start()
    }

}
