/*
 * Binds one income bean to a row: the day text, the talk duration formatted from talkTime divided
 * by 1000, and the income amount.
 */
package com.rendalia.tianmi.main.money.main.videoincome

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.rendalia.tianmi.bean.consumption.wallet.IncomeVoiceAndVideoBean
import com.rendalia.tianmi.tools.convert.TimeDateUtils

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_voice_income_list.*

class VideoIncomeListViewHolder(
        override val containerView: View, private val callback: (String, Any?) -> Unit
) : RecyclerView.ViewHolder(containerView), LayoutContainer {
    fun bind(item: IncomeVoiceAndVideoBean, position: Int) {
        // Stores the bean as the row's tag so code holding the view can read it back.
        itemView.tag = item
        txtOrder1v1LogUserNickname.text = item.day
        txtOrder1v1LogListAnswerTime.text = TimeDateUtils.getTimeDiffStringByDuration(item.talkTime / 1000)
        txtOrder1v1LogListCallTime.text = item.income.toString()
    }
}
