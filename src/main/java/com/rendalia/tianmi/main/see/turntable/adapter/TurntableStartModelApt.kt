/*
 * Displays plain strings, one item_turntable_model row each, through
 * TurntableStartModelViewHolder. set swaps in the whole list and redraws every row. Row clicks
 * pass from the holder through a fixed callback to the current listener.
 */
package com.rendalia.tianmi.main.see.turntable.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.rendalia.tianmi.R
import com.rendalia.tianmi.tools.others.inflate

class TurntableStartModelApt :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var listener: ((action: String, any: Any?) -> Unit)? = null
    private val dataList: MutableList<String> = mutableListOf()
    /**
     * Holders capture this lambda rather than the listener, so later setListener calls reach rows
     * already created. While the listener is null, clicks go nowhere.
     */
    private val callback = { action: String, any: Any? ->
        listener?.invoke(action, any)
        Unit
    }

    fun set(sourceList: List<String>?) {
        dataList.clear()
        // A null source leaves the list empty.
        sourceList?.also {
            dataList.addAll(it)
        }
        notifyDataSetChanged()
    }

    fun setListener(listener: ((action: String, any: Any?) -> Unit)? = null) {
        this.listener = listener
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return TurntableStartModelViewHolder(parent.inflate(R.layout.item_turntable_model), callback)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        if (holder is TurntableStartModelViewHolder) {
            holder.bind(dataList[position])
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }
}
