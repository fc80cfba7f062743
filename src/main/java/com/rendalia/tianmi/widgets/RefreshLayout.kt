/*
 * SwipeRefreshLayout whose only change is setting the spinner colour from R.color.pull_refresh
 * when it is built.
 */
package com.rendalia.tianmi.widgets

import android.content.Context
import android.util.AttributeSet

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.rendalia.tianmi.R

@Deprecated("直接用 androidx.swiperefreshlayout.widget.SwipeRefreshLayout")
class RefreshLayout : SwipeRefreshLayout {

    /**
     * Makes both the one-argument and the two-argument constructor, so the view can be built in
     * code or inflated from XML.
     */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        setColorSchemeResources(R.color.pull_refresh)
    }

}
