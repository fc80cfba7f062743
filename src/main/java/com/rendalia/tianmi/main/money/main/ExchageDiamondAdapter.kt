/*
 * Same flow as BuyDiamondAdapter, but rows are ChargeDiamondHolder items from
 * item_diamonds_exchange, and set does not log. The list is replaced wholesale, and row clicks
 * reach the current listener through one fixed callback.
 */
package com.rendalia.tianmi.main.money.main

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.consumption.pay.ChargeDetailBean
import com.rendalia.tianmi.tools.others.inflate

class ExchageDiamondAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val dataList = mutableListOf<ChargeDetailBean>()

    fun set(sourceList: List<ChargeDetailBean>?) {
        dataList.clear()
        // A null list clears every row.
        sourceList?.also { dataList.addAll(it) }
        notifyDataSetChanged()
    }

    fun get(): List<ChargeDetailBean> {
        return dataList
    }

    private var listener: ((String, Any?) -> Unit)? = null
    /**
     * Looks up listener on each call, so swapping or clearing it affects rows that already exist.
     */
    private val callback: (String, Any?) -> Unit = { action: String, param: Any? ->
        listener?.invoke(action, param)
    }

    fun setListener(listener: ((String, Any?) -> Unit)? = null) {
        this.listener = listener
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only ChargeDiamondHolder is bound; other holder types are skipped.
        when(holder) {
            is ChargeDiamondHolder ->
                holder.bind(dataList[position], position)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ChargeDiamondHolder(parent.inflate(R.layout.item_diamonds_exchange), callback)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }
}
