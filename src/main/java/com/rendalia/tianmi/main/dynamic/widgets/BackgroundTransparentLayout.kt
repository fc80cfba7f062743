/*
 * Gives a FrameLayout a transparent background from construction, overriding any background set by
 * the layout attributes, so whatever lies behind it shows between its children.
 */
package com.rendalia.tianmi.main.dynamic.widgets

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout

/** The frame around a post's video: no background of its own, so the cover shows through. */
class BackgroundTransparentLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        setBackgroundColor(Color.TRANSPARENT)
    }
}
