/*
 * Shows one member's holiday-event detail page. On create it registers a refresh broadcast
 * receiver, builds the tab area based on the user's gender, observes two view models and calls
 * refreshPage. The same reload also runs on pull-to-refresh and on each broadcast. Each detail
 * emission pushes the memberId entry into the top, rank and reward layouts, then reapplies the
 * HDStyleHelper.hdStyle styling. For gender 2, two tabs switch between the reward and rank
 * sections, tracked in currentPos, while other users get only the reward section.
 */
package com.rendalia.tianmi.main.hd.guoqing

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.databinding.ActivityGqHdDetailBinding
import com.rendalia.tianmi.main.hd.guoqing.home.NationalDayHomeActivity
import com.rendalia.tianmi.main.hd.guoqing.home.NationalDayHomeViewModel
import com.rendalia.tianmi.main.hd.guoqing.rank.GqGirlRankRepository
import com.rendalia.tianmi.main.hd.guoqing.rank.HDGQDetailRankLayout
import com.rendalia.tianmi.main.hd.guoqing.widgets.HDGQRewardLayout
import com.rendalia.tianmi.tools.NinePatchImageLoader
import com.rendalia.tianmi.tools.Util
import com.rendalia.tianmi.tools.ViewUtil.Companion.load
import com.rendalia.tianmi.tools.ViewUtil.Companion.loadThumbnails
import com.rendalia.tianmi.tools.ViewUtil.Companion.setOnClickCallback

class HDGQDetailActivity : PureBaseActivity() {

    private val binding by lazy { ActivityGqHdDetailBinding.inflate(layoutInflater) }
    private val viewModel by viewModels<HDGQViewModel>()
    private val nationalDayViewModel by viewModels<NationalDayHomeViewModel>()
    /**
     * Falls back to 0 when the extra is absent; the value is the key into the detail map and the
     * id sent in requests.
     */
    private val memberId by lazy { intent.getIntExtra("memberId", 0) }
    private val tabIconBmp: Bitmap by lazy {
        HDGQDetailTabIconBmp()
    }

    private val hdgqRankItemLayout by lazy {
        HDGQDetailRankLayout(this)
    }

    private val hdgqRewardLayout by lazy {
        HDGQRewardLayout(this)
    }

    // Reloads the page when a refresh broadcast arrives
    private val receiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                refreshPage()
            }
        }
    }

    /**
     * The last tab passed to updateSelected (0 reward, 1 rank), kept so updateUIbyStyle can redraw
     * the same tab after new data arrives.
     */
    private var currentPos = 0

    companion object {
        /**
         * Returns without launching anything if either the context or the member id is null.
         */
        fun start(context: Context?, integer: Int?) {
            context ?: return
            integer ?: return
            Intent(context, HDGQDetailActivity::class.java).also {
                it.putExtra("memberId", integer)
                context.startActivity(it)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Registered on the app context, so the unregister in onDestroy is required; without it
        // the manager would keep calling into this activity after it is destroyed.
        LocalBroadcastManager.getInstance(Util.appContext)
            .registerReceiver(receiver, IntentFilter("com.rendalia.tianmi.HDRefreshInfo"))
        initialViews()
        // All three layouts receive the same memberId entry from the map before updateUIbyStyle
        // runs, so styling is applied over freshly set data.
        viewModel.detail.observe(this) {
            hdgqRankItemLayout.setData(it[memberId])
            binding.topLayout.setData(it[memberId])
            hdgqRewardLayout.setData(it[memberId], memberId, viewModel)
            updateUIbyStyle()
        }

        nationalDayViewModel.nationalDayInfoBeanLiveData.observe(this) {
            it.let {
                binding.ruleContent.load(it.ruleExplainImg)
                binding.ruleTitle.load(it.styleInfo?.ruleExplainTitle)
            }
        }
        refreshPage()
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(Util.appContext).unregisterReceiver(receiver)
    }

    private fun initialViews() {
        binding.toCpList.setOnClickCallback {
            NationalDayHomeActivity.start(it.context, memberId)
        }
        binding.refreshLayout.setColorSchemeResources(R.color.pull_refresh)
        binding.refreshLayout.setOnRefreshListener {
            // The spinner is cleared at once rather than when the requests finish.
            binding.refreshLayout.isRefreshing = false
            refreshPage()
        }
        // Only gender 2 gets the two-tab header and the rank layout; updateSelected(0) starts it
        // on the reward tab.
        if (Util.self().gender == 2) {
            updateSelected(0)
            binding.boyTabLayout.visibility = View.GONE
            binding.girlTabLayout.visibility = View.VISIBLE
            binding.girlTabLeft.setOnClickCallback {
                updateSelected(0)
            }
            binding.girlTabRight.setOnClickCallback {
                updateSelected(1)
            }
            binding.rewardLayout.addView(hdgqRewardLayout)
            binding.rankLayout.addView(hdgqRankItemLayout)
        } else {
            binding.boyTabLayout.visibility = View.VISIBLE
            binding.girlTabLayout.visibility = View.GONE
            binding.rewardLayout.addView(hdgqRewardLayout)
        }
    }

    private fun updateSelected(pos: Int) {
        currentPos = pos
        // A pos other than 0 or 1 only updates currentPos. Each tab image is loaded only when its
        // URL is non-empty, so a missing style image leaves the current one in place.
        when {
            pos == 0 -> {
                binding.rewardLayout.visibility = View.VISIBLE
                binding.rankLayout.visibility = View.GONE
                HDStyleHelper.hdStyle?.tabLeftSelectedImage?.let { image ->
                    if (image.isNotEmpty()) {
                        binding.girlTabLeft.load(HDStyleHelper.hdStyle?.tabLeftSelectedImage)
                    }
                }

                HDStyleHelper.hdStyle?.tabRightNormalImage?.let { image ->
                    if (image.isNotEmpty()) {
                        binding.girlTabRight.load(HDStyleHelper.hdStyle?.tabRightNormalImage)
                    }
                }
            }
            pos == 1 -> {
                binding.rewardLayout.visibility = View.GONE
                binding.rankLayout.visibility = View.VISIBLE
                HDStyleHelper.hdStyle?.tabLeftNormalImage?.let { image ->
                    if (image.isNotEmpty()) {
                        binding.girlTabLeft.load(HDStyleHelper.hdStyle?.tabLeftNormalImage)
                    }
                }

                HDStyleHelper.hdStyle?.tabRightSelectedImage?.let { image ->
                    if (image.isNotEmpty()) {
                        binding.girlTabRight.load(HDStyleHelper.hdStyle?.tabRightSelectedImage)
                    }
                }
            }
        }
    }

    internal fun refreshPage() {
        nationalDayViewModel.getCpFirstPage()
        viewModel.requestGqInfoByMemberId(memberId)
        if (Util.self().gender == 2) {
            // Requests seven girl rank lists, indices 1 through 7, and only for gender 2, the only
            // case where the rank layout is added.
            for (index in 1..7) {
                GqGirlRankRepository.get(index).request()
            }
        }

    }

    private fun updateUIbyStyle() {
        // Runs first so the tab images follow the style that may have arrived with this detail
        // update, keeping the user's current tab.
        updateSelected(currentPos)
        HDStyleHelper.hdStyle?.let {
            if (it.pageTitle?.isNotEmpty() == true)
                binding.toolbar.binding.tvTitle.text = HDStyleHelper.hdStyle?.pageTitle

            // The entrance image is loaded at a fixed 33 by 87 dp thumbnail size.
            if (it.hdHomeEnterImage?.isNotEmpty() == true) {
                binding.toCpList.loadThumbnails(HDStyleHelper.hdStyle?.hdHomeEnterImage, Util.dpToPx(33), Util.dpToPx(87))
            }

            if (it.baseBackgroundColor?.isNotEmpty() == true){
                // The empty-string fallback only satisfies the type, since the field was just
                // checked to be non-empty.
                binding.root.setBackgroundColor(Util.getColor(HDStyleHelper.hdStyle?.baseBackgroundColor ?: ""))
            }

            // Unlike the other fields, topImage is passed on whenever it is non-null, even if
            // empty.
            it.topImage?.let { image ->
                binding.topLayout.setBackgroundImage(image)
            }

            // The same nine-patch frame is used behind both the content area and the rule section.
            if (it.frameBgInfo?.isNotEmpty() == true){
                NinePatchImageLoader.displayNinePatchBackground(HDStyleHelper.hdStyle?.frameBgInfo ?: "", binding.contentBg)
                NinePatchImageLoader.displayNinePatchBackground(HDStyleHelper.hdStyle?.frameBgInfo ?: "", binding.ruleView)
            }
            if (it.tabBg?.isNotEmpty() == true){
                NinePatchImageLoader.displayNinePatchBackground(HDStyleHelper.hdStyle?.tabBg ?: "", binding.girlTabLayout)
            }
            if (it.taskRewardTitleImage?.isNotEmpty() == true){
                // The task reward title image is drawn into the tab layout shown to users other
                // than gender 2.
                binding.boyTabLayout.load(HDStyleHelper.hdStyle?.taskRewardTitleImage)
            }
        }
    }
}
