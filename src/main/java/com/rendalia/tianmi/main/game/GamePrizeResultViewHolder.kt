/*
 * Shows one prize as its icon and a count label.
 */
package com.rendalia.tianmi.main.game

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.bean.game.GamePrizeResultBean
import com.rendalia.tianmi.databinding.GamePrizeResultItemBinding
import com.rendalia.tianmi.tools.ViewUtil

/**
 * Inflated with attachToParent false because RecyclerView attaches the row itself.
 */
class GamePrizeResultViewHolder(parent: ViewGroup,private val viewBing: GamePrizeResultItemBinding = GamePrizeResultItemBinding.inflate(
    LayoutInflater.from(parent.context),
    parent,
    false)) : RecyclerView.ViewHolder(viewBing.root) {

    fun bind(data: GamePrizeResultBean.PrizeBean) {
        // The count is prefixed with x, so a count of 3 reads as "x3".
        viewBing.giftCount.text = "x${data.prizeGiftCount}"
        ViewUtil.load(viewBing.giftIcon,data.prizeGiftIcon)
    }



}
