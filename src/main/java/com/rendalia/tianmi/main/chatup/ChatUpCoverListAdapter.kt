/*
 * Holds the cover beans shown in the grid. set replaces the whole list, setCover leaves only one
 * bean checked, and sumitBoolean reports whether any bean is checked.
 */
package com.rendalia.tianmi.main.chatup

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.basic.adapters.BaseAdapter
import com.rendalia.tianmi.bean.chatup.ChatUpCoverBean

class ChatUpCoverListAdapter : BaseAdapter() {

    private val dataList: MutableList<ChatUpCoverBean> = mutableListOf()

    fun set(sourceList: List<ChatUpCoverBean>) {
        dataList.clear()
        dataList.addAll(sourceList)
        notifyDataSetChanged()
    }

    fun sumitBoolean():Boolean{
        return dataList.filter { it.checkStatus }.isNotEmpty()
    }

    fun setCover(data: ChatUpCoverBean) {

        val index = dataList.indexOf(data)


        // indexOf matches by equality and returns the first hit. Tapping the third of three gives
        // false, false, true, and a bean not in the list (index -1) clears every check.
        dataList.forEachIndexed { i, d -> d.checkStatus = i == index}

        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each holder receives the callback inherited from BaseAdapter for its check-icon clicks.
        return ChatUpCoverItemViewHolder(parent, callback)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ChatUpCoverItemViewHolder) {
            holder.bind(dataList[position])
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }
}
