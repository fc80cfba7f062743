/*
 * Renders one daily mission row in a RecyclerView. It sets the title with a colored progress
 * suffix, the gift reward text and the action button label, and chooses which of four action
 * buttons is visible. The click handler is set once in init and reads the item that bind stores in
 * itemView.tag, so a reused holder reports the item it was last bound to. Visibility depends first
 * on missionFlag, then on clickType and leftBroadcastCount through showGoState.
 */
package com.rendalia.tianmi.main.see.task.broadcaster

import android.graphics.Color
import android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.mission.DayMissionInfo
import com.rendalia.tianmi.bean.mission.GiftDetailBean
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.ruffian.library.widget.RTextView
import kotlinx.android.extensions.LayoutContainer

class LiveBroadcasterTaskViewHolder(
        override val containerView: View, callback: (DayMissionInfo) -> Unit)
    : RecyclerView.ViewHolder(containerView), LayoutContainer {

    init {
        itemView.setOnClickCallback {
            (itemView.tag as? DayMissionInfo)?.let {
                callback.invoke(it)
            }
        }
    }

    fun bind(item: DayMissionInfo) {
        itemView.tag = item
        containerView.findViewById<TextView>(R.id.txt_livebroadcastertask_name).text = getMissionTitle(item)
        containerView.findViewById<RTextView>(R.id.rtv_action_go).text = item.buttonName
        containerView.findViewById<TextView>(R.id.txt_livebroadcastertask_exp).text = getMissionContent(item.giftDetail)
        setCollectBtnState(item.missionFlag, item.leftBroadcastCount, item.clickAction)
    }

    private fun getMissionContent(giftDetailBeenList: List<GiftDetailBean>?): String {
        val builder = StringBuilder()
        if (giftDetailBeenList == null) {
            return ""
        }
        // Joins entries as name*count with " , " between them. For example, gifts A with count 2
        // and B with count 1 give "A*2 , B*1". A null or empty list yields an empty string.
        for (i in giftDetailBeenList.indices) {
            builder.append(giftDetailBeenList[i].giftName)
                    .append("*")
                    .append(giftDetailBeenList[i].giftCount)
            if (i < giftDetailBeenList.size - 1) {
                builder.append(" , ")
            }
        }
        return builder.toString()
    }

    private fun getMissionTitle(item: DayMissionInfo): SpannableString {
        // Builds a string such as "Daily(1/3)". Because the span starts at missionTitle.length and
        // ends at the string's length, only the "(1/3)" part gets the fixed color.
        val content = item.missionTitle + "(" + item.currentStep + "/" + item.missionStep + ")"
        val spannableString = SpannableString(content)
        spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#32CEFE")), item.missionTitle.length, spannableString.length, SPAN_INCLUSIVE_EXCLUSIVE)
        return spannableString

    }

    private fun showGoState(count: Int, clickType: Int) {
        // Only clickType 1 depends on the remaining count. With 0 left, the go button is swapped
        // for the no-time button. Any other count or clickType shows the go button.
        if (clickType == 1) {
            if (count == 0) {
                containerView.findViewById<RTextView>(R.id.rtv_action_go).visibility = View.GONE
                containerView.findViewById<RTextView>(R.id.rtv_action_go_no_time).visibility = View.VISIBLE
            } else {
                containerView.findViewById<RTextView>(R.id.rtv_action_go).visibility = View.VISIBLE
                containerView.findViewById<RTextView>(R.id.rtv_action_go_no_time).visibility = View.GONE
            }
        } else {
            containerView.findViewById<RTextView>(R.id.rtv_action_go).visibility = View.VISIBLE
            containerView.findViewById<RTextView>(R.id.rtv_action_go_no_time).visibility = View.GONE
        }
    }

    private fun setCollectBtnState(missionFlag: Int, sendCount: Int, clickType: Int) {
        // Flag 0 shows only the complete button. Flags 1 and 2 hide complete and collected and let
        // showGoState pick between go and no-time. Flag 3 shows only the collected button. Any
        // other value changes no visibility, so the row keeps whatever state the reused view
        // already had.
        when (missionFlag) {
            0 -> {
                containerView.findViewById<RTextView>(R.id.rtv_action_complete).visibility = View.VISIBLE
                containerView.findViewById<RTextView>(R.id.rtv_action_go).visibility = View.GONE
                containerView.findViewById<RTextView>(R.id.rtv_action_go_no_time).visibility = View.GONE
                containerView.findViewById<RTextView>(R.id.rtv_action_collected).visibility = View.GONE

            }
            1 -> {
                containerView.findViewById<RTextView>(R.id.rtv_action_complete).visibility = View.GONE
                containerView.findViewById<RTextView>(R.id.rtv_action_collected).visibility = View.GONE
                showGoState(sendCount, clickType)
            }
            2 -> {
                containerView.findViewById<RTextView>(R.id.rtv_action_complete).visibility = View.GONE
                containerView.findViewById<RTextView>(R.id.rtv_action_collected).visibility = View.GONE
                showGoState(sendCount, clickType)
            }
            3 -> {
                containerView.findViewById<RTextView>(R.id.rtv_action_complete).visibility = View.GONE
                containerView.findViewById<RTextView>(R.id.rtv_action_go).visibility = View.GONE
                containerView.findViewById<RTextView>(R.id.rtv_action_go_no_time).visibility = View.GONE
                containerView.findViewById<RTextView>(R.id.rtv_action_collected).visibility = View.VISIBLE
            }
        }
    }
}
