/*
 * A vertical LinearLayoutManager whose smooth scrolls run at a fixed rate set by
 * calculateSpeedPerPixel, replacing the default smooth scroller.
 */
package com.rendalia.tianmi.main.game

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.tools.Util

class ScrollSpeedLinearLayoutManger(context: Context) : LinearLayoutManager(context, VERTICAL, false) {

    /**
     * 通过此种方法可以控制移动速度
     */
    override fun smoothScrollToPosition(recyclerView: RecyclerView?, state: RecyclerView.State?, position: Int) {

        // The !! throws if RecyclerView passes a null view.
        val smoothScroller = object : LinearSmoothScroller(recyclerView!!.context) {
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                // Returns milliseconds per pixel; e.g. if Util.dpToPx(1) returns 3, each pixel
                // takes 0.5 ms and 300 px scroll in about 150 ms.
                return 1.5f / Util.dpToPx(1)
            }
        }

        // The scroller needs its target set before startSmoothScroll, or it has no position to
        // move to.
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)

    }

}
