/*
 * Shows a list of integer pairs as share rows inflated from item_share_2, each bound by a
 * ShareViewHolder.
 */
package com.rendalia.tianmi.main.helperassists.shares

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.tools.others.inflate

class ShareAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val dataList = mutableListOf<Pair<Int, Int>>()

    /**
     * Replaces the whole list and redraws every row. The elements are copied into dataList, so
     * later changes to sourceList do not show.
     */
    fun set(sourceList: List<Pair<Int, Int>>) {
        dataList.clear()
        dataList.addAll(sourceList)
        notifyDataSetChanged()
    }

    private var listener: ((String, Any?) -> Unit)? = null

    fun setListener(listener: ((String, Any?) -> Unit)? = null) {
        this.listener = listener
    }

    /**
     * Holders get this fixed lambda, which reads listener on each call. A listener set after rows
     * exist still gets their actions, and with none set the actions are dropped.
     */
    private val callback: (String, Any?) -> Unit = { action: String, i: Any? -> listener?.invoke(action, i) }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ShareViewHolder) {
            holder.bind(dataList[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ShareViewHolder(parent.inflate(R.layout.item_share_2), callback)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

}
