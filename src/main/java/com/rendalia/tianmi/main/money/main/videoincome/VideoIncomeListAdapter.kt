/*
 * Extends a paged adapter so that rows of the income view type get an income view holder. Every
 * other view type, such as a placeholder, is left to the base class.
 */
package com.rendalia.tianmi.main.money.main.videoincome

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.adapters.BasePagedAdapter
import com.rendalia.tianmi.bean.consumption.wallet.IncomeVoiceAndVideoBean
import com.rendalia.tianmi.tools.others.inflate

class VideoIncomeListAdapter() : BasePagedAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (ItemType.VideoIncomeList == viewType)
            VideoIncomeListViewHolder(parent.inflate(R.layout.item_voice_income_list), callback)
        else
            super.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val obj = getItem(position)
        // Binds only when the holder is an income holder and the item's extra is an
        // IncomeVoiceAndVideoBean; this method binds no other holder.
        if (holder is VideoIncomeListViewHolder && obj != null) {
            (obj.extra as? IncomeVoiceAndVideoBean)?.let {
                holder.bind(it, position)
            }
        }
    }
}
