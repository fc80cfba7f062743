/*
 * Reports whether a content view is at its top, so that a downward pull on it can begin. On newer
 * API levels this asks the view directly; on older ones it measures list or scroll position by
 * hand.
 */
package com.rendalia.tianmi.main.yole.letterlist

import android.os.Build
import android.view.View
import android.widget.AbsListView

object ScrollHelper {
    //判断是否滚到顶部
    private fun canChildScrollUp(view: View): Boolean {
        if (Build.VERSION.SDK_INT < 14) {
            if (view is AbsListView) {
                // On old API levels, a list counts as not at top when its first visible item is
                // not item 0 or is shifted above the top padding; an empty list counts as at top.
                return view.childCount > 0 && (view.firstVisiblePosition > 0 || view.getChildAt(0).top < view.paddingTop)
            } else {
                return view.scrollY > 0
            }
        } else {
            return view.canScrollVertically(-1)
        }
    }

    fun checkContentCanBePulledDown(content: View) = !canChildScrollUp(content)
}
