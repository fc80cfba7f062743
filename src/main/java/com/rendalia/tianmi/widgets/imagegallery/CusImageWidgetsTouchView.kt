package com.rendalia.tianmi.widgets.imagegallery

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * A picture that can be pinched to zoom (1x to 4x) and moved while zoomed; a tap is still a click.
 */
class CusImageWidgetsTouchView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    private val zoom = Matrix()
    private var scale = 1f
    private var lastX = 0f
    private var lastY = 0f

    /** Whether the picture is zoomed in, so that a drag moves it instead of turning the page. */
    val isZoomed: Boolean get() = scale > 1.01f

    private val detector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(d: ScaleGestureDetector): Boolean {
            val next = (scale * d.scaleFactor).coerceIn(1f, 4f)
            zoom.postScale(next / scale, next / scale, d.focusX, d.focusY)
            scale = next
            if (!isZoomed) zoom.reset()
            if (isZoomed) scaleType = ScaleType.MATRIX
            imageMatrix = zoom
            return true
        }
    })

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        detector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                lastY = event.y
                if (isZoomed) scaleType = ScaleType.MATRIX
            }
            MotionEvent.ACTION_MOVE -> if (isZoomed && !detector.isInProgress) {
                zoom.postTranslate(event.x - lastX, event.y - lastY)
                imageMatrix = zoom
                lastX = event.x
                lastY = event.y
            }
        }
        return super.onTouchEvent(event) || isZoomed
    }
}
