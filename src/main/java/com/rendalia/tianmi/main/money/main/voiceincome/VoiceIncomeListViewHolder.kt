/*
 * Holds one row view and fills it from an IncomeVoiceAndVideoBean, with containerView serving the
 * synthetic view lookups.
 */
package com.rendalia.tianmi.main.money.main.voiceincome

import android.annotation.SuppressLint
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.rendalia.tianmi.bean.consumption.wallet.IncomeVoiceAndVideoBean
import com.rendalia.tianmi.tools.convert.TimeDateUtils

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_voice_income_list.*

class VoiceIncomeListViewHolder(
    override val containerView: View,
    private val callback: (String, args: Any) -> Unit
) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    @SuppressLint("SetTextI18n")
    fun bind(item: IncomeVoiceAndVideoBean, position: Int) {
        // Keeps the bean on the row view, so code that has only the view can reach its item.
        itemView.tag = item
        txtOrder1v1LogUserNickname.text = item.day
        // talkTime is divided by 1000 before the duration is formatted; for example, 65000 becomes
        // 65.
        txtOrder1v1LogListAnswerTime.text =
            TimeDateUtils.getTimeDiffStringByDuration(item.talkTime / 1000)
        txtOrder1v1LogListCallTime.text = "${item.income}"
    }
}
