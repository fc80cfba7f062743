/*
 * Binds one ChargeDetailBean into an item_diamonds_exchange row, showing its price, its amount and
 * a 33×30 dp thumbnail. A click marks the bean as checked and passes it up through the callback as
 * TRADING_DIAMOND_CLICK.
 */
package com.rendalia.tianmi.main.money.main

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.bean.consumption.pay.ChargeDetailBean
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.loadThumbnails
import com.rendalia.tianmi.tools.others.setOnClickCallback
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_diamonds_exchange.*

/**
 * 充值钻石
 */
class ChargeDiamondHolder(override val containerView: View,
                          private val callback: (String, Any?) -> Unit
)
    : RecyclerView.ViewHolder(containerView), LayoutContainer {

    fun bind(item: ChargeDetailBean, position: Int) {
        // The tag holds the bound bean, so code that only has the row view can read it.
        itemView.tag = item
        tv_price.text = item.money
        tv_count.text = item.buyAmount.toString()
        imgv_diamond.loadThumbnails(item.backGroundUrl, dpToPx(33), dpToPx(30))
        // The click handler is set again on every bind, so it always acts on the bean currently
        // shown, not one from an earlier recycled position.
        itemView.setOnClickCallback {
            item.isChecked = true
            callback("TRADING_DIAMOND_CLICK", item)
        }
    }

}
