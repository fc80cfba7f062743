/*
 * Binds one member row in a make-friends list: avatar with frame, a styled name line with badges,
 * distance with age, a description and a chat button. The name, distance text and click handlers
 * are rebuilt on every bind, so a recycled row shows none of an earlier member's data in those
 * views. Clicks on the left or middle areas report the member id, while the chat button reports
 * the whole member object through the same callback.
 */
package com.rendalia.tianmi.main.home.makefriends

import android.view.View
import android.widget.TextView

import androidx.core.graphics.drawable.toBitmap
import androidx.recyclerview.widget.RecyclerView

import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.peer1v1.MemberCallBean
import com.rendalia.tianmi.widgets.VerticalImageSpan
import com.rendalia.tianmi.main.see.voice.msg.IMChatHelper
import com.rendalia.tianmi.widgets.Spanny
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.getDrawable
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.rendalia.tianmi.widgets.CustomHeadImageView

import java.text.DecimalFormat

import kotlinx.android.extensions.LayoutContainer

class HomeMakeFriendsListViewHolder(
    override val containerView: View,
    private val callback: (String, Any?) -> Unit
) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    /**
     * Formats kilometre distances with exactly two decimals. It is created once per holder, on
     * first use.
     */
    private val df by lazy { DecimalFormat("0.00") }

    fun bind(item: MemberCallBean, pos: Int) {
        itemView.tag = item

        containerView.findViewById<CustomHeadImageView>(R.id.imgMakeFriendsListHead).set(
            item.coverImgUrl,
            item.headframeUrl,
            dpToPx(63)
        )

        // 昵称
        val name = Spanny()
        // Each badge is an image span appended with a placeholder text key and followed by a
        // space. A level badge is skipped when its level span is unavailable.
        name.append(item.nickName)
        name.append(" ")
        // Only a realNameStatus of 2 adds the verified-name icon. Its trailing space is added even
        // when the drawable is missing.
        if (item.realNameStatus == 2) {
            getDrawable(R.mipmap.icon_realname)?.let {
                name.append("realname", VerticalImageSpan(
                    containerView.findViewById<TextView>(R.id.txtMakeFriendsListName).context,
                    it.toBitmap()
                ))
            }
            name.append(" ")
        }
        if (item.memberLevel > 0) {
            IMChatHelper.provideBroadcasterLevelSpan(item.memberLevel)?.let {
                name.append("memberLevel[${item.memberLevel}]", VerticalImageSpan(
                    containerView.findViewById<TextView>(R.id.txtMakeFriendsListName).context,
                    it
                ))
                name.append(" ")
            }
        }
        if(item.financeLevel > 0) {
            IMChatHelper.provideFinanceLevelSpan(item.financeLevel)?.let {
                name.append("financeLevel[${item.financeLevel}]", VerticalImageSpan(
                    containerView.findViewById<TextView>(R.id.txtMakeFriendsListName).context,
                    it
                ))
                name.append(" ")
            }
        }
        containerView.findViewById<TextView>(R.id.txtMakeFriendsListName).setText(name)
        containerView.findViewById<TextView>(R.id.txtMakeFriendsListDistance).text =
            convertKm(item.distance, item.age)
        containerView.findViewById<TextView>(R.id.txtMakeFriendsListDesc).text = item.memberDescribe
        containerView.findViewById<View>(R.id.conMakeFriendsListLeft).setOnClickCallback {
            // 点击头像的资料页
            callback("item_userinfo_click", item.memberId)
        }
        containerView.findViewById<View>(R.id.conMakeFriendsListMiddle).setOnClickCallback {
            callback("item_userinfo_click", item.memberId)
        }

        // Statuses 0 and 1 both show the chat button. Any other value leaves the button's
        // visibility as it already was.
        if (item.chatStatus == 0) {
            containerView.findViewById<TextView>(R.id.txtMakeFriendsListRightChat).visibility =
                View.VISIBLE
        } else if (item.chatStatus == 1) {
            containerView.findViewById<TextView>(R.id.txtMakeFriendsListRightChat).visibility =
                View.VISIBLE
        }
        containerView.findViewById<View>(R.id.txtMakeFriendsListRightChat).setOnClickCallback {
            callback("item_makefriend_chat", item)
        }
    }

    private fun convertKm(distance: Int, age: Int): String {
        // Only distances strictly above 1000 metres switch to kilometres, using float division.
        // For example, 2500 becomes 2.50 km, while exactly 1000 stays as 1000 m.
        val km = if (distance > 1000) {
            "距离${df.format(distance / 1000f)}千米   ${age}岁"
        } else {
            "距离${distance}米   ${age}岁"
        }
        return km
    }

}
