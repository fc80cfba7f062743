/*
 * Builds a TabLayout of custom text tabs from string resource ids and links it both ways with a
 * ViewPager. setupCustomTab clears existing tabs, inflates one view per id, then registers a
 * listener that restyles the tab text on selection and unselection, plus the standard pager-to-tab
 * and tab-to-pager listeners. All three private helpers look up the same text view id inside a
 * tab's custom view.
 */
package com.rendalia.tianmi.main.money.main.groupincome

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.rendalia.tianmi.R
import com.rendalia.tianmi.tools.others.getColor
import com.rendalia.tianmi.tools.others.getDrawable
import com.google.android.material.tabs.TabLayout

object IncomeTabHelper {

    fun setupCustomTab(tabLayout: TabLayout, viewPager: ViewPager, tabs: List<Int>) {

        tabLayout.removeAllTabs()

        var mainTab: TabLayout.Tab? = null

        tabs.forEachIndexed { index, tab ->

            val newTab = tabLayout.newTab().apply { customView = provideCustomTab(tabLayout, tab) }
            if (index == 0) {

                mainTab = newTab
            }
            // Only the first tab is added as selected, and this happens before the styling
            // listener exists, so it is not restyled here.
            tabLayout.addTab(newTab, index == 0)
        }

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {

                changeTabSelect(tab)
            }

            override fun onTabSelected(tab: TabLayout.Tab) {

                changeTabSelect(tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

                changeTabNormal(tab)
            }
        })

        viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
        tabLayout.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(viewPager));

        // The first tab is already selected, so selectTab fires onTabReselected, which applies the
        // selected style; with an empty list mainTab stays null and nothing is selected.
        if (mainTab != null) tabLayout.selectTab(mainTab)

    }

    private fun provideCustomTab(parent: ViewGroup, tab: Int): View {

        return LayoutInflater.from(parent.context).inflate(R.layout.item_tab_income, null).apply {

            val textView: TextView = findViewById(com.lihang.R.id.text)
            textView.text = parent.context.getString(tab)
            textView.setTextColor("#FF99969E".getColor())
        }
    }

    /**
     * Selected style sets darker text and a background drawable; changeTabNormal undoes both by
     * restoring the grey text and clearing the background.
     */
    private fun changeTabSelect(tab: TabLayout.Tab?) {

        tab?.customView?.run {

            val textView: TextView = findViewById(com.lihang.R.id.text)
            textView.setTextColor("#282828".getColor())
            textView.background = getDrawable(R.drawable.shape_ffffff_13)
        }
    }

    private fun changeTabNormal(tab: TabLayout.Tab?) {

        tab?.customView?.run {

            val textView: TextView = findViewById(com.lihang.R.id.text)
            textView.setTextColor("#FF99969E".getColor())
            textView.background = null
        }
    }
}
