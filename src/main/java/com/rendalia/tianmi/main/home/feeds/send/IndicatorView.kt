/*
 * Draws one fixed-size bar per page and highlights the selected bar, following a ViewPager's page
 * changes. set() rebuilds the bars and resets the highlight to index 0. attach() moves the single
 * shared listener to a new pager, and detaching from the window unregisters it. The height is
 * always forced to 3dp.
 */
package com.rendalia.tianmi.main.home.feeds.send

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.rendalia.tianmi.R
import com.rendalia.tianmi.tools.others.dpToPx

/**
 * 指示器
 */
class IndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        setBackgroundResource(R.drawable.shape_6d6a6b_5)
    }

    private val dotViews = mutableListOf<View>()
    private var pager: ViewPager? = null
    /**
     * Every bar shares this one params object, 20dp wide and 3dp high, created on first use.
     */
    private val dotLayoutParam by lazy {
        ViewGroup.MarginLayoutParams(dpToPx(20), dpToPx(3))
    }
    private val listener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(i: Int) {
            update(i)
        }
    }

    /**
     * 显示第i个点
     */
    fun select(i: Int) {
        update(i)
    }

    fun set(size: Int) {
        initial(size)
    }

    private fun initial(size: Int) {
        dotViews.clear()
        // The bar list and the child views are cleared together so that bar indexes keep matching
        // child order.
        removeAllViewsInLayout()
        if (size > 0) {
            repeat(size) {
                val dot = createDot()
                dotViews.add(dot)
                addView(dot)
            }
        }
        // With size 0 this returns early because there are no bars to colour.
        update(0)
        // With zero or one page, the container and the only bar become transparent, which
        // overrides the highlight that update(0) just set.
        if (size <= 1) {
            //第一个圆点消失
            this.setBackgroundResource(R.color.transparent)
            dotViews.firstOrNull()?.setBackgroundResource(R.color.transparent)
        } else {
            this.setBackgroundResource(R.drawable.shape_dddddd_5)
        }
    }

    private fun update(it: Int) {
        val count = dotViews.size
        if (count == 0) {
            return
        }
        // The modulo wraps indexes past the bar count, so page 7 with 5 bars highlights bar 2.
        val i = it % count
        dotViews.forEachIndexed { index, view ->
            view.setBackgroundResource(
                if (index == i) {
                    R.drawable.shape_ffa128_5
                } else {
                    R.drawable.shape_dddddd_5
                }
            )
        }
    }

    /**
     * 绑定到ViewPager
     */
    fun attach(viewPager: ViewPager) {
        // Removing the listener from the previous pager first keeps it registered on only one
        // pager.
        pager?.removeOnPageChangeListener(listener)
        viewPager.addOnPageChangeListener(listener)
        pager = viewPager
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The parent's height spec is ignored, so the row is always exactly 3dp tall.
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(dpToPx(3), MeasureSpec.EXACTLY)
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        pager?.removeOnPageChangeListener(listener)
    }

    private fun createDot(): View {
        return View(context).apply {
            layoutParams = dotLayoutParam
        }
    }
}
