/*
 * Measures with an unbounded AT_MOST height, so the list can grow to the full height of all its
 * rows instead of the height its parent offers.
 */
package com.rendalia.tianmi.main.personal.yotag

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class RecyclerNoWidgetsViewScrollView : RecyclerView {
    constructor(context: Context): super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // Shifting right by 2 keeps the size inside the bits a MeasureSpec leaves free beside its
        // two mode bits.
        val expandSpec = View.MeasureSpec.makeMeasureSpec(
            Int.MAX_VALUE shr 2,
            View.MeasureSpec.AT_MOST)
        super.onMeasure(widthSpec, expandSpec)
    }
}
