/*
 * Binds one top card option in a list: it shows the option's duration in minutes and highlights it
 * when its position equals the selected position. The click listener is set once in init and reads
 * the item and position pair that bind stores in the view tag, so each click reports whatever the
 * holder was last bound to.
 */
package com.rendalia.tianmi.main.see.video.bgcard

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.studio.baog.RoomTopCardConfigBeen
import com.rendalia.tianmi.tools.others.getDrawable
import com.rendalia.tianmi.tools.others.setOnClickCallback
import kotlinx.android.extensions.LayoutContainer

class RoomTopCardViewHolder(
    override val containerView: View,
    callback: (String, Any) -> Unit
) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    init {
        containerView.findViewById<View>(R.id.item_newjoinfans_time).setOnClickCallback {
            (itemView.tag as? Pair<*, *>)?.let { callback("adapter_item_clicked", it) }
        }
    }

    fun bind(item: RoomTopCardConfigBeen, position: Int, selected: Int) {
        itemView.tag = Pair(item, position)
        containerView.findViewById<TextView>(R.id.item_newjoinfans_time).text = "${item.validMinute} MIN"

        // For example, with selected 2 only the row at position 2 gets the highlight shape, and
        // every other row gets the other background.
        if (selected == position) {
            containerView.findViewById<TextView>(R.id.item_newjoinfans_time).background = getDrawable(R.drawable.shape_ffa128_15)
        } else {
            containerView.findViewById<TextView>(R.id.item_newjoinfans_time).background = getDrawable(R.drawable.shape_4d000000_15)
        }

    }
}
