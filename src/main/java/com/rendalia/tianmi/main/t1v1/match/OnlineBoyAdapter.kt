/*
 * Keeps its own copy of the online boys and draws each one as a 32 dp circular thumbnail. set
 * replaces the whole list and redraws the row.
 */
package com.rendalia.tianmi.main.t1v1.match

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.bean.t1v1.T1v1FemaleOnlineBoyInfo
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.loadThumbnails
import com.rendalia.tianmi.tools.others.transformCropCircle

/** The row of online boys' avatars on the girl's match screen. */
class OnlineBoyAdapter : RecyclerView.Adapter<OnlineBoyAdapter.VH>() {

    private val items = mutableListOf<T1v1FemaleOnlineBoyInfo>()

    /**
     * A null list empties the row. The items are copied, so later changes to the caller's list
     * don't show until set is called again.
     */
    fun set(list: List<T1v1FemaleOnlineBoyInfo>?) {
        items.clear()
        list?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = VH(ImageView(parent.context).apply {
        // The -6 dp start margin makes each avatar overlap the one before it by 6 dp and shifts
        // the first one 6 dp past the list's start.
        layoutParams = ViewGroup.MarginLayoutParams(32.dpToPx(), 32.dpToPx()).apply { marginStart = (-6).dpToPx() }
    })

    override fun onBindViewHolder(holder: VH, position: Int) {
        (holder.itemView as ImageView).loadThumbnails(items[position].profilePicture, 32.dpToPx(), transformation = transformCropCircle)
    }

    override fun getItemCount() = items.size

    class VH(view: ImageView) : RecyclerView.ViewHolder(view)
}
