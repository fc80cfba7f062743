/*
 * Binds one lucky-draw record row, showing the cost and draw count, the formatted creation time
 * and the winnings. Only records with more than one draw show the detail text and icon, and only
 * their clicks reach the callback, under the key ITEM_RECORD_CLICK.
 */
package com.rendalia.tianmi.main.see.youxi.diamondzp

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.studio.game.LuckTurntableRecordBeen
import com.rendalia.tianmi.tools.convert.TimeDateUtils
import com.rendalia.tianmi.tools.logger.DebugLog
import com.rendalia.tianmi.tools.others.setOnClickCallback
import kotlinx.android.extensions.LayoutContainer

class DrawRecordViewHolder(override val containerView: View, private val callback: (String, Any?) -> Unit) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    fun bind(item: LuckTurntableRecordBeen) {
        // Stores the bound record on the row view so it can be read back from the view itself.
        containerView.tag = item
        containerView.setOnClickCallback {

            DebugLog.d("游戏记录 点击事件")
            // A single-draw record has nothing to open, so the click is only logged; the same
            // drawTime rule decides below whether the detail views are shown.
            if (item.drawTime > 1) {
                callback("ITEM_RECORD_CLICK", item)
            }

        }


        if (item.drawTime > 1) {
            containerView.findViewById<TextView>(R.id.tv_detail).visibility = View.VISIBLE
            containerView.findViewById<ImageView>(R.id.imgv_detail).visibility = View.VISIBLE
        } else {
            containerView.findViewById<TextView>(R.id.tv_detail).visibility = View.GONE
            containerView.findViewById<ImageView>(R.id.imgv_detail).visibility = View.GONE
        }

        containerView.findViewById<TextView>(R.id.tv_type).text = "${item.costAmount}钻石/${item.drawTime}次"
        containerView.findViewById<TextView>(R.id.tv_time).text = TimeDateUtils.getDateFullStyle(item.createTime)
        // Diamonds take priority, and points show only when winDiamond is exactly zero; for
        // example, winDiamond 0 and winPoints 50 gives +50积分.
        containerView.findViewById<TextView>(R.id.tv_count).text =
            if (item.winDiamond == 0) "+${item.winPoints}积分" else "+${item.winDiamond}钻石"
    }
}
