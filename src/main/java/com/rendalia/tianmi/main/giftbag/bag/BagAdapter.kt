/*
 * Shows backpack gift beans in a RecyclerView, with one BagViewHolder per item inflated from the
 * backpack item layout. set replaces the whole list and redraws it. Taps on any holder reach
 * whichever listener is registered at that moment.
 */
package com.rendalia.tianmi.main.giftbag.bag

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.gift.GiftListBean
import com.rendalia.tianmi.tools.others.inflate

class BagAdapter(val position: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val dataList = mutableListOf<GiftListBean>()
    private var listener: ((GiftListBean) -> Unit)? = null
    /**
     * Every holder gets this one lambda, and it reads listener at tap time, so setListener still
     * works for holders that already exist; with no listener, a tap does nothing.
     */
    private val callback: (GiftListBean) -> Unit = { listener?.invoke(it) }

    fun setListener(listener: ((GiftListBean) -> Unit)?) {
        this.listener = listener
    }

    fun set(sourceList: List<GiftListBean>?) {
        dataList.clear()
        // A null source leaves the list empty.
        sourceList?.let { dataList.addAll(sourceList) }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is BagViewHolder -> holder.bind(dataList[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BagViewHolder(parent.inflate(R.layout.item_chat_backpack), callback)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }
}
