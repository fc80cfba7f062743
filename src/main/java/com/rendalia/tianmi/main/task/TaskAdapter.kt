/*
 * Two-level task list: TaskAdapter shows one row per TaskBean group, and TaskItemAdapter lists a
 * group's TaskDetalisBean tasks. Both copy the given list on set() and redraw every row. Both
 * forward row actions from their view holders to whichever listener was set last.
 */
package com.rendalia.tianmi.main.task

import com.rendalia.tianmi.bean.task.TaskDetalisBean
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.bean.task.TaskBean

/**
 * 任务中心：每组任务（新手、日常）一行，行内是该组的任务列表。
 */
class TaskAdapter : RecyclerView.Adapter<TaskViewHolder>() {
    private val list = mutableListOf<TaskBean>()
    /**
     * Starts as a no-op, so actions raised before setListener are dropped.
     */
    private var listener: (action: String, Any) -> Unit = { _, _ -> }

    fun set(data: List<TaskBean>) {
        list.clear()
        list.addAll(data)
        notifyDataSetChanged()
    }

    fun setListener(callback: (action: String, Any?) -> Unit) {
        listener = callback
    }

    /**
     * The lambda reads listener at call time, so holders created before setListener still reach
     * the new callback.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TaskViewHolder({ action, item -> listener(action, item) }, parent)

    override fun onBindViewHolder(holder: TaskViewHolder, position: Int) = holder.bind(list[position])

    override fun getItemCount() = list.size
}

/** 一组任务里的各条任务。 */
class TaskItemAdapter : RecyclerView.Adapter<TaskItemViewHolder>() {
    private val list = mutableListOf<TaskDetalisBean>()
    private var listener: (action: String, Any) -> Unit = { _, _ -> }

    fun set(data: List<TaskDetalisBean>) {
        list.clear()
        list.addAll(data)
        notifyDataSetChanged()
    }

    fun setListener(callback: (action: String, Any) -> Unit) {
        listener = callback
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TaskItemViewHolder({ action, item -> listener(action, item) }, parent)

    override fun onBindViewHolder(holder: TaskItemViewHolder, position: Int) = holder.bind(list[position])

    override fun getItemCount() = list.size
}
