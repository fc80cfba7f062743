/*
 * Builds a TabLayout of custom title-and-icon tabs from string resources and keeps it in sync with
 * a ViewPager. setupCustomTab inflates one view per title and adds the tabs. It then attaches a
 * listener that restyles tabs as they are selected or unselected, and links tab and page changes
 * both ways. Selected tabs get white text and a visible icon; the others get grey text and a
 * hidden icon.
 */
package com.rendalia.tianmi.main.see.video.shouhu

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.viewpager.widget.ViewPager

import com.rendalia.tianmi.R
import com.rendalia.tianmi.tools.others.getColor
import com.google.android.material.tabs.TabLayout

object TabLayoutShouHuHelper {

    /**
     * Rebuilds the tabs from scratch on every call. With an empty list, no tab is added and
     * nothing is selected.
     */
    fun setupCustomTab(tabLayout: TabLayout, viewPager: ViewPager, tabs: List<Int>) {
        tabLayout.removeAllTabs()
        var tab: TabLayout.Tab? = null

        tabs.forEachIndexed { index, i ->
            val newTab = tabLayout.newTab()
            newTab.customView = provideCustomTab(tabLayout, i)
            // The first tab is kept so it can be selected again once the listeners exist.
            if (index == 0) {
                tab = newTab
            }
            // Selecting the first tab here happens before any listener is attached, so it is not
            // restyled yet.
            tabLayout.addTab(newTab, index == 0)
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

        // The tab is already selected, so this call reaches onTabReselected, which applies the
        // selected style to the first tab.
        tab?.let {
            tabLayout.selectTab(it)
        }
    }

    private fun provideCustomTab(parent: ViewGroup, @StringRes titleRes: Int): View {
        // Inflated without a parent, so the view is attached only when the tab takes it as its
        // custom view.
        val customView = LayoutInflater.from(parent.context).inflate(R.layout.item_tab_custom_2, null)
        customView.findViewById<TextView>(R.id.text).apply {
            text = parent.context.getString(titleRes)
            // Every tab starts in the unselected grey; the selection listener changes it later.
            setTextColor(getColor("#99969E"))
        }
        return customView
    }

    /**
     * Tabs without a custom view are ignored.
     */
    private fun changeTabSelect(tab: TabLayout.Tab?) {
        val customView = tab?.customView ?: return
        customView.findViewById<TextView>(R.id.text).setTextColor(Color.WHITE)
        customView.findViewById<ImageView>(R.id.icon).visibility = View.VISIBLE
    }

    private fun changeTabNormal(tab: TabLayout.Tab?) {
        val customView = tab?.customView ?: return
        customView.findViewById<TextView>(R.id.text).setTextColor(getColor("#99969E"))
        // INVISIBLE keeps the icon's space, so the tab's size does not change between states.
        customView.findViewById<ImageView>(R.id.icon).visibility = View.INVISIBLE
    }

}
