/*
 * Shows a National Day event page with a styled header, a rules image and two switchable panels,
 * one for rewards and one for a pair list. On create, the activity trims duplicate instances of
 * itself, inflates its views and asks the view model for first-page data. Pull-to-refresh repeats
 * that request. When the info bean arrives, it is stored, applied to the page style, and then the
 * pair list is requested for the member id. The pair-list observer reads that stored bean, so the
 * bean has to arrive first.
 */
package com.rendalia.tianmi.main.hd.guoqing.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.Activities
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.basic.isRefreshing
import com.rendalia.tianmi.bean.hd.nationalDay.NationalDayInfoBean
import com.rendalia.tianmi.databinding.ActivityNationaldayHomeBinding
import com.rendalia.tianmi.main.hd.guoqing.home.widgets.NationalDayCpLayout
import com.rendalia.tianmi.main.hd.guoqing.home.widgets.NationalDayRewardLayout
import com.rendalia.tianmi.tools.NinePatchImageLoader
import com.rendalia.tianmi.tools.Util
import com.rendalia.tianmi.tools.ViewUtil.Companion.load
import com.rendalia.tianmi.tools.ViewUtil.Companion.setOnClickCallback

class NationalDayHomeActivity : PureBaseActivity() {
    private val binding by lazy { ActivityNationaldayHomeBinding.inflate(layoutInflater) }
    private val viewModel: NationalDayHomeViewModel by viewModels()
    /**
     * getIntExtra returns 0 when the extra is missing or is not an int, so launching without a
     * member id gives 0.
     */
    private val memberId: Int by lazy { intent.getIntExtra(EXTRA_MEMBER_ID, 0) }
    private val nationalDayCpLayout by lazy {
        NationalDayCpLayout(
            this
        )
    }
    private val nationalDayRewardLayout by lazy {
        NationalDayRewardLayout(
            this
        )
    }

    companion object {
        private const val EXTRA_MEMBER_ID = "memberId"

        /**
         * A null context makes this a no-op. The member id defaults to null, in which case no
         * usable int extra reaches memberId.
         */
        fun start(context: Context?, memberId: Int? = null) {
            context ?: return
            context.startActivity(
                Intent(context, NationalDayHomeActivity::class.java)
                    .putExtra(EXTRA_MEMBER_ID, memberId)
            )
        }
    }

    /**
     * Holds the latest info bean so that later callbacks can reuse its style data. These are the
     * pair-list observer and the tab clicks through updateTbs.
     */
    private var nationalDayInfoBean: NationalDayInfoBean? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // prepare currently always returns true, so this early return is never taken.
        if (!prepare(savedInstanceState)) return
        setContentView(binding.root)
        initViews()
        initClick()

        viewModel.nationalDayInfoBeanLiveData.observe(this) {
            nationalDayInfoBean = it
            // The bean is saved before the pair list is requested, so the list observer can pass
            // it to setCpList.
            setNationalDayInfoBean(it)
            viewModel.getZqCpList(true, memberId)
        }

        viewModel.nationalDayCpBeanListCall.observe(this) {
            nationalDayCpLayout.setCpList(it, nationalDayInfoBean)
        }
        viewModel.loading.observe(this) {
            // The refresh spinner follows the view model's loading state, both for pull-to-refresh
            // and for the first load.
            binding.refreshLayout.isRefreshing = it.isRefreshing
        }
        binding.refreshLayout.setColorSchemeResources(R.color.pull_refresh)
        binding.refreshLayout.setOnRefreshListener {
            requestData()
        }
        requestData()
    }

    private fun requestData() {
        viewModel.getCpFirstPage()
    }

    /**
     * Applies the server-driven look of the page. Each styleInfo field that is null or empty falls
     * back to a bundled drawable or default.
     */
    private fun setNationalDayInfoBean(nationalDayInfoBean: NationalDayInfoBean) {
        Util.loadImageInfoV2(binding.topBackground, nationalDayInfoBean.topImage)
        binding.ruleContent.load(nationalDayInfoBean.ruleExplainImg)

        // If awardExplainImg is null, the method returns here. All the styling below, including
        // the initial updateTbs(0), is then skipped.
        nationalDayRewardLayout.set(
            nationalDayInfoBean.awardExplainImg ?: return
        )

        val styleInfo = nationalDayInfoBean.styleInfo
        if (styleInfo?.tabBg.isNullOrEmpty()) {
            binding.tabLayout.load(R.drawable.guoqing_tab_bg)
        } else {
            binding.tabLayout.load(styleInfo?.tabBg)
        }

        binding.ruleTitle.load(styleInfo?.ruleExplainTitle)
        binding.appBar.binding.tvTitle.text = styleInfo?.pageTitle
        val layoutParams2 = binding.itemLayout.layoutParams as ConstraintLayout.LayoutParams

        // When marginBgTop is missing, the item card is placed 309 dp from the top, converted to
        // pixels.
        val marginTop = styleInfo?.marginBgTop ?: 309
        layoutParams2.topMargin = Util.dpToPx(marginTop)
        binding.itemLayout.layoutParams = layoutParams2

        // A non-empty frameBgInfo is loaded as a nine-patch background on both the rule view and
        // the item card. Otherwise both use the same local drawable.
        if (!styleInfo?.frameBgInfo.isNullOrEmpty()) {
            NinePatchImageLoader.displayNinePatchBackground(
                styleInfo?.frameBgInfo,
                binding.ruleView
            )
            NinePatchImageLoader.displayNinePatchBackground(
                styleInfo?.frameBgInfo,
                binding.itemLayout
            )
        } else {
            binding.ruleView.background =
                Util.getDrawable(R.drawable.guoqing_item_bg)
            binding.itemLayout.background =
                Util.getDrawable(R.drawable.guoqing_item_bg)

        }


        if (!styleInfo?.baseBackgroundColor.isNullOrEmpty()) {
            // The isNullOrEmpty check above ensures the value is non-null here.
            binding.root.setBackgroundColor(Util.getColor(styleInfo?.baseBackgroundColor!!))
        }
        updateTbs(0)
    }

    private fun initViews() {
        binding.rewardLayout.addView(nationalDayRewardLayout)
        binding.cpLayout.addView(nationalDayCpLayout)
    }


    private fun initClick() {
        binding.appBar.binding.back.setOnClickCallback { onBackPressed() }
        binding.tab1.setOnClickCallback {
            updateTbs(0)
        }
        binding.tab2.setOnClickCallback {
            updateTbs(1)
        }
    }

    /**
     * Index 0 shows the reward panel, with tab1 selected and tab2 unselected. Any other index uses
     * the opposite tab images. Only index 1 shows the pair panel, so an index such as 2 would hide
     * both panels.
     */
    private fun updateTbs(index: Int) {

        if (index == 0) {
            if (nationalDayInfoBean?.styleInfo?.tab1selectImage.isNullOrEmpty()) {
                binding.tab1.load(R.mipmap.guoqing_reward_tab_icon)
            } else {
                binding.tab1.load(nationalDayInfoBean?.styleInfo?.tab1selectImage)
            }
            if (nationalDayInfoBean?.styleInfo?.tab2Image.isNullOrEmpty()) {
                binding.tab2.load(R.mipmap.guoqing_cp_untab_icon)
            } else {
                binding.tab2.load(nationalDayInfoBean?.styleInfo?.tab2Image)
            }
        } else {
            if (nationalDayInfoBean?.styleInfo?.tab1Image.isNullOrEmpty()) {
                binding.tab1.load(R.mipmap.guoqing_reward_untab_icon)
            } else {
                binding.tab1.load(nationalDayInfoBean?.styleInfo?.tab1Image)
            }

            if (nationalDayInfoBean?.styleInfo?.tab2selectImage.isNullOrEmpty()) {
                binding.tab2.load(R.mipmap.guoqing_cp_tab_icon)
            } else {
                binding.tab2.load(nationalDayInfoBean?.styleInfo?.tab2selectImage)
            }
        }
        binding.rewardLayout.visibility = if (index == 0) View.VISIBLE else View.GONE
        binding.cpLayout.visibility = if (index == 1) View.VISIBLE else View.GONE
    }


    /**
     * A saved state with saveUserId > 0 calls finish(). The method still returns true, so onCreate
     * goes on with setup.
     */
    private fun prepare(savedInstanceState: Bundle?): Boolean {
        var save = false
        if (savedInstanceState != null) {
            val userId = savedInstanceState.getInt("saveUserId", -1)
            if (userId > 0) save = true
        }
        if (save) {
            //重启处理
            finish()
        }
        //单一页打开模式：关闭多余的同类Activity，只保留最后两个
        val list = Activities.get().getActivityList(javaClass)
        // Closes every instance except the last two entries in the list. For example, with 5
        // instances, count is 3, so indices 0 to 2 are finished. With 2 or fewer, count is 0 or
        // less and nothing is closed.
        val count = list.size - 2
        if (count > 0) {
            for (i in 0 until count) {
                list[i].finishAfterTransition()
            }
        }
        return true
    }


}
