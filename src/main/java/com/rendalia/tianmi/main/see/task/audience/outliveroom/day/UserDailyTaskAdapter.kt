/*
 * Shows task items in a RecyclerView and forwards row clicks to a listener that the owner can set
 * or replace at any time.
 */
package com.rendalia.tianmi.main.see.task.audience.outliveroom.day

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.mission.TaskChildBean
import com.rendalia.tianmi.tools.others.inflate

class UserDailyTaskAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var listener: ((item: TaskChildBean) -> Unit)? = null
    private val dataList = mutableListOf<TaskChildBean>()
    /**
     * Holders receive this fixed lambda, which reads the listener on every call. Holders made
     * before setListener therefore still reach the newest listener, and with no listener a click
     * does nothing.
     */
    private val callback: (item: TaskChildBean) -> Unit = {
        this@UserDailyTaskAdapter.listener?.invoke(it)
    }

    fun setListener(listener: ((item: TaskChildBean) -> Unit)? = null) {
        this.listener = listener
    }

    /**
     * The source is copied, so later changes to it show only after set is called again; null
     * leaves the list empty.
     */
    fun set(sourceList: List<TaskChildBean>?) {
        dataList.clear()
        sourceList?.let { dataList.addAll(it) }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is UserDailyTaskViewHolder) {
            holder.bind(dataList[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return UserDailyTaskViewHolder(parent.inflate(R.layout.item_daily_task), callback)
    }
}
