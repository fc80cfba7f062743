/*
 * Gives every barrage row, including the last one, a 6 dp gap below it; no other side is changed.
 */
package com.rendalia.tianmi.main.see.anims

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.tools.others.dpToPx

/**
 * Spacing between the floating barrage rows.
 */
internal class LiveAnimBarrageFragmentOnViewCreatedClosure : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = dpToPx(6)
    }
}
