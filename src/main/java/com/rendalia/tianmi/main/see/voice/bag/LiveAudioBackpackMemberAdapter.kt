/*
 * Lists `LiveSeatUserInfo` rows in `LiveMemberVH` holders. Holder events arrive as an action
 * string plus data and are forwarded to the current listener. `selectedMemberIds` collects the ids
 * of rows marked selected.
 */
package com.rendalia.tianmi.main.see.voice.bag

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.tools.others.inflate

class LiveAudioBackpackMemberAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The list is public, so code that changes it directly must notify the adapter itself.
     */
    val dataList = mutableListOf<LiveSeatUserInfo>()

    private var listener: ((String, Any?) -> Unit)? = null

    /**
     * Reads `listener` at call time, so replacing the listener takes effect for holders already
     * created.
     */
    private val callback: (String, Any?) -> Unit = { action, data ->
        listener?.invoke(action, data)
    }

    fun setListener(listener: ((String, Any?) -> Unit)? = null) {
        this.listener = listener
    }

    fun set(sourceList: List<LiveSeatUserInfo>?) {
        dataList.clear()
        sourceList?.let {
            dataList.addAll(sourceList)
        }
        notifyDataSetChanged()
    }

    fun selectedMemberIds(): List<Int> {
        // Keeps list order and skips rows whose `memberId` is null. For example, selected rows
        // with ids 3, null and 7 give [3, 7].
        return dataList.filter { it.selected }.mapNotNull { it.memberId }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LiveMemberVH(parent.inflate(R.layout.item_live_audio_backpack_member), callback)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LiveMemberVH) {
            holder.bind(dataList[position])
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }
}
