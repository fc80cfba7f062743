/*
 * Binds one daily task row: a click on the row hands the bound TaskChildBean to the callback given
 * at construction, and bind fills the title, reward text and one of three action buttons from that
 * bean. Rows whose missionIdentify is DAY_SIGN_IN show only a sign-in title, and their buttons are
 * set twice, first by the flag switch and then by the sign-in check, so the second call wins.
 */
package com.rendalia.tianmi.main.see.task.audience.outliveroom.day

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.mission.TaskChildBean
import com.rendalia.tianmi.bean.mission.TaskGiftDetailsBean
import com.rendalia.tianmi.tools.others.getString
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.ruffian.library.widget.RTextView

import kotlinx.android.extensions.LayoutContainer

class UserDailyTaskViewHolder(override val containerView: View, callback: (missionIdentify: TaskChildBean) -> Unit) : RecyclerView.ViewHolder(containerView),
    LayoutContainer {

    init {
        // The item is read from the tag at click time, not captured here, so a recycled holder
        // reports whatever bean bind stored last; before the first bind the tag is not a
        // TaskChildBean and the click is ignored.
        itemView.setOnClickCallback {
            val item = itemView.tag
            if (item is TaskChildBean) {
                callback.invoke(item)
            }
        }

    }

    fun bind(item: TaskChildBean) {
        itemView.tag = item
        initRtvActionView(item)
        if (item.missionIdentify == "DAY_SIGN_IN") {
            containerView.findViewById<TextView>(R.id.tv_task_content).visibility = View.GONE
            containerView.findViewById<TextView>(R.id.tv_task_title).visibility = View.GONE
            containerView.findViewById<TextView>(R.id.tv_sign_title).visibility = View.VISIBLE
            containerView.findViewById<TextView>(R.id.tv_sign_title).text = item.missionTitle
            // Runs after initRtvActionView and overrides it, so a sign-in row with flag 1 or 2
            // shows the complete button rather than the go button.
            initCheckView(item)
        } else {
            containerView.findViewById<TextView>(R.id.tv_task_content).text = getMissionContent(item.giftDetail)
            containerView.findViewById<TextView>(R.id.tv_task_title).text = getMissionTitle(item)

            // Visibility is set in both branches because a holder can be reused for sign-in and
            // ordinary rows.
            containerView.findViewById<TextView>(R.id.tv_task_content).visibility = View.VISIBLE
            containerView.findViewById<TextView>(R.id.tv_task_title).visibility = View.VISIBLE
            containerView.findViewById<TextView>(R.id.tv_sign_title).visibility = View.GONE
        }
    }

    private fun getMissionContent(giftDetailBeenList: List<TaskGiftDetailsBean>?): String {
        val builder = StringBuilder()
        giftDetailBeenList?.let {
            // Joins each gift as name*count with " , " between, e.g. A with 2 and B with 1 give
            // "A*2 , B*1"; a null or empty list gives an empty string, since 0..-1 is an empty
            // range.
            for (i in 0..giftDetailBeenList.size - 1) {
                builder.append(giftDetailBeenList[i].giftName + "*" + giftDetailBeenList[i].giftCount)
                if (i < giftDetailBeenList.size - 1) {
                    builder.append(" , ")
                }
            }
        }
        return builder.toString()
    }

    private fun getMissionTitle(item: TaskChildBean):SpannableString {
        // Progress is always appended, e.g. title Watch at step 1 of 3 becomes "Watch(1/3)" and
        // the span from 5 to 10 colours only "(1/3)".
        var step = "(" + item.currentStep + "/" + item.missionStep + ")"
        var spannable = SpannableString(item.missionTitle + step)
        spannable.setSpan(ForegroundColorSpan(Color.parseColor("#32CEFE")),
            item.missionTitle.length,
            spannable.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return spannable
    }

    /**
     * Changes the buttons only when the flag is not 3, and then also sets the complete button's
     * label; for flag 3 the collected state from initRtvActionView stays.
     */
    private fun initCheckView(item: TaskChildBean) {
        // 未领取时显示领取按钮
        if (item.missionFlag != 3) {
            containerView.findViewById<RTextView>(R.id.rtv_action_complete).visibility = View.VISIBLE
            containerView.findViewById<RTextView>(R.id.rtv_action_collected).visibility = View.GONE
            containerView.findViewById<RTextView>(R.id.rtv_action_go).visibility = View.GONE
            containerView.findViewById<RTextView>(R.id.rtv_action_complete).text = getString(R.string.collect_user_task)
        }
    }

    // 查看 立即完成 已完成 按钮可查看 && 立即完成按钮
    private fun initRtvActionView(item: TaskChildBean) {
        // Flags 0 to 3 each leave exactly one button visible; any other flag keeps the buttons as
        // the previous bind left them.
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
