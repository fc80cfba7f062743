/*
 * Adds the voice income row type to BasePagedAdapter. Rows of type ItemType.VoiceIncomeList get a
 * VoiceIncomeListViewHolder, and every other view type goes to the base class.
 */
package com.rendalia.tianmi.main.money.main.voiceincome

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.adapters.BasePagedAdapter
import com.rendalia.tianmi.bean.consumption.wallet.IncomeVoiceAndVideoBean
import com.rendalia.tianmi.tools.others.inflate

class VoiceIncomeListAdapter : BasePagedAdapter() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Binds only when the holder is this row holder, the item is non-null and its extra is an
        // IncomeVoiceAndVideoBean; in any other case this override binds nothing.
        if (holder is VoiceIncomeListViewHolder && item != null) {
            (item.extra as? IncomeVoiceAndVideoBean)?.let {
                holder.bind(
                    it,
                    position
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ItemType.VoiceIncomeList) {
            // Passes the base adapter's callback into each new row holder.
            VoiceIncomeListViewHolder(parent.inflate(R.layout.item_voice_income_list), callback)
        } else {
            super.onCreateViewHolder(parent, viewType)
        }
    }
}
