/*
 * Binds one ChargeDetailBean into an item_diamonds_buy row. The row shows the price with a ￥
 * prefix and the diamond amount, and loads three images: the reward, the diamond icon and the
 * first-charge badge. isChecked selects the look: the selected background with both texts in
 * #FF5D58, or the bordered shape with a dark amount and grey price. A click sets isChecked and
 * sends the bean up as TRADING_DIAMOND_CLICK. The new look appears only when the row is bound
 * again.
 */
package com.rendalia.tianmi.main.money.main

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.consumption.pay.ChargeDetailBean
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.getColor
import com.rendalia.tianmi.tools.others.getDrawable
import com.rendalia.tianmi.tools.others.loadThumbnails
import com.rendalia.tianmi.tools.others.setOnClickCallback
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_diamonds_buy.*

/**
 * 充值钻石
 */
class GoogleChargeDiamondHolder(override val containerView: View,
                                private val callback: (String, Any?) -> Unit
)
    : RecyclerView.ViewHolder(containerView), LayoutContainer {

    fun bind(item: ChargeDetailBean, position: Int) {
        itemView.tag = item
        // For example, money "6" shows as "￥6".
        tvMoney.text = "￥${item.money}"
        tvDiamond.text = item.buyAmount.toString()
        // Both branches set all three styles, so a recycled row never keeps the previous item's
        // look.
        if (item.isChecked){
            item_content.background = getDrawable(R.mipmap.img_wallet_selected_bg)
            tvDiamond.setTextColor(getColor("#FF5D58"))
            tvMoney.setTextColor(getColor("#FF5D58"))
        } else{
            item_content.background = getDrawable(R.drawable.shape_fff_5_stoke_d7d7d7)
            tvDiamond.setTextColor(getColor("#282828"))
            tvMoney.setTextColor(getColor("#C1C1C1"))
        }
        imgv_reward.loadThumbnails(item.commonRewardUrl, dpToPx(100), dpToPx(55))
        imgv_diamond.loadThumbnails(item.backGroundUrl, dpToPx(15), dpToPx(14))
        imgv_firt_charge.loadThumbnails(item.rewardIconUrl, dpToPx(100), dpToPx(55))
        itemView.setOnClickCallback {
            // Changes the shared bean itself, so the adapter's list sees isChecked true on the
            // next bind.
            item.isChecked = true
            callback("TRADING_DIAMOND_CLICK", item)
        }
    }

}
