/*
 * Binds one gift-reminder message to a list row: sender avatar, name, gift icon, time, amount and
 * a coloured description line. Tapping the avatar or the name opens that sender's profile.
 */
package com.rendalia.tianmi.main.dynamic.listfollow

import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.circle.DynamicMessageDto
import com.rendalia.tianmi.databinding.ItemDynamsgSnedGiftBinding
import com.rendalia.tianmi.main.personal.profile.userinfo.UserInfoNewActivity
import com.rendalia.tianmi.tools.ImageCached.dp2px
import com.rendalia.tianmi.tools.TimeDateUtil
import com.rendalia.tianmi.tools.Util.Companion.getColor
import com.rendalia.tianmi.tools.Util.Companion.getString
import com.rendalia.tianmi.tools.ViewUtil.Companion.loadThumbnails
import com.rendalia.tianmi.tools.ViewUtil.Companion.transformCropCircle
import com.rendalia.tianmi.widgets.Spanny

/**
 * By default the binding is inflated with the parent's context and attachToRoot set to false,
 * because RecyclerView attaches item views itself.
 */
class DynaRemindGiftViewHolder(
    parent: ViewGroup,
    private val callback: (String, Any) -> Unit,
    private val binding: ItemDynamsgSnedGiftBinding =
        ItemDynamsgSnedGiftBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: DynamicMessageDto) {
        // The avatar is requested at 50 dp and cropped to a circle; the gift icon is requested at
        // 28 dp with no transformation.
        binding.imgHead.loadThumbnails(item.profilePicture, dp2px(50), transformation = transformCropCircle)
        binding.tvName.text = item.nickName
        binding.imgGift.loadThumbnails(item.giftUrl, dp2px(28))
        // The "MM-dd HH:mm" pattern shows month, day and 24-hour time with no year.
        binding.tvTime.text = TimeDateUtil.getDate(item.createTime, "MM-dd HH:mm")
        // The amount is prefixed with "*", so an amount of 3 shows as "*3".
        binding.tvNum.text = "*${item.giftAmount}"
        // The description is three spans: the grey tip text, the gift name in orange (empty if
        // null), and "*amount" in dark grey. For example, name Rose and amount 3 append "Rose*3"
        // after the tip.
        val sb = Spanny().apply {
            append(getString(R.string.txt_dynamic_remind_send_tip), ForegroundColorSpan(getColor("#999999")))
            append(item.giftName.orEmpty(), ForegroundColorSpan(getColor("#FFA128")))
            append("*${item.giftAmount}", ForegroundColorSpan(getColor("#282828")))
        }
        binding.tvDesc.text = sb

        // Both listeners convert memberId to Int and open the same profile, so the avatar and the
        // name behave alike.
        binding.imgHead.setOnClickListener {
            UserInfoNewActivity.start(it.context, item.memberId.toInt())
        }
        binding.tvName.setOnClickListener {
            UserInfoNewActivity.start(it.context, item.memberId.toInt())
        }
    }
}
