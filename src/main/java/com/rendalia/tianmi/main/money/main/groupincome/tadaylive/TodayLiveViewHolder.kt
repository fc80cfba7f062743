/*
 * Fills one streamer row and its detail popup from a FamilyIncomeItemBeen. bind shades the row by
 * position, shows the nickname, room number and a live-status label, and wires the detail view to
 * open the popup. The popup repeats those fields and adds time and income. It then uses the array
 * from PopupWindowUtil: the first two entries are the x/y offsets and the third chooses the arrow.
 */
package com.rendalia.tianmi.main.money.main.groupincome.tadaylive

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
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

class TodayLiveViewHolder(
    override val containerView: View,
    private val callback: (String, Any) -> Unit
) : RecyclerView.ViewHolder(containerView),
    LayoutContainer {

    fun bind(item: FamilyIncomeItemBeen, position: Int) {
        itemView.tag = item
        // Rows alternate by index parity. Positions 0 and 2 get #FFFFFFFF; positions 1 and 3 get
        // #FFF5F5F5.
        if (position % 2 == 0) {
            containerView.setBackgroundColor(Color.parseColor("#FFFFFFFF"))
        } else {
            containerView.setBackgroundColor(Color.parseColor("#FFF5F5F5"))
        }
        containerView.findViewById<View>(R.id.tv_detail).setOnClickCallback {
            // The popup is anchored to the whole row, not to the clicked detail view.
            showPopupWindow(itemView, item)
        }
        containerView.findViewById<TextView>(R.id.tv_streamer_nickname).text = item.nickName
        containerView.findViewById<TextView>(R.id.tv_streamer_id).text = "${item.roomNo}"
        // Only liveStatus 0 gets the first label and colour. Any other value falls to the second.
        if (item.liveStatus == 0) {
            containerView.findViewById<TextView>(R.id.tv_live_status).text = "开播中"
            containerView.findViewById<TextView>(R.id.tv_live_status).setTextColor(Color.parseColor("#FF17D64D"))
        } else {
            containerView.findViewById<TextView>(R.id.tv_live_status).text = "未开播"
            containerView.findViewById<TextView>(R.id.tv_live_status).setTextColor(Color.parseColor("#FF999999"))
        }
    }
    private fun showPopupWindow(anchorView: View, data:FamilyIncomeItemBeen) {
        val view = LayoutInflater.from(anchorView.context)
            .inflate(R.layout.layout_income_detail_tip, null)

        // 设置数据
        view.findViewById<TextView>(R.id.tv_nickName).text =
            data.nickName
        view.findViewById<TextView>(R.id.tv_sid).text = "${data.roomNo}"
        view.findViewById<TextView>(R.id.tv_live_status).text = if (data.liveStatus == 0) "开播中" else "未开播"
        // time is divided by 1000 before formatting; for example, an integral 90500 becomes 90.
        view.findViewById<TextView>(R.id.tv_live_time).text = TimeUtils.connectingTime(data.time/1000)
        view.findViewById<TextView>(R.id.tv_income).text = CoinsUtils.format(data.income)

        val pop = PopupWindow(
            view,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )

        // The empty ColorDrawable gives the popup a background, which PopupWindow uses when
        // handling outside-touch dismissal.
        pop.setBackgroundDrawable(ColorDrawable())

        val pos = PopupWindowUtil.calculatePopWindowPos(anchorView, view)
        // The x offset is shifted 20 pixels left; for example, 300 becomes 280.
        pos[0] = pos[0] - 2 * 10
        pop.isOutsideTouchable = true
        pop.isTouchable = true

        // Exactly one arrow is visible. A third entry of 1 shows the up arrow, and any other value
        // shows the down arrow.
        if (pos[2] == 1) {
            view.findViewById<ImageView>(R.id.imgv_triangle_down).visibility = View.GONE
            view.findViewById<ImageView>(R.id.imgv_triangle_up).visibility = View.VISIBLE
        } else {
            view.findViewById<ImageView>(R.id.imgv_triangle_down).visibility = View.VISIBLE
            view.findViewById<ImageView>(R.id.imgv_triangle_up).visibility = View.GONE
        }

        // The offsets are measured from the top-start corner of the window that holds anchorView.
        pop.showAtLocation(
            anchorView,
            Gravity.TOP or Gravity.START,
            pos[0],
            pos[1]
        )
    }
}
