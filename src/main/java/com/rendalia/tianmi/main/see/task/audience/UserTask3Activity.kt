/*
 * Shows the user task screen: a view pager with one tab per task list, where a newbie tab comes
 * first only when the user's newComerMissionFlag is 1, followed by a daily tab. onCreate sets the
 * layout and then calls initialViews, which reads the flag once and passes it to both the pager
 * adapter and the tab setup. Tab setup must follow setupWithViewPager, since that call creates the
 * tabs that then receive custom views. Tab changes, the tip toggle and back presses each log an
 * analytics event.
 */
package com.rendalia.tianmi.main.see.task.audience

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentPagerAdapter
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.tools.analytics
import com.rendalia.tianmi.tools.others.self
import com.rendalia.tianmi.tools.statusbar.SystemOperatorGlobalUtils
import com.google.android.material.tabs.TabLayout
import com.ruffian.library.widget.RTextView
import kotlinx.android.synthetic.main.activity_user_task.*

class UserTask3Activity : PureBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_task)
        initialViews()
    }

    // Flips tip_view between GONE and VISIBLE, plays the matching scale-in or scale-out animation
    // and logs a separate event for opening and for closing.
    private fun toggleTipView() {
        if (tip_view.visibility == View.GONE) {
            analytics("me_task_explanation")
            tip_view.visibility = View.VISIBLE
            val animation = AnimationUtils.loadAnimation(this, R.anim.anims_scale_in_usertask)
            tip_view.startAnimation(animation)
        } else {
            analytics("me_task_explanation_close")
            tip_view.visibility = View.GONE
            val animation = AnimationUtils.loadAnimation(this, R.anim.anims_scale_out_usertask)
            tip_view.startAnimation(animation)
        }
    }

    fun initialViews() {
        SystemOperatorGlobalUtils.setStatusBarColor(this, R.color.white)
        SystemOperatorGlobalUtils.setStatusBarDarkMode(true, this)
        val newComerMissionFlag = self().newComerMissionFlag
        initUserTaskViewPager(newComerMissionFlag)
        initTabLayout(newComerMissionFlag)
    }

    private fun initUserTaskViewPager(newComerMissionFlag: Int) {
        val adapter = UserTask3PagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, this, newComerMissionFlag)
        viewpager.adapter = adapter
        tabLayout.setupWithViewPager(viewpager)
        // Starts on the second page; initTabLayout styles index 1 as selected to match.
        viewpager.currentItem = 1
    }


    private fun initTabLayout(newComerMissionFlag: Int) {

        val tabList = mutableListOf<String>()
        // With flag 1 the titles are newbie then daily; otherwise daily stands alone at index 0.
        // Each existing tab then gets the tab_user_task custom view, and the ?. calls skip any
        // index with no tab.
        if (newComerMissionFlag == 1) tabList.add(getString(R.string.newbie_user_task))
        tabList.add(getString(R.string.daily_user_task))

        (0..tabList.size - 1).forEach { index ->
            tabLayout.getTabAt(index)?.setCustomView(R.layout.tab_user_task)
            val mTabView = tabLayout.getTabAt(index)?.customView?.findViewById<TextView>(R.id.title_tab_user_task)
            mTabView?.text = tabList[index]
            // The selected look is applied by hand here because the listener below is added after
            // page 1 is already selected, so it never sees that first selection.
            if (index == 1) {
                tabLayout.getTabAt(index)?.customView?.findViewById<TextView>(R.id.title_tab_user_task)?.setTextColor(Color.parseColor("#FFA128"))
                tabLayout.getTabAt(index)?.customView?.findViewById<RTextView>(R.id.tab_item_indicator)?.visibility = View.VISIBLE
                tabLayout.getTabAt(index)?.customView?.findViewById<ImageView>(R.id.dot_img_user_task)?.visibility = View.GONE
            }
        }

        // A selected tab gets orange text and a visible indicator and moves the pager to its
        // position. An unselected tab turns grey with an INVISIBLE indicator, which keeps its
        // layout space. Tab 0 logs the check-in event, and every other tab logs the task event.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {}

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView?.findViewById<TextView>(R.id.title_tab_user_task)?.setTextColor(Color.parseColor("#999999"))
                tab.customView?.findViewById<RTextView>(R.id.tab_item_indicator)?.visibility = View.INVISIBLE
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.customView?.findViewById<TextView>(R.id.title_tab_user_task)?.setTextColor(Color.parseColor("#FFA128"))
                viewpager.currentItem = tab.position
                tab.customView?.findViewById<RTextView>(R.id.tab_item_indicator)?.visibility = View.VISIBLE
                if (tab.position == 0) {
                    analytics("me_task_checkin_tab")
                } else {
                    analytics("me_task_tab")
                }
            }
        })
    }

    override fun onBackPressed() {
        super.onBackPressed()
        analytics("me_task_return")
    }

    companion object {
        fun start(cxt: Context) {
            val intent = Intent(cxt, UserTask3Activity::class.java)
            cxt.startActivity(intent);
        }
    }
}
