/*
 * Keeps touch gestures inside the chat list by turning off nested scrolling and telling the parent
 * not to intercept.
 */
package com.rendalia.tianmi.main.see.msg

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

class IMRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    init {
        //RecyclerView.setNestedScrollingEnabled() 是用于启用或禁用RecyclerView的嵌套滚动功能
        isNestedScrollingEnabled = false
    }
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // This is repeated on every event because a parent clears the flag when a new gesture
        // starts.
        parent?.requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(ev)
    }

}
