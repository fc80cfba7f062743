/*
 * Shows a white, dark-icon status bar over a three-tab ViewPager whose pages are today's signed,
 * today's streamed and all streamers. One list of string resource ids drives the tabs: the adapter
 * turns each id into a page title and a fragment, and IncomeTabHelper gets the same list for the
 * tab strip. setContentView must run before initTabView, because the synthetic viewPager and tab
 * views only exist after the layout is inflated.
 */
package com.rendalia.tianmi.main.money.main.groupincome

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentPagerAdapter
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.basic.PureBaseFragment
import com.rendalia.tianmi.main.money.main.groupincome.allstreamer.StreamerAllFragment
import com.rendalia.tianmi.main.money.main.groupincome.tadaylive.TodayLiveFragment
import com.rendalia.tianmi.main.money.main.groupincome.tadaysign.TodaySignFragment
import com.rendalia.tianmi.tools.statusbar.SystemOperatorGlobalUtils
import kotlinx.android.synthetic.main.activity_streamer_detail.*

class StreamerDetailActivity : PureBaseActivity() {

    companion object {

        /**
         * Passes no extras, so each opening builds the same three tabs.
         */
        fun start(context: Context) {
            val intent = Intent(context, StreamerDetailActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_streamer_detail)

        SystemOperatorGlobalUtils.setStatusBarColor(this, R.color.white)
        SystemOperatorGlobalUtils.setStatusBarDarkMode(true, this)

        initTabView()
    }

    private fun initTabView() {

        // Each id is both a title and a page key. For example, position 1 gives
        // txt_today_streamed, which becomes TodayLiveFragment, so reordering this list moves
        // titles and fragments together.
        val list =
            arrayListOf(R.string.txt_today_sign, R.string.txt_today_streamed, R.string.txt_all_streamers)

        // With this behavior only the visible page's fragment reaches RESUMED, and the other pages
        // stay at STARTED.
        viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = list.size

            override fun getPageTitle(position: Int): CharSequence? {
                // An out-of-range position gets an empty title instead of an index exception.
                return if (position >= list.size) "" else
                    getString(list[position])
            }

            // An out-of-range position or an unknown id falls back to a blank PureBaseFragment.
            override fun getItem(position: Int) = if (position >= list.size) PureBaseFragment() else
                when (list[position]) {
                    R.string.txt_today_sign -> TodaySignFragment.newInstance()
                    R.string.txt_today_streamed -> TodayLiveFragment.newInstance()
                    R.string.txt_all_streamers -> StreamerAllFragment.newInstance()
                    else -> PureBaseFragment()
                }
        }

        // Runs after the adapter is set, so the helper gets a pager that already has its pages.
        IncomeTabHelper.setupCustomTab(tab, viewPager, list)

    }

}
