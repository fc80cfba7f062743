/*
 * Draws a progress fill that grows upward from the bottom of the view. A bitmap is drawn clipped
 * to the lower part of the view, in proportion to progress. setProgress turns a left/total pair
 * into a ratio, keeps partial values between 0.05 and 0.95, and triggers a redraw.
 */
package com.rendalia.tianmi.main.see.video.rooms

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.graphics.drawable.toBitmap
import com.rendalia.tianmi.R
import com.rendalia.tianmi.tools.logger.Logger
import com.rendalia.tianmi.tools.others.getDrawable
import kotlin.math.max
import kotlin.math.min

class LiveStarView : View {

    private val logger by lazy {
        Logger(javaClass.simpleName)
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    /**
     * Built once from the drawable in ARGB_4444 format and drawn from the top-left corner.
     */
    private val bmpProgress: Bitmap by lazy {
        getDrawable(R.drawable.shape_7f8a5cff_10_64_20)!!.toBitmap(
            config = Bitmap.Config.ARGB_4444
        )
    }
    private val paint by lazy { Paint() }

    private val protectedMinProgress = 0.05f
    /**
     * Filled fraction of the height, from 0 to 1; it is 0.5 until setProgress is called.
     */
    private var progress = 0.5f

    private fun internalSetProgress(value: Float) {
        this.progress = value
        invalidate()
    }

    fun setProgress(left: Float, total: Float) {
        val value = calcProgress(left, total)
        logger.i("setProgress value $value left $left total $total")
        internalSetProgress(max(0f, min(1f, value)))
    }

    // Empty and full only at the ends; any partial ratio is kept inside the protected margin.
    private fun calcProgress(left: Float, total: Float): Float {
        // When both values are non-positive, the result is the middle value 0.5.
        if (left <= 0 && total <= 0) {
            return 0.5f
        }
        if (left <= 0) {
            return 0f
        }
        // Also covers total 0 with a positive left, e.g. left 5 and total 0 give 1, so the
        // division below never sees a zero total.
        if (left >= total) {
            return 1f
        }
        // For example, 1/100 = 0.01 is raised to 0.05 and 99/100 = 0.99 is lowered to 0.95, so a
        // partial value never looks empty or full.
        val v = left * 1f / total
        return max(protectedMinProgress, min(1 - protectedMinProgress, v))
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        logger.i("onDraw $progress $width $height")
        if (canvas == null) return
        canvas.save()
        // With height 200 and progress 0.3, the clip starts at y 140, so only the bottom 60 px of
        // the bitmap show.
        canvas.clipRect(0, (this.height * (1 - progress)).toInt(), this.width, this.height)
        canvas.drawBitmap(bmpProgress, 0f, 0f, paint)
        canvas.restore()
    }

}
