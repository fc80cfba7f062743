/*
 * Feeds the wallet income list with one header row built from a ChargeDataBean, followed by one
 * row per IncomeTypeBean. Both holder types get the same callback, which passes taps on to the
 * listener set at that moment.
 */
package com.rendalia.tianmi.main.money.main

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.consumption.pay.ChargeDataBean
import com.rendalia.tianmi.bean.consumption.pay.IncomeTypeBean
import com.rendalia.tianmi.tools.others.inflate

const val ITEM_HEAD = 1
const val ITEM_BODY = 2
class WalletIncomeListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val dataList: MutableList<IncomeTypeBean> = mutableListOf()
    private var datas:ChargeDataBean?=null

    private var listener: ((String,Any?) -> Unit)? = null
    /**
     * Holders keep this fixed lambda instead of the listener itself, so a listener set or replaced
     * after the holders exist still receives taps.
     */
    private val callback : (String,Any?) -> Unit = {listenType,data ->
        listener?.invoke(listenType,data)
    }

    /**
     * A null list leaves only the header row; until the first call, the header is bound with null.
     */
    fun set(data:ChargeDataBean,list: List<IncomeTypeBean>?) {
        this.dataList.clear()
        list?.let { this.dataList.addAll(it) }
        datas = data
        notifyDataSetChanged()
    }

    fun setListener(listener: ((String,Any?) -> Unit)? = null) {
        this.listener = listener
    }

    /**
     * Body rows are shifted by the header: with three items getItemCount returns 4, and position 2
     * binds dataList[1] with index 1.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is IncomeListViewHolder -> holder.bind(dataList[position - 1 ], position - 1 )
            is IncomeListHeadViewHolder -> holder.bind(datas, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_HEAD -> IncomeListHeadViewHolder(parent.inflate(R.layout.layout_income_list_top),callback)
            else -> IncomeListViewHolder(parent.inflate(R.layout.item_income_list),callback)
        }
    }

    override fun getItemCount(): Int {
        return dataList.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if(position == 0) ITEM_HEAD else ITEM_BODY
    }
}
