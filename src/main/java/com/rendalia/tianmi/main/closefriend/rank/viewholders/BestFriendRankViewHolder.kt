/*
 * Binds one BestFriendRankInfo entry to a ranked list row. The row shows a rank badge, avatar,
 * nickname, a gender and age image, a sign count and a reward text. Ranks 1 to 3 get image badges
 * and all other ranks show their number. The Provider creates a new holder that is inflated
 * against a parent.
 */
package com.rendalia.tianmi.main.closefriend.rank.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.adapters.paging2.PagedListViewHolder
import com.rendalia.tianmi.basic.adapters.paging2.PagedViewHolderProvider
import com.rendalia.tianmi.bean.BestFriendRankInfo
import com.rendalia.tianmi.databinding.ItemBestFriendRankBinding
import com.rendalia.tianmi.main.personal.profile.UserInfoSpanUtil
import com.rendalia.tianmi.tools.Util
import com.rendalia.tianmi.widgets.Spanny
import com.rendalia.tianmi.widgets.VerticalImageSpan

class BestFriendRankViewHolder(
    parent: ViewGroup,
    private val binding: ItemBestFriendRankBinding = ItemBestFriendRankBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    )
) : PagedListViewHolder(binding.root) {
    override fun bind(data: Any?) {
        // The cast throws if the data is null or of another type, so the adapter must pair only
        // BestFriendRankInfo items with this holder.
        val info = data as BestFriendRankInfo
        // Every branch sets both the text and the background, because a recycled holder keeps
        // values from its previous row. For example, rank 2 clears the text and shows the second
        // badge, while rank 7 shows "7" on a transparent background.
        when(info.appRankIdx) {
            1 -> {
                binding.index.text = ""
                binding.index.setBackgroundResource(R.mipmap.best_friend_rank_1)
            }
            2 -> {
                binding.index.text = ""
                binding.index.setBackgroundResource(R.mipmap.best_friend_rank_2)
            }
            3 -> {
                binding.index.text = ""
                binding.index.setBackgroundResource(R.mipmap.best_friend_rank_3)
            }
            else -> {
                binding.index.text = info.appRankIdx.toString()
                binding.index.setBackgroundResource(android.R.color.transparent)
            }
        }
        // The avatar is loaded at a size of 50 dp converted to pixels.
        binding.avatar.bind(info.profilePicture, "", Util.dpToPx(50))
        binding.nickName.text = info.nickName
        // If the span helper returns null, let yields null and the gender text is cleared.
        // Otherwise the bracketed placeholder string is drawn as the image span instead of as
        // text.
        binding.gender.text = UserInfoSpanUtil.provideGenderAgeSpan2(info.gender, info.age)?.let {
            Spanny().append("[age:${info.age}#gender:${info.gender}]", VerticalImageSpan(binding.gender.context, it))
        }
        binding.count.text = info.signNumber
        binding.reward.text = info.awardContent
    }

    class Provider : PagedViewHolderProvider {
        override fun provide(parent: ViewGroup): BestFriendRankViewHolder {
            return BestFriendRankViewHolder(parent)
        }
    }
}
