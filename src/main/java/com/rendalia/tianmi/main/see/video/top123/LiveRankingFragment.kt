/*
 * Shows a dialog with a tab strip bound to a three-page ViewPager, one ranking list page per
 * period for a single room. The room number comes in through the arguments and is handed to each
 * LiveRankingListFragment together with a list type code from LiveRankState. A page-change
 * listener sends analytics events when the user switches tabs. It is added once the view is built
 * and removed when the view is destroyed.
 */
package com.rendalia.tianmi.main.see.video.top123

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseDialogFragment
import com.rendalia.tianmi.basic.PureBaseFragment
import com.rendalia.tianmi.tools.analytics
import kotlinx.android.synthetic.main.fragment_live_audio_rank.*

class LiveRankingFragment : PureBaseDialogFragment() {

    companion object {
        /**
         * The room number travels in the arguments Bundle, so it is still there when the system
         * recreates the fragment.
         */
        fun newInstance(roomNo: Int): LiveRankingFragment {
            return LiveRankingFragment().apply {
                arguments = Bundle().apply {
                    putInt("room_no", roomNo)
                }
            }
        }
    }

    // Read on first use. The !! throws only if arguments is null; a missing key makes getInt
    // return 0.
    private val roomNo: Int by lazy { arguments?.getInt("room_no")!! }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_live_audio_rank, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialViews()
    }

    private fun initialViews() {
        tab.setupWithViewPager(viewPager)
        // The pages are children of this dialog's child fragment manager, and only the visible
        // page is moved to RESUMED.
        viewPager.adapter = object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            // The count must match the branches in getPageTitle and getItem, so their else
            // branches are never reached.
            override fun getCount() = 3
            override fun getPageTitle(position: Int): CharSequence {
                return when (position) {
                    0 -> getString(R.string.daily_list)
                    1 -> getString(R.string.weekly_list)
                    2 -> getString(R.string.month_list)
                    else -> ""
                }
            }
            // The pager calls this only when it has no fragment yet for a position. For example,
            // position 1 builds a weekly list for roomNo.
            override fun getItem(position: Int): Fragment {
                return when (position) {
                    0 -> LiveRankingListFragment.newInstance(roomNo, LiveRankState.LIST_DAILY)
                    1 -> LiveRankingListFragment.newInstance(roomNo, LiveRankState.LIST_WEEKLY)
                    2 -> LiveRankingListFragment.newInstance(roomNo, LiveRankState.LIST_MONTH)
                    else -> PureBaseFragment()
                }
            }
        }
        // analyticsListener is declared below, but property initializers run at construction,
        // before onViewCreated, so it is already non-null here.
        viewPager.addOnPageChangeListener(analyticsListener)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removing the listener pairs with the add in initialViews, so the listener is not left
        // attached to a ViewPager that has been discarded.
        viewPager.removeOnPageChangeListener(analyticsListener)
    }

    private val analyticsListener = object : ViewPager.SimpleOnPageChangeListener() {
        // Each selected position sends two events; any position outside 0..2 sends none.
        override fun onPageSelected(position: Int) {
            when (position) {
                0 -> {
                    analytics("videobroadcast_rank_daily")
                    analytics("videobroadcast_giftcontribution_day")
                }
                1 -> {
                    analytics("videobroadcast_giftcontribution_week")
                    analytics("videobroadcast_rank_weekly")
                }
                2 -> {
                    analytics("videobroadcast_giftcontribution_all")
                    analytics("videobroadcast_rank_total")
                }
            }
        }
    }
}
