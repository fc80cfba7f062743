/*
 * Builds custom tab views for a TabLayout from string resource ids, links the layout and a
 * ViewPager in both directions, and restyles tabs as the selection changes. setupCustomTab first
 * clears the tabs and adds one tab per title, selecting the first. It then attaches the styling
 * listener and the pager links, and finally selects the first tab again. Selected tabs get
 * #FF5475, 13sp bold text and a visible indicator. All other tabs return to #939393, 12sp and a
 * hidden indicator.
 */
package com.rendalia.tianmi.main.yole.custom.gift

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.viewpager.widget.ViewPager
import com.rendalia.tianmi.R
import com.rendalia.tianmi.tools.others.getColor
import com.google.android.material.tabs.TabLayout

object ChatTabLayoutHelper {
    fun setupCustomTab(tabLayout: TabLayout, viewPager: ViewPager, tabs: List<Int>) {
        tabLayout.removeAllTabs()

        var firstTab: TabLayout.Tab? = null
        for ((idx, tabTitle) in tabs.withIndex()) {
            val customTab = provideCustomTab(tabLayout, tabTitle)
            val tab = tabLayout.newTab().setCustomView(customTab)
            if (idx == 0) firstTab = tab
            // The first tab is selected as it is added, before the styling listener exists, so it
            // still has the unselected look here.
            tabLayout.addTab(tab, idx == 0)
        }

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Reselection also applies the selected look, and the selectTab call at the end relies
            // on this.
            override fun onTabReselected(tab: TabLayout.Tab?) = changeTabSelect(tab)
            override fun onTabSelected(tab: TabLayout.Tab?) = changeTabSelect(tab)
            override fun onTabUnselected(tab: TabLayout.Tab?) = changeTabNormal(tab)
        })

        viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
        tabLayout.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(viewPager))
        // Selecting the already selected first tab fires onTabReselected, which gives it the
        // selected style; an empty list selects nothing.
        if (firstTab != null) tabLayout.selectTab(firstTab)
    }

    private fun provideCustomTab(parent: ViewGroup, @StringRes titleId: Int): View {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_tab_custom_chat_backpack, null)
        val title = view.findViewById<TextView>(com.lihang.R.id.text)
        title.text = parent.context.getString(titleId)
        title.setTextColor("#939393".getColor())
        title.textSize = 12f
        return view
    }

    //选中的改变
    private fun changeTabSelect(tab: TabLayout.Tab?) {
        val view = tab?.customView ?: return
        val title = view.findViewById<TextView>(com.lihang.R.id.text)
        title.setTextColor("#FF5475".getColor())
        title.textSize = 13f
        title.paint.isFakeBoldText = true
        title.invalidate()
        view.findViewById<View>(R.id.vIndicator).visibility = View.VISIBLE
    }

    //未选中的改变
    private fun changeTabNormal(tab: TabLayout.Tab?) {
        val view = tab?.customView ?: return
        val title = view.findViewById<TextView>(com.lihang.R.id.text)
        title.setTextColor("#939393".getColor())
        title.textSize = 12f
        title.paint.isFakeBoldText = false
        title.invalidate()
        // INVISIBLE keeps the indicator's space, so the tab's layout does not shift.
        view.findViewById<View>(R.id.vIndicator).visibility = View.INVISIBLE
    }
}
