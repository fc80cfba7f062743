/*
 * Builds a TabLayout of custom text tabs from string resource ids and keeps it in step with a
 * ViewPager. setupCustomTab inflates one view per id through provideCustomTab, registers a styling
 * listener and the two-way pager sync, then reselects the first tab. changeTabSelect and
 * changeTabNormal restyle a tab's text and indicator, and the normal style must match the default
 * look set in provideCustomTab.
 */
package com.rendalia.tianmi.widgets.giftbag

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.rendalia.tianmi.R
import com.rendalia.tianmi.tools.others.getColor
import com.google.android.material.tabs.TabLayout

object ChatTabLayoutHelper {

    fun setupCustomTab(tabLayout: TabLayout, viewPager: ViewPager, tabs: List<Int>) {

        tabLayout.removeAllTabs()

        // Only the index-0 entry is non-null, so firstOrNull yields the first tab, or null when
        // tabs is empty.
        val firstTab = tabs.mapIndexed { index, s ->
            val tab = tabLayout.newTab().setCustomView(provideCustomTab(tabLayout, s))
            // The first tab is marked selected here, before any listener exists, so no styling
            // callback fires for it yet.
            tabLayout.addTab(tab, index == 0)
            if (index == 0) {
                tab
            } else {
                null
            }
        }.firstOrNull()

        tabLayout.addOnTabSelectedListener(object :TabLayout.OnTabSelectedListener {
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

        // With both listeners, swiping the pager moves the selected tab and tapping a tab moves
        // the page.
        viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
        tabLayout.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(viewPager))

        // Selecting the tab that is already selected reaches onTabReselected, which applies the
        // selected style that was skipped when the tab was added.
        firstTab?.let { tabLayout.selectTab(it) }
    }

    private fun provideCustomTab(parent: ViewGroup, textRes: Int): View {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_tab_custom_chat_backpack, null)
        view.findViewById<TextView>(R.id.text).apply {
            text = parent.context.getString(textRes)
            setTextColor("#939393".getColor())
            textSize = 12f
        }
        return view
    }

    internal fun changeTabSelect(tab: TabLayout.Tab?) {
        // Tabs without a custom view are left unchanged.
        val customView = tab?.customView ?: return

        customView.findViewById<TextView>(R.id.text).apply {
            setTextColor("#FF5475".getColor())
            textSize = 13f
            paint.isFakeBoldText = true
            invalidate()
        }
        customView.findViewById<View>(R.id.vIndicator).visibility = View.VISIBLE
    }

    internal fun changeTabNormal(tab: TabLayout.Tab?) {
        val customView = tab?.customView ?: return

        customView.findViewById<TextView>(R.id.text).apply {
            setTextColor("#939393".getColor())
            textSize = 12f
            paint.isFakeBoldText = false
            invalidate()
        }
        customView.findViewById<View>(R.id.vIndicator).visibility = View.INVISIBLE
    }
}
