/*
 * Page adapter over a list of emoji code points. Rows are plain TextViews built in code. The click
 * listener is looked up at tap time, so setting it after the holders exist still takes effect.
 */
package com.rendalia.tianmi.main.letter

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R

/**
 * One page of the emoji panel; a tap reports the emoji's code point.
 */
class EmotionAdapter(private val page: Int) : RecyclerView.Adapter<EmotionViewHolder>() {

    private val dataList = mutableListOf<Int>()
    private var listener: ((Int) -> Unit)? = null

    fun setListener(callback: ((Int) -> Unit)?) {
        listener = callback
    }

    fun set(list: List<Int>) {
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmotionViewHolder {
        val view = TextView(parent.context).apply {
            id = R.id.tv_emotion
            gravity = Gravity.CENTER
            textSize = 24f
            // Full width, so each cell fills its column.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // The holder reports its code point; with no listener set, the tap does nothing.
        return EmotionViewHolder(view) { listener?.invoke(it) }
    }

    override fun onBindViewHolder(holder: EmotionViewHolder, position: Int) = holder.bind(dataList[position])

    override fun getItemCount(): Int = dataList.size
}
