/*
 * Holds the chat messages of a call for a RecyclerView, keeping at most 100 entries. A message of
 * type FLOAT stays pinned as the last row once the list has more than four entries.
 */
package com.rendalia.tianmi.main.t1v1.chat

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.bean.t1v1.im.T1v1IMMessage

class T1v1IMChatAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val dataList = mutableListOf<T1v1IMMessage>()
    private var listener: ((event: String, data: Any?) -> Unit)? = null

    /**
     * Forwards events through the current listener field, so view holders created before
     * setListener still reach the newest listener.
     */
    private val callback: (event: String, data: Any?) -> Unit = { event, data ->
        listener?.invoke(event, data)
    }

    fun setListener(listener: ((event: String, data: Any?) -> Unit)? = null) {
        this.listener = listener
    }

    fun clear() {
        dataList.clear()
        notifyDataSetChanged()
    }

    fun add(data: T1v1IMMessage, type: IMMessageType = IMMessageType.CONTENT) {
        data.messageType = type
        if (data.messageType == IMMessageType.FLOAT) {
            // With more than four entries and a FLOAT already last, the new float replaces it
            // instead of stacking. With four or fewer entries, floats are appended, so several can
            // build up.
            if (dataList.size > 4 && dataList.last().messageType == IMMessageType.FLOAT) {
                dataList.set(dataList.size - 1, data)
                notifyItemChanged(dataList.size - 1)
            } else {
                dataList.add(data)
                notifyItemInserted(dataList.size - 1)
            }
        } else {
            // Example: with five entries and entry 4 a float, new content is inserted at index 4
            // and the float moves to index 5, staying last.
            if (dataList.size > 4 && dataList.last().messageType == IMMessageType.FLOAT) {
                val index = dataList.size - 1
                dataList.add(index, data)
                notifyItemInserted(index)
            } else {
                dataList.add(data)
                notifyItemInserted(dataList.size - 1)
            }
        }
        // Each add grows the list by at most one, so removing the single oldest entry keeps the
        // size at 100.
        if (dataList.size > 100) {
            val first = dataList.first()
            dataList.remove(first)
            notifyItemRemoved(0)
        }
    }

    override fun getItemCount() = dataList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is T1v1IMChatViewHolder)
            holder.bind(dataList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return T1v1IMChatViewHolder(parent, callback)
    }

    enum class IMMessageType {
        CONTENT,
        FLOAT
    }
}
