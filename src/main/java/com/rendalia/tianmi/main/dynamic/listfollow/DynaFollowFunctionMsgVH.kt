/*
 * Header row that shows the new-message count through the news_hint string and reports
 * ITEM_CLICK_NEW_MESSAGE with no payload when its text is tapped.
 */
package com.rendalia.tianmi.main.dynamic.listfollow

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.rendalia.tianmi.R
import com.rendalia.tianmi.databinding.ItemDynamicNewMessageBinding

class DynaFollowFunctionMsgVH constructor(
    parent: ViewGroup,
    private val callback: (action: String, obj: Any?) -> Unit,
    private val binding: ItemDynamicNewMessageBinding = ItemDynamicNewMessageBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    )
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(newMessageCount: Int) {
        binding.tvText.text = binding.tvText.context.getString(R.string.news_hint, newMessageCount)
        // Set on each bind, which replaces the old listener, so a recycled holder keeps only one.
        binding.tvText.setOnClickListener {
            callback(ITEM_CLICK_NEW_MESSAGE, null)
        }
    }
}
