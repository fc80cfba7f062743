/*
 * Rebuilds a TabLayout with custom tab views from string resource ids and syncs it both ways with
 * a ViewPager. A selected tab shows dark 21dp text and its indicator. An unselected tab returns to
 * grey 15dp text, and its indicator is hidden.
 */
package com.rendalia.tianmi.main.dynamic.widgets

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.viewpager.widget.ViewPager
import com.rendalia.tianmi.R
import com.rendalia.tianmi.tools.Util
import com.google.android.material.tabs.TabLayout

object DynamicTabHelper {

    fun setupCustomTab(tabLayout: TabLayout, viewPager: ViewPager, tabs: List<Int>) {
        // The pager adapter is notified before the old tabs are removed and rebuilt.
        viewPager.adapter?.notifyDataSetChanged()
        tabLayout.removeAllTabs()

        var fistTab: TabLayout.Tab? = null
        tabs.forEachIndexed { index, it ->
            val tab = tabLayout.newTab()
            tab.customView = provideCustomTab(tabLayout, it)
            if (index == 0) {
                fistTab = tab
            }
            // Only the first tab is added as selected, so there is exactly one selected tab when
            // the list is not empty.
            tabLayout.addTab(tab, index == 0)
        }


        // A reselected tab also gets the selected style. Since this listener is added after the
        // tabs, it does not see the first tab's initial selection.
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

        // Page swipes move the tab selection, and the next line makes tab taps move the pager.
        viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
        tabLayout.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(viewPager))
        // Applies the selected style to the first tab by hand, since it was selected before the
        // styling listener was registered.
        fistTab?.let { changeTabSelect(it) }
    }

    /**
     * The tab argument is a string resource id, and the starting grey 15dp style matches
     * changeTabNormal.
     */
    private fun provideCustomTab(parent: ViewGroup, tab: Int): View {
        val tabView = LayoutInflater.from(parent.context).inflate(R.layout.item_tab_custom_1, null)
        val textView = tabView.findViewById<TextView>(R.id.text)
        textView.text = parent.context.getString(tab)
        textView.setTextColor(Util.getColor("#7B7B7B"))
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
        return tabView
    }

    private fun changeTabSelect(tab: TabLayout.Tab?) {
        val view = tab?.customView ?: return
        val text = view.findViewById<TextView>(R.id.text)
        text.setTextColor(Util.getColor("#323333"))
        text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 21f)
        text.invalidate()

        val indicator = view.findViewById<View>(R.id.vIndicator)
        indicator.isVisible = true
    }

    private fun changeTabNormal(tab: TabLayout.Tab?) {
        val view = tab?.customView ?: return
        val text = view.findViewById<TextView>(R.id.text)
        text.setTextColor(Util.getColor("#7B7B7B"))
        text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
        text.invalidate()

        val indicator = view.findViewById<View>(R.id.vIndicator)
        // An invisible indicator still takes its layout space, unlike isVisible = false, which
        // uses GONE.
        indicator.isInvisible = true
    }

}
