/*
 * Fills one row of the live-session history with the session's start time, its duration and its
 * income, all read from one history content entry.
 */
package com.rendalia.tianmi.main.personal.settings.livedata

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.studio.info.RoomHistoryBean
import com.rendalia.tianmi.main.see.voice.bag.CoinsUtils
import com.rendalia.tianmi.tools.convert.TimeDateUtils

import kotlinx.android.extensions.LayoutContainer

class LiveDataViewHolder(override val containerView: View, private val callback: (String, Any?) -> Unit) : RecyclerView.ViewHolder(containerView), LayoutContainer {
    fun bind(item: RoomHistoryBean.ContentBean) {
        // The row view keeps the bound entry as its tag, so code that holds only the view can read
        // the entry back.
        itemView.tag = item
        containerView.findViewById<TextView>(R.id.tv_start_time).text = TimeDateUtils.format(item.time, "yyyy-MM-dd HH:mm:ss")
        // The stored duration is divided by 1000 before it is turned into readable text.
        containerView.findViewById<TextView>(R.id.tv_duration).text = TimeDateUtils.getTimeDiffStringByDuration(item.duration / 1000)
        containerView.findViewById<TextView>(R.id.tvIncomeText).text = CoinsUtils.format(item.income)
    }
}
