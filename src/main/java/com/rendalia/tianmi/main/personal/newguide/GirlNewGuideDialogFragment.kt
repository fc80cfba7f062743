/*
 * Builds a plain white vertical list in code and returns it at once, still empty; the mission
 * request fills it in later. The success handler runs through runOnUIThread because it changes
 * views. It adds a centered header with the done count and then one line per task.
 */
package com.rendalia.tianmi.main.personal.newguide

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.rendalia.tianmi.basic.PureBaseDialogFragment
import com.rendalia.tianmi.basic.api.ApiRespListener
import com.rendalia.tianmi.basic.api.getApi2
import com.rendalia.tianmi.bean.GirlNewGuideInfo
import com.rendalia.tianmi.tools.others.runOnUIThread

/** The girl's new-member tasks (mission/heartLevelMissionList): how many are done, and each task's title and button text. */
class GirlNewGuideDialogFragment : PureBaseDialogFragment() {

    override val hasShadow = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            // 16 dp converted to pixels; at density 3 that gives 48 px on every side.
            val pad = (16 * resources.displayMetrics.density).toInt()
            setPadding(pad, pad, pad, pad)
        }
        // Sent from onCreateView, so every view creation sends a new request.
        getApi2(this).missionHeartLevelMissionList(object : ApiRespListener<GirlNewGuideInfo>() {
            override fun onSuccess(t: GirlNewGuideInfo) = runOnUIThread {
                list.addView(TextView(list.context).apply { gravity = Gravity.CENTER; text = "新手任务（已完成${t.doneMissionNum}）" })
                // A null task list leaves only the header. A full-width space separates the title
                // from the button text.
                t.tasks?.forEach { task -> list.addView(TextView(list.context).apply { text = "${task.missionTitle}　${task.buttonName}" }) }
            }
        })
        return list
    }

    companion object {
        fun newInstance() = GirlNewGuideDialogFragment()
    }
}
