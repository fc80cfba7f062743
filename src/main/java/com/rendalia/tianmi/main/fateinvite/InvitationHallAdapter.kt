/*
 * Feeds a list of FateInvDatailsBean to a RecyclerView. It creates an InvitationHallViewHolder per
 * row, passing the callback from BaseAdapter, and binds each holder to the bean at its position.
 */
package com.rendalia.tianmi.main.fateinvite

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.basic.adapters.BaseAdapter
import com.rendalia.tianmi.bean.fateinvite.FateInvDatailsBean

class InvitationHallAdapter: BaseAdapter() {

    private val dataList = mutableListOf<FateInvDatailsBean>()

    fun set(sourceList: List<FateInvDatailsBean>?) {
        // A null list leaves the current rows untouched, while an empty list clears them.
        if (sourceList == null) return
        dataList.clear()
        dataList.addAll(sourceList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return InvitationHallViewHolder(callback, parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only InvitationHallViewHolder instances are bound, and any other holder type is left as
        // is.
        if (holder is InvitationHallViewHolder) {
            holder.bind(dataList[position])
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }
}
