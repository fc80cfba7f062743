/*
 * Shows an avatar inside a border and a progress ring, and spins the ring about its own centre
 * while the view is attached. The rotation's duration and its start and end angles come from the
 * LayoutHomeRotateView styleable at indexes 0, 1 and 2, with the coded defaults used when they are
 * unset. set swaps the images at any time.
 */
package com.rendalia.tianmi.main.home.makefriends.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import com.rendalia.tianmi.R
import com.rendalia.tianmi.databinding.LayoutHomeRotateViewBinding
import com.rendalia.tianmi.tools.Injections
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.loadThumbnails

class LayoutHomeRotateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    /**
     * Passing this view as the parent adds the inflated views as its children.
     */
    private val binding: LayoutHomeRotateViewBinding =
        LayoutHomeRotateViewBinding.inflate(LayoutInflater.from(context), this)

    private val anim: Animation

    init {
        context.obtainStyledAttributes(attrs, R.styleable.LayoutHomeRotateView).apply {
            anim = RotateAnimation(getFloat(1, 0f),getFloat(2 , 36000000f),
                RotateAnimation.RELATIVE_TO_SELF , 0.5f , RotateAnimation.RELATIVE_TO_SELF ,
                0.5f).apply {
                duration = getInt(0 , 360000000).toLong()
                repeatCount = Animation.INFINITE
                interpolator = Injections.linearInterpolator
            }
            // The typed array must be recycled once its values have been read.
            recycle()
        }
    }

    fun set(imgBg: Int, imgProgress: Int, imgUrl: String?) {
        binding.apply {
            imgLayoutHeadBorderLeft.setImageResource(imgBg)
            imgLayoutHeadProgressLeft.setImageResource(imgProgress)
            // Loads the avatar URL as a 36dp thumbnail.
            imgLayoutHeadLeft.loadThumbnails(imgUrl,dpToPx(36))
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing stops the endless rotation; the next attach starts it again from the start
        // angle.
        binding.imgLayoutHeadProgressLeft.clearAnimation()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding.imgLayoutHeadProgressLeft.startAnimation(anim)
    }
}
