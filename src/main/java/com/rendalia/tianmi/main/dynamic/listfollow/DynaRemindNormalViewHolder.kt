/*
 * Binds one DynamicMessageDto into a row built from ItemMessageDynamicBinding. bind chooses
 * whether the like icon or the text content is shown, styles the text by commentStatus, formats
 * the date and loads avatar and image thumbnails. It also wires the avatar and nickname to open
 * the member's profile in UserInfoNewActivity.
 */
package com.rendalia.tianmi.main.dynamic.listfollow

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.circle.DynamicMessageDto
import com.rendalia.tianmi.databinding.ItemMessageDynamicBinding
import com.rendalia.tianmi.main.personal.profile.userinfo.UserInfoNewActivity
import com.rendalia.tianmi.tools.TimeDateUtil
import com.rendalia.tianmi.tools.Util
import com.rendalia.tianmi.tools.ViewUtil.Companion.loadThumbnails
import com.rendalia.tianmi.tools.ViewUtil.Companion.transformCropCircle

/**
 * The default binding inflates with attachToRoot false, because RecyclerView attaches the row view
 * itself.
 */
class DynaRemindNormalViewHolder(parent: ViewGroup,
                        private val callback: (action: String, payload: Any?) -> Unit,
                        private val binding: ItemMessageDynamicBinding = ItemMessageDynamicBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    :RecyclerView.ViewHolder(binding.root) {

    fun bind(item: DynamicMessageDto) {
        // like
        if(item.type != 0) {
            binding.ivLike.visibility = View.VISIBLE
            binding.tvContent.visibility = View.GONE
            binding.tvContent.text = item.content
        }else {
            binding.ivLike.visibility = View.GONE
            binding.tvContent.visibility = View.VISIBLE
            // Both branches set a colour because a recycled row keeps the previous item's colour.
            // Status 0 shows the content in #666666, and any other status replaces it with the
            // delete_comment_hint2 string in #B1B1B1.
            if(item.commentStatus == 0) {
                binding.tvContent.setTextColor(Color.parseColor("#666666"))
                binding.tvContent.text  = item.content
            }else{
                binding.tvContent.setTextColor(Color.parseColor("#B1B1B1"))
                binding.tvContent.text = Util.getString(R.string.delete_comment_hint2)
            }

        }
        // Avatar and nickname open the same profile. The listeners are reassigned on every bind,
        // so a recycled row opens the current item's member.
        binding.ivAvatar.setOnClickListener {
            UserInfoNewActivity.start(it.context,item.memberId.toInt())
        }
        binding.tvNickname.setOnClickListener {
            UserInfoNewActivity.start(it.context,item.memberId.toInt())
        }
        binding.tvNickname.text = item.nickName
        // The pattern gives two-digit month-day and 24-hour hour:minute, with no year.
        binding.tvDate.text = TimeDateUtil.getDate(item.createTime, "MM-dd HH:mm")

        binding.ivAvatar.loadThumbnails(
            url = item.profilePicture,
            width = Util.dpToPx(38),
            transformation = transformCropCircle)
        // Unlike the avatar, the attached image gets an explicit 38dp height and no circle crop.
        binding.ivImage.loadThumbnails(
            url = item.imgUrl,
            width = Util.dpToPx(38),
            height = Util.dpToPx(38))

    }
}
