/*
 * A FrameLayout that reports the first touch of each gesture to a callback and still passes the
 * touch on to its children.
 */
package com.rendalia.tianmi.main.letter.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * Holds a chat's messages. A touch on it tells the callback first (the screen closes the
 * keyboard and the emoji panel), then goes on to the messages as usual (the conversation view of
 * activity_quick_conversation).
 */
class ConversationContentLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Callback {
        fun onTouchContent()
    }

    /**
     * Set through setListener; passing null stops the reports.
     */
    private var callback: Callback? = null

    fun setListener(callback: Callback?) {
        this.callback = callback
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Only ACTION_DOWN calls back, so a scroll or drag reports once rather than on every move.
        if (ev.action == MotionEvent.ACTION_DOWN) callback?.onTouchContent()
        // Returning super's answer (normally false) leaves the gesture with the child views, so
        // the messages still scroll and take taps.
        return super.onInterceptTouchEvent(ev)
    }
}
