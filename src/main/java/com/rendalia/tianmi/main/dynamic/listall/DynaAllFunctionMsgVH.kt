/*
 * A list row that shows a hint built from a message count and reports taps on it through the
 * callback the adapter passes in.
 */
package com.rendalia.tianmi.main.dynamic.listall

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.rendalia.tianmi.R
import com.rendalia.tianmi.databinding.ItemDynamicNewMessageBinding

internal class DynaAllFunctionMsgVH(
        parent: ViewGroup,
        private val callback: (String, Any?) -> Unit,
        private val binding: ItemDynamicNewMessageBinding = ItemDynamicNewMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(count: Int) {
        // The count is passed as the format argument of R.string.news_hint.
        binding.tvText.text = binding.tvText.context.getString(R.string.news_hint, count)

        // Rebinding replaces the earlier listener, so a recycled holder never fires twice for one
        // tap.
        binding.tvText.setOnClickListener {
            callback("ITEM_CLICK_NEW_MESSAGE_ALL", null)
        }
    }
}
