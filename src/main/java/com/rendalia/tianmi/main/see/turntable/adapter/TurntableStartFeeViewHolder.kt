/*
 * Binds one price row and reports a click on it with the bound TurntablePriceBeen under the action
 * item_click_fee.
 */
package com.rendalia.tianmi.main.see.turntable.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.rendalia.tianmi.bean.studio.game.TurntablePriceBeen

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_turntable_fee.*

class TurntableStartFeeViewHolder(
    override val containerView: View,
    callback: (action: String, any: Any?) -> Unit
) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    init {
        // The click reads the item back from the view tag, so it reports whatever bind stored
        // last. A row that was never bound reports nothing.
        itemView.setOnClickListener {
            (itemView.tag as? TurntablePriceBeen)?.let {
                callback("item_click_fee", it)
            }
        }
    }

    fun bind(item: TurntablePriceBeen) {
        with(itemView) {
            tag = item
            tv_fee.text = "${item.price}"
        }
    }
}
