/*
 * A ViewPager whose swiping can be turned off. When isScrollable is false it neither intercepts
 * nor handles touches, but code can still change pages.
 */
package com.rendalia.tianmi.main.home.tools

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class ScrollableCustomViewPager : ViewPager {

    var isScrollable = true

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return isScrollable && super.onTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // An exception from the superclass is printed and the touch is treated as not intercepted.
        return try {
            isScrollable && super.onInterceptTouchEvent(ev)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            false
        }
    }
}
