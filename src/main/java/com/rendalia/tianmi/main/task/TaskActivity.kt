/*
 * Shows the task screen: a vertical list of mission groups fed by TaskController. Tapping an item
 * either claims its reward or opens the screen that completes the task. Task data is requested
 * again on every resume and arrives through the observed taskList, which replaces the adapter
 * contents each time. A scroll listener moves the header background up with the list and fades in
 * the page background over a fixed edge distance. The observed top inset pads both the header
 * container and the list, so content starts below the status bar and the 54dp header.
 */
package com.rendalia.tianmi.main.task

import com.rendalia.tianmi.bean.task.TaskDetalisBean
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.databinding.AnchorTaskLayoutBinding
import com.rendalia.tianmi.main.dynamic.DynamicPublishActivity
import com.rendalia.tianmi.main.home.IndexActivity
import com.rendalia.tianmi.main.personal.edit.UserEditActivity
import com.rendalia.tianmi.main.personal.voicesign.VoiceSignatureActivity
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.screenWidth
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.rendalia.tianmi.tools.others.systemWindowInsetsTop
import kotlin.math.max
import kotlin.math.min

class TaskActivity : PureBaseActivity() {

    companion object{
        fun start(context: Context){
            context.startActivity(Intent(context, TaskActivity::class.java))
        }
    }

    private val binding by lazy { AnchorTaskLayoutBinding.inflate(layoutInflater) }
    private val adapter by lazy { TaskAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Padding is recomputed on every emitted inset; at 3x density, a 72px inset gives the list
        // a top padding of 72 + 162 = 234px.
        systemWindowInsetsTop.observe(this) {
            binding.fitsSys.setPadding(it / 2, it / 2, it / 2, it / 2)
            log("recyclerView paddingTop ${it} ${it + 54.dpToPx()}")
            binding.recyclerView.setPadding(0, it + 54.dpToPx(), 0, 10)
        }

        binding.backIv.setOnClickCallback {
            finish()
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context, RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(scrollListener)

        TaskController.taskList.observe(this) {
            // New missions are listed before common ones, and a null group is dropped instead of
            // shown.
            adapter.set(listOf(it.newMission, it.commMission).filterNotNull())
        }
        // 实现点击事件
        adapter.setListener(::initClick)
    }

    override fun onResume() {
        super.onResume()
        log("====reqTaskList")
        // Requesting here also refreshes mission states when the user returns from a task screen
        // opened below.
        TaskController.reqTaskList()
    }

    /**
     * Only ITEM_CLICK is handled. If obj is not a TaskDetalisBean, item is null and falls through
     * to the final else branch, which opens the explore tab.
     */
    private fun initClick(action: String, obj: Any?) {
        when (action) {
            "ITEM_CLICK" -> {
                val item = obj as? TaskDetalisBean
                when (item?.missionFlag) {

                    // item is non-null here, because a null item yields a null flag, never 0.
                    0 -> {
                        // 待领取
                        TaskController.receiveReward(item.missionRecordId)
                    }

                    // Tapping an already claimed item does nothing.
                    3 -> {
                        // 已领取

                    }

                    else ->  {
                        // 待完成
                        when(item?.jumpOperation) {
                            "createVoiceSign" -> {
                                VoiceSignatureActivity.start(this)
                            }

                            "editInformation" -> {
                                UserEditActivity.start(this)
                            }

                            "premiumPage" -> {
                                // 首页优选
                                TaskController.postPageIndex(0)
                                // Page 0 and the tab, identified by its string resource id, are
                                // posted to TaskController before IndexActivity starts.
                                TaskController.postItemIndex(R.string.best)
                                IndexActivity.start(this, null)
                            }

                            "createDynamic" -> {
                                DynamicPublishActivity.start(this)
                            }

                            else -> {
                                // Unknown or missing jump operations fall back to the explore tab
                                // of page 0.
                                TaskController.postPageIndex(0)
                                TaskController.postItemIndex(R.string.explore)
                                IndexActivity.start(this, null)
                            }
                        }
                    }
                }
            }
        }
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {

        // Computed once on the first scroll, so later inset changes are ignored; at 1080px width,
        // 3x density and a 72px inset: 497 − 132 − 72 = 293px.
        private val edge by lazy {
            val degreesOHeight = screenWidth / 1080f * 497
            (degreesOHeight - 44.dpToPx() - (systemWindowInsetsTop.value ?: 0)).toInt()
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // bg follows the accumulated scroll upward but is clamped at 0, so it never moves
            // below its resting place.
            binding.bg.translationY = min(0f, binding.bg.translationY - dy)
            // p is the fraction of edge scrolled; translationY −146.5 with edge 293 gives p 0.5, a
            // half-opaque pageBg, and past edge the alpha stays at 1.
            val p = -binding.bg.translationY / edge
            log("onScrolled ${binding.bg.translationY} edge ${edge} p ${p}")
            binding.pageBg.alpha = max(0f, min(1f, p))
        }

    }
}
