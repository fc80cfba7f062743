/*
 * Builds date tabs with custom views for a TabLayout and keeps the tabs and a ViewPager in sync.
 * setupCustomTab first records the tab count, because provideCustomTab splits the usable width
 * evenly across that many tabs. Each tab's view starts in the normal style, and the selection
 * listener switches views between the selected and normal styles. Both styles apply a built-in
 * drawable and colour first, then override them with the nine-patch background and text colour
 * from HDStyleHelper when those are non-empty.
 */
package com.rendalia.tianmi.main.hd.guoqing.rank

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.hd.GqRankDateInfo
import com.rendalia.tianmi.main.hd.guoqing.HDStyleHelper
import com.rendalia.tianmi.tools.NinePatchImageLoader
import com.rendalia.tianmi.tools.Util
import com.google.android.material.tabs.TabLayout

class GqRankTabLayoutHelper {
    /**
     * Read by provideCustomTab, so it must be updated before any tab view is built.
     */
    private var tabSize = 1
    fun setupCustomTab(tabLayout: TabLayout, viewPager: ViewPager, tabs: List<GqRankDateInfo>) {
        tabSize = tabs.size
        tabLayout.removeAllTabs()
        var defTab: TabLayout.Tab? = null
        tabs.forEachIndexed { index, modeInfo ->
            val tab = tabLayout.newTab()
            tab.customView = provideCustomTab(tabLayout, modeInfo)
            if (index == 0) {
                defTab = tab
            }
            // The first tab is added as selected before any listener is registered, so it does not
            // get the selected style here.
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
        // Page swipes move the tab indicator, and the listener below turns tab taps into page
        // changes.
        viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
        tabLayout.addOnTabSelectedListener(object : TabLayout.ViewPagerOnTabSelectedListener(viewPager) {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // smoothScroll is false, so tapping a tab jumps straight to its page without
                // animating through the pages in between.
                viewPager.setCurrentItem(tab.position, false)
            }
        })
        defTab?.let {
            // The first tab is already selected, so this fires onTabReselected, which applies the
            // selected style that addTab could not.
            tabLayout.selectTab(it)
        }
    }

    private fun provideCustomTab(parent: ViewGroup, tab: GqRankDateInfo): View {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.tab_girl_rank_gq_date, null)
        // Example: a 1080 px screen at density 3 leaves 1080 - 96 = 984 px, so with 3 tabs each
        // tab gets 328 px and is 42 dp tall.
        val screenWidth = Util.getScreenWidth() - Util.dpToPx(32)
        // Math.max keeps an empty tab list from causing a division by zero.
        val w = screenWidth / Math.max(1, tabSize)
        view.layoutParams = ViewGroup.LayoutParams(w, Util.dpToPx(42))
        val textView = view.findViewById<TextView>(R.id.text)
        textView.setTextColor(Util.getColor("#E594B8"))
        textView.paint.isFakeBoldText = false
        textView.text = tab.text
        val stateBg = view.findViewById<ImageView>(R.id.stateBg)
        stateBg.setBackgroundResource(R.drawable.shape_e3c89c_7)
        // The HDStyleHelper background replaces the default drawable only when its nine-patch
        // value is non-empty.
        if (HDStyleHelper.getHdStyle()?.rankTabNormalBg9.isNullOrEmpty().not()) {
            NinePatchImageLoader.displayNinePatchBackground(HDStyleHelper.getHdStyle()?.rankTabNormalBg9
                    ?: "", stateBg)
        }
        if (HDStyleHelper.getHdStyle()?.rankTabNormalTextColor.isNullOrEmpty().not()) {
            textView.setTextColor(Util.getColor(HDStyleHelper.getHdStyle()?.rankTabNormalTextColor
                    ?: ""))
        }
        return view
    }

    /**
     * Gives the tab its selected look: light text, fake bold and the orange background, then
     * applies any HDStyleHelper overrides for the selected state.
     */
    private fun changeTabSelect(tab: TabLayout.Tab?) {
        tab?.customView?.let {
            val textView = it.findViewById<TextView>(R.id.text)
            textView.setTextColor(Util.getColor("#FFFBE6"))
            textView.paint.isFakeBoldText = true
            // Fake bold is a paint flag, so the text view is invalidated to redraw with the new
            // setting.
            textView.invalidate()
            val stateBg = it.findViewById<ImageView>(R.id.stateBg)
            stateBg.setBackgroundResource(R.drawable.shape_ff5300_7)
            if (HDStyleHelper.getHdStyle()?.rankTabSelectBg9.isNullOrEmpty().not()) {
                NinePatchImageLoader.displayNinePatchBackground(HDStyleHelper.getHdStyle()?.rankTabSelectBg9
                        ?: "", stateBg)
            }
            if (HDStyleHelper.getHdStyle()?.rankTabSelectTextColor.isNullOrEmpty().not()) {
                textView.setTextColor(Util.getColor(HDStyleHelper.getHdStyle()?.rankTabSelectTextColor
                        ?: ""))
            }
        }
    }

    /**
     * Restores the same normal look that provideCustomTab gives a new tab, so an unselected tab
     * matches one that was never selected.
     */
    private fun changeTabNormal(tab: TabLayout.Tab?) {
        tab?.customView?.let {
            val textView = it.findViewById<TextView>(R.id.text)
            textView.setTextColor(Util.getColor("#E594B8"))
            textView.paint.isFakeBoldText = false
            textView.invalidate()
            val stateBg = it.findViewById<ImageView>(R.id.stateBg)
            stateBg.setBackgroundResource(R.drawable.shape_e3c89c_7)
            if (HDStyleHelper.getHdStyle()?.rankTabNormalBg9.isNullOrEmpty().not()) {
                NinePatchImageLoader.displayNinePatchBackground(HDStyleHelper.getHdStyle()?.rankTabNormalBg9
                        ?: "", stateBg)
            }
            if (HDStyleHelper.getHdStyle()?.rankTabNormalTextColor.isNullOrEmpty().not()) {
                textView.setTextColor(Util.getColor(HDStyleHelper.getHdStyle()?.rankTabNormalTextColor
                        ?: ""))
            }
        }
    }
}
