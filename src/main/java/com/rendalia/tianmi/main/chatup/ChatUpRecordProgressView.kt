/*
 * Draws a ring that fills clockwise from the top as recording goes on. setProgress clamps the
 * share and redraws, and onDraw turns the stored share into the arc's sweep.
 */
package com.rendalia.tianmi.main.chatup

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** The ring round the voice record button: setProgress takes the recorded share, 0..1. */
class ChatUpRecordProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 3 * resources.displayMetrics.density
        color = Color.parseColor("#FF5E8E")
    }
    private var progress = 0f

    fun setProgress(progress: Float) {
        // Out-of-range values are clamped, so 1.4 draws a full ring and -0.2 draws nothing.
        this.progress = progress.coerceIn(0f, 1f)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Half the stroke lies outside the path, so insetting by it keeps the ring inside the
        // view; at a density of 3 the 9 px stroke gives a 4.5 px inset, and progress 0.25 sweeps
        // 90 degrees, from twelve to three o'clock.
        val inset = paint.strokeWidth / 2
        canvas.drawArc(inset, inset, width - inset, height - inset, -90f, 360f * progress, false, paint)
    }
}
