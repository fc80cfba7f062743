/*
 * Lists GqMoonCakeInfo items, building a girl or boy view holder from the current user's gender.
 * Each bind passes the item, the stored balloon count and the last index to the holder.
 */
package com.rendalia.tianmi.main.hd.guoqing.widgets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.basic.adapters.BaseAdapter
import com.rendalia.tianmi.bean.hd.GqMoonCakeInfo
import com.rendalia.tianmi.tools.Util

class HDGQRewardAdapter : BaseAdapter() {

    private val dataList = mutableListOf<GqMoonCakeInfo>()

    fun set(sourceList: List<GqMoonCakeInfo>?) {
        // A null list keeps the old items; a non-null list replaces them all and refreshes.
        sourceList ?: return
        dataList.clear()
        dataList.addAll(sourceList)
        notifyDataSetChanged()
    }

    private var currentBalloonCount = 0

    /**
     * Does not notify the adapter, so the new count shows only on the next bind, e.g. after set.
     */
    fun setCurrentBalloonCount(currentBalloonCount: Int) {
        this.currentBalloonCount = currentBalloonCount
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Gender 2 selects the girl holder and any other value the boy holder.
        return if (Util.self().gender == 2)
            HDGQRewardGirlViewHolder(parent, callback)
        else
            HDGQRewardBoyViewHolder(parent, callback)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HDGQRewardBoyViewHolder) {
            // dataList.size - 1 is the last index, e.g. 5 items give 4.
            holder.bind(dataList[position], currentBalloonCount, dataList.size - 1)
        } else if (holder is HDGQRewardGirlViewHolder) {
            holder.bind(dataList[position], currentBalloonCount, dataList.size - 1)
        }
    }

    override fun getItemCount(): Int = dataList.size
}
