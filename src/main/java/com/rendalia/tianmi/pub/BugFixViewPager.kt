/*
 * Wraps ViewPager so that an IllegalArgumentException from its touch interception is logged
 * instead of crashing.
 */
package com.rendalia.tianmi.pub

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

/**
 * 拦截触摸事件时忽略ViewPager抛出的IllegalArgumentException，避免崩溃
 */
class BugFixViewPager : ViewPager {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context) : this(context, null)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return try {
            super.onInterceptTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            // Returning false leaves the event uninterceptedly passed on to the child views.
            false
        }
    }
}
