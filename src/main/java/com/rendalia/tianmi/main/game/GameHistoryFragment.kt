/*
 * Shows a bottom-anchored, undimmed dialog with two tabs, lucky and loot, each paging to its own
 * history list. onViewCreated calls initView, which builds custom tab views from res and links
 * tabs and pager in both directions. It then installs a pager adapter that creates a
 * GameHistoryItemFragment with index 0 or 1 for each page. The binding exists only between
 * onCreateView and onDestroyView. The res list drives tab count, titles and pages together, so any
 * new entry there needs a matching branch in getItem.
 */
package com.rendalia.tianmi.main.game

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bytedance.applog.tracker.Tracker
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseDialogFragment
import com.rendalia.tianmi.basic.PureBaseFragment
import com.rendalia.tianmi.databinding.GameHistoryFragmentBinding
import com.rendalia.tianmi.tools.Util
import com.google.android.material.tabs.TabLayout

class GameHistoryFragment : PureBaseDialogFragment() {

    companion object {
        fun start(): GameHistoryFragment {
            return GameHistoryFragment()
        }
    }

    /**
     * This is null outside the view lifecycle, so reading binding before onCreateView or after
     * onDestroyView throws.
     */
    private var _binding: GameHistoryFragmentBinding? = null

    private val binding get() = _binding!!

    /**
     * These are ordered string ids, where index i is both tab i and pager page i.
     */
    private val res by lazy {
        ArrayList<Int>().apply { add(R.string.lucky);add(R.string.loot) }
    }

    override fun setWindow(win: Window) {
        super.setWindow(win)
        val params: WindowManager.LayoutParams = win.attributes
        params.width = WindowManager.LayoutParams.WRAP_CONTENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        win.attributes = params

        // With BOTTOM gravity and wrap-content size, this bottom padding lifts the dialog's
        // content 157 dp above the screen edge.
        win.decorView.setPadding(0, 0, 0, Util.dpToPx(157))
        // A zero dim amount leaves the screen behind the dialog undarkened.
        win.setDimAmount(0f)
        win.setWindowAnimations(R.style.UniversalDialogAnimationStyle)
        win.setGravity(Gravity.BOTTOM)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // An existing binding is reused if one is still held. Since onDestroyView clears it, a new
        // view normally inflates fresh.
        _binding = _binding ?: GameHistoryFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        binding.gameClose.setOnClickListener {
            Tracker.onClick(it)
            dismissAllowingStateLoss()
        }
    }

    /**
     * Adds one tab per res entry, each with a custom title view. Only tab 0 starts in the selected
     * style, which matches the pager's initial page 0.
     */
    private fun setupCustomTab(tabLayout: TabLayout, viewPager: ViewPager) {
        for (i in res.indices) {
            val tab = tabLayout.newTab()
            val tabView = View.inflate(activity, R.layout.game_history_tab_item, null)
            val titleView = tabView.findViewById<TextView>(R.id.titleView)
            titleView.text = getString(res[i])
            if (i == 0) {
                // 默认第一个是选中的
                titleView.setTextColor(Color.parseColor("#FFFFFF"))
                titleView.background = Util.getDrawable(R.drawable.game_history_tab)
            } else {
                titleView.setTextColor(Color.parseColor("#9481FB"))
                titleView.background = Util.getDrawable(R.drawable.game_history_untab)
            }
            tab.customView = tabView
            tabLayout.addTab(tab)
        }
        // Selected and reselected tabs both get the selected style, and unselected tabs get the
        // plain style.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
                selectChangeItem(tab, true)
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                selectChangeItem(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                selectChangeItem(tab, false)
            }
        })
        // These two listeners keep tab and pager in step: swiping selects the matching tab, and
        // tapping a tab scrolls the pager. The tabs are created by hand above, so the tab count
        // comes from res, not from the pager adapter.
        viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
        tabLayout.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(viewPager))
    }

    /**
     * When isE is true, applies white text on the game_history_tab drawable. When false, applies
     * #9481FB text on game_history_untab. A null tab or a tab without a custom view is ignored.
     */
    private fun selectChangeItem(tab: TabLayout.Tab?, isE: Boolean) {
        val customView = tab?.customView ?: return
        val titleView = customView.findViewById<TextView>(R.id.titleView)
        if (isE) {
            titleView.setTextColor(Color.parseColor("#FFFFFF"))
            titleView.background = Util.getDrawable(R.drawable.game_history_tab)
        } else {
            titleView.setTextColor(Color.parseColor("#9481FB"))
            titleView.background = Util.getDrawable(R.drawable.game_history_untab)
        }
    }

    private fun initView() {
        binding.titleView.text = "活动记录"
        val tabLayout = binding.tabLayout
        val rankViewPager = binding.rankViewPager
        setupCustomTab(tabLayout, rankViewPager)
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible page's fragment.
        binding.rankViewPager.adapter = object : FragmentPagerAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int {
                return res.size
            }

            override fun getPageTitle(position: Int): CharSequence {
                if (position >= res.size) return ""
                return getString(res[position])
            }

            override fun getItem(position: Int): Fragment {
                // An out-of-range position or an unknown id yields an empty PureBaseFragment
                // instead of throwing. For example, position 1 holds R.string.loot, so it creates
                // GameHistoryItemFragment.start(1).
                if (position >= res.size) return PureBaseFragment()
                return when (res[position]) {
                    R.string.lucky -> GameHistoryItemFragment.start(0)
                    R.string.loot -> GameHistoryItemFragment.start(1)
                    else -> PureBaseFragment()
                }
            }
        }
        // Page 0 matches the tab that setupCustomTab styled as selected.
        binding.rankViewPager.currentItem = 0
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the old view tree be released while the fragment instance
        // lives on.
        _binding = null
    }
}
