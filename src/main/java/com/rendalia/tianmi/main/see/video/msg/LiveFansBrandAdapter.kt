/*
 * Builds and binds fan-brand rows for a paged list. For the liveFansBrand view type it creates a
 * fan-brand holder and gives it the base adapter's callback, and it passes every other type to the
 * base adapter. A row is bound only when the holder is a fan-brand holder and the item's extra is
 * a FansBrandOwnerDto; otherwise the holder is left as it was.
 */
package com.rendalia.tianmi.main.see.video.msg

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.adapters.BasePagedAdapter
import com.rendalia.tianmi.bean.studio.info.FansBrandOwnerDto
import com.rendalia.tianmi.tools.others.inflate

class LiveFansBrandAdapter : BasePagedAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ItemType.liveFansBrand) {
            LiveFansBrandViewHolder(inflate(parent, R.layout.item_live_input_fans_brand), callback)
        } else {
            super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val cell = getItem(position)
        if (holder is LiveFansBrandViewHolder && cell != null) {
            (cell.extra as? FansBrandOwnerDto)?.let {
                holder.bind(it)
            }
        }
    }

}
