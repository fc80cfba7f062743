/*
 * Shows the dynamic feed as a two-page pager with tabs (hot and follow) plus a publish button.
 * onCreateView inflates the binding only if none is held. onViewCreated pads the header from the
 * system top inset, then builds the tabs and pager. onDestroyView detaches the publish listener
 * and drops the binding, so the binding getter is only usable between those two callbacks.
 */
package com.rendalia.tianmi.main.dynamic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseFragment
import com.rendalia.tianmi.databinding.FragmentDynamicNewBinding
import com.rendalia.tianmi.main.dynamic.listall.DynamicCellFragment
import com.rendalia.tianmi.main.dynamic.publish.DynamicPublishActivity
import com.rendalia.tianmi.main.dynamic.widgets.DynamicTabHelper
import com.rendalia.tianmi.tools.ViewUtil

class DynamicFragment : PureBaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; reading binding while this is null throws
     * through the !! in its getter.
     */
    private var innerBinding: FragmentDynamicNewBinding? = null
    private val binding: FragmentDynamicNewBinding
        get() = innerBinding!!

    /**
     * List order fixes both tab order and page index: position 0 is hot, which loads feed type 1,
     * and position 1 is follow, which loads feed type 2.
     */
    private val res by lazy { arrayListOf(R.string.hot, R.string.follow) }
    /**
     * The listener is cleared before super and the binding is nulled only after it, so binding is
     * still non-null at the first step.
     */
    override fun onDestroyView() {
        binding.startPublish.setOnClickListener(null)
        super.onDestroyView()
        innerBinding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // An existing binding is kept, so inflate runs only when innerBinding is null.
        innerBinding = innerBinding ?: let {
            FragmentDynamicNewBinding.inflate(inflater, container, false)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewUtil.getSystemWindowInsetsTop().observe(viewLifecycleOwner) {
            // Every side gets half the inset, for example a 48 px inset gives 24 px of padding on
            // each side.
            binding.fitsSys.setPadding(it / 2, it / 2, it / 2, it / 2)
        }
        initialViews()

    }

    private fun initialViews() {
        DynamicTabHelper.setupCustomTab(binding.tab, binding.viewPager, res)
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach the resumed
        // state, while the others stay started.
        binding.viewPager.adapter = object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = res.size
            override fun getPageTitle(position: Int): CharSequence? {
                // Positions past the list yield an empty title instead of an index exception.
                if (position >= res.size) {
                    return ""
                }
                return getString(res[position])
            }

            override fun getItem(position: Int): Fragment {
                // Any position or resource that is not mapped gets a blank PureBaseFragment.
                if (position >= res.size) return PureBaseFragment()
                return when (res[position]) {
                    R.string.hot -> {
                        DynamicCellFragment.newInstance(1)
                    }
                    R.string.follow -> {
                        DynamicCellFragment.newInstance(2)
                    }
                    else -> {
                        PureBaseFragment()
                    }
                }
            }
        }
        ViewUtil.setOnClickCallback(binding.startPublish) {
            DynamicPublishActivity.start(requireActivity())
        }
    }
}
