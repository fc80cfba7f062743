/*
 * Holds the list of Content items shown in the equipment grid. It creates EquipmentViewHolder rows
 * that report clicks through one shared callback to whatever listener the fragment has set.
 */
package com.rendalia.tianmi.main.personal.me.equipment

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.equipment.Content
import com.rendalia.tianmi.tools.logger.DebugLog
import com.rendalia.tianmi.tools.others.inflate

class EquipmentAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val equipmentItemList = arrayListOf<Content>()
    /**
     * Reads listener at call time, so holders created before setListener still reach the current
     * listener, and clicks do nothing while it is null.
     */
    private val callback: (String, Any?) -> Unit = { action, item -> listener?.invoke(action, item) }

    private var listener: ((String, Any?) -> Unit)? = null

    /**
     * Replaces the whole list, and a null source leaves it empty; the full refresh then redraws
     * every row.
     */
    fun set(sourceList: List<Content>?) {
        equipmentItemList.clear()
        sourceList?.let {
            equipmentItemList.addAll(it)
        }
        notifyDataSetChanged()
    }

    /**
     * Returns the live internal list, not a copy, so a caller can change item fields and then call
     * notifyDataSetChanged.
     */
    fun getData(): List<Content> {
        return equipmentItemList
    }

    fun setListener(listener: ((String, Any?) -> Unit)? = null) {
        this.listener = listener
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        DebugLog.d("商品名 onBindViewHolder")
        if (holder is EquipmentViewHolder) {
            holder.bind(equipmentItemList[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        DebugLog.d("商品名 onCreateViewHolder")
        return EquipmentViewHolder(parent.inflate(R.layout.item_equipment), callback)
    }

    override fun getItemCount(): Int = equipmentItemList.size
}
