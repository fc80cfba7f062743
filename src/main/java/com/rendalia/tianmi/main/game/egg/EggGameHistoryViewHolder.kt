/*
 * Builds one history row by inflating GameHistoryLootItemBinding without attaching it, since
 * RecyclerView attaches the root itself. bind writes the title, the formatted time, the gift icon
 * and the count.
 */
package com.rendalia.tianmi.main.game.egg

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.bean.game.GameHistoryBean
import com.rendalia.tianmi.databinding.GameHistoryLootItemBinding
import com.rendalia.tianmi.tools.ViewUtil
import java.text.SimpleDateFormat
import java.util.Date

class EggGameHistoryViewHolder(
    parent: ViewGroup,
    private val viewBing: GameHistoryLootItemBinding = GameHistoryLootItemBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )

) : RecyclerView.ViewHolder(viewBing.root) {

    fun bind(data:GameHistoryBean) {
        viewBing.title.text=data.titleName.toString()
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
       // data.time is passed to Date as epoch milliseconds and shown as date plus 24-hour time
       // with seconds.
       viewBing.time.text=simpleDateFormat.format(Date(data.time))
        data.let { ViewUtil.load(viewBing.prizeGiftIcon,it.giftIcon)}
        // The count is not capped here, so 5 shows as "x5" and 250 as "x250".
        viewBing.GiftCount.text="x${data.giftCount}"
    }
}
