/*
 * Keeps its own list of live rooms, binds each one to a LiveEndSimilarRoomVH, and passes item
 * clicks to a listener that can be swapped at any time.
 */
package com.rendalia.tianmi.main.see.video.liveend

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.studio.info.LiveItemBean
import com.rendalia.tianmi.tools.others.inflate
import com.rendalia.tianmi.tools.others.log

class LiveEndSimilarRoomAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val dataList = mutableListOf<LiveItemBean>()

    private var listener: ((String, Any?) -> Unit)? = null

    /**
     * Every holder gets this fixed lambda, which reads the listener only at call time, so a later
     * setListener also covers holders that already exist.
     */
    private val callback: (String, Any?) -> Unit = { key: String, value: Any? -> listener?.invoke(key, value) }

    fun setListener(listener: ((String, Any?) -> Unit)?) {
        this.listener = listener
    }

    /**
     * Null empties the list. The items are copied into dataList, so later changes to the caller's
     * list are not shown until set is called again.
     */
    fun set(sourceList: List<LiveItemBean>?) {
        "similarRooms ${sourceList?.size}".log()
        dataList.clear()
        if (sourceList != null) {
            dataList.addAll(sourceList)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = dataList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LiveEndSimilarRoomVH) {
            holder.bind(dataList[position], position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LiveEndSimilarRoomVH(parent.inflate(R.layout.item_similar_room), callback)
    }
}
