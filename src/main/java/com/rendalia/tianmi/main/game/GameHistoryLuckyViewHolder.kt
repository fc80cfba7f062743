/*
 * Binds one lucky-draw history row. It always sets the title and formatted time, then uses
 * prizeStatus to choose between the prize group and a status badge. Each branch sets the
 * visibility of both views because RecyclerView reuses holders, and a row could otherwise keep the
 * layout of the record it showed before. For the same reason, each badge branch sets its own
 * background and text color.
 */
package com.rendalia.tianmi.main.game

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.game.GameHistoryBean
import com.rendalia.tianmi.databinding.GameHistoryLuckyItemBinding
import com.rendalia.tianmi.tools.Util
import com.rendalia.tianmi.tools.ViewUtil
import java.text.SimpleDateFormat
import java.util.Date

class GameHistoryLuckyViewHolder(
    parent: ViewGroup,
    private val viewBing: GameHistoryLuckyItemBinding = GameHistoryLuckyItemBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )
) : RecyclerView.ViewHolder(viewBing.root) {


    fun bind(data: GameHistoryBean) {
        viewBing.title.text = data.titleName.toString()
        viewBing.time.text =
            (SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(data.time.toLong())))
        //1:等待开奖 2:中奖 其他:未中奖
        when (data.prizeStatus) {
            // Pending draw: the prize is hidden, and the badge appears with the status background
            // and white text.
            1 -> {
                viewBing.prizeGroup.visibility = View.GONE
                viewBing.gamePrizeStatus.visibility = View.VISIBLE
                viewBing.gamePrizeStatus.background =
                    Util.getDrawable(R.drawable.game_history_status_background)
                viewBing.gamePrizeStatus.setTextColor(Util.getColor("#FFFFFF"))
                viewBing.gamePrizeStatus.text = "等待开奖"
            }
            // Won: the gift icon and the x-prefixed count take the badge's place.
            2 -> {
                viewBing.prizeGroup.visibility = View.VISIBLE
                ViewUtil.load(viewBing.prizeGiftIcon, data.giftIcon)
                viewBing.GiftCount.text = "x" + data.giftCount
                viewBing.gamePrizeStatus.visibility = View.GONE
            }
            else -> {
                // Any other value, including 0 or a negative number, lands here and shows the
                // badge on a transparent background with its own text color.
                viewBing.prizeGroup.visibility = View.GONE
                viewBing.gamePrizeStatus.visibility = View.VISIBLE
                viewBing.gamePrizeStatus.background =
                    Util.getDrawable(R.drawable.bg_transparent)
                viewBing.gamePrizeStatus.setTextColor(Util.getColor("#B29FFF"))
                viewBing.gamePrizeStatus.text = "未中奖"
            }
        }
    }
}
