package com.rendalia.tianmi.widgets.imagegallery

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/** The pager of a picture gallery: while the shown picture is zoomed, drags move the picture, not the page. */
class CusImageWidgetsGalleryViewPager @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    var mCurrentWidgetsTouchViewCus: CusImageWidgetsTouchView? = null

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (mCurrentWidgetsTouchViewCus?.isZoomed == true) return false
        return try {
            super.onInterceptTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            false
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean = try {
        super.onTouchEvent(ev)
    } catch (e: IllegalArgumentException) {
        false
    }
}
