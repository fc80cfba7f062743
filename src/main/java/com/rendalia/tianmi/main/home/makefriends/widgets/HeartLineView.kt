/*
 * Draws two line bitmaps that grow outward from the horizontal centre of the view: the left image
 * is revealed from its right edge and the right image from its left edge. Source rectangles pick
 * how much of each bitmap shows, and destination rectangles place that slice; all of them start at
 * zero width. onSizeChanged anchors the destination rectangles at the centre, then
 * startLineAnimation widens all four together and redraws on each frame, so it relies on a size
 * having been set first.
 */
package com.rendalia.tianmi.main.home.makefriends.widgets

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import com.rendalia.tianmi.R
import com.rendalia.tianmi.tools.Injections
import com.rendalia.tianmi.tools.others.dpToPx
import kotlin.math.max

class HeartLineView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    private val lineLeftBitmap = BitmapFactory.decodeResource(resources, R.mipmap.img_home_item_line_top_left)
    private val lineRightBitmap = BitmapFactory.decodeResource(resources, R.mipmap.img_home_item_line_top_right)
    /**
     * Left and right both equal the bitmap width, so the slice starts empty at the right edge and
     * grows leftwards.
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
        layoutParams = layoutParams.apply {
            // Replaces whatever size the layout params held: the width is 56dp less than both
            // bitmaps side by side, and the height is the taller bitmap.
            width = lineLeftBitmap.width + lineRightBitmap.width - dpToPx(56)
            height = max(lineLeftBitmap.height, lineRightBitmap.height)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Zero sizes and unchanged sizes are skipped, so a repeat layout at the same size keeps
        // the current reveal.
        if (w == 0 || h == 0 || (oldw == w && oldh == h)) return
        val wHalf = w / 2
        val hHalf = h / 2
        lineLeftDscRect.apply {
            right = wHalf
            // Setting left equal to right collapses the line back to zero width at the centre on
            // every real resize.
            left = right
            // Centres the slice vertically at its bitmap height: with h = 40 and a 30 px bitmap,
            // top is 5 and bottom is 35.
            top = hHalf - lineLeftSrcRect.height() / 2
            bottom = top + lineLeftSrcRect.height()
        }

        lineRightDscRect.apply {
            left = wHalf
            right = left
            top = hHalf - lineRightSrcRect.height() / 2
            bottom = top + lineRightSrcRect.height()
        }
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawBitmap(lineLeftBitmap, lineLeftSrcRect, lineLeftDscRect, null)
        canvas.drawBitmap(lineRightBitmap, lineRightSrcRect, lineRightDscRect, null)
    }

    fun startLineAnimation(doEndCallback: () -> Unit) {
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 800
            interpolator = Injections.accelerateInterpolator
            addUpdateListener {
                val value: Float = it.animatedValue as Float
                // With value 0.5 and a 200 px left bitmap, leftWidth is 100, so source x 100..200
                // is drawn into the 100 px just left of centre.
                val leftWidth: Int = (lineLeftBitmap.width * value).toInt()
                lineLeftSrcRect.left = lineLeftSrcRect.right - leftWidth
                lineLeftDscRect.left = lineLeftDscRect.right - leftWidth
                val rightWidth = (lineRightBitmap.width * value).toInt()
                lineRightSrcRect.right = lineRightSrcRect.left + rightWidth
                lineRightDscRect.right = lineRightDscRect.left + rightWidth
                invalidate()
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) {
                }

                // Android also calls onAnimationEnd after a cancel, so the callback runs in either
                // case.
                override fun onAnimationEnd(animator: Animator) {
                    doEndCallback()
                }

                override fun onAnimationCancel(animator: Animator) {
                }

                override fun onAnimationStart(animator: Animator) {
                }

            })
        }.start()
    }

    private fun reset() {
        lineLeftSrcRect.left = lineLeftSrcRect.right
        lineRightSrcRect.right = lineRightSrcRect.left
        lineLeftDscRect.left = lineLeftDscRect.right
        lineRightDscRect.right = lineRightDscRect.left
    }

}
