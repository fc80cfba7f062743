/*
 * Binds one invitation bean into a list row: nickname, circular avatar, per-minute price and a
 * status icon chosen by orderStatus. Taps on the name or the status icon go to the constructor
 * callback with an action key and the bean.
 */
package com.rendalia.tianmi.main.fateinvite

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.fateinvite.FateInvDatailsBean
import com.rendalia.tianmi.databinding.GirlFateInvTallItemBinding
import com.rendalia.tianmi.tools.others.load
import com.rendalia.tianmi.tools.others.transformCropCircle

/**
 * Action keys sent as the callback's first argument: name taps send the head key, status-icon taps
 * the sub key.
 */
const val HEAD_ITEM_ACTION = "head_item_action"
const val SUB_ITEM_ACTION = "sub_item_action"

class InvitationHallViewHolder(
    private val callback: (String, Any) -> Unit,
    parent: ViewGroup,
    val binding: GirlFateInvTallItemBinding = GirlFateInvTallItemBinding.inflate(
        LayoutInflater.from(
            parent.context
        ), parent, false
    )
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: FateInvDatailsBean) {
        binding.itemUserName.text = data.nickName
        binding.itemHead.load(data.profilePicture, transformation = transformCropCircle)
        binding.itemPriceTime.text = "${data.callPrice}甜豆/分钟"

        // 0 and 1 get their own icons; any other value falls to the third icon.
        when (data.orderStatus) {
            0 -> {
                binding.itemStatus.setImageResource(R.mipmap.fate_inv_be_accepted)
            }

            1 -> {
                binding.itemStatus.setImageResource(R.mipmap.fate_inv_accepted)
            }

            else -> {
                binding.itemStatus.setImageResource(R.mipmap.fate_inv_unaccepted)
            }
        }
        // Reset on every bind so a recycled holder reports the bean it shows now.
        binding.itemUserName.setOnClickListener {
            callback(HEAD_ITEM_ACTION, data)
        }
        binding.itemStatus.setOnClickListener {
            // 已接单的邀约不再响应
            if (data.orderStatus != 1) {
                callback(SUB_ITEM_ACTION, data)
            }
        }
    }
}
