/*
 * Binds one string row and reports clicks with that string under the action item_click_model.
 */
package com.rendalia.tianmi.main.see.turntable.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_turntable_model.*

class TurntableStartModelViewHolder(
    override val containerView: View,
    callback: (action: String, any: Any?) -> Unit
) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    init {
        itemView.setOnClickListener {
            (itemView.tag as? String)?.let {
                callback("item_click_model", it)
            }
        }
    }

    fun bind(item: String) {
        with(itemView) {
            // The tag holds the string for the click listener set in init, so a recycled row
            // reports its current item.
            tag = item
            tv_model.text = item
        }
    }
}
