/*
 * Shows quick messages in a RecyclerView: set replaces the whole list, every holder is built with
 * one shared callback, and holder clicks reach whatever listener is assigned when the click
 * happens.
 */
package com.rendalia.tianmi.main.see.video.menus.quickmessage

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.studio.QuickMessageInfo
import com.rendalia.tianmi.tools.others.inflate

class LiveQuickMessageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var listener: ((String, Any?) -> Unit)? = null

    private val dataList = ArrayList<QuickMessageInfo>()

    /**
     * Holders keep this lambda rather than the listener itself, so assigning or clearing listener
     * later also affects holders already created.
     */
    private val callback = { action: String, data: Any? ->
        listener?.invoke(action, data)
        Unit
    }

    /**
     * A null source just empties the list; the adapter keeps its own copy of the elements.
     */
    fun set(sourceList: List<QuickMessageInfo>?) {
        dataList.clear()
        sourceList?.let { dataList.addAll(it) }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LiveQuickMessageVH) {
            holder.bind(dataList[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LiveQuickMessageVH(parent.inflate(R.layout.item_quick_message), callback)
    }

    override fun getItemCount() = dataList.size

}
