/*
 * Shows the noble (VIP) detail screen: a tabbed ViewPager of VIP levels, a header with the user's
 * avatar, frame, badge and expiry date, and a diamond-bonus banner. Data comes from an
 * activity-scoped NobleViewModel through LiveData. The detail list builds the pager and jumps to
 * the user's own level, and the reward bean fills the banner. Page changes feed the selected index
 * back through vipIdx. Tab selection redraws the banner from cached data and logs an analytics
 * name. Listeners added in onViewCreated are removed again in onDestroyView.
 */
package com.rendalia.tianmi.main.personal.noble

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseFragment
import com.rendalia.tianmi.basic.isRefreshing
import com.rendalia.tianmi.bean.consumption.vip.VipDetailBean
import com.rendalia.tianmi.bean.consumption.vip.VipRewardBean
import com.rendalia.tianmi.bean.personal.SelfUserInfo
import com.rendalia.tianmi.main.personal.account.AppUserViewModel
import com.rendalia.tianmi.tools.analytics
import com.rendalia.tianmi.tools.convert.UserInfoUtils
import com.rendalia.tianmi.tools.others.VIPDisplayUtils
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.loadThumbnails
import com.rendalia.tianmi.tools.others.postEventSticky
import com.rendalia.tianmi.tools.others.self
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.google.android.material.tabs.TabLayout

/**
 * 贵族详情
 */
class NobleFragment : PureBaseFragment() {

    /**
     * Argument key for the exit flag; when it is true, onDestroyView posts a VipPageExitEvent.
     */
    companion object {
        private const val EXIT_REFRESH = "exit_refresh"

        @Deprecated("外部解决刷新问题.不要入侵到VIP里面 exitRefresh")
        fun newInstance(exitRefresh: Boolean) = NobleFragment().apply {
            arguments = bundleOf(EXIT_REFRESH to exitRefresh)
        }
    }

    /**
     * Scoped to the host activity, so any other fragment of that activity that asks the same way
     * gets this same instance, and it outlives this fragment's view.
     */
    internal val viewModel: NobleViewModel by lazy {
        ViewModelProvider(requireActivity()).get(NobleViewModel::class.java)
    }

    /**
     * Either a null arguments bundle or a missing key yields false.
     */
    private val exitRefresh by lazy { arguments?.getBoolean(EXIT_REFRESH, false) ?: false }

    /**
     * Lookup requires the view to exist; each access must come at or after onViewCreated.
     */
    private val layUserInfos get() = run {
        // Each access runs all seven lookups again. The array only lets the header views be shown
        // or hidden together, so its order carries no meaning.
        arrayOf<View>(
            requireView().findViewById(R.id.layUser), requireView().findViewById(R.id.iv_head), requireView().findViewById(R.id.iv_frame),
            requireView().findViewById(R.id.im_brand), requireView().findViewById(R.id.tv_name), requireView().findViewById(R.id.tv_time_unit),
            requireView().findViewById(R.id.tv_time)
        )
    }

    /**
     * Resolved on first access and then returned unchanged on every later access for this fragment
     * instance.
     */
    val self: SelfUserInfo by lazy(NobleFragmentSelfClosure2)

    /**
     * Last detail list delivered by the view model; the tab listener reads it by tab index to fill
     * the non-VIP tip.
     */
    private var listVip: List<VipDetailBean>? = null
    /**
     * Last reward data delivered; lets a tab change redraw the VIP banner without a new request.
     */
    private var vipRewardBean: VipRewardBean? = null

    /**
     * Inflated without attaching; the container only supplies layout parameters.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_noble, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ImageView>(R.id.fit).fitsSystemWindows = true

        requireView().findViewById<ViewPager>(R.id.viewPager).addOnPageChangeListener(pageCallback)
        // Setting up the pager does not fire onPageSelected for the first page, so index 0 is
        // reported explicitly.
        viewModel.vipIdx(0)

        requireView().findViewById<TabLayout>(R.id.tab).addOnTabSelectedListener(tabAnalyticsListener)

        // Banner has three states. showBonusFlag 0 hides every banner view. A VIP user (for
        // example vipLevel 3) triggers a bonus request, and the banner is filled later by the
        // vipRewardBean observer. Otherwise, the promotional tip is shown.
        if(self.showBonusFlag == 0){
            requireView().findViewById<ConstraintLayout>(R.id.conBgVipTip).isVisible = false
            requireView().findViewById<ImageView>(R.id.imgBgFreeReceiveTip).isVisible = false
            requireView().findViewById<ImageView>(R.id.imgBgHuangG).isVisible = false
            requireView().findViewById<TextView>(R.id.txtBgFreeTip).isVisible = false
            requireView().findViewById<ImageView>(R.id.imgBgFreeReceiveTip2).isVisible = false
            requireView().findViewById<ConstraintLayout>(R.id.conLeft).isVisible = false
            requireView().findViewById<TextView>(R.id.txtTodayReward).isVisible = false
            requireView().findViewById<ConstraintLayout>(R.id.conReceived).isVisible = false
            requireView().findViewById<TextView>(R.id.txtReceivedDays).isVisible = false
            requireView().findViewById<TextView>(R.id.txtNotReceivedDays).isVisible = false
            requireView().findViewById<TextView>(R.id.txtNotReceiveDiamond).isVisible = false
            requireView().findViewById<ConstraintLayout>(R.id.conRight).isVisible = false
            requireView().findViewById<ImageView>(R.id.imgFreeReceive).isVisible = false
            requireView().findViewById<TextView>(R.id.txtFreeReceive).isVisible = false
            requireView().findViewById<TextView>(R.id.txtFreeReceiveDot).isVisible = false
        }else if(self.vipLevel > 0){ //是vip
            viewModel.getDiamondBonusInfo()
        }else{ //不是vip
            notVipTip()
        }


        // The header is shown only for a positive vipLevel; 0 or a negative level hides all its
        // views.
        if (self.vipLevel > 0) {
            layUserInfos.forEach { it.isVisible = true }

            requireView().findViewById<ImageView>(R.id.iv_head)
                .loadThumbnails(self.profilePicture, dpToPx(37))
            VIPDisplayUtils.setVipUserBrand(self.vipLevel, requireView().findViewById(R.id.im_brand))
            // A null expiry time is passed to getDate as 0.
            requireView().findViewById<TextView>(R.id.tv_time).text = (UserInfoUtils.getDate(self.vipExpireTime
                ?: 0, "yyyy.MM.dd"))

            requireView().findViewById<ImageView>(R.id.iv_frame)
                .loadThumbnails(self.headframeUrl, dpToPx(53))
            requireView().findViewById<ImageView>(R.id.iv_frame).isVisible = true
        } else {
            layUserInfos.forEach { it.isVisible = false }
        }

        // Later expiry changes from the app-wide user model overwrite the date. The observer is
        // tied to the view lifecycle, so it stops with the view.
        AppUserViewModel.get().userVipExpireTime.observe(viewLifecycleOwner) {
            requireView().findViewById<TextView>(R.id.tv_time).text = (UserInfoUtils.getDate(it ?: 0, "yyyy.MM.dd"))
        }
        // The progress bar is visible only while the loading state reports refreshing.
        viewModel.loading.observe(viewLifecycleOwner) {
            requireView().findViewById<ProgressBar>(R.id.loading).isVisible = it.isRefreshing()
        }
        // Caches the list for the tab listener before rebuilding the pager from it.
        viewModel.vipDetailInfos.observe(viewLifecycleOwner) {
            listVip = it
            set(it)
        }
        viewModel.vipRewardBean.observe(viewLifecycleOwner){
            vipRewardBean = it
            haveVipTip(it)
        }
        // Issued after the observers are registered; results arrive through the LiveData above.
        viewModel.requestVipDetail()
    }

    /**
     * Non-VIP layout: only the promotional background, crown image and tip text are visible. The
     * tip's text itself is filled in by the tab listener.
     */
    private fun notVipTip(){
        requireView().findViewById<ConstraintLayout>(R.id.conBgVipTip).isVisible = true
        requireView().findViewById<ImageView>(R.id.imgBgFreeReceiveTip).isVisible = true
        requireView().findViewById<ImageView>(R.id.imgBgHuangG).isVisible = true
        requireView().findViewById<TextView>(R.id.txtBgFreeTip).isVisible = true
        requireView().findViewById<ImageView>(R.id.imgBgFreeReceiveTip2).isVisible = false
        requireView().findViewById<ConstraintLayout>(R.id.conLeft).isVisible = false
        requireView().findViewById<TextView>(R.id.txtTodayReward).isVisible = false
        requireView().findViewById<ConstraintLayout>(R.id.conReceived).isVisible = false
        requireView().findViewById<TextView>(R.id.txtReceivedDays).isVisible = false
        requireView().findViewById<TextView>(R.id.txtNotReceivedDays).isVisible = false
        requireView().findViewById<TextView>(R.id.txtNotReceiveDiamond).isVisible = false
        requireView().findViewById<ConstraintLayout>(R.id.conRight).isVisible = false
        requireView().findViewById<ImageView>(R.id.imgFreeReceive).isVisible = false
        requireView().findViewById<TextView>(R.id.txtFreeReceive).isVisible = false
        requireView().findViewById<TextView>(R.id.txtFreeReceiveDot).isVisible = false
    }

    /**
     * VIP layout: switches from the promotional views to the reward panel and fills four counters
     * through format strings. Unlike notVipTip, the dot view is not forced on here; it is decided
     * below.
     */
    private fun haveVipTip(been: VipRewardBean){
        requireView().findViewById<ConstraintLayout>(R.id.conBgVipTip).isVisible = true
        requireView().findViewById<ImageView>(R.id.imgBgFreeReceiveTip).isVisible = false
        requireView().findViewById<ImageView>(R.id.imgBgHuangG).isVisible = false
        requireView().findViewById<TextView>(R.id.txtBgFreeTip).isVisible = false
        requireView().findViewById<ImageView>(R.id.imgBgFreeReceiveTip2).isVisible = true
        requireView().findViewById<ConstraintLayout>(R.id.conLeft).isVisible = true
        requireView().findViewById<TextView>(R.id.txtTodayReward).isVisible = true
        requireView().findViewById<ConstraintLayout>(R.id.conReceived).isVisible = true
        requireView().findViewById<TextView>(R.id.txtReceivedDays).isVisible = true
        requireView().findViewById<TextView>(R.id.txtNotReceivedDays).isVisible = true
        requireView().findViewById<TextView>(R.id.txtNotReceiveDiamond).isVisible = true
        requireView().findViewById<ConstraintLayout>(R.id.conRight).isVisible = true
        requireView().findViewById<ImageView>(R.id.imgFreeReceive).isVisible = true
        requireView().findViewById<TextView>(R.id.txtFreeReceive).isVisible = true
        requireView().findViewById<TextView>(R.id.txtTodayReward).text = String.format(getString(R.string.txt_vip_receive_today), been.todayBonus)
        requireView().findViewById<TextView>(R.id.txtReceivedDays).text = String.format(getString(R.string.txt_vip_received_today), been.receiveCount)
        requireView().findViewById<TextView>(R.id.txtNotReceivedDays).text = String.format(getString(R.string.txt_vip_received_not_today), been.leftCount)
        requireView().findViewById<TextView>(R.id.txtNotReceiveDiamond).text = String.format(getString(R.string.txt_vip_received_not_diamond), been.leftBonus)

        // The dot appears only when today's bonus is unclaimed and positive. For example,
        // receiveFlag 0 with todayBonus 0 falls to the else branch, hiding the dot and showing the
        // received-today label. This method never sets the label back to its original text.
        if (been.receiveFlag == 0 && been.todayBonus > 0) {
            requireView().findViewById<TextView>(R.id.txtFreeReceiveDot).isVisible = true
        } else {
            requireView().findViewById<TextView>(R.id.txtFreeReceiveDot).isVisible = false
            requireView().findViewById<TextView>(R.id.txtFreeReceive).text = getString(R.string.txt_vip_received_diamond_today)
        }

        // Each call replaces the click listener. The fragment and a closure object are handed to
        // receiveDiamondBonus.
        requireView().findViewById<ConstraintLayout>(R.id.conRight).setOnClickCallback {
            viewModel.receiveDiamondBonus(this, NobleFragmentHaveVipTipClosure1x1(this))
        }
    }

    /**
     * Called for every delivered list. It installs a fresh adapter, then setupWithViewPager
     * rebuilds the tabs from that adapter.
     */
    private fun set(data: List<VipDetailBean>) {
        requireView().findViewById<ViewPager>(R.id.viewPager).adapter = NobleFragmentSetClosure(data, childFragmentManager)
        requireView().findViewById<TabLayout>(R.id.tab).setupWithViewPager(requireView().findViewById<ViewPager>(R.id.viewPager))

        // The level comparison here uses self(), not the cached self property.
        val bean = self()
        for (i in data.indices) {
            val been = data[i]
            // On a match, the name becomes "nickname badgeName" and the pager jumps to that page.
            // If several entries match, the last one wins. With no match, the name stays as it was
            // and the pager stays on the first page.
            if (been.vipLevel == bean.vipLevel) {
                requireView().findViewById<TextView>(R.id.tv_name).text = bean.nickName + " " + been.badgeName
                requireView().findViewById<ViewPager>(R.id.viewPager).setCurrentItem(i)
            }
        }
    }

    /**
     * Keeps viewModel.vipIdx in step with whichever page is showing.
     */
    private val pageCallback = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            viewModel.vipIdx(position)
        }
    }

    private val tabAnalyticsListener = object : TabLayout.OnTabSelectedListener {
        // Analytics names by tab position, six entries for positions 0 to 5.
        val tabNames = arrayOf("vip_warrior", "vip_knight ", "vip_earl", "vip_marquis", "vip_duke", "vip_king")
        override fun onTabSelected(tab: TabLayout.Tab?) {
            if (tab != null) {
                val index = tab.position
                // Same three-way choice as in onViewCreated, but redrawn from cached data. The VIP
                // branch does nothing until a reward bean has arrived.
                if(self.showBonusFlag == 0){
                    requireView().findViewById<ConstraintLayout>(R.id.conBgVipTip).isVisible = false
                    requireView().findViewById<ImageView>(R.id.imgBgFreeReceiveTip).isVisible = false
                    requireView().findViewById<ImageView>(R.id.imgBgHuangG).isVisible = false
                    requireView().findViewById<TextView>(R.id.txtBgFreeTip).isVisible = false
                    requireView().findViewById<ImageView>(R.id.imgBgFreeReceiveTip2).isVisible = false
                    requireView().findViewById<ConstraintLayout>(R.id.conLeft).isVisible = false
                    requireView().findViewById<TextView>(R.id.txtTodayReward).isVisible = false
                    requireView().findViewById<ConstraintLayout>(R.id.conReceived).isVisible = false
                    requireView().findViewById<TextView>(R.id.txtReceivedDays).isVisible = false
                    requireView().findViewById<TextView>(R.id.txtNotReceivedDays).isVisible = false
                    requireView().findViewById<TextView>(R.id.txtNotReceiveDiamond).isVisible = false
                    requireView().findViewById<ConstraintLayout>(R.id.conRight).isVisible = false
                    requireView().findViewById<ImageView>(R.id.imgFreeReceive).isVisible = false
                    requireView().findViewById<TextView>(R.id.txtFreeReceive).isVisible = false
                    requireView().findViewById<TextView>(R.id.txtFreeReceiveDot).isVisible = false
                }else if(self().vipLevel > 0){ //是vip
                    vipRewardBean?.let {
                        haveVipTip(it)
                    }
                }else{ //不是vip
                    notVipTip()
                    // Fills the tip with this tab's badge name and bonusDiamondDay. It is skipped
                    // while the list is null or the entry has no subscriptionConfigDto.
                    listVip?.get(index)?.subscriptionConfigDto?.let {
                        requireView().findViewById<TextView>(R.id.txtBgFreeTip).text = String.format(getString(R.string.txt_vip_open_free_receive_diamond_tip), listVip?.get(index)?.badgeName, it.bonusDiamondDay)
                    }
                }
            }
            // A missing or unknown tab position is reported as the last level
            analytics(tab?.position.let { tabNames.getOrElse(it ?: 5) { tabNames[5] } })
        }

        // Only selection matters; unselect and reselect are ignored.
        override fun onTabUnselected(tab: TabLayout.Tab?) = Unit

        override fun onTabReselected(tab: TabLayout.Tab?) = Unit
    }

    /**
     * Logs the return event, then detaches the two listeners attached in onViewCreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        analytics("vip_return")
        requireView().findViewById<TabLayout>(R.id.tab).removeOnTabSelectedListener(tabAnalyticsListener)
        requireView().findViewById<ViewPager>(R.id.viewPager).removeOnPageChangeListener(pageCallback)
        // Posted through postEventSticky only when the fragment was created with exitRefresh set
        // to true.
        if (exitRefresh) {
            postEventSticky(VipPageExitEvent())
        }
    }
}
