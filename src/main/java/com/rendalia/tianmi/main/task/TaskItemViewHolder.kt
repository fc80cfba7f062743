/*
 * Renders one mission row from a TaskDetalisBean: icon, title, progress text, reward text and a
 * status button whose look depends on missionFlag. Taps on that button go up through the callback
 * given at construction, tagged with ITEM_CLICK and carrying the bound bean.
 */
package com.rendalia.tianmi.main.task

import com.rendalia.tianmi.bean.task.TaskDetalisBean
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.databinding.AnchorTaskItemItemBinding
import com.rendalia.tianmi.tools.others.getAppContext
import com.rendalia.tianmi.tools.others.getDrawable
import com.rendalia.tianmi.tools.others.load
import com.rendalia.tianmi.tools.others.setOnClickCallback

/**
 * Action tag sent with every status-button tap.
 */
const val ITEM_CLICK = "ITEM_CLICK"

class TaskItemViewHolder(private val callback: (action: String, Any) -> Unit, parent: ViewGroup, private val viewBing: AnchorTaskItemItemBinding = AnchorTaskItemItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(viewBing.root) {


    fun bind(data: TaskDetalisBean) {
        with(viewBing) {
            taskIcon.load(data.iconUrl)
            taskName.text = data.missionTitle
            // Progress fills the string resource's two arguments, for example currentStep 2 and
            // missionStep 5.
            taskCompleteCount.text = getAppContext().getString(R.string._complete_count, data.currentStep, data.missionStep)

            // A non-empty giftDetailStr wins. Otherwise the reward text is built from giftDetail,
            // and a null list leaves it blank.
            if (data.giftDetailStr.isNullOrEmpty()) {
                val arrayList = arrayListOf<String>()
                data.giftDetail?.let {
                    for (giftDetail in it) {
                        // Count then name with no space, so 10 and coins give "+10coins". Entries
                        // are joined with commas.
                        arrayList.add("+${giftDetail.giftCount}${giftDetail.giftName}")
                    }
                }

                taskAddCount.text = arrayList.joinToString(",")
            } else {
                taskAddCount.text = data.giftDetailStr
            }

            // Only 0 and 3 get their own look. Every other flag value shows the do-task style.
            when (data.missionFlag) {
                //可领取
                0 -> {
                    taskStatus.background = getDrawable((R.drawable.drawable_ffeef1_13))
                    taskStatus.setTextColor(Color.parseColor("#FF708C"))
                    taskStatus.text = "领取"
                }

                //已完成
                3 -> {
                    taskStatus.background = getDrawable(R.drawable.drawable_eceae6_13)
                    taskStatus.setTextColor(Color.parseColor("#9A9893"))
                    taskStatus.text = "已完成"
                }
                //去做任务
                else -> {
                    taskStatus.background = getDrawable(R.drawable.drawable_fff2d5_13)
                    taskStatus.setTextColor(Color.parseColor("#FF9E00"))
                    taskStatus.text = "做任务"
                }
            }

            // The whole bean is passed, so the receiver can branch on its missionFlag.
            taskStatus.setOnClickCallback {
                callback.invoke(ITEM_CLICK, data)
            }

        }
    }

}
