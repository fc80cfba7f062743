/*
 * Keeps its own copy of the received gifts and shows each one as a picture with a count. set
 * replaces the whole list and redraws every row, so callers pass the full list each time rather
 * than the new entries.
 */
package com.rendalia.tianmi.main.see.video.rooms.people

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.studio.gift.GiftsReceivedListBean
import com.rendalia.tianmi.tools.others.inflate
import com.rendalia.tianmi.tools.others.load

/**
 * 名片里“收到的礼物”：礼物图和数量。
 */
class LiveMemberReceiveGiftAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val dataList = mutableListOf<GiftsReceivedListBean>()

    /**
     * A null list empties the grid, like an empty one. The entries are copied, so later changes to
     * the caller's list don't show until set is called again.
     */
    fun set(sourceList: List<GiftsReceivedListBean>?) {
        dataList.clear()
        sourceList?.let { dataList.addAll(it) }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = dataList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(parent.inflate(R.layout.item_live_received_gift)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = dataList[position]
        holder.itemView.findViewById<ImageView>(R.id.cover).load(item.giftImgUrl)
        // The count is written after an x: an amount of 5 shows as x5.
        holder.itemView.findViewById<TextView>(R.id.tv_num).text = "x${item.amount}"
    }
}
