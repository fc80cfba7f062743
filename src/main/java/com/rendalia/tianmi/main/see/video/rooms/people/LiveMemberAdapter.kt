/*
 * Binds room members to rows in a RecyclerView. set replaces the whole list and redraws every row.
 * Each view holder gets one fixed callback, and that callback forwards taps to whatever listener
 * is current, so the listener can be changed after rows exist.
 */
package com.rendalia.tianmi.main.see.video.rooms.people

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.personal.RoomMemberViewersBean
import com.rendalia.tianmi.tools.others.inflate

class LiveMemberAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val dataList = mutableListOf<RoomMemberViewersBean.ContentBean>()

    /**
     * A null list clears the rows instead of keeping the old data.
     */
    fun set(sourceList: List<RoomMemberViewersBean.ContentBean>?) {
        dataList.run {
            clear()
            sourceList?.let { addAll(it) }
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = dataList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? LiveMemberViewHolder)?.bind(dataList[position], position)
    }

    var listener: ((RoomMemberViewersBean.ContentBean) -> Unit)? = null
        /**
         * The rename keeps the generated setter from clashing on the JVM with the explicit
         * setListener, which has the same signature.
         */
        @JvmName("assignListener") set

    /**
     * Reads listener at tap time; a tap does nothing while it is null.
     */
    private val callback: (bean: RoomMemberViewersBean.ContentBean) -> Unit = {
        listener?.invoke(it)
    }

    fun setListener(listener: ((RoomMemberViewersBean.ContentBean) -> Unit)? = null) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        LiveMemberViewHolder(parent.inflate(R.layout.item_live_room_info_member), callback)
}
