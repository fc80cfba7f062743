/*
 * Shows one thin bar per page and highlights the bar for the current page. set(count) rebuilds the
 * bars, and both select(index) and the page-change listener repaint them through update. attach
 * moves that single listener from any earlier pager to the new one, and detaching from the window
 * unregisters it. The view is always measured 3dp tall.
 */
package com.rendalia.tianmi.main.yole.custom.gift

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.rendalia.tianmi.R
import com.rendalia.tianmi.tools.others.dpToPx

class PrivateIndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    init {
        setBackgroundResource(R.drawable.shape_dddddd_5)
    }

    private var pager: ViewPager? = null

    /**
     * Each bar is 20dp wide and 3dp high. This lazily built params object is the one given to
     * every bar.
     */
    private val dotLayoutParam by lazy {
        ViewGroup.MarginLayoutParams(20.dpToPx(), 3.dpToPx())
    }

    private val dotViews = mutableListOf<View>()

    private val listener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            update(position)
        }
    }

    fun select(index: Int) {
        update(index)
    }

    fun set(count: Int) {
        initial(count)
    }

    fun attach(viewPager: ViewPager) {
        // Unregister from the previous pager first, so that one pager does not keep driving this
        // indicator after it has been replaced.
        pager?.removeOnPageChangeListener(listener)
        viewPager.addOnPageChangeListener(listener)
        pager = viewPager
    }

    private fun initial(count: Int) {
        // Clearing both the list and the child views keeps update's index matching the displayed
        // bars.
        dotViews.clear()
        removeAllViewsInLayout()
        if (count > 0) {
            for (i in 0 until count) {
                createDot().let {
                    dotViews.add(it)
                    addView(it)
                }
            }
        }
        // After a rebuild the first bar is highlighted, whatever page the pager is on.
        update(0)
        // With zero or one page there is nothing to switch between, so the track and the single
        // bar are made transparent. This overrides the highlight that update(0) just set.
        if (count<=1) {
            setBackgroundResource(R.color.transparent)
            dotViews.firstOrNull()?.setBackgroundResource(R.color.transparent)
        } else {
            setBackgroundResource(R.drawable.shape_dddddd_5)
        }
    }

    private fun update(selected: Int) {
        val count = dotViews.size
        if (count > 0) {
            // The modulo wraps positions past the end. For example, with 3 bars, position 4
            // highlights bar 1. A negative position matches no index, so every bar stays grey.
            val i = selected % count
            dotViews.forEachIndexed { index, view ->
                view.setBackgroundResource(
                    if (index == i) R.drawable.shape_ffa128_5 else R.drawable.shape_dddddd_5
                )
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The parent's width spec is kept, but the height is forced to exactly 3dp to match the
        // bar height.
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(3.dpToPx(), MeasureSpec.EXACTLY)
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The pager reference is kept, so a later attach still removes the listener from it.
        pager?.removeOnPageChangeListener(listener)
    }

    private fun createDot(): View {
        return View(context).apply { layoutParams = dotLayoutParam }
    }
}
