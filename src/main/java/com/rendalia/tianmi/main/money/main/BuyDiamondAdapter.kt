/*
 * Shows a list of ChargeDetailBean items, each drawn by a GoogleChargeDiamondHolder inflated from
 * item_diamonds_buy. set replaces the whole list and redraws every row. Row clicks go from the
 * holder into the adapter's fixed callback, which forwards them to whatever listener is set at
 * that moment.
 */
package com.rendalia.tianmi.main.money.main

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.consumption.pay.ChargeDetailBean
import com.rendalia.tianmi.tools.others.inflate
import com.rendalia.tianmi.tools.others.log

class BuyDiamondAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val dataList = mutableListOf<ChargeDetailBean>()

    fun set(sourceList: List<ChargeDetailBean>?) {
        log("BuyDiamondAdapter set ${sourceList?.size}")
        dataList.clear()
        // A null source leaves the list empty, so getItemCount becomes 0.
        sourceList?.also { dataList.addAll(it) }
        notifyDataSetChanged()
    }

    /**
     * Returns the adapter's own backing list, not a copy, so it reflects later calls to set.
     */
    fun get(): List<ChargeDetailBean> {
        return dataList
    }

    private var listener: ((String, Any?) -> Unit)? = null
    /**
     * Holders keep this lambda, not the listener, so a later setListener still reaches existing
     * rows; with no listener set, clicks are dropped.
     */
    private val callback: ((String, Any?) -> Unit) = { action, param ->
        listener?.invoke(action, param)
    }

    fun setListener(listener: ((String, Any?) -> Unit)? = null) {
        this.listener = listener
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only GoogleChargeDiamondHolder rows are bound; any other holder type is left as is.
        when(holder) {
            is GoogleChargeDiamondHolder ->
                holder.bind(dataList[position], position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is ignored, so every row uses the same layout.
        return GoogleChargeDiamondHolder(parent.inflate(R.layout.item_diamonds_buy), callback)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }
}
