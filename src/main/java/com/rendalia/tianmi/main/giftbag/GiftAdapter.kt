/*
 * Lists GiftListBean items as item_chat_backpack rows, and set replaces the whole list before
 * redrawing every row. Each holder gets the same callback, which looks up the current listener
 * only when a gift is tapped, so setListener can be called before or after rows exist.
 */
package com.rendalia.tianmi.main.giftbag

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.gift.GiftListBean
import com.rendalia.tianmi.tools.others.inflate

class GiftAdapter(val position: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val dataList = mutableListOf<GiftListBean>()

    /**
     * A null list empties the adapter instead of leaving old items.
     */
    fun set(sourceList: List<GiftListBean>?) {
        dataList.clear()
        if (sourceList != null) {
            dataList.addAll(sourceList)
        }
        notifyDataSetChanged()
    }

    private var listener: ((GiftListBean) -> Unit)? = null
    /**
     * A tap while no listener is set does nothing.
     */
    private val callback: (GiftListBean) -> Unit = {
        listener?.invoke(it)
    }

    fun setListener(listener: ((GiftListBean) -> Unit)?) {
        this.listener = listener
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GiftViewHolder) {
            holder.bind(dataList[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return GiftViewHolder(parent.inflate(R.layout.item_chat_backpack), callback)
    }

    override fun getItemCount() = dataList.size

}
