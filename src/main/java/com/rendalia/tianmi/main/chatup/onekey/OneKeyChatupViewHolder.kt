/*
 * Renders one candidate cell with an avatar, a nickname and a checked or unchecked state icon.
 * Tapping the cell or the name toggles that candidate's selection. The bound item is kept in
 * itemView.tag, so the click handler set up once in init acts on whichever item is currently
 * bound.
 */
package com.rendalia.tianmi.main.chatup.onekey

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.chatup.ChatupOneKeyUserInfo
import com.rendalia.tianmi.databinding.ItemOneKeyChatupBinding
import com.rendalia.tianmi.tools.Util
import com.rendalia.tianmi.tools.ViewUtil
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class OneKeyChatupViewHolder(
    parent: ViewGroup,
    callback: (String, Any?) -> Unit,
    private val binding: ItemOneKeyChatupBinding = ItemOneKeyChatupBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )
) : RecyclerView.ViewHolder(binding.root) {

    init {
        val clickedCallback: () -> Unit = {
            (itemView.tag as? ChatupOneKeyUserInfo)?.let {
                // Flips the flag on the shared data object, treating null as unselected. The
                // adapter's selected getter therefore sees the change without a rebind, and the
                // callback then reports the tap.
                it.selected = !(it.selected ?: false)
                itemView.tag = it
                binding.state.setImageResource(if (it.selected == true) R.mipmap.onkey_chatup_checked else R.mipmap.onkey_chatup_uncheck)
            }
            callback("adapter_item_clicked", itemView.tag)
        }
        binding.nickName.setOnClickListener { clickedCallback() }
        binding.item.setOnClickListener { clickedCallback() }
    }

    fun bind(item: ChatupOneKeyUserInfo) {
        itemView.tag = item
        with(ViewUtil) {
            // The width is at least 50 dp in pixels, because a view reports width 0 before it has
            // been laid out.
            binding.avatar.loadThumbnails(
                url = item.profilePicture,
                width = binding.avatar.width.coerceAtLeast(Util.dpToPx(50)),
                transformation = RoundedCornersTransformation(Util.dpToPx(8), 0),
            )
        }
        binding.nickName.text = item.nickName
        binding.state.setImageResource(if (item.selected == true) R.mipmap.onkey_chatup_checked else R.mipmap.onkey_chatup_uncheck)
    }
}
