/*
 * A non-cancelable, centered dialog tells the user that invites are frozen for the given unit
 * text, and it counts the remaining time down once a second as HH:mm:ss. show(Long, String)
 * displays the dialog and replaces any running timer, and dismiss stops that timer.
 */
package com.rendalia.tianmi.main.fateinvite

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.appcompat.app.AppCompatDialog
import com.bytedance.applog.tracker.Tracker
import com.rendalia.tianmi.R
import com.rendalia.tianmi.databinding.DialogFateInviteFreezeBinding
import com.rendalia.tianmi.tools.others.dpToPx
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class FateInviteFreezeDialog(context: Context) : AppCompatDialog(context, 0) {
    private val binding = DialogFateInviteFreezeBinding.inflate(LayoutInflater.from(context))

    init {
        setWindowAttributes()
        setContentView(binding.root)
        // Back presses and outside taps do not close it, so only the button does.
        setCancelable(false)
        binding.button.setOnClickListener {
            Tracker.onClick(it)
            dismiss()
        }
    }

    private fun setWindowAttributes() {
        val window = this.window
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.decorView.setPadding(dpToPx(20), 0, dpToPx(20), 0)
            val lp = window.attributes
            lp.width = WRAP_CONTENT
            lp.height = WRAP_CONTENT
            window.attributes = lp
            window.setGravity(Gravity.CENTER)
            window.setWindowAnimations(R.style.UniversalDialogAnimationStyle)
            window.setDimAmount(0.5f)
        }
    }

    private var countDownTimer: CountDownTimer? = null

    @SuppressLint("SetTextI18n")
    override fun dismiss() {
        super.dismiss()
        // Cancelling here stops ticks from updating the text after the dialog is gone.
        countDownTimer?.cancel()
        countDownTimer = null
    }

    private val format by lazy { SimpleDateFormat("HH:mm:ss", Locale.getDefault()) }
    fun show(freezeTimeMs: Long, unit: String) {
        show()
        binding.content.text = "已连续多次取消邀约，该功能冻结$unit，敬请谅解。"
        // Cancels a timer left from an earlier call, so that only one countdown writes the text.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(freezeTimeMs, 1000L) {
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                // The remaining ms minus 28,800,000 (8 hours) is formatted as a time of day in the
                // device zone, so with 90,000 ms left and a UTC+8 default zone it prints 00:01:30.
                val showTimeMs = millisUntilFinished - 28800000
                binding.countDown.text = format.format(Date(showTimeMs))
            }

            override fun onFinish() {

            }
        }.apply { start() }
    }

}
