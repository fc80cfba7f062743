/*
 * Adapts the paged cells of the draw record list, inflating a DrawRecordViewHolder for the
 * diamondRecord view type and leaving every other type to BasePagedAdapter.
 */
package com.rendalia.tianmi.main.see.youxi.diamondzp

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.adapters.BasePagedAdapter
import com.rendalia.tianmi.bean.studio.game.LuckTurntableRecordBeen
import com.rendalia.tianmi.tools.others.inflate

class DiamondDrawRecordListAdapter : BasePagedAdapter() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if(viewType == ItemType.diamondRecord){
            // The holder gets the adapter's callback so that item clicks can reach the listener
            // set by the dialog.
            DrawRecordViewHolder(parent.inflate(R.layout.item_diamond_draw_record),callback)
        }else{
            super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = getItem(position)
        if(holder is DrawRecordViewHolder){
            (data?.extra as? LuckTurntableRecordBeen)?.let {
                holder.bind(it)
            }
        }

    }
}
