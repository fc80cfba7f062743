/*
 * Binds one loot-history row: title, formatted record time, the gift icon loaded through ViewUtil,
 * and the gift count.
 */
package com.rendalia.tianmi.main.game

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.bean.game.GameHistoryBean
import com.rendalia.tianmi.databinding.GameHistoryLootItemBinding
import com.rendalia.tianmi.tools.ViewUtil
import java.text.SimpleDateFormat
import java.util.Date

class GameHistoryLootViewHolder(
    parent: ViewGroup,
    private val viewBing: GameHistoryLootItemBinding = GameHistoryLootItemBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )
) : RecyclerView.ViewHolder(viewBing.root) {


    fun bind(data: GameHistoryBean) {
        viewBing.title.text = data.titleName.toString()
        // time is read as epoch milliseconds and shown in the default time zone, so a time of 0
        // shows 1970-01-01 00:00:00 only in UTC.
        viewBing.time.text =
            (SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(data.time.toLong())))
        ViewUtil.load(viewBing.prizeGiftIcon, data.giftIcon)
        // The count gets an x prefix, so 3 shows as x3.
        viewBing.GiftCount.text = "x" + data.giftCount
    }
}
