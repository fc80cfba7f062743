/*
 * Shows a head image inside a border and a progress ring, and spins the ring endlessly around its
 * own center while the view is attached to a window. The rotation range and duration come from the
 * LayoutHomeRotateView styled attributes, read once in init. set() only swaps the images, and the
 * attach and detach callbacks start and clear the one shared animation.
 */
package com.rendalia.tianmi.main.makefriends.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import com.rendalia.tianmi.R
import com.rendalia.tianmi.databinding.LayoutHomeRotateViewBinding
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.loadThumbnails
import com.rendalia.tianmi.tools.others.transformCropCircle

class LayoutHomeRotateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null): ConstraintLayout(context, attrs) {

    private val binding = LayoutHomeRotateViewBinding.inflate(LayoutInflater.from(context), this)

    private val anim: Animation

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.LayoutHomeRotateView)
        // With no attributes, the ring turns from 0 to 36,000,000 degrees over 360,000,000 ms,
        // which is 0.1 degree per ms, or one full turn every 3.6 s; the pivot is half the view's
        // width and height.
        RotateAnimation(ta.getFloat(R.styleable.LayoutHomeRotateView_homeRotateFrom, 0F),
                ta.getFloat(R.styleable.LayoutHomeRotateView_homeRotateTo, 360000 * 100F),
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f).apply {
            duration = ta.getInt(R.styleable.LayoutHomeRotateView_homeRotateDuration, 360000 * 1000).toLong()
            repeatCount = Animation.INFINITE
            interpolator = LinearInterpolator()
        }.let {
            anim = it
        }
        // The typed array is recycled only after all three values have been read from it.
        ta.recycle()
    }

    fun set(imgBg: Int, imgProgress: Int, imgUrl: String) {
        with(binding) {
            imgLayoutHeadBorderLeft.setImageResource(imgBg)
            imgLayoutHeadProgressLeft.setImageResource(imgProgress)
            // The avatar is loaded at 31 dp and cropped to a circle.
            imgLayoutHeadLeft.loadThumbnails(imgUrl, 31.dpToPx(), transformation = transformCropCircle)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding.imgLayoutHeadProgressLeft.startAnimation(anim)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.imgLayoutHeadProgressLeft.clearAnimation()
    }
}
