/*
 * Shows the header row of the guard earnings list, with the total, today and tomorrow bonus
 * figures and a button for today's reward. bind() fills in the figures and stores the item's
 * receive flag on the button's tag. The click listener set up in init reads that tag back and
 * passes it to the callback. Because of this, the button reports nothing until bind() has run at
 * least once.
 */
package com.rendalia.tianmi.main.see.video.shouhu

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.studio.shouhu.GuardInfoP

import kotlinx.android.extensions.LayoutContainer

class GuardEarnListHeadViewHolder(override val containerView: View, callback: (type: String, any: Any) -> Unit) : RecyclerView.ViewHolder(containerView), LayoutContainer {


    init {

        // The view is looked up again on each click rather than captured, so the listener always
        // reads the tag from the latest bind().
        containerView.findViewById<TextView>(R.id.txtGuardEarnHeadTodayReceive).setOnClickListener {
            // the tag carries the receive flag set in bind()
            if (this.containerView!!.findViewById<TextView>(R.id.txtGuardEarnHeadTodayReceive).tag is Int) {
                // Any Int flag is forwarded, including 1 for "already received". The listener
                // itself does not suppress repeat clicks. A click before bind() finds a null tag
                // and is ignored.
                callback("adapter_item_clicked", this.containerView!!.findViewById<TextView>(R.id.txtGuardEarnHeadTodayReceive).tag as Int)
            }
        }

    }

    fun bind(item: GuardInfoP) {
        this.itemView.tag = item

        containerView!!.findViewById<TextView>(R.id.txtGuardEarnHeadTotalVal).text = item.totalBonus.toString()
        containerView!!.findViewById<TextView>(R.id.txtGuardEarnHeadTodayVal).text = item.todayBonus.toString()
        containerView!!.findViewById<TextView>(R.id.txtGuardEarnHeadTomorrowVal).text = item.tomorrowBonus.toString()
        // The click listener reads this tag back, so it must stay in step with the text and
        // background set below.
        containerView!!.findViewById<TextView>(R.id.txtGuardEarnHeadTodayReceive).tag = item.receiveFlag

        // Only the value 1 selects the received text with the 9d9d9d shape. Any other value, such
        // as 0, shows the receive prompt with the ffa128 shape.
        if (item.receiveFlag == 1) {
            containerView!!.findViewById<TextView>(R.id.txtGuardEarnHeadTodayReceive).setText(R.string.txt_vip_received_diamond_today)
            containerView!!.findViewById<TextView>(R.id.txtGuardEarnHeadTodayReceive).setBackgroundResource(R.drawable.shape_9d9d9d_22)
        } else {
            containerView!!.findViewById<TextView>(R.id.txtGuardEarnHeadTodayReceive).setText(R.string.txt_vip_receive_diamond_today)
            containerView!!.findViewById<TextView>(R.id.txtGuardEarnHeadTodayReceive).setBackgroundResource(R.drawable.shape_ffa128_22)
        }

    }

}
