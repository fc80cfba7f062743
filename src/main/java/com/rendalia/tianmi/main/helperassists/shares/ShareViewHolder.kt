/*
 * Shows one share-list row built from a pair of a text resource and an icon resource, and reports
 * taps on the row through the constructor callback.
 */
package com.rendalia.tianmi.main.helperassists.shares

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.rendalia.tianmi.R
import com.rendalia.tianmi.tools.others.setOnClickCallback

import kotlinx.android.extensions.LayoutContainer

class ShareViewHolder(override val containerView: View, callback: (String, Any) -> Unit)
    : RecyclerView.ViewHolder(containerView), LayoutContainer {

    fun bind(item: Pair<Int, Int>) {
        // The pair is kept as the tag so that the click listener, set once in init, reads
        // whichever item was bound last.
        itemView.tag = item

        containerView.findViewById<TextView>(R.id.text).setText(item.first)
        containerView.findViewById<ImageView>(R.id.icon).setImageResource(item.second)
    }

    init {
        // A tap before any bind finds no Pair tag and is ignored. Otherwise the callback receives
        // the fixed key adapter_item_clicked and the pair.
        itemView.setOnClickCallback { callback("adapter_item_clicked", itemView.tag as? Pair<Int, Int> ?: return@setOnClickCallback) }
    }

}
