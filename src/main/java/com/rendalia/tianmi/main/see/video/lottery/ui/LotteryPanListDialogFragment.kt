/*
 * Dialog that shows lottery records in two tabs, each hosting a list fragment for one draw type,
 * plus a back button that closes it. The layout is inflated in onCreateView and wired in
 * onViewCreated, since the tab layout, pager and button exist only after inflation.
 */
package com.rendalia.tianmi.main.see.video.lottery.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter

import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseDialogFragment
import com.rendalia.tianmi.basic.PureBaseFragment
import com.rendalia.tianmi.tools.others.setOnClickCallback
import kotlinx.android.synthetic.main.dialog_lottery_record_list.view.*

class LotteryPanListDialogFragment : PureBaseDialogFragment() {

    companion object {
        fun newInstance(): LotteryPanListDialogFragment {
            return LotteryPanListDialogFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_lottery_record_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialViews()
    }

    private fun initialViews() {
        // The tab layout is linked before the adapter is set; it picks up the titles when the
        // pager's adapter changes.
        requireView().tabLayout.setupWithViewPager(requireView().viewpager)
        // The child fragment manager ties the page fragments to this dialog;
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible page.
        requireView().viewpager.adapter = object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getPageTitle(position: Int): CharSequence? {
                return when (position) {
                    0 -> "低级场"
                    1 -> "高级场"
                    else -> ""
                }
            }

            override fun getItem(position: Int): Fragment {
                // Position 0 loads draw type 1 and position 1 draw type 2, matching the tab
                // titles, where type 1 is the low tier.
                return when (position) {
                    0 -> LotteryPanLowListFragment.newInstance(1)
                    1 -> LotteryPanLowListFragment.newInstance(2)
                    else -> PureBaseFragment()
                }
            }

            override fun getCount(): Int {
                // Must match the two cases in getPageTitle and getItem; their else branches are
                // reached only if this count grows.
                return 2
            }
        }

        //关闭
        requireView().img_lottery_record_back.setOnClickCallback {
            // Allowing state loss avoids an exception when the click lands after the host has
            // saved its state.
            dismissAllowingStateLoss();
        }

    }

    override fun onDestroyView() {
        // Clears the back button's listener while the view still exists, before the base class
        // tears it down.
        requireView().img_lottery_record_back?.setOnClickListener(null)
        super.onDestroyView()

    }
}
