/*
 * Draws a row of small dots that follows a ViewPager's current page. set builds one dot per page
 * and highlights the first, and attach moves a single page-change listener onto the given pager.
 * Every selection, whether it comes from the pager or from select, repaints all dots through
 * update, and the view's height is pinned to the dot size.
 */
package com.rendalia.tianmi.main.yole.gift

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import androidx.viewpager.widget.ViewPager

import com.rendalia.tianmi.R
import com.rendalia.tianmi.tools.others.dpToPx

class ChatBackpackIndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private var pager: ViewPager? = null
    /**
     * This one params instance is shared by every dot, so each dot is 5dp square with an 8dp left
     * margin.
     */
    private val dotLayoutParam by lazy {
        MarginLayoutParams(dpToPx(5), dpToPx(5)).also {
            it.setMargins(dpToPx(8), 0, 0, 0)
        }
    }

    private val dotViews = mutableListOf<View>()

    fun select(position: Int) {
        update(position)
    }

    fun set(count: Int) {
        initial(count)
    }

    fun attach(viewPager: ViewPager) {
        // Removing the listener from the previous pager first keeps only one pager registered when
        // attach is called again.
        pager?.also {
            it.removeOnPageChangeListener(listener)
        }
        viewPager.addOnPageChangeListener(listener)
        pager = viewPager
    }

    private fun initial(count: Int) {
        dotViews.clear()
        removeAllViewsInLayout()
        if (count > 0) {
            do {
                createDot().also {
                    dotViews.add(it)
                    addView(it)
                }
            } while (dotViews.size < count)
        }
        update(0)
        // With zero or one page no dot is highlighted, because a lone dot is made transparent.
        if (count <= 1) {
            dotViews.firstOrNull()?.setBackgroundResource(R.color.transparent)
        }
    }

    private val listener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            update(position)
        }
    }

    private fun update(position: Int) {
        val size = dotViews.size
        if (size > 0) {
            // Positions past the dot count wrap around, so with 3 dots position 4 highlights index
            // 1.
            val index = position % size
            dotViews.forEachIndexed { i, view ->
                view.setBackgroundResource(if (i == index) R.drawable.shape_d9d9d9_5 else R.drawable.shape_898989_5)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height is forced to exactly 5dp to match the dots, whatever the parent asks for.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(dpToPx(5), MeasureSpec.EXACTLY))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        pager?.removeOnPageChangeListener(listener)
    }

    private fun createDot() = View(context).also { it.layoutParams = dotLayoutParam }
}
