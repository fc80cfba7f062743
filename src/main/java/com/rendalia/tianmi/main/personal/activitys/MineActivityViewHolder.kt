/*
 * Shows one banner entry as a list row with its image, name and a dotted start-to-end date range,
 * and reports taps on the row to the callback passed in at construction.
 */
package com.rendalia.tianmi.main.personal.activitys

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.BannerBean
import com.rendalia.tianmi.tools.convert.timeDesc
import com.rendalia.tianmi.tools.others.load
import com.rendalia.tianmi.tools.others.setOnClickCallback

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_mine_activity.*

class MineActivityViewHolder(override val containerView: View, callback: (BannerBean) -> Unit) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    init {
        // The listener is set once per holder and reads the item from the tag, so a recycled row
        // reports whatever bind stored last, and a row never bound reports nothing.
        itemView.setOnClickCallback {
            (itemView.tag as? BannerBean)?.let(callback)
        }
    }

    fun bind(item: BannerBean) {
        itemView.tag = item
        imgBanner.load(item.url, R.drawable.shape_f8f8f8_8, R.drawable.shape_f8f8f8_8)
        txtName.text = item.name
        txtTime.text = "${item.startTime.timeDesc("yyyy.MM.dd")}-${item.endTime.timeDesc("yyyy.MM.dd")}"
    }

}
