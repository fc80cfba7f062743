/*
 * Shows one system message in a list row (title, formatted release time and content) and sends
 * taps on the content area to the callback, passing the item's link type and the item.
 */
package com.rendalia.tianmi.main.yole.header

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.conversation.SystemMsgListBean
import com.rendalia.tianmi.tools.convert.TimeDateUtils
import com.rendalia.tianmi.tools.others.setOnClickCallback
import kotlinx.android.extensions.LayoutContainer

class SysMsgNormalVH(
    override val containerView: View,
    private val callback: (String, Any?) -> Unit
) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    fun bind(item: SystemMsgListBean.SystemMsgItem) {
        with(itemView) {
            tag = item
            containerView.findViewById<TextView>(R.id.tv_msg_title).text = item.msgTitle
            containerView.findViewById<TextView>(R.id.tv_release_time).text = TimeDateUtils.getDateFullStyle(item.releaseTime)
            containerView.findViewById<TextView>(R.id.tv_msg_content).text = item.msgContent
            containerView.findViewById<View>(R.id.msg_content).setOnClickCallback {
                // Taps do nothing when the item has no link URL; otherwise the first callback
                // argument is the link type's string form.
                if (!item.linkUrl.isNullOrEmpty()) {
                    callback.invoke(item.linkType.toString(), item)
                }
            }
        }
    }
}
