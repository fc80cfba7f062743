/*
 * Shows queued invitation cards one at a time: each slides in from the right over 300 ms, stays
 * 3500 ms, then is hidden and the next one is shown. datas is the queue, with the visible card at
 * its head. Adding to an empty queue starts the cycle, and the delayed handler message drives
 * dismissOrShowNext, which pops the head.
 */
package com.rendalia.tianmi.main.fateinvite.topnew

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.rendalia.tianmi.bean.fateinvite.FateInviteTopInfo
import com.rendalia.tianmi.databinding.FateInvAutoOrderViewBinding
import com.rendalia.tianmi.main.fateinvite.InvitationHallActivity
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.loadThumbnails
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.rendalia.tianmi.tools.others.transformCropCircle

class FateInvAutoOrderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {
    private val binding = FateInvAutoOrderViewBinding.inflate(LayoutInflater.from(context), this)

    private val datas = ArrayList<FateInviteTopInfo>()

    private var handWhat = 0
    /**
     * Runs on the main looper so the callback may touch views. A message with any other code
     * clears the pending dismiss instead of running it.
     */
    private val viewHandler = Handler(Looper.getMainLooper()) {
        if (it.what == handWhat) {
            dismissOrShowNext()
        } else {
            it.target.removeMessages(handWhat)
        }
        true
    }

    private fun bindData(data: FateInviteTopInfo) {
        binding.userHead.loadThumbnails(
            data.avatar,
            dpToPx(29),
            transformation = transformCropCircle
        )
        binding.priceTv.text = "${data.callPrice}/分钟"
        binding.fateViewClick.setOnClickCallback {
            InvitationHallActivity.startNewTask(it.context)
            // Clearing the queue and the pending message stops the cycle, and a fade already
            // running then finds an empty queue and shows nothing.
            datas.clear()
            viewHandler.removeMessages(handWhat)
            binding.fateAutoLayout.visibility = View.GONE
        }
    }

    private fun show() {
        // While detached the head stays queued, and onAttachedToWindow shows it again.
        if (!isAttachedToWindow) {
            return
        }

        val data = datas[0]

        bindData(data)

        binding.fateAutoLayout.apply {
            animate().cancel()
            translationX = width.toFloat()
            visibility = View.VISIBLE
            animate().alpha(1f).translationX(0f)
                .setInterpolator(DecelerateInterpolator())
                .setDuration(300)
                .withEndAction {
                    viewHandler.removeMessages(handWhat)
                    viewHandler.sendEmptyMessageDelayed(handWhat, 3500)
                }
                .start()
        }
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (datas.isNotEmpty()) {
            show()
        }
    }

    fun addFateInviteInfo(fateInviteTopInfo: FateInviteTopInfo) {
        datas.add(fateInviteTopInfo)

        // Size 1 means the queue was empty; otherwise the new item waits for the current card's
        // cycle.
        if (datas.size == 1) {
            show()
        }
    }

    private fun dismissOrShowNext() {
        binding.fateAutoLayout.apply {
            animate().cancel()
            animate().alpha(1f)
            // The card goes GONE at once; the 300 ms fade only delays the switch to the next item.
            visibility = View.GONE
            animate().alpha(0f)
                .setDuration(300)
                .withEndAction {
                    // Guard needed because the click handler may have emptied the queue in the
                    // meantime.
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
}
