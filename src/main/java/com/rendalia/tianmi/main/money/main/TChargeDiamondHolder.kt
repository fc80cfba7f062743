/*
 * Binds one diamond-pack card. It shows the price as the unit display followed by the amount, and
 * the bought count. The background shows the checked state: an orange stroke when checked, plain
 * white otherwise. Three images are loaded at fixed dp sizes. A tap marks the bean checked and
 * reports "TRADING_DIAMOND_CLICK" with it to the callback.
 */
package com.rendalia.tianmi.main.money.main

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.consumption.pay.ChargeDetailBean
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.getDrawable
import com.rendalia.tianmi.tools.others.loadThumbnails
import com.rendalia.tianmi.tools.others.setOnClickCallback
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_diamonds_tpay.*

@SuppressLint("SetTextI18n")
class TChargeDiamondHolder(
        override val containerView: View,
        private val callback: Function2<String, Any?, Unit>) : RecyclerView.ViewHolder(containerView), LayoutContainer {
    fun bind(item: ChargeDetailBean, position: Int) {
        itemView.tag = item
        tv_price.text = item.moneyUnitDisp + item.money
        tv_count.text = item.buyAmount.toString()
        if (item.isChecked) {
            item_content.background = getDrawable(R.drawable.shape_ffa127_15_stroke)
        } else {
            item_content.background = getDrawable(R.drawable.shape_ffffff_15)
        }
        imgv_reward.loadThumbnails(item.commonRewardUrl, dpToPx(158), dpToPx(79))
        imgv_diamond.loadThumbnails(item.backGroundUrl, dpToPx(33), dpToPx(30))
        imgv_firt_charge.loadThumbnails(item.rewardIconUrl, dpToPx(158), dpToPx(79))
        itemView.setOnClickCallback {
            // Only this bean is flagged. No other bean is unchecked here, and the card is not
            // redrawn, so the new background appears only on its next bind.
            item.isChecked = true
            callback("TRADING_DIAMOND_CLICK", item)
        }
    }
}
