/*
 * Draws a thin bar of dots, one per page, and highlights the dot for the selected index. set()
 * rebuilds the dots and selects the first one. select() and the attached ViewPager's page-change
 * listener both recolour the dots through update(). attach() moves the listener from any previous
 * pager to the new one, and detaching from the window removes it.
 */
package com.rendalia.tianmi.main.see.video

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.rendalia.tianmi.R
import com.rendalia.tianmi.tools.others.dpToPx

/**
 * Indicator控件，跟随ViewPager切换选中点
 */
class IndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var pager: ViewPager? = null
    /**
     * One instance is shared by every dot, and it is built lazily on first use.
     */
    private val dotLayoutParam by lazy {
        MarginLayoutParams(dpToPx(20), dpToPx(3))
    }
    private val dotViews = mutableListOf<View>()

    init {
        setBackgroundResource(R.drawable.shape_6d6a6b_5)
    }

    fun select(index: Int) {
        update(index)
    }

    fun set(count: Int) {
        initial(count)
    }

    fun attach(viewPager: ViewPager) {
        // Unregister from the old pager first, so this indicator is never driven by two pagers.
        pager?.removeOnPageChangeListener(listener)
        viewPager.addOnPageChangeListener(listener)
        pager = viewPager
    }

    private fun initial(count: Int) {
        dotViews.clear()
        removeAllViewsInLayout()
        if (count > 0) {
            for (i in 1..count) {
                createDot().also {
                    dotViews.add(it)
                    addView(it)
                }
            }
        }
        update(0)
        // With zero or one dot, the bar and its only dot become transparent, so nothing is
        // visible.
        if (count <= 1) {
            setBackgroundResource(R.color.transparent)
            dotViews.firstOrNull()?.setBackgroundResource(R.color.transparent)
        } else {
            setBackgroundResource(R.drawable.shape_6d6a6b_5)
        }
    }

    private fun createDot(): View {
        return View(context).apply {
            layoutParams = dotLayoutParam
        }
    }

    private fun update(selected: Int) {
        val dotCount = dotViews.size
        if (dotCount > 0) {
            // The modulo wraps positions past the last dot: selected 5 with 3 dots highlights the
            // dot at index 2.
            val index = selected % dotCount
            dotViews.forEachIndexed { i, view ->
                val bg = if (i == index) {
                    R.drawable.shape_ffffff_5
                } else {
                    R.drawable.shape_6d6a6b_5
                }
                view.setBackgroundResource(bg)
            }
        }
    }

    private val listener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            update(position)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height is forced to exactly 3dp, the dot height, whatever the parent requests.
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(dpToPx(3), MeasureSpec.EXACTLY)
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        pager?.removeOnPageChangeListener(listener)
    }
}
