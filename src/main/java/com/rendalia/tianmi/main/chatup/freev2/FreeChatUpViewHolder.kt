/*
 * Wraps an inflated free chat-up item binding and pads its root horizontally by
 * MakeNewTopView.itemPadding on both sides.
 */
package com.rendalia.tianmi.main.chatup.freev2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.databinding.ItemFreeChatUpBinding
import com.rendalia.tianmi.main.home.widgets.MakeNewTopView

class FreeChatUpViewHolder(
    parent: ViewGroup,
    private val binding: ItemFreeChatUpBinding = ItemFreeChatUpBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )
) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.root.setPadding(
            MakeNewTopView.itemPadding, 0, MakeNewTopView.itemPadding, 0
        )
    }
}
