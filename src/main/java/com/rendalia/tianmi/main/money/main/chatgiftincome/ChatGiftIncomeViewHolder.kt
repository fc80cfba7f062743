/*
 * Fills one row with a chat gift income record and stores the record as the row's tag, so later
 * handlers can read it from the view.
 */
package com.rendalia.tianmi.main.money.main.chatgiftincome

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.consumption.wallet.chatincome.ChatGiftIncomeInfo
import com.rendalia.tianmi.main.see.voice.bag.CoinsUtils
import com.rendalia.tianmi.tools.convert.TimeDateUtils
import kotlinx.android.extensions.LayoutContainer

class ChatGiftIncomeViewHolder(
        override val containerView: View
) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    fun bind(item: ChatGiftIncomeInfo) {
        itemView.tag = item

        // The time is shown as month-day and 24-hour hour:minute, without the year.
        containerView.findViewById<TextView>(R.id.valueTime).text = TimeDateUtils.format(item.incomeTime, "MM-dd HH:mm")
        containerView.findViewById<TextView>(R.id.valueNickname).text = item.nickName.toString()
        containerView.findViewById<TextView>(R.id.valueGiftName).text = item.giftName.toString()
        containerView.findViewById<TextView>(R.id.valueCount).text = item.giftNum.toString()
        // The income amount goes through CoinsUtils.format, while the other fields use plain
        // toString.
        containerView.findViewById<TextView>(R.id.valueDiamond).text = CoinsUtils.format(item.income)
    }
}
