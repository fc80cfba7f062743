/*
 * Fills one comment or like notification row from a DynamicMessageDto. A type of 0 shows comment
 * text, either the content or a deleted-comment hint chosen by commentStatus. Any other type shows
 * the like icon instead. Tapping the avatar or the nickname records an analytics event and then
 * opens the member's profile. Every bind also sets the nickname, the date, the avatar thumbnail
 * and the post image.
 */
package com.rendalia.tianmi.main.home.feeds.dyfollow

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.circle.DynamicMessageDto
import com.rendalia.tianmi.main.personal.profile.userinfo.UserInfoNewActivity
import com.rendalia.tianmi.tools.analytics
import com.rendalia.tianmi.tools.convert.UserInfoUtils
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.getString
import com.rendalia.tianmi.tools.others.loadThumbnails

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_message_dynamic.*

class DynaRemindNormalViewHolder(
    override val containerView: View,
    private val callback: (val1: String, value:Any) -> Unit,
) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    @SuppressLint("SetTextI18n")
    fun bind(item: DynamicMessageDto) {
        // Only type 0 takes the comment branch. Every other value is treated as a like.
        if (item.type == 0) {
            ivLike.visibility = View.GONE
            tvContent.visibility = View.VISIBLE
            // A commentStatus of 0 shows the content in #666666. Any other value shows the
            // deleted-comment hint in a lighter grey.
            if (item.commentStatus == 0) {
                tvContent.setTextColor(Color.parseColor("#666666"))
                tvContent.text = item.content
            } else {
                tvContent.setTextColor(Color.parseColor("#B1B1B1"))
                tvContent.text = getString(R.string.delete_comment_hint2)
            }

        } else {
            // Both visibilities are set in each branch, because a recycled view may still hold the
            // other branch's state.
            ivLike.visibility = View.VISIBLE
            tvContent.visibility = View.GONE
            tvContent.text = item.content
        }

        // The event is recorded before the profile opens. The nickname listener does the same.
        ivAvatar.setOnClickListener {
            analytics("BlogMessageAvatarCli            ")
            containerView.context.let { context ->
                UserInfoNewActivity.start(
                    containerView.context,
                    item.memberId.toInt(),
                )
            }

        }
        tvNickname.setOnClickListener {
            analytics("BlogMessageAvatarCli            ")
            containerView.context.let { context ->
                UserInfoNewActivity.start(
                    containerView.context,
                    item.memberId.toInt(),
                )
            }
        }
        tvNickname.text = item.nickName
        // Uses the same MM-dd HH:mm pattern as the gift row.
        tvDate.text = UserInfoUtils.getDate(item.createTime, "MM-dd HH:mm")
        // 38dp is converted to pixels. The post image gets this size as both width and height.
        ivAvatar.loadThumbnails(item.profilePicture, 38.dpToPx())
        ivImage.loadThumbnails(item.imgUrl, 38.dpToPx(), 38.dpToPx())
    }
}
