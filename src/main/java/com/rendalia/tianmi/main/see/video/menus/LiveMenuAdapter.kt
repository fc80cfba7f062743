/*
 * Shows a fixed list of PlayInfo entries as cells with an icon and a name. The list is taken once
 * in the constructor and never changes, so the count is always its size. The listener is read when
 * a cell is clicked, not when it is bound, so setting or clearing it later also changes what cells
 * already on screen do.
 */
package com.rendalia.tianmi.main.see.video.menus

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.studio.game.PlayInfo
import com.rendalia.tianmi.tools.others.inflate
import com.rendalia.tianmi.tools.others.load

/**
 * “更多”面板的玩法格子：图标和名字，点击回调 ("click", PlayInfo)。
 */
class LiveMenuAdapter(private val dataList: List<PlayInfo>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null until setListener is called; until then a click on a cell does nothing.
     */
    private var listener: ((String, Any?) -> Unit)? = null

    fun setListener(listener: ((String, Any?) -> Unit)?) {
        this.listener = listener
    }

    override fun getItemCount(): Int = dataList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(parent.inflate(R.layout.item_live_menu)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = dataList[position]
        holder.itemView.findViewById<ImageView>(R.id.icon).load(item.iconUrl)
        holder.itemView.findViewById<TextView>(R.id.text).text = item.playName
        // The bound item is captured here, so a recycled cell always reports the entry it now
        // shows, with the action "click".
        holder.itemView.setOnClickListener { listener?.invoke("click", item) }
    }
}
