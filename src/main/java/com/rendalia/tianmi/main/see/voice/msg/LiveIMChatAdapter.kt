/*
 * Keeps a live chat list of at most 30 messages in a RecyclerView, with special placement for
 * FLOAT messages. add() decides where each message goes and sends the matching fine-grained notify
 * call. onCreateViewHolder gives every holder the same callback, and holders report clicks through
 * it to whatever listener is set at that moment.
 */
package com.rendalia.tianmi.main.see.voice.msg

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.rendalia.tianmi.R
import com.rendalia.tianmi.main.see.msg.IMMessage
import com.rendalia.tianmi.main.see.msg.IMMessageType
import com.rendalia.tianmi.tools.others.inflate

class LiveIMChatAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val dataList: MutableList<IMMessage> = mutableListOf()
    private var listener: ((String, Any?) -> Unit)? = null

    /**
     * This wrapper reads listener on each call, so holders created before setListener still reach
     * a listener set later.
     */
    private val callback: (String, Any?) -> Unit = { event, data -> listener?.invoke(event, data) }

    fun setListener(listener: ((String, Any?) -> Unit)? = null) {
        this.listener = listener
    }

    fun clear() {
        dataList.clear()
        notifyDataSetChanged()
    }

    /**
     * Once the list has more than 4 items and its last item is FLOAT, that FLOAT stays pinned at
     * the end. A new FLOAT replaces it in place, or is dropped when IMFloatMsg3Filter.filter()
     * returns true. Any other message is inserted just before it. With 4 or fewer items, every
     * message is simply appended.
     */
    fun add(data: IMMessage) {
        if (data.type == IMMessageType.FLOAT) {
            if (dataList.size > 4 && dataList.last().type == IMMessageType.FLOAT) {
                if (IMFloatMsg3Filter.filter()) {
                    return
                }
                val position = dataList.size - 1
                dataList[position] = data
                notifyItemChanged(position)
            } else {
                dataList.add(data)
                notifyItemInserted(dataList.size - 1)
            }
        } else {
            if (dataList.size > 4 && dataList.last().type == IMMessageType.FLOAT) {
                val position = dataList.size - 1
                dataList.add(position, data)
                notifyItemInserted(position)
            } else {
                dataList.add(data)
                notifyItemInserted(dataList.size - 1)
            }
        }

        // Each add grows the list by at most one, so one removal keeps it at 30. For example, a
        // 31st item pushes out the oldest, at index 0.
        if (dataList.size > 30) {
            val removeData = dataList[0]
            dataList.remove(removeData)
            notifyItemRemoved(0)
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LiveIMChatVH) {
            holder.bind(dataList[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LiveIMChatVH(parent.inflate(R.layout.item_live_im_chat_text), callback = callback)
    }
}
