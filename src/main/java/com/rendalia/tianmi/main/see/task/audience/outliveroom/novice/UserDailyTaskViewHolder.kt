/*
 * Binds one novice task row like the daily row but with no sign-in case: bind always shows the
 * title with optional progress, the reward list and one action button chosen by missionFlag.
 * Clicks hand the bean last stored in the view's tag to the callback passed in by the adapter.
 */
package com.rendalia.tianmi.main.see.task.audience.outliveroom.novice

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.mission.TaskChildBean
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.ruffian.library.widget.RTextView

import kotlinx.android.extensions.LayoutContainer

class UserDailyTaskViewHolder(override val containerView: View, callback: (missionIdentify: TaskChildBean) -> Unit) : RecyclerView.ViewHolder(containerView),
    LayoutContainer {

    init {
        // Reads the tag at click time, so the callback gets the bean from the latest bind, and
        // nothing is sent before the first bind.
        itemView.setOnClickCallback {
            val item = itemView.tag
            if (item is TaskChildBean) {
                callback.invoke(item)
            }
        }

    }

    fun bind(item: TaskChildBean) {
        itemView.tag = item
        containerView.findViewById<TextView>(R.id.tv_task_title).text = getMissionTitle(item)
        containerView.findViewById<TextView>(R.id.tv_task_content).text = getMissionContent(item)
        initRtvActionView(item)
    }

    private fun getMissionContent(item: TaskChildBean): String {
        val builder = StringBuilder()
        // giftDetail must be non-null here, since the !! throws a NullPointerException during bind
        // otherwise; an empty list gives an empty string.
        val giftDetail = item.giftDetail!!
        // Produces name*count entries separated by " , ", e.g. "A*2 , B*1".
        for (i in 0..giftDetail.size - 1) {
            builder.append(giftDetail[i].giftName)
            builder.append("*")
            builder.append(giftDetail[i].giftCount)
            if (i < giftDetail.size - 1) {
                builder.append(" , ")
            }
        }
        return builder.toString()
    }

    private fun getMissionTitle(item: TaskChildBean):SpannableString {
        // Progress appears only for multi-step tasks: missionStep 3 with currentStep 1 gives
        // "(1/3)", while missionStep 1 gives no suffix and the span below then covers zero
        // characters.
        var step = if (item.missionStep > 1 ) {"(" + item.currentStep + "/" + item.missionStep + ")"} else ""
        var spannable = SpannableString(item.missionTitle + step)
        spannable.setSpan(ForegroundColorSpan(Color.parseColor("#32CEFE")),
            item.missionTitle.length,
            spannable.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return spannable
    }

    private fun initRtvActionView(item: TaskChildBean) {
        // Flags 0 to 3 each leave one button visible; other values keep what a previous bind
        // showed.
        when (item.missionFlag) {
            0 -> {
                containerView.findViewById<RTextView>(R.id.rtv_action_complete).visibility = View.VISIBLE
                containerView.findViewById<RTextView>(R.id.rtv_action_collected).visibility = View.GONE
                containerView.findViewById<RTextView>(R.id.rtv_action_go).visibility = View.GONE
            }
            1, 2 -> {
                containerView.findViewById<RTextView>(R.id.rtv_action_complete).visibility = View.GONE
                containerView.findViewById<RTextView>(R.id.rtv_action_collected).visibility = View.GONE
                containerView.findViewById<RTextView>(R.id.rtv_action_go).visibility = View.VISIBLE
            }
            3 -> {
                containerView.findViewById<RTextView>(R.id.rtv_action_complete).visibility = View.GONE
                containerView.findViewById<RTextView>(R.id.rtv_action_collected).visibility = View.VISIBLE
                containerView.findViewById<RTextView>(R.id.rtv_action_go).visibility = View.GONE
            }
        }

    }

}
