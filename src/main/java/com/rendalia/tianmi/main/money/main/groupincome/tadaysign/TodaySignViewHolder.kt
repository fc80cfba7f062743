/*
 * Binds one income row and, when its detail button is tapped, shows a popup anchored to that row
 * with the item's fuller data. bind sets the striped background, nickname, room number and
 * live-status label. showPopupWindow inflates a tip layout, fills it from the same item, asks
 * PopupWindowUtil for a position and arrow direction, then shows it.
 */
package com.rendalia.tianmi.main.money.main.groupincome.tadaysign

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.consumption.wallet.family.FamilyIncomeItemBeen
import com.rendalia.tianmi.main.money.main.groupincome.PopupWindowUtil
import com.rendalia.tianmi.main.see.voice.bag.CoinsUtils
import com.rendalia.tianmi.tools.convert.TimeUtils
import com.rendalia.tianmi.tools.others.setOnClickCallback
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.layout_income_detail_tip.view.*

class TodaySignViewHolder(override val containerView: View, private val callback: (String, Any) -> Unit) :
    RecyclerView.ViewHolder(containerView), LayoutContainer {

    // Position parity picks the stripe colour: even positions get white and odd ones light grey,
    // so position 3 is grey.
    fun bind(item: FamilyIncomeItemBeen, position: Int) {
        itemView.tag = item
        if (position % 2 == 0) {
            containerView.setBackgroundColor(Color.parseColor("#FFFFFFFF"))
        } else {
            containerView.setBackgroundColor(Color.parseColor("#FFF5F5F5"))
        }
        // The listener is replaced on each bind, so a recycled holder opens the popup for the item
        // it currently shows.
        containerView.findViewById<View>(R.id.tv_detail).setOnClickCallback {
            showPopupWindow(itemView, item)
        }
        containerView.findViewById<TextView>(R.id.tv_streamer_nickname).text = item.nickName
        containerView.findViewById<TextView>(R.id.tv_streamer_id).text = "${item.roomNo}"
        // A liveStatus of 0 shows the on-air label in green; any other value shows the off-air
        // label in grey.
        if (item.liveStatus == 0) {
            containerView.findViewById<TextView>(R.id.tv_live_status).text = "开播中"
            containerView.findViewById<TextView>(R.id.tv_live_status).setTextColor(Color.parseColor("#FF17D64D"))
        } else {
            containerView.findViewById<TextView>(R.id.tv_live_status).text = "未开播"
            containerView.findViewById<TextView>(R.id.tv_live_status).setTextColor(Color.parseColor("#FF999999"))
        }
    }

    // anchorView is the whole row, not the tapped button, so the popup is placed relative to the
    // row.
    private fun showPopupWindow(anchorView: View, data: FamilyIncomeItemBeen) {
        val contentView =
            LayoutInflater.from(anchorView.context).inflate(R.layout.layout_income_detail_tip, null)
        contentView.tv_nickname.text = data.nickName
        contentView.tv_sid.text = "${data.roomNo}"
        contentView.tv_live_status.text = if (data.liveStatus == 0) "开播中" else "未开播"
        // data.time is divided by 1000 before TimeUtils.connectingTime formats it.
        contentView.tv_live_time.text = TimeUtils.connectingTime(data.time / 1000)
        contentView.tv_income.text = CoinsUtils.format(data.income)

        // The fourth argument makes the popup focusable, and wrap-content sizes it to the tip
        // layout.
        val popupWindow = PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        //需要设置一下此参数，点击外边可消失
        popupWindow.setBackgroundDrawable(ColorDrawable())
        // The returned array carries x, y and, at index 2, a direction flag that is read below.
        val location = PopupWindowUtil.calculatePopWindowPos(anchorView, contentView)
        // x轴偏移量
        location[0] = (location[0] - 20)
        //设置可以点击
        popupWindow.isTouchable = true;
        //是否允许外部点击事件分发给PopupWindow 如果为true 外部点击会消失
        popupWindow.isOutsideTouchable = true;
        // A flag of 1 shows the upward triangle and hides the downward one; any other value does
        // the reverse.
        if (location[2] == 1) {
            contentView.imgv_triangle_down.visibility = View.GONE
            contentView.imgv_triangle_up.visibility = View.VISIBLE
        } else {
            contentView.imgv_triangle_down.visibility = View.VISIBLE
            contentView.imgv_triangle_up.visibility = View.GONE
        }
        // Coordinates are taken from the top-start corner, with x already moved 20 pixels left.
        popupWindow.showAtLocation(anchorView, Gravity.START or Gravity.TOP, location[0], location[1])
    }
}
