/*
 * Adapter that keeps its own copy of the banner list, so each set call replaces all rows at once.
 * Every holder gets one shared callback that forwards taps to the listener set at the time of the
 * tap.
 */
package com.rendalia.tianmi.main.personal.activitys

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.BannerBean
import com.rendalia.tianmi.tools.others.inflate

class MineActivitysApt : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var listener: ((BannerBean) -> Unit)? = null
    private val dataList = mutableListOf<BannerBean>()
    /**
     * Holders keep this lambda rather than the listener, so a listener set after rows exist still
     * receives taps. With no listener, taps are dropped.
     */
    private val callback: (BannerBean) -> Unit = { listener?.invoke(it) }

    fun set(sourceList: List<BannerBean>?) {
        dataList.clear()
        // A null list simply leaves the adapter empty.
        sourceList?.let { dataList.addAll(it) }
        notifyDataSetChanged()
    }

    fun setListener(listener: ((BannerBean) -> Unit)? = null) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MineActivityViewHolder(parent.inflate(R.layout.item_mine_activity), callback)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MineActivityViewHolder) {
            holder.bind(dataList[position])
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

}
