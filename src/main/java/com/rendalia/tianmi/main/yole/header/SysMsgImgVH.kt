/*
 * Row for a system message that stacks a title, a picture loaded from backgroundUrl and the
 * content in the row's own view group.
 */
package com.rendalia.tianmi.main.yole.header

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.bean.conversation.SystemMsgListBean
import com.rendalia.tianmi.tools.others.load
import com.rendalia.tianmi.tools.others.setOnClickCallback

/**
 * A system message with its picture (backgroundUrl); a tap on a message with a link hands its link type and the message to
 * the callback.
 */
class SysMsgImgVH(
    containerView: View,
    private val callback: (String, Any?) -> Unit
) : RecyclerView.ViewHolder(containerView) {

    private val title = TextView(itemView.context)
    private val content = TextView(itemView.context)
    private val image = ImageView(itemView.context)

    /**
     * containerView must be a ViewGroup; the picture takes the full width and its own height.
     */
    init {
        (itemView as ViewGroup).addView(title)
        (itemView as ViewGroup).addView(image, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        (itemView as ViewGroup).addView(content)
    }

    fun bind(item: SystemMsgListBean.SystemMsgItem) {
        itemView.tag = item
        title.text = item.msgTitle
        content.text = item.msgContent
        // Loaded on every bind, so a recycled row switches to this message's picture.
        image.load(item.backgroundUrl)
        itemView.setOnClickCallback {
            // Taps reach the callback only when linkUrl is non-empty; linkType is passed as text
            // together with the message itself.
            if (!item.linkUrl.isNullOrEmpty()) callback.invoke(item.linkType.toString(), item)
        }
    }
}
