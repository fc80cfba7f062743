package com.rendalia.tianmi.main.money.withdraw.xinban

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.consumption.wallet.cash.CashWithDrawHistoryItemBeen
import com.rendalia.tianmi.main.see.voice.bag.CoinsUtils
import com.rendalia.tianmi.tools.convert.TimeDateUtils
import com.rendalia.tianmi.tools.others.getColor
import kotlinx.android.extensions.LayoutContainer

/**
 * Fills one withdrawal-history row with the record's date, its amount prefixed with ￥ and
 * formatted by CoinsUtils, and a status label colored by auditStatus. The bound item is also
 * stored in the view's tag.
 */
class LiveDataViewHolder(
    override val containerView: View,
    private val callback: (type: String, data: Any) -> Unit
) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    fun bind(item: CashWithDrawHistoryItemBeen) {
        // The record is stored in the tag so code that holds only the view can get it back.
        itemView.tag = item
        // withdrawTime is rendered as a date only, for example 2021-03-05, with no time part.
        containerView.findViewById<TextView>(R.id.tv_start_time).text = TimeDateUtils.format(item.withdrawTime, "yyyy-MM-dd")
        containerView.findViewById<TextView>(R.id.tv_money).text = "￥${CoinsUtils.format(item.withdrawUsd)}"
        // 0,1: under review; 2: failed; 3: succeeded
        when(item.auditStatus){
            0,1->{
                containerView.findViewById<TextView>(R.id.tvStatus).text="审核中"
                containerView.findViewById<TextView>(R.id.tvStatus).setTextColor("#F9A20C".getColor())
            }
            2->{
                containerView.findViewById<TextView>(R.id.tvStatus).text="失败"
                containerView.findViewById<TextView>(R.id.tvStatus).setTextColor("#FE1F29".getColor())
            }
            3->{
                containerView.findViewById<TextView>(R.id.tvStatus).text="成功"
                containerView.findViewById<TextView>(R.id.tvStatus).setTextColor("#21CA2D".getColor())
            }
        }
    }

}
