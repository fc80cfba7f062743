/*
 * A bottom-anchored dialog with three tabs (history, ranking and rules) and a ViewPager that shows
 * the matching page for each tab. setWindow sizes and places the window, onCreateView inflates or
 * reuses the binding, and onViewCreated builds the tabs, attaches the pager adapter and makes a
 * click on the root dismiss the dialog. The list res drives both the tabs and the pages, so a
 * tab's position always equals its page's position. The listeners keep tab and pager in step, and
 * the selected tab's title is drawn at full opacity while the others are drawn at half.
 */
package com.rendalia.tianmi.main.game.egg

import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseDialogFragment
import com.rendalia.tianmi.basic.PureBaseFragment
import com.rendalia.tianmi.databinding.EggMoreFragmentBinding
import com.rendalia.tianmi.tools.Util
import com.rendalia.tianmi.tools.ViewUtil.Companion.setOnClickCallback
import com.google.android.material.tabs.TabLayout

/**
 * 更多
 *
 * 自定义弹窗
 */
class EggMoreFragment(val activityRuleUrl: String?) : PureBaseDialogFragment() {

    /**
     * The order here sets both the tab order and the page order; getItem chooses the page by
     * string id, so each title keeps its own page if the list is reordered.
     */
    private val res: List<Int> by lazy {
        arrayListOf(
            R.string.game_msg1,
            R.string.game_msg2,
            R.string.game_msg3
        )
    }

    /**
     * The dialog is as wide and tall as its content, has no inset padding and no background dim,
     * and sits at the bottom of the screen.
     */
    override fun setWindow(win: Window) {
        super.setWindow(win)
        val attributes = win.attributes
        attributes.width = ViewGroup.LayoutParams.WRAP_CONTENT
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
        win.attributes = attributes
        win.decorView.setPadding(0, 0, 0, 0)
        win.setDimAmount(0f)
        win.setWindowAnimations(R.style.UniversalDialogAnimationStyle)
        win.setGravity(Gravity.BOTTOM)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A binding that is still held is reused instead of inflated again; onDestroyView clears
        // it.
        innerBinding = innerBinding ?: EggMoreFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // dismissAllowingStateLoss still dismisses after the host's state has been saved, where a
        // plain dismiss would throw.
        binding.root.setOnClickCallback {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Adds one custom tab per entry in res. Index 0 starts opaque to match pager item 0, and the
     * rest start at half opacity until selectChangeItem restyles them.
     */
    private fun setupCustomTab(tabLayout: TabLayout, viewPager: ViewPager) {
        (res.indices).forEach {
            val newTab = tabLayout.newTab()
            val customTabView = View.inflate(activity, R.layout.game_history_tab_item, null)
            customTabView.findViewById<TextView>(R.id.titleView).apply {
                background = Util.getDrawable(R.drawable.bg_transparent)
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
                setTextColor(Color.parseColor("#FCECAC"))
                text = getString(res[it])
                if (it == 0) alpha = 1f
                else alpha = 0.5f
            }
            newTab.customView = customTabView
            tabLayout.addTab(newTab)
        }
        tabLayout.addOnTabSelectedListener(object :TabLayout.OnTabSelectedListener{
            // Reselecting a tab keeps it opaque.
            override fun onTabReselected(tab: TabLayout.Tab?) {
                selectChangeItem(tab,true)
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                selectChangeItem(tab,true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                selectChangeItem(tab,false)
            }

        })
        // These two listeners sync both ways: a swipe selects the tab, and a tapped tab sets the
        // pager's current item.
        viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
        tabLayout.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(viewPager))
    }
    /**
     * Tabs without a custom view are skipped. Otherwise the full style is applied again, with
     * alpha 1 when isE is true and 0.5 when it is false.
     */
    private fun selectChangeItem(tab: TabLayout.Tab?,isE:Boolean){

        tab?.customView?:return
        tab?.customView?.findViewById<TextView>(R.id.titleView)?.apply {
            background = Util.getDrawable(R.drawable.bg_transparent)
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
            setTextColor(Color.parseColor("#FCECAC"))
           if (isE) alpha = 1f
            else alpha = 0.5f
        }
    }

    private var innerBinding: EggMoreFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = innerBinding!!
    private fun initView() {
        val tabLayout = binding.tabLayout
        val viewpager = binding.viewpager
        // The tabs are built from res, not from the adapter's page titles, so they exist before
        // the adapter is set.
        setupCustomTab(tabLayout,viewpager)
        // Pages are children of this dialog. Behavior 1 (resume only the current fragment) lets
        // only the visible page reach the resumed state.
        binding.viewpager.adapter = object : FragmentPagerAdapter(childFragmentManager, 1) {
            override fun getPageTitle(position: Int): CharSequence? {
                // A position past the list gets an empty title; getItem gives a blank fragment in
                // the same case.
                if (position >= res.size) return ""
                return getString(res[position])
            }

            override fun getCount(): Int {
                return res.size
            }

            override fun getItem(position: Int): Fragment {
                if (position >= res.size) return PureBaseFragment()
                return when (res[position]) {
                 R.string.game_msg1 ->{
                     EggHistoryFragment.start(0)
                 }
                 R.string.game_msg2 -> {
                     EggRankFragment.start()
                 }
                 R.string.game_msg3 -> {
                     // A null rule URL is passed on as an empty string.
                     EggRuleFragment.start(activityRuleUrl?:"")
                 }
                 else ->  PureBaseFragment()
                }
            }
        }
        // Starts on page 0, matching the tab that setupCustomTab made opaque.
        binding.viewpager.currentItem = 0
    }

    override fun onDestroyView() {
        super.onDestroyView()
        innerBinding = null
    }

}
