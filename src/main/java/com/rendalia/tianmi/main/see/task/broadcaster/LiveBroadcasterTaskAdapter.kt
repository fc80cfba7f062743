/*
 * Shows one row per DayMissionInfo, each bound by LiveBroadcasterTaskViewHolder. Calling set
 * replaces the data and redraws the whole list, and row clicks go to whatever listener is
 * installed at that moment.
 */
package com.rendalia.tianmi.main.see.task.broadcaster

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.mission.DayMissionInfo
import com.rendalia.tianmi.tools.others.inflate

class LiveBroadcasterTaskAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val dataList = mutableListOf<DayMissionInfo>()
    private var listener: ((DayMissionInfo) -> Unit)? = null

    /**
     * This one fixed lambda is given to every holder and reads listener when it is called, so
     * setListener also takes effect for holders that already exist. With no listener set, a click
     * does nothing.
     */
    private val callback: (DayMissionInfo) -> Unit = { listener?.invoke(it) }

    fun setListener(listener: ((DayMissionInfo) -> Unit)? = null) {
        this.listener = listener
    }

    fun set(sourceList: List<DayMissionInfo>?) {
        dataList.clear()
        // Items are copied into dataList, so a null sourceList simply empties the list.
        sourceList?.let { dataList.addAll(it) }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LiveBroadcasterTaskViewHolder) {
            holder.bind(dataList[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LiveBroadcasterTaskViewHolder(parent.inflate(R.layout.item_livebroadcastertask), callback)
    }
}
