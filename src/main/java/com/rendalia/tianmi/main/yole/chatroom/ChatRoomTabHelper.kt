/*
 * Builds a TabLayout from a list of labels, giving each tab an inflated custom view, and links the
 * tabs to a ViewPager in both directions so swipes move the tab indicator and tab taps change the
 * page. Each title starts grey at its layout size. A selection listener then styles the selected
 * or reselected title dark, 18sp and fake-bold, and returns unselected titles to grey, 15sp and
 * regular. The styling listener is registered before the first tab is selected again at the end,
 * so that tab gets the selected style.
 */
package com.rendalia.tianmi.main.yole.chatroom

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.rendalia.tianmi.R
import com.rendalia.tianmi.tools.others.getColor
import com.google.android.material.tabs.TabLayout

object ChatRoomTabHelper {

    fun setupCustomTab(tabLayout: TabLayout, viewPager: ViewPager, tabTexts: List<String>) {
        // Clears existing tabs so a repeated call rebuilds the labels instead of appending them.
        tabLayout.removeAllTabs()
        var firstTab: TabLayout.Tab? = null
        tabTexts.forEachIndexed { index, tabText ->
            val tab = tabLayout.newTab().apply {
                customView = provideCustomTab(tabLayout, tabText)
            }
            if (index == 0) firstTab = tab
            // Passing index == 0 selects the first tab while it is added, before the styling
            // listener exists, so it is not styled yet.
            tabLayout.addTab(tab, index == 0)
        }
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
                changeTabSelect(tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                changeTabNormal(tab)
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                changeTabSelect(tab)
            }
        })
        viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
        tabLayout.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(viewPager))
        // The first tab is already selected, so this fires onTabReselected, which applies the
        // selected style; with an empty list firstTab stays null and nothing is selected.
        firstTab?.let { tabLayout.selectTab(it) }
    }

    private fun provideCustomTab(parent: ViewGroup, tabText: String): View {
        // Inflates with a null root, so the parent supplies only the Context.
        return LayoutInflater.from(parent.context).inflate(R.layout.item_tab_member, null).also {
            it.findViewById<TextView>(R.id.tv_title).apply {
                text = tabText
                setTextColor(getColor("#999999"))
            }
        }
    }

    private fun changeTabSelect(tab: TabLayout.Tab?) {
        // Returns without styling when the tab or its custom view is null.
        val customView: View = tab?.customView ?: return
        customView.findViewById<TextView>(R.id.tv_title).apply {
            setTextColor(getColor("#282828"))
            textSize = 18f
            paint.isFakeBoldText = true
        }
    }

    private fun changeTabNormal(tab: TabLayout.Tab?) {
        val customView: View = tab?.customView ?: return
        customView.findViewById<TextView>(R.id.tv_title).apply {
            setTextColor(getColor("#999999"))
            textSize = 15f
            paint.isFakeBoldText = false
        }
    }

}
