/*
 * Shows one dot per page and highlights the dot for the selected ViewPager page. set rebuilds the
 * dots and selects the first one. attach hooks a page listener that re-runs the highlight on each
 * page change, and that listener is removed on detach or when another pager is attached.
 */
package com.rendalia.tianmi.main.home.makefriends.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.rendalia.tianmi.R
import com.rendalia.tianmi.tools.others.dpToPx

class IndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private val dotSize: Int by lazy { dpToPx(4) }
    private val spacing: Int by lazy { dpToPx(2) }
    private val dotLayoutParam: MarginLayoutParams by lazy {
        MarginLayoutParams(dotSize, dotSize)
    }
    private val spacingLayoutParam: MarginLayoutParams by lazy {
        MarginLayoutParams(spacing * 2, dotSize)
    }
    private val dotViews = mutableListOf<View>()
    private var pager: ViewPager? = null
    private val listener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            update(position)
        }
    }

    fun set(count: Int) {
        initial(count)
    }

    private fun createSpacing(): View {
        return View(context).apply { this.layoutParams = spacingLayoutParam }
    }

    private fun createDot(): View {
        return View(context).apply { this.layoutParams = dotLayoutParam }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        pager?.removeOnPageChangeListener(listener)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height is always exactly one dot, whatever the parent asks for.
        val heightSpec = MeasureSpec.makeMeasureSpec(dotSize, MeasureSpec.EXACTLY)
        super.onMeasure(widthMeasureSpec, heightSpec)
    }

    private fun initial(dotCount: Int) {
        dotViews.clear()
        // Clears both the list and the children, so repeated calls do not stack dots.
        removeAllViewsInLayout()
        if (dotCount > 0) {
            repeat(dotCount) {
                createDot().also {
                    dotViews.add(it)
                    addView(it)
                    // A spacer follows every dot, including the last one.
                    addView(createSpacing())
                }
            }
        }
        update(0)
        // The indicator is hidden when there are zero pages or one page.
        visibility = if (dotCount > 1) View.VISIBLE else View.GONE
    }

    fun attach(viewPager: ViewPager) {
        // Unhooking the old pager first keeps a single pager driving the dots.
        this.pager?.removeOnPageChangeListener(listener)
        viewPager.addOnPageChangeListener(listener)
        this.pager = viewPager
    }

    private fun update(index: Int) {
        val count = dotViews.size
        if (count == 0) return
        // Wraps the page index: with 3 dots, page 4 selects dot 1.
        var currentShow = index % count
        dotViews.forEachIndexed { i, v ->
            val p = i == currentShow
            // The selected dot gets its own background and the wider 12dp width; the others get
            // 4dp.
            v.setBackgroundResource(if (p) R.drawable.shape_ffffff_10 else R.drawable.shape_d1f1ff_oval)
            v.layoutParams = v.layoutParams.apply {
                width = dpToPx(if (p) 12 else 4)
                height = dpToPx(4)
            }
        }
    }

}
