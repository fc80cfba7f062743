/*
 * Rebuilds a TabLayout from a list of string resource ids, using custom tab views, and links it
 * both ways to a ViewPager. A selected tab gets white text on a drawable background. An unselected
 * tab goes back to dark text with no background. A selection listener drives this styling, and it
 * is added before the pager listeners.
 */
package com.rendalia.tianmi.main.see.hostwish

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.viewpager.widget.ViewPager

import com.rendalia.tianmi.R
import com.rendalia.tianmi.tools.others.getColor
import com.rendalia.tianmi.tools.others.getDrawable
import com.google.android.material.tabs.TabLayout

object WishTabHelper {

    fun setupCustomTab(tabLayout: TabLayout, viewPager: ViewPager, tabs: List<Int>) {
        tabLayout.removeAllTabs()
        var selectedTab: TabLayout.Tab? = null
        tabs.forEachIndexed { index, it ->
            val newTab = tabLayout.newTab().apply {
                customView = provideCustomTab(tabLayout, it)
                if (index == 0) {
                    selectedTab = this
                }
            }
            // Only index 0 is added as selected, and with an empty list no tab is selected and
            // selectedTab stays null.
            tabLayout.addTab(newTab, index == 0)
        }
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            // Reselecting also restyles, so tapping the current tab keeps its selected look.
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
        viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
        tabLayout.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(viewPager))
        // The first tab was added as selected before the style listener existed, so selecting it
        // again here is what applies its selected styling.
        selectedTab?.let { tabLayout.selectTab(it) }
    }

    private fun provideCustomTab(parent: ViewGroup, @StringRes tab: Int): View {
        // Inflated with no parent, so the root's XML layout params are not applied.
        return LayoutInflater.from(parent.context).inflate(R.layout.item_tab_wish,null).apply {
            // The text view id comes from the com.lihang library's resources, so item_tab_wish
            // must contain a view with that id.
            with(findViewById<TextView>(com.lihang.R.id.text)){
                text = parent.context.getString(tab)
                setTextColor("#282828".getColor())
            }
        }
    }

    internal fun changeTabSelect(tab: TabLayout.Tab?) {
        // A null tab or a tab with no custom view is skipped.
        tab?.customView?.run {
            with(findViewById<TextView>(com.lihang.R.id.text)){
                setTextColor(Color.WHITE)
                background = getDrawable(R.mipmap.audio_item_btn)
            }
        }
    }

    internal fun changeTabNormal(tab: TabLayout.Tab?) {
        tab?.customView?.run {
            with(findViewById<TextView>(com.lihang.R.id.text)){
                setTextColor("#282828".getColor())
                background = null
            }
        }
    }
}
