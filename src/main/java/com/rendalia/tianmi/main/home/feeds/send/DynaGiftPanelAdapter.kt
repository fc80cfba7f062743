/*
 * Shows one page's slice of gifts in a RecyclerView: set replaces the list and refreshes, each row
 * is bound by DynaGiftPanelVH, and row clicks flow through the fixed callback to whatever listener
 * is set at that moment.
 */
package com.rendalia.tianmi.main.home.feeds.send

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.studio.gift.GiftListBean
import com.rendalia.tianmi.tools.others.inflate

class DynaGiftPanelAdapter(
    val position: Int,
    private val type: Int
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var listener: ((GiftListBean) -> Unit)? = null

    private val dataList = mutableListOf<GiftListBean>()

    /**
     * Given to every view holder once when it is created, so later setListener calls still take
     * effect; clicks are dropped while the listener is null.
     */
    private val callback: (GiftListBean) -> Unit = { data: GiftListBean ->
        listener?.invoke(data)
    }

    fun setListener(listener: ((GiftListBean) -> Unit)?) {
        this.listener = listener
    }

    fun set(sourceList: List<GiftListBean>?) {
        dataList.clear()
        // A null source leaves the page empty.
        sourceList?.let { dataList.addAll(it) }
        notifyDataSetChanged()
    }

    // Override functions
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DynaGiftPanelVH) {
            holder.bind(dataList[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return DynaGiftPanelVH(parent.inflate(R.layout.item_dnamic_send_gift), type, callback)
    }

    override fun getItemCount() = dataList.size
}
