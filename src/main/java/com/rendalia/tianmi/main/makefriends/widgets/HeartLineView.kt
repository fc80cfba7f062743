/*
 * Draws two line bitmaps that meet at the view's centre and grow outward. The left line is
 * revealed from its right edge leftwards, the right line from its left edge rightwards. The view's
 * size is fixed on attach from the bitmap sizes. onSizeChanged anchors zero-width destination
 * rects at the centre. startLineAnimation widens the source and destination rects together over
 * 800 ms, then runs the callback.
 */
package com.rendalia.tianmi.main.makefriends.widgets

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import com.rendalia.tianmi.R
import com.rendalia.tianmi.tools.others.dpToPx
import kotlin.math.max

class HeartLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private var animator: ValueAnimator? = null

    private val lineLeftBitmap: Bitmap = BitmapFactory.decodeResource(resources, R.mipmap.img_home_item_line_top_left)
    private val lineRightBitmap: Bitmap = BitmapFactory.decodeResource(resources, R.mipmap.img_home_item_line_top_right)

    /**
     * Both source rects start with zero width, so nothing is drawn before the animation runs. The
     * left rect is anchored at the bitmap's right edge and the right rect at its left edge.
     */
    private val lineLeftSrcRect = Rect(lineLeftBitmap.width, 0, lineLeftBitmap.width, lineLeftBitmap.height)
    private val lineRightSrcRect = Rect(0, 0, 0, lineRightBitmap.height)

    private val lineLeftDscRect = Rect()
    private val lineRightDscRect = Rect()

    init {
        setWillNotDraw(false)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        layoutParams.apply {
            // The width is the two bitmap widths minus 56dp, but each line is drawn from the
            // centre at its full width. So the outer 28dp of each line falls outside the view. For
            // example, with two 200 px bitmaps at 2x density the width is 288 and the left line
            // spans -56 to 144.
            width = lineLeftBitmap.width + lineRightBitmap.width - dpToPx(56)
            height = max(lineLeftBitmap.height, lineRightBitmap.height)
            layoutParams = this
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Zero or unchanged sizes keep the current rects. A real change resets both destination
        // rects to zero width, and the next animation update widens them again.
        if (w == 0 || h == 0) return
        if (oldw == w && oldh == h) return

        val centerX = w / 2
        val centerY = h / 2

        lineLeftDscRect.apply {
            right = centerX
            // Setting left equal to right gives zero width. The rect is centred vertically: with h
            // = 100 and a bitmap 40 high, top is 30 and bottom is 70.
            left = lineLeftDscRect.right
            top = centerY - lineLeftSrcRect.height() / 2
            bottom = lineLeftDscRect.top + lineLeftSrcRect.height()
        }

        lineRightDscRect.apply {
            left = centerX
            right = lineRightDscRect.left
            top = centerY - lineRightSrcRect.height() / 2
            bottom = lineRightDscRect.top + lineRightSrcRect.height()
        }
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawBitmap(lineLeftBitmap, lineLeftSrcRect, lineLeftDscRect, null)
        canvas.drawBitmap(lineRightBitmap, lineRightSrcRect, lineRightDscRect, null)
    }

    fun startLineAnimation(doEndCallback: () -> Unit) {
        animator?.cancel()

        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 800
            interpolator = AccelerateInterpolator()
            addUpdateListener {
                val value = it.animatedValue as Float
                // With a 200 px left bitmap and an animated value of 0.25, valueLeft is 50. The
                // source left becomes 150, so only the rightmost 50 px is drawn, into the 50 px
                // just left of centre.
                val valueLeft = (lineLeftBitmap.width * value).toInt()
                lineLeftSrcRect.left = lineLeftSrcRect.right - valueLeft
                lineLeftDscRect.left = lineLeftDscRect.right - valueLeft

                val valueRight = (lineRightBitmap.width * value).toInt()
                lineRightSrcRect.right = lineRightSrcRect.left + valueRight
                lineRightDscRect.right = lineRightDscRect.left + valueRight

                invalidate()
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    // Android also calls onAnimationEnd after a cancel. So this callback runs too
                    // when a new startLineAnimation or a detach cancels the running animation.
                    doEndCallback()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }

            })

            animator = this
            start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The reference is kept after the cancel, and the next startLineAnimation cancels it again
        // before replacing it.
        animator?.cancel()
    }
}
