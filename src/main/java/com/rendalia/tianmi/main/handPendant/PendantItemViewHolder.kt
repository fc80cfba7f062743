/*
 * Binds one pendant tile. The button and the whole tile both report the same item under
 * "PendantItemClick", and the item's useFlag decides the button text and the selected state.
 */
package com.rendalia.tianmi.main.handPendant

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.bean.handframe.PendantBean
import com.rendalia.tianmi.databinding.ItemPendantLayoutBinding
import com.rendalia.tianmi.tools.others.load
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 挂件格子：图、名称、到期时间，佩戴中的显示"取下"，否则"佩戴"；点击交给 "PendantItemClick"。
 */
class PendantItemViewHolder(
    parent: ViewGroup,
    private val callback: (String, Any?) -> Unit,
    private val binding: ItemPendantLayoutBinding = ItemPendantLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: PendantBean.Content) {
        binding.pendImageView.load(item.imgUrl)
        binding.pendantTitle.text = item.equipmentName
        // expireTime is read as milliseconds since the epoch and shown as a yyyy-MM-dd date
        // followed by "到期"; a value of 0 or below shows as "永久".
        binding.pendantEndTime.text = if (item.expireTime > 0)
            SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date(item.expireTime)) + "到期" else "永久"
        binding.pendantSelectButton.text = if (item.useFlag == 1) "取下" else "佩戴"
        // The selected state follows useFlag 1, the same test that makes the button read "取下".
        binding.pendantView.isSelected = item.useFlag == 1
        // Listeners are set again on every bind, so a recycled tile reports its current item.
        binding.pendantSelectButton.setOnClickListener { callback("PendantItemClick", item) }
        binding.root.setOnClickListener { callback("PendantItemClick", item) }
    }
}
