/*
 * Feeds a RecyclerView an effectively endless column that repeats the digits 0–9, and records
 * which digit was bound most recently.
 */
package com.rendalia.tianmi.main.game.number

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class NumberAdapter : RecyclerView.Adapter<NumberViewHolder>() {
    private val dataList = mutableListOf(0, 1, 2, 3, 4, 5, 6, 7, 8, 9)
    var position = 0
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NumberViewHolder {
        return NumberViewHolder(parent)
    }

    override fun onBindViewHolder(holder: NumberViewHolder, position: Int) {
        // Wraps the adapter position into 0–9, e.g. position 23 gives 23 % 10 = 3; NumberView
        // polls this value.
        this.position = position % dataList.size
        holder.bind(dataList[this.position])
    }

    override fun getItemCount(): Int {
        return Int.MAX_VALUE
    }
}
