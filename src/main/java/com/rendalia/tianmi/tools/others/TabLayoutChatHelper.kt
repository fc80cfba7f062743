/*
 * Fills a TabLayout with one inflated custom view per title and keeps it in step with a ViewPager
 * in both directions. A selection listener restyles each tab's custom view. A selected tab gets a
 * dark colour, 17f text and a visible indicator. An unselected tab gets a grey colour, 15f text
 * and a hidden indicator. Finally, the first tab is selected again so that it receives the
 * selected style.
 */
package com.rendalia.tianmi.tools.others

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.rendalia.tianmi.R
import com.google.android.material.tabs.TabLayout

object TabLayoutChatHelper {
    /**
     * Each title's index becomes its tab position, and that position is the ViewPager page index.
     */
    fun setupCustomTab(tabLayout: TabLayout, viewPager: ViewPager, tabs: List<String>) {
        tabLayout.removeAllTabs()
        var defaultTabView: TabLayout.Tab? = null
        tabs.forEachIndexed { index, tab ->
            tabLayout.newTab().apply {
                customView = provideCustomTab(tabLayout, tab)
                // The first tab is added as selected before any listener is registered, so at that
                // moment it gets no selected styling.
                if (index == 0) {
                    defaultTabView = this
                }
                //默认第一个Tab
                tabLayout.addTab(this, index == 0)
            }

        }

        //添加Tab的Item选择Listener
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Styling on reselection is what lets the final selectTab call style the first tab,
            // because that tab is already selected.
            override fun onTabReselected(tab: TabLayout.Tab?) {
                changeTabSelect(tab)
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                changeTabSelect(tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                changeTabNormal(tab)
            }
        })

        //关联ViewPager
        viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
        // Selecting a tab sets the ViewPager's current item, and the page listener above moves the
        // tab indicator when the user swipes.
        tabLayout.addOnTabSelectedListener(
                TabLayout.ViewPagerOnTabSelectedListener(viewPager))

        // With an empty titles list this reference is null, and no tab is selected.
        defaultTabView?.run {
            tabLayout.selectTab(this)
        }
    }

    private fun provideCustomTab(parent: ViewGroup, title: String): View {
        // Inflating with a null parent means the layout params of the layout's root are not
        // applied.
        val customIndicatorel = LayoutInflater.from(parent.context).inflate(R.layout.item_tab_chat, null)
        val chatTitle = customIndicatorel.findViewById<TextView>(R.id.title_chat)
        chatTitle.run {
            text = title
            // The starting colour is the same one that changeTabNormal uses.
            setTextColor(getColor("#FF7B7B7B"))
        }
        return customIndicatorel
    }

    /**
     * Set the selected Tab of the selected item is bold and darker
     */
    private fun changeTabSelect(tab: TabLayout.Tab?) {
        // Tabs that have no custom view are ignored.
        val customView = tab?.customView ?: return
        val chatTitle = customView.findViewById<TextView>(R.id.title_chat)
        chatTitle.setTextColor(getColor("#FF323333"))
        chatTitle.textSize = 17f
        chatTitle.paint.isFakeBoldText = true
        customView.findViewById<View>(R.id.indicator_chat).visibility = View.VISIBLE
    }

    /**
     * Set Normal Tab (Colour gray, smaller text, indicator hidden)
     */
    private fun changeTabNormal(tab: TabLayout.Tab?) {
        val customView = tab?.customView ?: return
        val chatTitle = customView.findViewById<TextView>(R.id.title_chat)
        chatTitle.setTextColor(getColor("#FF7B7B7B"))
        chatTitle.textSize = 15f
        // Fake bold stays on in the normal state, so only the colour, size and indicator differ
        // from the selected state.
        chatTitle.paint.isFakeBoldText = true
        customView.findViewById<View>(R.id.indicator_chat).visibility = View.INVISIBLE
    }
}
