/*
 * Draws a two-colour score bar split at our share of the total, with each side's score in white at
 * its own end. updateProgress stores both numbers and redraws. The height is 16dp unless the
 * parent fixes it, and the width is taken from the spec.
 */
package com.rendalia.tianmi.main.see.video.gank.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.rendalia.tianmi.tools.others.dpToPx

/**
 * The PK score bar: our side's share of the total from the left (red), the other side's from
 * the right (blue), each side's score written at its end. No scores yet splits it in half.
 */
class LivePkProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = dpToPx(11).toFloat() }
    private var self = 0
    private var total = 0

    fun updateProgress(self: Int, total: Int) {
        this.self = self
        this.total = total
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(dpToPx(16), heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        // Example: self 30, total 120 and width 400 split at 100. A total of 0 or less splits in
        // the middle, and self is clamped to 0..total.
        val split = if (total <= 0) width / 2f else width * self.coerceIn(0, total) / total.toFloat()
        paint.color = Color.parseColor("#FF4E7D")
        canvas.drawRect(0f, 0f, split, height.toFloat(), paint)
        paint.color = Color.parseColor("#4E8CFF")
        canvas.drawRect(split, 0f, width.toFloat(), height.toFloat(), paint)
        paint.color = Color.WHITE
        // Centres the text vertically: ascent is negative, so this moves the baseline down by half
        // the text's height.
        val y = height / 2f - (paint.descent() + paint.ascent()) / 2
        val pad = dpToPx(6).toFloat()
        canvas.drawText(self.toString(), pad, y, paint)
        // The other side's score is total minus ours, never below 0.
        val other = (total - self).coerceAtLeast(0).toString()
        canvas.drawText(other, width - pad - paint.measureText(other), y, paint)
    }
}
