/*
 * Binds one streamer income row in a RecyclerView and, when the row's detail label is tapped,
 * shows a popup with more of that streamer's figures. bind fills the row from a
 * FamilyIncomeItemBeen and wires the tap to showPopupWindow. showPopupWindow inflates a separate
 * tip layout, fills it from the same item and places it beside the row at the position
 * PopupWindowUtil computes.
 */
package com.rendalia.tianmi.main.money.main.groupincome.allstreamer

import android.annotation.SuppressLint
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

@SuppressLint("SetTextI18n")
class StreamerAllViewHolder(
    override val containerView: View,
    private val callback: (behaviorId: String, data: Any) -> Unit
) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    // position only picks the stripe colour: even rows are white and odd rows light grey, so
    // position 3 is grey. The item is stored as the row view's tag, where code holding only the
    // view can read it back.
    fun bind(item: FamilyIncomeItemBeen, position: Int) {
        itemView.tag = item
        if (position % 2 == 0) {
            containerView.setBackgroundColor(Color.parseColor("#FFFFFFFF"))
        } else {
            containerView.setBackgroundColor(Color.parseColor("#FFF5F5F5"))
        }

        // The listener is set again on each bind, so a recycled row opens the popup for the item
        // it currently shows.
        containerView.findViewById<TextView>(R.id.tv_detail).setOnClickCallback {
            showPopupWindow(itemView, item)
        }

        containerView.findViewById<TextView>(R.id.tv_streamer_nickname).text = item.nickName
        containerView.findViewById<TextView>(R.id.tv_streamer_id).text = item.roomNo.toString()
        // Status 0 is shown as live in green; every other value, not only 1, is shown as not live
        // in grey.
        if (item.liveStatus == 0) {
            containerView.findViewById<TextView>(R.id.tv_live_status).text = "开播中"
            containerView.findViewById<TextView>(R.id.tv_live_status).setTextColor(Color.parseColor("#FF17D64D"))
        } else {
            containerView.findViewById<TextView>(R.id.tv_live_status).text = "未开播"
            containerView.findViewById<TextView>(R.id.tv_live_status).setTextColor(Color.parseColor("#FF999999"))
        }
    }

    private fun showPopupWindow(  anchor: View,    data : FamilyIncomeItemBeen) {

        // Inflated with no parent because the view becomes the content of the PopupWindow, not
        // part of the row.
        val view = LayoutInflater.from(anchor.context).inflate(R.layout.layout_income_detail_tip, null)

        view.findViewById<TextView>(R.id.tv_nickname).text = data.nickName
        view.findViewById<TextView>(R.id.tv_sid).text = data.roomNo.toString()

        view.findViewById<TextView>(R.id.tv_livetime).text = if (data.liveStatus	 == 0) "开播中" else "未开播"
        // The stored time is divided by 1000 before formatting, so 90000 is passed on as 90.
        view.findViewById<TextView>(R.id.tv_live_time).text = TimeUtils.connectingTime(data.time / 1000)

        view.findViewById<TextView>(R.id.tv_income).text = CoinsUtils.format(data.income)

       // The last argument makes the popup focusable, so it takes input while it is open.
       val popupWindow = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popupWindow.setBackgroundDrawable(ColorDrawable())


        // pos carries x and y in its first two slots for showAtLocation and an arrow flag in the
        // third; x is moved 20 pixels left before use.
        val pos = PopupWindowUtil.calculatePopWindowPos(anchor, view)
        pos[0] -= 20

        popupWindow.isOutsideTouchable = true
        popupWindow.isTouchable = true

        // Show the upward arrow when pos[2] == 1, otherwise the downward one
        if(pos[2] == 1){
            view.imgv_triangle_down.setVisibility(View.GONE);
            view.imgv_triangle_up.setVisibility(View.VISIBLE);
        }else{
            view.imgv_triangle_down.setVisibility(View.VISIBLE);
            view.imgv_triangle_up.setVisibility(View.GONE);
        }
        popupWindow.showAtLocation(anchor, Gravity.TOP or Gravity.START, pos[0], pos[1])
    }

}
