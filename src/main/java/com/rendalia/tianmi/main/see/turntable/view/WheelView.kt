/*
 * Draws a wheel of equal sectors on an inner pan view and spins it by animating the pan's
 * rotation, while the centred go image stays still. Subclasses supply the sector count, the number
 * of full rounds, and each sector's colour, picture and label, which the pan reads on every draw.
 * startRotate notifies the RotateListener before the spin, on each frame, and at the end with the
 * 1-based sector and its label. Detaching from the window cancels a spin without reporting a
 * result.
 */
package com.rendalia.tianmi.main.see.turntable.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import com.rendalia.tianmi.main.see.turntable.interfaces.RotateListener
import com.rendalia.tianmi.tools.others.dpToPx

/**
 * A wheel of coloured sectors, each with its picture and label, the go button in the middle.
 * startRotate turns it [rounds] rounds and stops with the given sector (1-based, clockwise from
 * the top) under the pointer. TurnTableView and LotteryPanView say what each sector holds.
 */
abstract class WheelView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : FrameLayout(context, attrs, defStyleAttr) {

    protected abstract val sectors: Int
    protected abstract val rounds: Int
    protected abstract fun colorAt(i: Int): Int
    protected abstract fun bitmapAt(i: Int): Bitmap?
    protected abstract fun labelAt(i: Int): String

    private var listener: RotateListener? = null
    private var animator: ValueAnimator? = null
    private val goImg = ImageView(context)
    protected val pan = object : View(context) {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = dpToPx(12).toFloat() }
        private val oval = RectF()

        override fun onDraw(canvas: Canvas) {
            val count = sectors
            if (count <= 0) return
            // The radius is half of the smaller side, so the wheel is a circle centred in the
            // view.
            val r = minOf(width, height) / 2f
            val cx = width / 2f
            val cy = height / 2f
            oval.set(cx - r, cy - r, cx + r, cy + r)
            val angle = 360f / count
            for (i in 0 until count) {
                // Sector i (0-based) is centred on the top when the wheel is at rest.
                paint.color = colorAt(i)
                // The start angle -90 - angle/2 + i*angle centres sector i at i*angle clockwise
                // from the top. With 4 sectors, sector 0 spans -135 to -45 degrees, centred on the
                // top.
                canvas.drawArc(oval, -90f - angle / 2 + i * angle, angle, true, paint)
                canvas.save()
                // Rotating the canvas by the same i*angle lets the picture and label be drawn as
                // if sector i were at the top.
                canvas.rotate(i * angle, cx, cy)
                bitmapAt(i)?.let {
                    // The picture is a square one quarter of the radius wide, with its top 0.7r
                    // above the centre; the label's baseline is 0.8r above, so the label sits
                    // above the picture.
                    val s = r / 4
                    canvas.drawBitmap(it, null, RectF(cx - s / 2, cy - r * 0.7f, cx + s / 2, cy - r * 0.7f + s), null)
                }
                paint.color = Color.WHITE
                val label = labelAt(i)
                canvas.drawText(label, cx - paint.measureText(label) / 2, cy - r * 0.8f, paint)
                canvas.restore()
            }
        }
    }

    init {
        addView(pan, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // Added after the pan, so the 60dp go image sits on top of it; only the pan is rotated.
        addView(goImg, LayoutParams(dpToPx(60), dpToPx(60), Gravity.CENTER))
    }

    fun setRotateListener(listener: RotateListener) {
        this.listener = listener
    }

    /** Turns to sector [position] (1-based) in [time] ms. */
    fun startRotate(position: Int, time: Int) {
        val count = sectors
        // With no sectors nothing is drawn, no spin starts and the listener hears nothing.
        if (count <= 0) return
        listener?.rotateBefore(goImg)
        // cancel() would also call onAnimationEnd: drop the old spin's listener so it reports no result.
        animator?.run { removeAllListeners(); cancel() }
        val angle = 360f / count
        // The wheel turns clockwise, so sector n comes under the pointer at 360 - (n - 1) * angle.
        val to = rounds * 360f + (360f - (position - 1) * angle) % 360f
        // Starting from the current rotation reduced below 360 looks the same on screen. A wheel
        // resting at 3870 restarts from 270, so every spin still moves forward its full rounds.
        animator = ValueAnimator.ofFloat(pan.rotation % 360, to).apply {
            duration = time.toLong()
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                pan.rotation = it.animatedValue as Float
                listener?.rotating(it)
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Reads the label of the 0-based sector position - 1 at the moment the spin
                    // ends.
                    listener?.rotateEnd(position, labelAt(position - 1))
                }
            })
            start()
        }
    }

    override fun onDetachedFromWindow() {
        // Removes the listeners as startRotate does, so a detached wheel reports no result.
        animator?.run { removeAllListeners(); cancel() }
        super.onDetachedFromWindow()
    }
}
