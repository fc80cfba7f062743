/*
 * Holds one quick message row and reports taps on it together with the item it currently shows.
 */
package com.rendalia.tianmi.main.see.video.menus.quickmessage

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.bean.studio.QuickMessageInfo
import com.rendalia.tianmi.tools.others.setOnClickCallback
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_quick_message.*

class LiveQuickMessageVH(
    override val containerView: View,
    callback: (String, Any?) -> Unit
) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    init {
        itemView.setOnClickCallback {
            val msg = itemView.tag as? QuickMessageInfo
            msg?.let {
                callback("adapter_item_clicked", msg)
            }
        }
    }

    fun bind(item: QuickMessageInfo) {
        // The tag carries the bound item, so a recycled holder reports its latest item and a tap
        // before any bind sends nothing.
        itemView.tag = item
        quickText?.text = item.content
    }

}
