/*
 * Shows one friend application row and reports taps to the callback passed in. bind stores the
 * entry in itemView.tag, and the click handlers read the tag at tap time. Each event therefore
 * carries the entry bound at that moment, or null before the first bind. applyStatus picks which
 * of the result text and the accept and refuse buttons are visible.
 */
package com.rendalia.tianmi.main.addwechat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.bean.WechatApplyInfo
import com.rendalia.tianmi.databinding.ItemWechatStateBinding
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.loadThumbnails
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.rendalia.tianmi.tools.others.transformCropCircle

class WechatStateViewHolder(
    parent: ViewGroup,
    callback: (String, Any?) -> Unit,
    private val binding: ItemWechatStateBinding = ItemWechatStateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Each tap sends an event name together with the tag: adapter_item_clicked for the row,
     * itemAccept and itemRefuse for the buttons.
     */
    init {
        itemView.setOnClickCallback {
            callback("adapter_item_clicked", itemView.tag)
        }

        binding.accept.setOnClickCallback {
            callback("itemAccept", itemView.tag)
        }

        binding.refuse.setOnClickCallback {
            callback("itemRefuse", itemView.tag)
        }
    }

    fun bind(item: WechatApplyInfo) {
        itemView.tag = item

        binding.avatar.loadThumbnails(
            item.profilePicture,
            dpToPx(55),
            transformation = transformCropCircle
        )
        binding.nickname.text = item.nickName
        // Status 0 shows both buttons and hides the result, and statuses 1, 2 and 3 show their
        // result text. For every status other than 0, refuse becomes INVISIBLE rather than GONE,
        // so it keeps its layout space while accept is removed.
        when (item.applyStatus) {
            0 -> {
                binding.result.visibility = View.GONE
                binding.accept.visibility = View.VISIBLE
                binding.refuse.visibility = View.VISIBLE
            }
            1 -> {
                binding.result.visibility = View.VISIBLE
                binding.result.text = "已同意"
                binding.accept.visibility = View.GONE
                binding.refuse.visibility = View.INVISIBLE
            }
            2 -> {
                binding.result.visibility = View.VISIBLE
                binding.result.text = "已拒绝"
                binding.accept.visibility = View.GONE
                binding.refuse.visibility = View.INVISIBLE
            }
            3 -> {
                binding.result.visibility = View.VISIBLE
                binding.result.text = "已过期"
                binding.accept.visibility = View.GONE
                binding.refuse.visibility = View.INVISIBLE
            }
            else -> {
                binding.result.visibility = View.GONE
                binding.accept.visibility = View.GONE
                binding.refuse.visibility = View.INVISIBLE
            }
        }
    }
}
