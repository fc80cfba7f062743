/*
 * Turns taps and long presses on a RecyclerView's items into view-holder callbacks for subclasses.
 * Each event goes to a gesture detector built in init. Its listener finds the child under the
 * touch point and calls onItemClick or onItemLongClick.
 */
package com.rendalia.tianmi.main.home.feeds.adapter

import android.view.GestureDetector
import android.view.MotionEvent
import androidx.core.view.GestureDetectorCompat
import androidx.recyclerview.widget.RecyclerView

abstract class RvChildOnItemTouchLis(private val recyclerView: RecyclerView) :
    RecyclerView.OnItemTouchListener {
    private val mGestureDetector: GestureDetectorCompat

    private inner class ItemTouchHelperGestureListener : GestureDetector.SimpleOnGestureListener() {

        override fun onSingleTapUp(e: MotionEvent): Boolean {

            // The event coordinates are relative to the RecyclerView. A tap on a gap between items
            // finds no child and triggers no callback.
            val child = recyclerView.findChildViewUnder(e.x, e.y)
            if (child != null) {
                val vh = recyclerView.getChildViewHolder(child)
                onItemClick(vh)
            }

            return true
        }

        override fun onLongPress(e: MotionEvent) {
            val child = recyclerView.findChildViewUnder(e.x, e.y)

            if (child != null) {
                val vh = recyclerView.getChildViewHolder(child)
                onItemLongClick(vh)
            }
        }
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        mGestureDetector.onTouchEvent(e)
    }

    /**
     * Returning false leaves the gesture with the items and the list, so RecyclerView keeps
     * passing every event here. That is how the detector sees the whole gesture.
     */
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        mGestureDetector.onTouchEvent(e)
        return false
    }

    /**
     * Requests from children to stop interception are ignored.
     */
    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
    }

    abstract fun onItemClick(vh: RecyclerView.ViewHolder)

    abstract fun onItemLongClick(vh: RecyclerView.ViewHolder)

    /**
     * Built here because the listener is an inner class that reads recyclerView when it handles
     * gestures.
     */
    init {
        mGestureDetector = GestureDetectorCompat(
            recyclerView.context,
            ItemTouchHelperGestureListener()
        )
    }
}
