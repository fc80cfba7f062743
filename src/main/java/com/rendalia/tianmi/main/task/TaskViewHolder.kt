/*
 * Shows one task group: a title, a notice and a nested vertical list of its missions, whose rows
 * report clicks through the same callback this holder received.
 */
package com.rendalia.tianmi.main.task

import com.rendalia.tianmi.bean.task.TaskBean
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.databinding.AnchorTaskItemBinding

class TaskViewHolder(
    private val callback: (action: String, Any) -> Unit,
    parent: ViewGroup,
    private val viewBing: AnchorTaskItemBinding =
        AnchorTaskItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) : RecyclerView.ViewHolder(viewBing.root) {

    /**
     * Created once per holder and reused across binds rather than rebuilt.
     */
    private val adapter = TaskItemAdapter()

    init {
        viewBing.recyclerView.apply {
            layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = this@TaskViewHolder.adapter
        }
    }

    fun bind(data: TaskBean) {
        viewBing.anchorTaskName.text = data.title
        viewBing.anchorTaskDescribe.text = data.notice
        // The item callback is handed on at each bind, together with the missions.
        adapter.set(data.missionList)
        adapter.setListener(callback)
    }
}
