/*
 * Feeds a RecyclerView with room top card config items and tracks one selected position, which is
 * passed to each bound holder along with its item and index. Every holder gets the same forwarding
 * callback, so actions reach whatever listener is set when they fire. set replaces the list and
 * the selection together, and both set and setSelection redraw the whole list.
 */
package com.rendalia.tianmi.main.see.video.bgcard

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.studio.baog.RoomTopCardConfigBeen
import com.rendalia.tianmi.tools.others.inflate

class LiveExposureCardApt : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val dataList: MutableList<RoomTopCardConfigBeen> = ArrayList()
    private var listener: ((action: String, obj: Any?) -> Unit)? = null
    /**
     * Holders keep this lambda rather than the listener, so a listener set or cleared later still
     * applies to holders already created; with no listener, actions are dropped.
     */
    private val callback: (action: String, obj: Any?) -> Unit = { action, select -> listener?.invoke(action, select) }
    /**
     * Starts at -1, which matches no adapter position.
     */
    var selected: Int = -1

    fun setListener(listener: ((action: String, obj: Any?) -> Unit)? = null) {
        this.listener = listener
    }

    fun setSelection(position: Int) {
        selected = position
        notifyDataSetChanged()
    }

    fun set(sourceList: List<RoomTopCardConfigBeen>?, index: Int) {
        dataList.clear()
        selected = index
        if (sourceList != null) {
            dataList.addAll(sourceList)
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RoomTopCardViewHolder) {
            holder.bind(dataList[position], position, selected)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RoomTopCardViewHolder(parent.inflate(R.layout.item_live_exposure_card), callback)
    }

    override fun getItemCount(): Int = dataList.size
}
