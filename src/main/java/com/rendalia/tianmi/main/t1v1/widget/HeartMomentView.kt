/*
 * Shows a heart wave that rises with a 0–100 progress value by sliding the heartWave view down
 * from its full 67dp offset toward zero. The slide is either immediate or linearly animated, and
 * construction sets progress 0 so the wave starts fully lowered.
 */
package com.rendalia.tianmi.main.t1v1.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.rendalia.tianmi.databinding.WidgetHeartMomentViewBinding
import com.rendalia.tianmi.tools.others.dpToPx

class HeartMomentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null): ConstraintLayout(context, attrs) {

    private val binding = WidgetHeartMomentViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Converted to pixels once, so the offsets computed below are in pixels.
     */
    private val process0Ty = 67.dpToPx() // 进度为 0 时的位移

    init {
        setProcess(0)
    }

    /**
     * @param process 进度值 0-100，越大高度越高
     * @param animationDuration 若为0，不进行动画直接设置高度
     */
    fun setProcess(process: Int, animationDuration: Long = 0) {
        val per = process0Ty / 100f
        // Out-of-range input is clamped, so 150 behaves as 100 and −5 behaves as 0.
        val rangeProcess = when {
            process > 100 -> 100
            process < 0 -> 0
            else -> process
        }
        // Higher progress means a smaller offset; for example, process 40 gives 60% of process0Ty,
        // and process 100 gives 0.
        val ty = per * (100 - rangeProcess)
        binding.heartWave.clearAnimation()
        // A zero duration jumps straight to the target; any other duration animates from the
        // current offset.
        if (animationDuration == 0L) {
            binding.heartWave.translationY = ty
        } else {
            binding.heartWave.animate().setDuration(animationDuration)
                .translationY(ty)
                .setInterpolator(LinearInterpolator())
                .start()
        }
    }


}
