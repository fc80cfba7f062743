/*
 * A RecyclerView row for the top quick-match card. The row inflates its own binding, and its click
 * listener is set once in init. bind() stores the item in itemView.tag so that listener can read
 * whichever item is currently bound. It then fills the FateMatchView and hides or shows the row.
 */
package com.rendalia.tianmi.main.makefriends

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.HomeFriendsTopBean
import com.rendalia.tianmi.databinding.ItemTopQuickMatchBinding
import com.rendalia.tianmi.main.home.tools.UpdateAppHpUtils
import com.rendalia.tianmi.tools.others.setOnClickCallback

class TopQuickMatchViewHolder(
    parent: ViewGroup, callback: (action: String, data: Any?) -> Unit,
    private val binding: ItemTopQuickMatchBinding = ItemTopQuickMatchBinding.inflate(
        LayoutInflater.from(
            parent.context
        ), parent, false
    )
) : RecyclerView.ViewHolder(binding.root) {

    init {
        itemView.setOnClickCallback {
            // A click before the first bind, or with a tag of any other type, is ignored.
            val data = itemView.tag as? HomeFriendsTopBean ?: return@setOnClickCallback
            callback(ITEM_HOME_TOP_CLICK, data)
        }
    }


    fun bind(item: HomeFriendsTopBean) {
        // The tag is rewritten on every bind, so a recycled row reports its current item rather
        // than the one it first showed.
        itemView.tag = item
        // Null names and image URLs become empty strings before they reach the view.
        binding.fateMatchView.set(
            item.matchNum,
            binding.fateMatchView.context.getString(
                R.string._home_top_match_hint,
                item.boyName ?: "",
                item.girlName ?: ""
            ),
            item.boyImag ?: "",
            item.girlImag ?: ""
        )

        itemView.layoutParams.apply {
            // In pure mode the row collapses to zero height instead of being removed from the
            // adapter. Reassigning layoutParams below makes the change take effect.
            height =
                if (UpdateAppHpUtils.appPureMode) 0 else ViewGroup.LayoutParams.WRAP_CONTENT
            itemView.layoutParams = this
        }
    }
}
