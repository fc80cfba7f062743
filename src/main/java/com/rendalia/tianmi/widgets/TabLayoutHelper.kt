/*
 * Builds a TabLayout of custom text tabs linked to a ViewPager and restyles each tab's text and
 * indicator as the selection changes. setupCustomTab clears the old tabs and inflates one view per
 * string resource id. It then registers the styling listener and the pager/tab sync listeners, and
 * finally selects the first tab.
 */
package com.rendalia.tianmi.widgets

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.rendalia.tianmi.R
import com.rendalia.tianmi.tools.others.getColor
import com.google.android.material.tabs.TabLayout

object TabLayoutHelper {

    fun setupCustomTab(
        tabLayout: TabLayout,
        viewPager: ViewPager,
        tabs: List<Int>
    ) {
        viewPager.adapter?.notifyDataSetChanged()
        tabLayout.removeAllTabs()
        var tabFirst: TabLayout.Tab? = null
        tabs.forEachIndexed { index, it ->
            val tab = tabLayout.newTab().apply {
                this.customView = provideCustomTab(tabLayout, it)
            }
            if (index == 0) {
                tabFirst = tab
            }
            // Only the first tab is added as selected; with an empty list no tab is selected or
            // styled.
            tabLayout.addTab(tab, index == 0)
        }
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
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
        // The first tab was selected inside addTab before the styling listener existed; selecting
        // it again fires onTabReselected, which applies the selected style it would otherwise
        // lack.
        tabFirst?.let {
            tabLayout.selectTab(it)
        }
    }

    private fun provideCustomTab(parent: ViewGroup, tab: Int): View {
        // Inflated without a parent, so the item root's layout params are ignored; the text starts
        // in the unselected style of grey at 15sp.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_tab_custom_1, null)
        val textView = view.findViewById<TextView>(R.id.text)
        textView.text = parent.context.getString(tab)
        textView.setTextColor(getColor("#7B7B7B"))
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        return view
    }

    /**
     * Selected style is dark text at 21sp with vIndicator shown; changeTabNormal restores grey at
     * 15sp and hides the indicator with INVISIBLE, so the tab keeps the indicator's space.
     */
    private fun changeTabSelect(tab: TabLayout.Tab?) {
        tab?.customView?.let { view ->
            val textView = view.findViewById<TextView>(R.id.text)
            textView.setTextColor(getColor("#323333"))
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21f)
            textView.invalidate()
            view.findViewById<View>(R.id.vIndicator).visibility = View.VISIBLE
        }
    }

    private fun changeTabNormal(tab: TabLayout.Tab?) {
        tab?.customView?.let { view ->
            val textView = view.findViewById<TextView>(R.id.text)
            textView.setTextColor(getColor("#7B7B7B"))
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            textView.invalidate()
            view.findViewById<View>(R.id.vIndicator).visibility = View.INVISIBLE
        }
    }


}
