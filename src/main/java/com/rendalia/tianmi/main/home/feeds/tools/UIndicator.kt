package com.rendalia.tianmi.main.home.feeds.tools

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.rendalia.tianmi.tools.others.dpToPx

/** Dots under a picture pager: one per page, the current one opaque. */
class UIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val radius = dpToPx(3)
    private val space = dpToPx(6)
    private var count = 0
    private var current = 0
    private var pager: ViewPager? = null

    private val listener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            current = position
            invalidate()
        }
    }

    fun attachToViewPager(viewPager: ViewPager) {
        pager?.removeOnPageChangeListener(listener)
        pager = viewPager
        viewPager.addOnPageChangeListener(listener)
        count = viewPager.adapter?.count ?: 0
        current = viewPager.currentItem
        // A single page needs no dots.
        visibility = if (count > 1) VISIBLE else GONE
        requestLayout()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w = if (count == 0) 0 else count * radius * 2 + (count - 1) * space
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(radius * 2, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        for (i in 0 until count) {
            paint.color = if (i == current) Color.WHITE else 0x80FFFFFF.toInt()
            canvas.drawCircle((radius + i * (radius * 2 + space)).toFloat(), height / 2f, radius.toFloat(), paint)
        }
    }
}
