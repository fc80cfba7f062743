/*
 * Binds one system message to a row inflated from item_system_btn_msg. Its title, body and button
 * TextViews are created in code and appended to that root. A tap forwards the item's link type as
 * text, together with the item itself.
 */
package com.rendalia.tianmi.main.letter.system

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.conversation.SystemMsgListBean
import com.rendalia.tianmi.tools.others.setOnClickCallback

/**
 * A system message with a button to its link; a tap on a message with a link hands its link type and the message to
 * the callback.
 */
class SysMsgBtnVH(
    parent: ViewGroup,
    private val callback: (String, Any?) -> Unit
) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_system_btn_msg, parent, false)) {

    /**
     * These views are created here, not looked up in the layout. The casts in init need the
     * inflated root to be a ViewGroup, or they throw.
     */
    private val title = TextView(itemView.context)
    private val content = TextView(itemView.context)
    private val button = TextView(itemView.context).apply { text = "查看详情" }

    init {
        (itemView as ViewGroup).addView(title)
        (itemView as ViewGroup).addView(content)
        (itemView as ViewGroup).addView(button)
    }

    fun bind(item: SystemMsgListBean.SystemMsgItem) {
        // The item is kept on the row so other code can read it back from the view.
        itemView.tag = item
        title.text = item.msgTitle
        content.text = item.msgContent
        // A new listener is set on each bind, so a recycled row always answers for the item it
        // shows now.
        itemView.setOnClickCallback {
            // Rows whose linkUrl is null or empty still take the tap but do nothing. The link type
            // reaches the callback as its toString() text.
            if (!item.linkUrl.isNullOrEmpty()) callback.invoke(item.linkType.toString(), item)
        }
    }
}
