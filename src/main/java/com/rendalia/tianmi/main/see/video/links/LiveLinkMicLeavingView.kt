/*
 * Draws a decorative row of thick, slanted stripes filled with a gradient. onSizeChanged sets the
 * stripe count from the width. onDraw then shifts the canvas once per stripe and draws each stripe
 * as a line running from the top edge leftward to the bottom edge.
 */
package com.rendalia.tianmi.main.see.video.links

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.getColor

class LiveLinkMicLeavingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private var count: Int = 0

    private val endX by lazy {
        -(lineWidth + interval * 2f)
    }

    private val lineWidth by lazy { 12.dpToPx() }

    private val interval by lazy { 12.dpToPx() }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Example: with 12dp stripes and 12dp gaps, a 240dp-wide view gets 240 / 24 + 10 = 20
        // stripes, drawn 24dp apart.
        count = w / (lineWidth + interval) + 10
    }

    private val gradient: LinearGradient by lazy {
        // Because it is built lazily on the first draw, the gradient uses the height at that
        // moment and does not follow later resizes.
        LinearGradient(0f, 0f, endX, height.toFloat(), "#ffe86c".getColor(), "#00ff5b65".getColor(), Shader.TileMode.CLAMP)
    }

    private val paint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            strokeWidth = 12.dpToPx().toFloat()
            shader = gradient
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Draws a row of slanted gradient stripes
        if (count > 0) {
            for (i in 0 until count) {
                canvas.save()
                canvas.translate(lineWidth + i * interval * 2f, 0f)
                canvas.drawLine(0f, 0f, endX, height.toFloat(), paint)
                canvas.restore()
            }
        }
    }
}
