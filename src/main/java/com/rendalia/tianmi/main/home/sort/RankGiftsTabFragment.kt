/*
 * Shows three ranking pages in a ViewPager with a RadioGroup acting as the tab bar, keeping the
 * two in sync. Checking a radio button calls selectTab, which moves the pager. Swiping a page
 * checks the matching radio button, which goes back through selectTab. selectTab restyles the
 * buttons and asks the activity-scoped RankGiftsViewModel to load that page's type, at most once
 * per type per fragment instance. The action argument (GET or SEND) is passed unchanged to the
 * pages and to every request.
 */
package com.rendalia.tianmi.main.home.sort

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.bytedance.applog.tracker.Tracker
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseFragment
import com.rendalia.tianmi.tools.others.getColor
import com.rendalia.tianmi.tools.others.log
import kotlinx.android.synthetic.main.fragment_gift_rank.*

class RankGiftsTabFragment : PureBaseFragment() {

    companion object {

        /**
         * Stores action in the arguments bundle so it survives fragment recreation. A fragment
         * built without this factory has null arguments and fails when action is first read.
         */
        fun newInstance(action: Int): RankGiftsTabFragment {
            val fragment = RankGiftsTabFragment()
            fragment.arguments = Bundle().apply {
                putInt(ACTION, action)
            }
            return fragment
        }

        private const val ACTION = "type"
        const val GET = 1
        const val SEND = 2

    }

    // Read lazily on first use. getInt returns 0 if the key is absent.
    private val action: Int by lazy { arguments!!.getInt(ACTION) }

    // Scoped to the activity rather than this fragment, so it must only be touched while attached.
    private val viewModel: RankGiftsViewModel by lazy {
        ViewModelProvider(requireActivity()).get(RankGiftsViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_gift_rank, container, false)
    }

    // Detaches both listeners because the pager and group belong to the destroyed view, while the
    // listener object lives as long as the fragment.
    override fun onDestroyView() {
        super.onDestroyView()
        viewPager.removeOnPageChangeListener(onPageChangedListener)
        rg.setOnCheckedChangeListener(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewPager.adapter = Adapter(childFragmentManager, action)
        // With only three pages, a limit of 3 keeps every page alive once created.
        viewPager.offscreenPageLimit = 3
        viewPager.addOnPageChangeListener(onPageChangedListener)
        // The round trip ends because the pager's onPageSelected calls rg.check with the id that
        // is already checked.
        rg.setOnCheckedChangeListener { group, checkId ->
            Tracker.onCheckedChanged(group, checkId)
            when (checkId) {
                R.id.rbDay -> {
                    selectTab(0)
                }
                R.id.rbWeek -> {
                    selectTab(1)
                }
                R.id.rbAll -> {
                    selectTab(2)
                }
            }
        }
        // Styles and loads the first tab directly, since no radio button is checked through rg
        // yet.
        selectTab(0)
    }

    // Highlights the chosen button (bold, white, drawable background) and dims the others to
    // #FFC3CE on transparent. Any position other than 0 or 1 is treated as 2.
    private fun selectTab(position: Int) {

        when (position) {
            0 -> {
                viewPager.currentItem = 0

                rbDay.paint.isFakeBoldText = true
                rbDay.setTextColor(getColor("#FFFFFF"))
                rbDay.setBackgroundResource(R.drawable.shape_ffa128_22)

                rbWeek.paint.isFakeBoldText = false
                rbWeek.setTextColor(getColor("#FFC3CE"))
                rbWeek.setBackgroundResource(R.color.transparent)

                rbAll.paint.isFakeBoldText = false
                rbAll.setTextColor(getColor("#FFC3CE"))
                rbAll.setBackgroundResource(R.color.transparent)
            }
            1 -> {
                viewPager.currentItem = 1

                rbDay.paint.isFakeBoldText = false
                rbDay.setTextColor(getColor("#FFC3CE"))
                rbDay.setBackgroundResource(R.color.transparent)

                rbWeek.paint.isFakeBoldText = true
                rbWeek.setTextColor(getColor("#FFFFFF"))
                rbWeek.setBackgroundResource(R.drawable.shape_ffa128_22)

                rbAll.paint.isFakeBoldText = false
                rbAll.setTextColor(getColor("#FFC3CE"))
                rbAll.setBackgroundResource(R.color.transparent)
            }
            else -> {
                viewPager.currentItem = 2

                rbDay.paint.isFakeBoldText = false
                rbDay.setTextColor(getColor("#FFC3CE"))
                rbDay.setBackgroundResource(R.color.transparent)

                rbWeek.paint.isFakeBoldText = false
                rbWeek.setTextColor(getColor("#FFC3CE"))
                rbWeek.setBackgroundResource(R.color.transparent)

                rbAll.paint.isFakeBoldText = true
                rbAll.setTextColor(getColor("#FFFFFF"))
                rbAll.setBackgroundResource(R.drawable.shape_ffa128_22)
            }
        }

        tryInitialData(position)

    }

    // Positions outside 0..2 are ignored, so the radio group is left as it was.
    private val onPageChangedListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            when (position) {
                0 -> {
                    rg.check(R.id.rbDay)
                }
                1 -> {
                    rg.check(R.id.rbWeek)
                }
                2 -> {
                    rg.check(R.id.rbAll)
                }
            }
        }
    }

    // Held on the fragment, not the view, so a recreated view does not request types again.
    private val hasInitialedType = mutableSetOf<Int>()

    // Maps page to type as position + 1, for example position 1 gives type 2. The type is recorded
    // before the GET/type 1 early return, so that combination is never requested from here.
    private fun tryInitialData(position: Int) {
        val type = when (position) {
            0 -> 1
            1 -> 2
            else -> 3
        }
        log("tryInitialData position $position type $type hasInitialed ${hasInitialedType.contains(type)}")
        if (!hasInitialedType.contains(type)) {
            hasInitialedType.add(type)
            // type 1 of the GET ranking is not requested from here
            if (this.action == GET && type == 1) {
                return
            }
            viewModel.requestList(this.action, type, true)
        }
    }

    // Each page is a RankGiftsFragment for type position + 1. Only the visible page is resumed.
    class Adapter(fm: FragmentManager, val action: Int) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getItem(position: Int): Fragment {
            return when (position) {
                0 -> RankGiftsFragment.newInstance(this.action, 1)
                1 -> RankGiftsFragment.newInstance(this.action, 2)
                else -> RankGiftsFragment.newInstance(this.action, 3)
            }
        }

        override fun getCount(): Int = 3

    }

}
