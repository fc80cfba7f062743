/*
 * Fills one income row with the day text, the message count as a string and the income formatted
 * by CoinsUtils. It also stores the item as the row view's tag.
 */
package com.rendalia.tianmi.main.money.main.chatincome

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.bean.consumption.wallet.chatincome.ChatIncomeInfo
import com.rendalia.tianmi.main.see.voice.bag.CoinsUtils
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_chat_income.*

class ChatIncomeViewHolder(
    override val containerView: View
) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    fun bind(item: ChatIncomeInfo) {
        itemView.tag = item
        tv_start_time.text = item.day
        tvCount.text = item.messageNum.toString()
        tvIncomeText.text = CoinsUtils.format(item.income)
    }

}
