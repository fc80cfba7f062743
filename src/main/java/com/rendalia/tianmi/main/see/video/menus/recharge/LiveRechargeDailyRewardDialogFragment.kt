/*
 * Shows a full-window dialog that opens the wallet screen as soon as its view is created and then
 * dismisses itself. The dialog shares an activity-scoped view model with its item pages.
 * setupViewPager can build a pager with one LiveRechargeDailyRewardItemFragment per reward entry
 * in dataList. It does this at most once per instance, and only after dataList is set.
 */
package com.rendalia.tianmi.main.see.video.menus.recharge

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseDialogFragment
import com.rendalia.tianmi.basic.PureBaseFragment
import com.rendalia.tianmi.bean.studio.DailyRechargeRewardInfo
import com.rendalia.tianmi.main.wallet.WalletFunctionActivity
import com.rendalia.tianmi.tools.logger.Logger

class LiveRechargeDailyRewardDialogFragment: PureBaseDialogFragment() {

    companion object {
        fun newInstance() = LiveRechargeDailyRewardDialogFragment()
    }

    private val logger: Logger by lazy {
        Logger(this::class.java.simpleName)
    }

    /**
     * Scoped to the activity, so the item pages created in the same activity get this same
     * instance.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(LiveRechargeDailyRewardViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_live_recharge_daily_reward, container, false)
    }

    /**
     * The decor padding is cleared so that the MATCH_PARENT width and height really cover the
     * whole window. The attributes object is assigned back because changing its fields alone does
     * not apply them.
     */
    override fun setWindow(win: Window) {
        super.setWindow(win)
        win.decorView.setPadding(0, 0, 0, 0)
        val wlp = win.attributes
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT
        wlp.height = ViewGroup.LayoutParams.MATCH_PARENT
        win.attributes = wlp
        win.setGravity(Gravity.CENTER)
    }

    /**
     * Detaches the close and outside click listeners when the view goes away.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        view!!.findViewById<ImageView>(R.id.close).setOnClickListener(null)
        view!!.findViewById<ConstraintLayout>(R.id.outside).setOnClickListener(null)
    }

    /**
     * Set on the first successful setupViewPager call, so later calls return without rebuilding
     * the adapter.
     */
    private var hasInitial = false

    /**
     * While this is null, setupViewPager returns immediately and hasInitial stays false.
     */
    private var dataList: List<DailyRechargeRewardInfo>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        logger.i("onViewCreated")

        // The dialog only forwards to the wallet screen and closes itself
        WalletFunctionActivity.start(view.context)

        // The state-loss variant lets the dismiss commit even if the fragment state has already
        // been saved, for example as the new activity comes up.
        dismissAllowingStateLoss()
    }

    private fun setupViewPager() {
        val dl = dataList ?: return

        if (hasInitial) {
            return
        }

        hasInitial = true

        logger.i("daily reward set $dl")

        // Pages are owned by childFragmentManager, so they live and die with this dialog. Only the
        // visible page is moved to RESUMED.
        view!!.findViewById<ViewPager>(R.id.viewPager).adapter = object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int {
                return dl.size
            }

            override fun getItem(position: Int): Fragment {
                // Positions past the list get a plain PureBaseFragment. With three entries,
                // position 3 would get one.
                return if (position < dl.size) {
                    LiveRechargeDailyRewardItemFragment.newInstance(dl[position].productId)
                } else PureBaseFragment()
            }
        }

        setupTab()
    }

    private fun setupTab() {
    }
}
