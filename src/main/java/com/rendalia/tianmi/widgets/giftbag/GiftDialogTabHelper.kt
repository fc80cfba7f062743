/*
 * Pairs custom text tabs with a ViewPager the same way the chat tab helper does, using the same
 * tab layout resource and identical styling. Each string id becomes a tab whose view comes from
 * provideCustomTab. A listener restyles tabs on select and unselect, and the pager and tabs are
 * linked in both directions. The first tab is reselected last so that its selected look is
 * applied.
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

object GiftDialogTabHelper {

    fun setupCustomTab(tabLayout: TabLayout, viewPager: ViewPager, tabs: List<Int>) {

        tabLayout.removeAllTabs()

        // The mapped list holds the first tab followed by nulls, so firstOrNull picks that tab or
        // gives null for an empty list.
        val firstTab = tabs.mapIndexed { index, s ->
            val tab = tabLayout.newTab()
            // The custom view is assigned before addTab, so each tab is added already carrying its
            // text view.
            tab.customView = provideCustomTab(tabLayout, s)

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

            // Returns the previously selected tab to the 12sp, non-bold look with its indicator
            // hidden.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                changeTabNormal(tab)
            }
        })

        viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
        tabLayout.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(viewPager))

        // The first tab was selected when it was added, before the listeners above were
        // registered, so this call reports a reselection and runs changeTabSelect on it.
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
        val customView = tab?.customView ?: return

        // Selected text grows from 12 to 13 and uses fake bold, and changeTabNormal undoes each of
        // these values.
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
