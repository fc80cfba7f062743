/*
 * Fills one gift-notification row from a DynamicMessageDto with the sender's avatar and name, the
 * gift icon, the send time, the amount and a coloured description line. Tapping the avatar or the
 * name opens that member's profile. DynaRemindMsgAdapter creates this holder for REMIND_GIFT rows
 * and calls bind with the row's extra.
 */
package com.rendalia.tianmi.main.home.feeds.dyfollow

import android.annotation.SuppressLint
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.circle.DynamicMessageDto
import com.rendalia.tianmi.main.personal.profile.userinfo.UserInfoNewActivity
import com.rendalia.tianmi.tools.ImageCached
import com.rendalia.tianmi.tools.convert.UserInfoUtils
import com.rendalia.tianmi.tools.others.SpanDisplayUtils
import com.rendalia.tianmi.tools.others.getColor
import com.rendalia.tianmi.tools.others.getString
import com.rendalia.tianmi.tools.others.load

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_dynamsg_sned_gift.*

class DynaRemindGiftViewHolder(
    override val containerView: View,
    private val callback: (val1: String, value: Any) -> Unit,
) : RecyclerView.ViewHolder(containerView), LayoutContainer {


    // A recycled holder is bound again for each new item, so bind resets every view and click
    // listener from the given item and keeps no state between rows.
    @SuppressLint("SetTextI18n")
    fun bind(item: DynamicMessageDto) {
        // The avatar thumbnail is requested at the pixel size of 50dp and the gift icon at 28dp.
        img_head.load(ImageCached.thumbnail(item.profilePicture, ImageCached.dp2px(50)))
        tvName.text = item.nickName
        img_gift.load(ImageCached.thumbnail(item.giftUrl, ImageCached.dp2px(28)))
        // createTime is formatted with the pattern MM-dd HH:mm, so 14:05 on 7 March shows as
        // "03-07 14:05".
        tvTime.text = UserInfoUtils.getDate(item.createTime, "MM-dd HH:mm")
        // The amount gets an asterisk prefix, so an amount of 3 shows as "*3".
        tvNum.text = "*${item.giftAmount}"

        // Builds three segments: the tip string, the gift name and the amount as "*n". Each append
        // is followed by a colour call: grey, then orange, then dark.
        tvDesc.text = SpanDisplayUtils()
            .append(getString(R.string.txt_dynamic_remind_send_tip))
            .setForegroundColor(getColor(R.color.color999999))
            .append("${item.giftName}")
            .setForegroundColor(getColor(R.color.colorFFA128))
            .append("*${item.giftAmount}")
            .setForegroundColor(getColor(R.color.color282828))
            .create()

        // The avatar and the name run the same action. memberId is converted with toInt() before
        // being passed as the profile id.
        img_head.setOnClickListener {
            containerView.context.let { context ->
                UserInfoNewActivity.start(
                    containerView.context,
                    item.memberId.toInt(),
                )
            }
        }
        tvName.setOnClickListener {
            containerView.context.let { context ->
                UserInfoNewActivity.start(
                    containerView.context,
                    item.memberId.toInt(),
                )
            }
        }
    }
}
