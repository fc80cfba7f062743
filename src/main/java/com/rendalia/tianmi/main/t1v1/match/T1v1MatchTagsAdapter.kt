/*
 * Shows a four-column grid of round avatars, each with a short caption underneath, built entirely
 * in code. set() replaces the whole list and redraws it. onBindViewHolder loads each avatar and
 * wires a tap that passes "adapter_item_clicked" and the tapped T1v1TagCloudUserInfo to listener.
 * With no listener set, taps do nothing.
 */
package com.rendalia.tianmi.main.t1v1.match

import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.bean.t1v1.T1v1TagCloudUserInfo
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.loadThumbnails
import com.rendalia.tianmi.tools.others.transformCropCircle

/**
 * The cloud of girls' avatars on the boy's match screen; a tap reports "adapter_item_clicked" with
 * the item to [listener].
 */
class T1v1MatchTagsAdapter : RecyclerView.Adapter<T1v1MatchTagsAdapter.VH>() {

    /**
     * Read at tap time, so it can be set or swapped after rows are bound; the item argument is
     * always a T1v1TagCloudUserInfo here.
     */
    var listener: ((action: String, item: Any?) -> Unit)? = null

    private val items = mutableListOf<T1v1TagCloudUserInfo>()

    fun set(list: List<T1v1TagCloudUserInfo>?) {
        items.clear()
        // A null list leaves the adapter empty rather than keeping the old items.
        list?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // Only fills in a layout manager when the host set none, so one configured in XML or by
        // the caller wins over the four columns.
        if (recyclerView.layoutManager == null) recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 4)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val avatar = ImageView(parent.context).apply { layoutParams = LinearLayout.LayoutParams(48.dpToPx(), 48.dpToPx()) }
        val desc = TextView(parent.context).apply { setTextColor(Color.WHITE); textSize = 11f }
        val root = LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(0, 6.dpToPx(), 0, 6.dpToPx())
            addView(avatar)
            addView(desc)
        }
        return VH(root, avatar, desc)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = items[position]
        // Requests the thumbnail at the same 48dp the view is sized to, cropped to a circle.
        holder.avatar.loadThumbnails(item.avatar, 48.dpToPx(), transformation = transformCropCircle)
        holder.desc.text = item.desc
        // Set on every bind so a recycled row reports its current item, not the one it showed
        // before.
        holder.itemView.setOnClickListener { listener?.invoke("adapter_item_clicked", item) }
    }

    override fun getItemCount() = items.size

    class VH(view: LinearLayout, val avatar: ImageView, val desc: TextView) : RecyclerView.ViewHolder(view)
}
