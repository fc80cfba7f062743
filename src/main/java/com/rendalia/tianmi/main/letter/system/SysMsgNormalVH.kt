package com.rendalia.tianmi.main.letter.system

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.conversation.SystemMsgListBean
import com.rendalia.tianmi.databinding.ItemSystemNormalMsgBinding
import com.rendalia.tianmi.tools.TimeDateUtils
import com.rendalia.tianmi.tools.others.getTransformCropCircle
import com.rendalia.tianmi.tools.others.load
import com.rendalia.tianmi.tools.others.setOnClickCallback

class SysMsgNormalVH(
    parent: ViewGroup,
    private val callback: (String, Any?) -> Unit,
    private val binding: ItemSystemNormalMsgBinding = ItemSystemNormalMsgBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: SystemMsgListBean.SystemMsgItem) {
        itemView.tag = item

        binding.avatar.load(
            R.mipmap.ic_launcher,
            transformation = getTransformCropCircle()
        )

        binding.tvMsgTitle.text = item.msgTitle

        binding.tvReleaseTime.text = TimeDateUtils.getDateFullStyle(item.releaseTime)

        binding.tvMsgContent.text = item.msgContent

        binding.msgContent.setOnClickCallback {
            if (item.linkUrl.isNullOrEmpty()) return@setOnClickCallback
            callback.invoke(item.linkType.toString(), item)
        }

    }

}
