/*
 * Hosts a two-tab ranking screen on a view pager: page 0 is the SEND list and page 1 the GET list,
 * both built as RankGiftsTabFragment instances. Clicking a tab header jumps the pager straight to
 * that page without animation. The pager's page-change listener then restyles the headers through
 * selectTab. The activity also owns an activity-scoped RankGiftsViewModel and issues the first
 * list request on it, so any fragment that resolves that view model against this activity works on
 * the same instance and its data.
 */
package com.rendalia.tianmi.main.home.sort

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.main.home.tools.ScrollableCustomViewPager
import com.rendalia.tianmi.tools.analytics
import com.rendalia.tianmi.tools.others.getColor
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.rendalia.tianmi.tools.statusbar.StatusBarUtils

class RankGiftsActivity : PureBaseActivity() {

    /**
     * Position 0 yields the SEND fragment and any other position yields GET. With
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches the resumed state.
     */
    class Adapter(fm: FragmentManager): FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getItem(position: Int): Fragment {
            return if (position == 0) RankGiftsTabFragment.newInstance(RankGiftsTabFragment.SEND) else RankGiftsTabFragment.newInstance(RankGiftsTabFragment.GET)
        }

        override fun getCount(): Int {
            // This count must match the two tab headers, because tab2 selects index 1.
            return 2
        }
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, RankGiftsActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * The view model is scoped to this activity, so it outlives configuration changes and is
     * shared with fragments that look it up through the activity.
     */
    private val viewModel: RankGiftsViewModel by lazy {
        ViewModelProvider(this).get(RankGiftsViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ranks_gift)

        StatusBarUtils.update(this, true, false, true, true)

        findViewById<ImageView>(R.id.back)
            .setOnClickCallback {
                onBackPressed()
            }

        findViewById<TextView>(R.id.tab1)
            .setOnClickCallback {
                findViewById<ScrollableCustomViewPager>(R.id.viewPager)
                    .setCurrentItem(0, false)
            }

        findViewById<TextView>(R.id.tab2)
            .setOnClickCallback {
                findViewById<ScrollableCustomViewPager>(R.id.viewPager)
                    .setCurrentItem(1, false)
            }

        findViewById<ScrollableCustomViewPager>(R.id.viewPager).apply {
            isScrollable = false
            // There are only two pages, so a limit of 2 keeps both fragments' views alive when
            // switching tabs instead of rebuilding them.
            setOffscreenPageLimit(2)
            setAdapter(Adapter(supportFragmentManager))

            // selectTab runs only from this callback and is not called for the initial page, so
            // the first tab's look must come from the layout.
            addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    selectTab(position)
                }
            })
        }

        // This call runs on every onCreate, including recreation after a rotation, even though the
        // view model and its data survive.
        viewModel.requestList(2, 1, true)
    }

    /**
     * The selected header gets bold white text and a visible background, while the other turns
     * grey with an INVISIBLE background that still keeps its space. Position 0 selects tab1, and
     * any other value selects tab2.
     */
    private fun selectTab(pos: Int) {
        if (pos == 0) {
            findViewById<TextView>(R.id.tab1).apply {
                paint.isFakeBoldText = true
                setTextColor(getColor("#FFFFFF"))
            }
            findViewById<View>(R.id.tab1Bg)
                .visibility = View.VISIBLE

            findViewById<TextView>(R.id.tab2).apply {
                paint.isFakeBoldText = false
                setTextColor(getColor("#999999"))
            }
            findViewById<View>(R.id.tab2Bg)
                .visibility = View.INVISIBLE
        } else {
            findViewById<TextView>(R.id.tab2).apply {
                paint.isFakeBoldText = true
                setTextColor(getColor("#FFFFFF"))
            }
            findViewById<View>(R.id.tab2Bg)
                .visibility = View.VISIBLE

            findViewById<TextView>(R.id.tab1).apply {
                paint.isFakeBoldText = false
                setTextColor(getColor("#999999"))
            }
            findViewById<View>(R.id.tab1Bg)
                .visibility = View.INVISIBLE
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The event is logged after super, and both the system back key and the back icon come
        // through here.
        analytics("home_rank_return")
    }
}
