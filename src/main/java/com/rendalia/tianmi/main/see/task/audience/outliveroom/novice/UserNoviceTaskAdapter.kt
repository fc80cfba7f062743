/*
 * Holds the novice task list for a RecyclerView and gives each holder one adapter-owned callback
 * that forwards row clicks to the caller's listener.
 */
package com.rendalia.tianmi.main.see.task.audience.outliveroom.novice

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.mission.TaskChildBean
import com.rendalia.tianmi.tools.others.inflate

class UserNoviceTaskAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val dataList = mutableListOf<TaskChildBean>()

    private var listener: ((missionIdentify: TaskChildBean) -> Unit)? = null

    /**
     * Looks up listener on each click, so a later setListener still reaches existing holders; with
     * no listener clicks are dropped.
     */
    private val callback: (missionIdentify: TaskChildBean) -> Unit = {
        listener?.invoke(it)
    }

    fun setListener(ln: ((missionIdentify: TaskChildBean) -> Unit)? = null) {
        listener = ln
    }

    /**
     * Copies the entries, so later additions or removals in the caller's list don't show; null
     * clears the rows.
     */
    fun set(sourceList: List<TaskChildBean>?) {
        dataList.clear()
        sourceList?.let {
            dataList.addAll(sourceList)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is UserDailyTaskViewHolder -> holder.bind(dataList[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is ignored; every row uses this package's holder with the item_daily_task
        // layout.
        return UserDailyTaskViewHolder(parent.inflate(R.layout.item_daily_task), callback)
    }

}
