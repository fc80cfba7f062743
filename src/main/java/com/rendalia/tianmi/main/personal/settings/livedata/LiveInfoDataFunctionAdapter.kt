/*
 * Paged adapter for the live history list. It creates LiveDataViewHolder rows for the liveData
 * type and leaves every placeholder type to the base adapter.
 */
package com.rendalia.tianmi.main.personal.settings.livedata

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.studio.info.RoomHistoryBean
import com.rendalia.tianmi.tools.others.inflate

class LiveInfoDataFunctionAdapter : MyPagedListAdapter() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Rows are bound only when the holder is a history holder and extra is a content bean, so
        // placeholder rows get no binding here.
        if (holder is LiveDataViewHolder && item != null && (item.extra as? RoomHistoryBean.ContentBean) != null) {
            holder.bind(item.extra)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ItemType.liveData -> LiveDataViewHolder(parent.inflate(R.layout.item_live_data_child), callback)
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }
}
