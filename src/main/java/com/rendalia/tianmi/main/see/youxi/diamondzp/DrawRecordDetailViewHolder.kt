/*
 * Binds one draw-record detail row, showing its 1-based draw number and its award as points or
 * diamonds.
 */
package com.rendalia.tianmi.main.see.youxi.diamondzp

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.studio.game.DiamondRecordDetailBeen
import kotlinx.android.extensions.LayoutContainer

class DrawRecordDetailViewHolder(override  val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer{
    fun bind(item: DiamondRecordDetailBeen, position: Int) {
        itemView.tag = item
        // position is zero-based, so the first row reads draw 1.
        containerView.findViewById<TextView>(R.id.tv_detail_type).text = "第${position+1}次"
        // awardType 0 means points, and any other value is shown as diamonds.
        containerView.findViewById<TextView>(R.id.tv_detail_count).text = if (item.awardType == 0) {
            "+${item.awardAmounts}积分"
        } else {
            "+${item.awardAmounts}钻石"
        }
    }
}
