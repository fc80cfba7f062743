/*
 * Renders diamond draw record detail rows in a paged list. Rows of view type ItemType.recordDetail
 * get a DrawRecordDetailViewHolder, and all other view types are created by BasePagedAdapter.
 */
package com.rendalia.tianmi.main.see.youxi.diamondzp

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.adapters.BasePagedAdapter
import com.rendalia.tianmi.bean.studio.game.DiamondRecordDetailBeen
import com.rendalia.tianmi.tools.others.inflate

class DiamondDrawRecordDetailAdapter : BasePagedAdapter() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == ItemType.recordDetail) {
            DrawRecordDetailViewHolder(parent.inflate(R.layout.item_diamond_record_detail))
        } else {
            super.onCreateViewHolder(parent, viewType)
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        // Binding happens only when the holder is a DrawRecordDetailViewHolder, the item exists
        // and its extra is a DiamondRecordDetailBeen; in every other case this method leaves the
        // holder untouched.
        if (holder is DrawRecordDetailViewHolder && item != null) {
            val value = item.extra as? DiamondRecordDetailBeen

            value?.let {
                holder.bind(it, position)
            }
        }
    }
}
