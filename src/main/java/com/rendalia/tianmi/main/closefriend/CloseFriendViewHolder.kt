/*
 * Binds a CloseFriendInfo to a close-friend row and routes its clicks. bind stores the item in
 * itemView.tag, and both click handlers read it from there. A row click forwards the tag through
 * the inherited callback as "adapter_item_clicked". A click on the content area opens a private
 * chat with the item's memberId. Provider creates holders for the paged adapter.
 */
package com.rendalia.tianmi.main.closefriend

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.rendalia.tianmi.basic.adapters.paging2.PagedListViewHolder
import com.rendalia.tianmi.basic.adapters.paging2.PagedViewHolderProvider
import com.rendalia.tianmi.bean.CloseFriendInfo
import com.rendalia.tianmi.databinding.ItemCloseFriendBinding
import com.rendalia.tianmi.main.letter.ConversationActivity
import com.rendalia.tianmi.tools.Util
import com.rendalia.tianmi.tools.ViewUtil.Companion.loadThumbnails
import com.rendalia.tianmi.tools.ViewUtil.Companion.setOnClickCallback
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class CloseFriendViewHolder(
    parent: ViewGroup,
    private val binding: ItemCloseFriendBinding = ItemCloseFriendBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )
) : PagedListViewHolder(binding.root) {

    private val imageSize by lazy { Util.screenWidth - Util.dpToPx(44) / 3 }
    private val roundedTop8 by lazy {
        // Rounds only the top corners, with an 8dp radius and no margin; the transformation is
        // built once per holder.
        RoundedCornersTransformation(
            Util.dpToPx(8),
            0,
            RoundedCornersTransformation.CornerType.TOP
        )
    }

    init {
        itemView.setOnClickCallback {
            callback.invoke("adapter_item_clicked", itemView.tag)
        }
        binding.content.setOnClickCallback {
            // The safe cast passes a null memberId if no CloseFriendInfo has been bound yet.
            ConversationActivity.startPrivateChat(it.context, (itemView.tag as? CloseFriendInfo)?.memberId, null)
        }
    }

    override fun bind(data: Any?) {
        // data must be a non-null CloseFriendInfo, or this cast throws.
        val item = data as CloseFriendInfo
        itemView.tag = item
        binding.avatar.loadThumbnails(
            item.profilePicture,
            imageSize,
            transformation = roundedTop8
        )
        // Online indicator is only shown for status 2
        binding.onlineState.isVisible = item.onlineStatus == 2
        binding.nickname.text = item.nickName
        // A missing score shows as Lv.0, and fractions are truncated, so 3.7 shows as "Lv.3".
        binding.scoreText.text = "Lv.${(item.intimacyScore ?: 0f).toInt()}"
    }

    class Provider : PagedViewHolderProvider {
        override fun provide(parent: ViewGroup): CloseFriendViewHolder {
            return CloseFriendViewHolder(parent)
        }
    }
}
