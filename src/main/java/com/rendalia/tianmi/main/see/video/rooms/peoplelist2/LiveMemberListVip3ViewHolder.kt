/*
 * Binds a VIP member row by reusing the base row binding, then colors the nickname by the member's
 * VIP level through VIPDisplayUtils, passing "#ffffff" as the color argument.
 */
package com.rendalia.tianmi.main.see.video.rooms.peoplelist2

import android.view.View
import android.widget.TextView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.personal.RoomMemberViewersBean
import com.rendalia.tianmi.tools.others.VIPDisplayUtils
import com.rendalia.tianmi.tools.others.getColor

class LiveMemberListVip3ViewHolder(
    override val containerView: View,
    callback: (String, Any?) -> Unit
) : LiveMemberList3ViewHolder(containerView, callback) {

    override fun bind(item: RoomMemberViewersBean.ContentBean) {
        super.bind(item)

        containerView.findViewById<TextView>(R.id.nickname).setTextColor(getColor(
            VIPDisplayUtils.setVipUserNameColor(item.vipLevel, false, "#ffffff")
        ))
    }
}
