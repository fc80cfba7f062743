/*
 * Builds a TabLayout with one custom price view per label and links it to a ViewPager in both
 * directions. It also restyles tab views as they are selected or unselected. An empty label shows
 * a progress spinner instead of text. The first tab is added selected and then selected again
 * after the listeners are attached, so its selected styling is applied.
 */
package com.rendalia.tianmi.main.see.video.menus.recharge

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.rendalia.tianmi.R
import com.rendalia.tianmi.tools.others.getColor
import com.google.android.material.tabs.TabLayout

object RechargeTabLayoutHelper {

    fun setupCustomTab(tabLayout: TabLayout, viewPager: ViewPager, tabs: List<String>) {
        tabLayout.removeAllTabs()
        var firstTab: TabLayout.Tab? = null
        tabs.forEachIndexed { index, tab ->
            val layoutTab = tabLayout.newTab()
            layoutTab.customView = provideCustomTab(tabLayout, tab)
            if (index == 0) firstTab = layoutTab
            // Only index 0 is added as selected. The styling listener is not attached yet, so its
            // colours are not applied here.
            tabLayout.addTab(layoutTab, index == 0)
        }

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
                // Reselecting a tab reapplies the selected style.
                changeTabSelect(tab)
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                changeTabSelect(tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                changeTabNormal(tab)
            }
        })

        // Swiping pages selects the matching tab. The listener added next makes tab clicks move
        // the pager.
        viewPager.addOnPageChangeListener(
            TabLayout.TabLayoutOnPageChangeListener(tabLayout)
        )
        tabLayout.addOnTabSelectedListener(
            TabLayout.ViewPagerOnTabSelectedListener(viewPager)
        )

        // Selecting the already-selected tab fires the reselect callback, which gives it the
        // selected colour and background. An empty label list leaves this null and skips the step.
        if (firstTab != null) {
            tabLayout.selectTab(firstTab)
        }
    }

    /**
     * The view is inflated with a null parent, so parent only supplies the context.
     */
    private fun provideCustomTab(parent: ViewGroup, tab: String): View {
        val view = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.item_tab_recharge_custom_2,
                null
            )
        val priceText = view.findViewById<TextView>(R.id.priceText)
        val priceLoading = view.findViewById<ProgressBar>(R.id.priceLoading)
        if (tab.isEmpty()) {
            priceLoading.visibility = View.VISIBLE
            priceText.visibility = View.INVISIBLE
        } else {
            priceLoading.visibility = View.INVISIBLE
            priceText.visibility = View.VISIBLE
            priceText.text = tab
        }
        return view
    }

    private fun changeTabSelect(tab: TabLayout.Tab?) {
        // This returns without changes for a null tab or a tab without a custom view.
        val view = tab?.customView ?: return
        view.findViewById<TextView>(R.id.priceText).setTextColor(getColor("#282828"))
        view.findViewById<ImageView>(R.id.priceBg).visibility = View.VISIBLE
    }

    private fun changeTabNormal(tab: TabLayout.Tab?) {
        val view = tab?.customView ?: return
        view.findViewById<TextView>(R.id.priceText).setTextColor(getColor("#99969e"))
        view.findViewById<ImageView>(R.id.priceBg).visibility = View.INVISIBLE
    }
}
