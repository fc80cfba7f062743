/*
 * A RecyclerView with nested scrolling off that never intercepts or consumes touch events, so
 * touches go to the views beneath it and it never scrolls by gesture.
 */
package com.rendalia.tianmi.main.t1v1.gift

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

class FloatGiftRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    init {
        isNestedScrollingEnabled = false
    }

    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        return false
    }

    override fun onTouchEvent(e: MotionEvent?): Boolean {
        return false
    }
}
