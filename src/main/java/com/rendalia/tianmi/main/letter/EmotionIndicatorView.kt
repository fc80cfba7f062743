/*
 * Draws a row of small dots that marks which page of a ViewPager is showing. set rebuilds the dots
 * for a page count, and select or the pager's page-change listener recolours them so only the
 * chosen dot gets the highlighted drawable. attach moves the one listener from any earlier pager
 * to the new one, and leaving the window removes it.
 */
package com.rendalia.tianmi.main.letter

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.viewpager.widget.ViewPager

import com.rendalia.tianmi.R
import com.rendalia.tianmi.tools.others.dpToPx

class EmotionIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var pager: ViewPager? = null
    private val dotViews = mutableListOf<View>()

    /**
     * Every dot is given this same instance: a 5dp square with an 8dp left margin, so the first
     * dot is also offset from the start.
     */
    private val dotLayoutParam: ViewGroup.MarginLayoutParams by lazy {
        val lp =
            ViewGroup.MarginLayoutParams(dpToPx(5), dpToPx(5))
        lp.setMargins(dpToPx(8), 0, 0, 0)
        lp
    }

    private val listener = object : ViewPager.SimpleOnPageChangeListener () {
        override fun onPageSelected(position: Int) {
            update(position)
        }
    }

    fun select(index : Int) {
        update(index)
    }

    fun set (count : Int) {
        initial(count)
    }

    fun attach(viewPager: ViewPager) {
        pager?.removeOnPageChangeListener(listener)
        viewPager.addOnPageChangeListener(listener)
        pager = viewPager
    }

    private fun initial(count: Int) {
        dotViews.clear()
        removeAllViewsInLayout()
        if (count > 0) {
            (0 until count).forEach { _ ->
                val dot = createDot()
                dotViews.add(dot)
                addView(dot)
            }
        }
        update(0)

        // With one page the lone dot is made transparent, so a single page shows no visible
        // marker.
        if (count <= 1) dotViews.firstOrNull()?.setBackgroundResource(R.color.transparent)
    }

    private fun update(selected: Int) {
        val childCount = dotViews.size
        if (childCount > 0) {
            // The modulo keeps indexes past the end in range, e.g. selected 7 with 5 dots
            // highlights dot 2.
            val pos = selected % childCount
            dotViews.forEachIndexed { i, view ->
                val res = if (i == pos) {
                    R.drawable.shape_ff5475_3
                } else {
                    R.drawable.shape_d8d8d8_3
                }
                view.setBackgroundResource(res)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height is forced to exactly 5dp, matching the dot size, whatever the parent asks.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(dpToPx(5), MeasureSpec.EXACTLY))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        pager?.removeOnPageChangeListener(listener)
    }

    private fun createDot() = View(context).apply { layoutParams = dotLayoutParam }
}
