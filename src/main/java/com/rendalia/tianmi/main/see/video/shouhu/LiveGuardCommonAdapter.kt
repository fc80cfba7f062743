/*
 * Keeps its own copy of the guard privilege list and shows each entry in a
 * LiveGuardCommonViewHolder inflated from item_guard_access. Every holder gets the same forwarding
 * callback, not the listener itself.
 */
package com.rendalia.tianmi.main.see.video.shouhu

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.studio.shouhu.GuardPrivilegeBean
import com.rendalia.tianmi.tools.others.inflate

class LiveGuardCommonAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val dataList = arrayListOf<GuardPrivilegeBean>()

    /**
     * Replaces all items with a copy of sourceList. Null leaves the list empty, and a full redraw
     * always follows.
     */
    fun set(sourceList: List<GuardPrivilegeBean>?) {
        dataList.clear()
        if (null != sourceList) {
            dataList.addAll(sourceList)
        }
        notifyDataSetChanged()
    }

    private var listener: ((String, Any?) -> Unit)? = null

    /**
     * Reads listener at call time, so a later setListener reaches existing holders. A null
     * listener drops the event.
     */
    private val callback: (String, Any?) -> Unit = { action: String, value: Any? -> listener?.invoke(action, value) }

    fun setListener(listener: ((String, Any?) -> Unit)? = null) {
        this.listener = listener
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LiveGuardCommonViewHolder) {
            holder.bind(dataList[position], position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LiveGuardCommonViewHolder(parent.inflate(R.layout.item_guard_access), callback)
    }

    override fun getItemCount()= dataList.size
}
