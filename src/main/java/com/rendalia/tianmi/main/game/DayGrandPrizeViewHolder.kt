/*
 * Inflates one ranking row and fills its user count, gift name, gift count, rank name and gift
 * icon from a RankPrizeBean; the rank styling depends on the holder's adapter position at bind
 * time.
 */
package com.rendalia.tianmi.main.game

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.game.DayGrandPrizeBean
import com.rendalia.tianmi.databinding.GrandprizeDayItemBinding
import com.rendalia.tianmi.tools.ViewUtil

/**
 * The binding defaults to a fresh inflation against parent without attaching it, as RecyclerView
 * requires.
 */
class DayGrandPrizeViewHolder(parent: ViewGroup,
                              private val viewBing: GrandprizeDayItemBinding = GrandprizeDayItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) : RecyclerView.ViewHolder(viewBing.root){
    /**
     * Captured at construction, before any bind changes them, so recycled rows can be reset.
     */
    private val defaultTopImage = viewBing.itemTopImage.drawable
    private val defaultRankColor = viewBing.prizeRankName.textColors

    fun bind(data: DayGrandPrizeBean.RankPrizeBean){

        // For example, a prizeUserCount of 3 shows "3人".
        viewBing.prizeUserCount.text = "${data.prizeUserCount}人"

        viewBing.prizeUserName.text = "${data.giftName}"

        // For example, a prizeGiftCount of 5 shows "x5".
        viewBing.GiftCount.text = "x${data.prizeGiftCount}"

        viewBing.prizeRankName.text = "${data.prizeRankName}"

        ViewUtil.load(viewBing.prizeGiftIcon,data.prizeGiftIcon)

        // Only positions 0 to 2 set a rank image and text color. Other rows get back the
        // layout's original image and text color.
        when (absoluteAdapterPosition) {
            0 -> {
                viewBing.itemTopImage.setImageResource(R.mipmap.day_top_1)
                viewBing.prizeRankName.setTextColor(Color.parseColor("#FFED5B"))
            }
            1 -> {
                viewBing.itemTopImage.setImageResource(R.mipmap.day_top_2)
                viewBing.prizeRankName.setTextColor(Color.parseColor("#F4F1FF"))
            }
            2 -> {
                viewBing.itemTopImage.setImageResource(R.mipmap.day_top_3)
                viewBing.prizeRankName.setTextColor(Color.parseColor("#FFB18F"))
            }
            else -> {
                // Needed because a recycled holder may still show a top-three image and color from
                // an earlier bind.
                viewBing.itemTopImage.setImageDrawable(defaultTopImage)
                viewBing.prizeRankName.setTextColor(defaultRankColor)
            }
        }

    }
}
