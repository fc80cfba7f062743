/*
 * Displays TurntablePriceBeen items, one item_turntable_fee row each, through
 * TurntableStartFeeViewHolder. set replaces the whole list and redraws every row. Row clicks pass
 * from the holder through a fixed callback to the current listener.
 */
package com.rendalia.tianmi.main.see.turntable.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.studio.game.TurntablePriceBeen
import com.rendalia.tianmi.tools.others.inflate

class TurntableStartFeeApt :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var listener: ((action: String, any: Any?) -> Unit)? = null
    private val dataList: MutableList<TurntablePriceBeen> = mutableListOf()
    /**
     * Holders capture this lambda, not the listener, so a later setListener call also reaches rows
     * already created. While the listener is null, clicks are dropped.
     */
    private val callback = { action: String, any: Any? ->
        listener?.invoke(action, any)
        Unit
    }

    fun set(sourceList: List<TurntablePriceBeen>?) {
        dataList.clear()
        // A null source leaves the list empty.
        sourceList?.also {
            dataList.addAll(it)
        }
        // Full refresh with no per-item diff.
        notifyDataSetChanged()
    }

    fun setListener(listener: ((action: String, any: Any?) -> Unit)? = null) {
        this.listener = listener
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return TurntableStartFeeViewHolder(parent.inflate(R.layout.item_turntable_fee), callback)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        if (holder is TurntableStartFeeViewHolder) {
            holder.bind(dataList[position])
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }
}
