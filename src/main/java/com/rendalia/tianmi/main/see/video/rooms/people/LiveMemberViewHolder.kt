/*
 * Binds one viewer to a cell of the room's audience strip: the avatar with its frame at 32 dp and
 * the contribution count. A tap hands the viewer to the callback given at construction.
 */
package com.rendalia.tianmi.main.see.video.rooms.people

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.personal.RoomMemberViewersBean
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.widgets.CustomHeadImageView

/**
 * 直播间顶部观众头像：头像（头像框）和贡献值，点击打开观众列表/名片。
 */
class LiveMemberViewHolder(
    itemView: View,
    private val callback: (RoomMemberViewersBean.ContentBean) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    fun bind(data: RoomMemberViewersBean.ContentBean, position: Int) {
        itemView.findViewById<CustomHeadImageView>(R.id.avatar).set(data.profilePicture, data.headframeUrl, dpToPx(32))
        // A null giveAmount counts as 0, and 0 or less hides the count. For example, 12 shows
        // "12", while null or 0 hides it.
        val value = data.giveAmount ?: 0
        itemView.findViewById<TextView>(R.id.send_value).apply {
            visibility = if (value > 0) View.VISIBLE else View.GONE
            text = value.toString()
        }
        itemView.setOnClickListener { callback(data) }
    }
}
