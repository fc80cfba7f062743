/*
 * Lists `GiftListBean` items in `LiveAudioBackpackVH` rows. `set` replaces the held copy and
 * refreshes every row. Each holder receives `type` and a fixed callback that forwards to whichever
 * listener is current.
 */
package com.rendalia.tianmi.main.see.voice.bag

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.studio.gift.GiftListBean
import com.rendalia.tianmi.tools.others.inflate

class LiveAudioBackpackAdapter(val position: Int, private val type: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val dataList = mutableListOf<GiftListBean>()

    private var listener: ((GiftListBean) -> Unit)? = null

    /**
     * The lambda itself never changes and reads `listener` when it is invoked, so `setListener`
     * applies to holders that already exist without rebinding them.
     */
    private val callback: ((GiftListBean) -> Unit) = { data ->
        listener?.invoke(data)
    }

    fun setListener(listener: ((GiftListBean) -> Unit)?) {
        this.listener = listener
    }

    fun set(sourceList: List<GiftListBean>?) {
        dataList.clear()
        // A null list leaves the adapter empty.
        sourceList?.let {
            dataList.addAll(sourceList)
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LiveAudioBackpackVH(parent.inflate(R.layout.item_live_audio_backpack), type, callback)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only holders of the expected type are bound, and others are left as they are.
        if (holder is LiveAudioBackpackVH) {
            holder.bind(dataList[position])
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }
}
