/*
 * Holds its own copy of the diamond-pack list and creates a TChargeDiamondHolder for every row.
 * Holder events pass through one fixed callback to whichever listener is set at the time.
 */
package com.rendalia.tianmi.main.money.main

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.consumption.pay.ChargeDetailBean
import com.rendalia.tianmi.tools.others.inflate

class TpayDiamondAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var listener: Function2<String, Any?, Unit>? = null
    private val dataList = mutableListOf<ChargeDetailBean>()
    /**
     * The listener is read when an event fires, so holders created before setListener still reach
     * the later listener. While no listener is set, events are dropped.
     */
    private val callback: Function2<String, Any?, Unit> = { action, item -> listener?.invoke(action, item) }

    /**
     * Passing null just empties the list. Every call rebinds all rows.
     */
    fun set(sourceList: List<ChargeDetailBean>?) {
        dataList.clear()
        if (sourceList != null) dataList.addAll(sourceList)
        notifyDataSetChanged()
    }

    /**
     * Returns the internal list itself, so later set calls change what the caller sees.
     */
    fun get(): List<ChargeDetailBean> = dataList

    fun setListener(listener: Function2<String, Any?, Unit>? = null) {
        this.listener = listener
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A holder of any other type is left unbound.
        when (holder) {
            is TChargeDiamondHolder -> {
                holder.bind(dataList[position], position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            TChargeDiamondHolder(parent.inflate(R.layout.item_diamonds_tpay), callback)

    override fun getItemCount(): Int = dataList.size
}
