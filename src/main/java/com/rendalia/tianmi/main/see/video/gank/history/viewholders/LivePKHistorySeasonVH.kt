/*
 * Fills one season summary row of PK history from a LivePKSeasonInfo. Each field that is null is
 * shown as "--" instead of being left blank.
 */
package com.rendalia.tianmi.main.see.video.gank.history.viewholders

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.studio.pk.LivePKSeasonInfo
import com.rendalia.tianmi.main.see.voice.bag.CoinsUtils
import com.rendalia.tianmi.tools.convert.timeDesc

import kotlinx.android.extensions.LayoutContainer

class LivePKHistorySeasonVH(
    override val containerView: View
) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    fun bind(item: LivePKSeasonInfo) {
        // Stores the bound item on the row view and replaces any item left by an earlier bind when
        // the holder is recycled.
        itemView.tag = item
        // Both ends must be present. For example, a season with a start but no end shows "--"
        // rather than half a range.
        if (item.seasonStartTime != null && item.seasonEndTime != null) {
            containerView.findViewById<TextView>(R.id.time).text =
                    "${item.seasonStartTime.timeDesc("MM/dd")}-${item.seasonEndTime.timeDesc("MM/dd")}"
        } else {
            containerView.findViewById<TextView>(R.id.time).text = "--"
        }
        containerView.findViewById<TextView>(R.id.win).text = "${item.winNumber ?: "--"}"
        containerView.findViewById<TextView>(R.id.total).text = "${item.totalNumber ?: "--"}"
        // The percent sign is added only to a present rate, so 60 becomes "60%" while null stays
        // "--".
        containerView.findViewById<TextView>(R.id.winRate).text =
                "${if (item.winRate != null) "${item.winRate}%" else "--"}"
        containerView.findViewById<TextView>(R.id.coins).text =
                "${item.totalIncome?.let { CoinsUtils.format(it) } ?: "--"}"
    }

}
