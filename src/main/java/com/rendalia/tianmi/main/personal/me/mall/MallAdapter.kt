/*
 * Feeds a list of mall items to a RecyclerView, binding each to a MallViewHolder and forwarding
 * that holder's action events to one replaceable listener.
 */
package com.rendalia.tianmi.main.personal.me.mall

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.personal.MallItemBean
import com.rendalia.tianmi.tools.logger.DebugLog
import com.rendalia.tianmi.tools.others.inflate

class MallAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val mallItemList = mutableListOf<MallItemBean>()

    /**
     * Replaces the whole list; null clears it. Every row is then redrawn.
     */
    fun set(sourceList: List<MallItemBean>?) {
        mallItemList.clear()
        sourceList?.let { mallItemList.addAll(it) }
        notifyDataSetChanged()
    }

    private var listener: ((String, Any?) -> Unit)? = null
    fun setListener(listener: ((String, Any?) -> Unit)? = null) {
        this.listener = listener
    }

    /**
     * Holders keep this fixed lambda, which reads listener at call time, so setting a listener
     * later still reaches rows already created; with none, events are dropped.
     */
    private val callback: (String, Any?) -> Unit = { action, item ->
        listener?.invoke(action, item)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        DebugLog.d("商品名 onBindViewHolder")
        if (holder is MallViewHolder) {
            holder.bind(mallItemList[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        DebugLog.d("商品名 onCreateViewHolder")
        return MallViewHolder(parent.inflate(R.layout.item_mall), callback)
    }

    override fun getItemCount(): Int {
        return mallItemList.size
    }
}
