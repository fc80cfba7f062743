/*
 * Extends MyPagedListAdapter with a row type for task income entries. Rows of ItemType.taskIncome
 * get a TaskIncomeViewHolder, and the base adapter creates every other type.
 */
package com.rendalia.tianmi.main.money.main.taskincome

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.consumption.wallet.TaskIncomeBean
import com.rendalia.tianmi.main.personal.settings.livedata.MyPagedListAdapter
import com.rendalia.tianmi.tools.others.inflate

class TaskIncomeDataAdapter() : MyPagedListAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ItemType.taskIncome -> TaskIncomeViewHolder(inflate(parent, R.layout.item_live_data_child), callback)
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Only TaskIncomeViewHolder rows are bound here, and only when the item's extra is a
        // TaskIncomeBean. Any other holder or extra leaves the row as created.
        when (holder) {
            is TaskIncomeViewHolder -> {
                (item?.extra as? TaskIncomeBean)?.let { holder.bind(it) }
            }
            else -> {
                // do nothing
            }
        }
    }
}
