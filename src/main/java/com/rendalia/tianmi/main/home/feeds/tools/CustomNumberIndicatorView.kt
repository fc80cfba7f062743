/*
 * Shows a "current / total" page counter inflated from a layout and updated when a ViewPager
 * selects a page. set() inflates a new counter view, stores the total, and hides the view when
 * there is at most one page. Until set() gives total a nonzero value, update() returns before it
 * touches the lateinit tv_current, which is assigned only in initial(). attach() moves the
 * listener between pagers, and detaching unregisters it.
 */
package com.rendalia.tianmi.main.home.feeds.tools

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.rendalia.tianmi.R

/**
 * 数字指示器
 */
class CustomNumberIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    //总条数
    private var total = 0

    private lateinit var tv_current: TextView

    private var pager: ViewPager? = null
    private val listener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(i: Int) {
            update(i)
        }
    }

    fun set(size: Int) {
        initial(size)
    }

    /**
     * 绑定到ViewPager
     */
    fun attach(viewPager: ViewPager) {
        pager?.removeOnPageChangeListener(listener)
        viewPager.addOnPageChangeListener(listener)
        pager = viewPager
    }

    private fun update(it: Int) {
        val count = total
        if (count == 0) {
            return
        }
        // This turns the zero-based page into a one-based label, wrapped by total. With 5 pages,
        // page 0 shows 1, page 4 gives 0 and so shows 5, and page 6 shows 2.
        val i = (it + 1) % count
        if (i != 0) {
            tv_current.text = i.toString()
        } else {
            tv_current.text = total.toString()
        }
    }

    private fun initial(size: Int) {
        // Each call to set() replaces the counter view that was inflated before.
        removeAllViewsInLayout()
        total = size
        val dot = createDot()
        tv_current = dot.findViewById(R.id.tv_current)
        val tv_total = dot.findViewById<TextView>(R.id.tv_total)
        tv_total.text = size.toString()
        addView(dot)
        // This starts the counter at 1 whenever total is nonzero.
        update(0)
        if (size <= 1) {
            visibility = GONE
        } else {
            visibility = VISIBLE
        }
    }

    private fun createDot(): View {
        // With a null parent, the layout root's own layout params are dropped, so addView gives
        // the view default params.
        return LayoutInflater.from(context).inflate(R.layout.item_photo_indicator_view, null)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        pager?.removeOnPageChangeListener(listener)
    }
}
