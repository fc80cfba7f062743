/*
 * Shows the viewer's task list as a dialog with a pager of task pages and a matching tab strip.
 * The newcomer flag from self() is read once in onViewCreated and drives both the adapter and the
 * tab titles. The pager is wired first, because setupWithViewPager creates the tabs that
 * initialTabLayout then styles. The fragment listens on EventBus only between onResume and
 * onPause, and closes itself when the live ends or when a dismiss event arrives.
 */
package com.rendalia.tianmi.main.see.task.audience

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseDialogFragment
import com.rendalia.tianmi.main.see.DismissUserTaskDialogEvent
import com.rendalia.tianmi.main.see.LiveEndedEvent
import com.rendalia.tianmi.tools.others.self
import com.google.android.material.tabs.TabLayout
import com.ruffian.library.widget.RTextView
import kotlinx.android.synthetic.main.dialog_user_task.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UserTask3DialogFragment : PureBaseDialogFragment() {


    private var mUserTaskDialogAdapter: UserTask3DialogAdapter? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_user_task, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Registering here and unregistering in onPause means events are delivered only while the
        // dialog is resumed.
        EventBus.getDefault().register(this)
    }

    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialViews()
    }


    private fun initialViews() {

        val newUserMissionStatus = self().newComerMissionFlag

        initialUserTaskViewPager(newUserMissionStatus)
        initialTabLayout(newUserMissionStatus)
    }


    private fun initialUserTaskViewPager(newUserMissionStatus: Int) {

        // Pages are hosted by childFragmentManager, so they belong to this dialog and not to the
        // activity.
        mUserTaskDialogAdapter = UserTask3DialogAdapter(childFragmentManager, 1,requireContext(), newUserMissionStatus)
        viewpager.adapter = mUserTaskDialogAdapter
        // setupWithViewPager builds one tab per adapter page, and initialTabLayout calls getTabAt
        // on those tabs, so this must run before it.
        tabLayout.setupWithViewPager(viewpager)
        viewpager.currentItem = 0

    }

    private fun initialTabLayout(newUserMissionStatus: Int) {
        val tabTitles=ArrayList<String>()

        // Example: a flag of 1 gives two titles, newbie then daily, while 0 or any other value
        // gives only the daily title.
        when (newUserMissionStatus) {
            1 -> {
                tabTitles.add(getString(R.string.newbie_user_task))
                tabTitles.add(getString(R.string.daily_user_task))
            }

            else -> {
                tabTitles.add(getString(R.string.daily_user_task))
            }
        }


        // index and i are always equal here; each getTabAt(index)!! needs the pager to have
        // produced at least tabTitles.size tabs, or it throws.
        0.until(tabTitles.size).forEachIndexed { index, i ->
            tabLayout.getTabAt(index)!!.setCustomView(R.layout.tab_user_task)

            val txtTitle= tabLayout.getTabAt(index)!!.customView!!.findViewById<TextView>(R.id.title_tab_user_task)
            txtTitle.text=tabTitles[index]

            val textIndicator= tabLayout.getTabAt(index)!!.customView!!.findViewById<RTextView>(R.id.tab_item_indicator)
            // The listener is added after the pager is set to item 0, so the first tab's selected
            // look is applied by hand here.
            if (index==0) {
                txtTitle.setTextColor(Color.parseColor("#FFA128"))
                textIndicator.visibility= View.VISIBLE
            }
            // With a single tab the indicator is hidden even though the index 0 branch just made
            // it visible.
            if (tabTitles.size==1){
                textIndicator.visibility= View.GONE
            }
        }

        // Selection restores the highlight colour, moves the pager to the tab and shows the
        // indicator, and unselection greys the title and hides it, so only one tab looks active.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.customView!!.findViewById<TextView>(R.id.title_tab_user_task).setTextColor(Color.parseColor("#FFA128"))
                viewpager.currentItem = tab.position
                tab.customView!!.findViewById<RTextView>(R.id.tab_item_indicator).visibility = View.VISIBLE
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView!!.findViewById<TextView>(R.id.title_tab_user_task).setTextColor(Color.parseColor("#999999"))
                tab.customView!!.findViewById<RTextView>(R.id.tab_item_indicator).visibility = View.INVISIBLE
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }




    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: LiveEndedEvent) {
        // dismiss() can throw if the state is already saved; the handler below uses
        // dismissAllowingStateLoss to avoid that.
        this.dismiss()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: DismissUserTaskDialogEvent) {
        this.dismissAllowingStateLoss()
    }


}
