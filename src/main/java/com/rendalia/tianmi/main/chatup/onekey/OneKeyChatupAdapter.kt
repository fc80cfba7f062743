/*
 * Holds the one-key chat-up candidates for a RecyclerView and creates a OneKeyChatupViewHolder for
 * each row, handing it the adapter's callback. Row taps flip each entry's selected flag in place.
 */
package com.rendalia.tianmi.main.chatup.onekey

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.basic.adapters.BaseAdapter
import com.rendalia.tianmi.bean.chatup.ChatupOneKeyUserInfo

class OneKeyChatupAdapter : BaseAdapter() {

    val dataList = mutableListOf<ChatupOneKeyUserInfo>()
    /**
     * Recomputed on every read. Only entries whose selected is exactly true count, so null is
     * treated as unselected.
     */
    val selected: List<ChatupOneKeyUserInfo>
        get() = dataList.filter { it.selected == true }

    fun set(sourceList: List<ChatupOneKeyUserInfo>?) {
        // A null list leaves the current rows untouched instead of clearing them.
        if (sourceList == null)
            return
        dataList.clear()
        dataList.addAll(sourceList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is OneKeyChatupViewHolder) {
            holder.bind(dataList[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return OneKeyChatupViewHolder(parent, callback)
    }
}
