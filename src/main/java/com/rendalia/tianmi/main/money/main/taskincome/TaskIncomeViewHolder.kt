/*
 * Binds one task income bean to a list row. It stores the bean as the item view tag, then fills
 * the mission title, the income time formatted as "yyyy-MM-dd HH:mm:ss", and the income amount
 * formatted by CoinsUtils.
 */
package com.rendalia.tianmi.main.money.main.taskincome

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.consumption.wallet.TaskIncomeBean
import com.rendalia.tianmi.main.see.voice.bag.CoinsUtils
import com.rendalia.tianmi.tools.convert.TimeDateUtils

import kotlinx.android.extensions.LayoutContainer

class TaskIncomeViewHolder(
    override val containerView: View,
    private val callback: (type: String, data: Any?) -> Unit)
    : RecyclerView.ViewHolder(containerView), LayoutContainer {

    fun bind(item:TaskIncomeBean){
        itemView.tag = item
        containerView.findViewById<TextView>(R.id.tv_start_time).text=item.missionTitle.toString()
        containerView.findViewById<TextView>(R.id.tv_duration).text = TimeDateUtils.format(item.incomeTime,"yyyy-MM-dd HH:mm:ss")
        containerView.findViewById<TextView>(R.id.tvIncomeText).text = CoinsUtils.format(item.income)
    }
}
