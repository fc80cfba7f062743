/*
 * Hosts a tab strip over a ViewPager whose pages are gift panels chosen by the refer argument.
 * newInstance stores refer in the arguments; it is read lazily, and indexTabs maps it to string
 * resource ids that serve both as tab titles and as the page kind. onViewCreated passes those ids
 * to ChatTabLayoutHelper.setupCustomTab and then attaches a pager adapter that builds a
 * GiftFragment or a BagFragment for each id and passes refer on to both.
 */
package com.rendalia.tianmi.main.giftbag

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseDialogFragment
import com.rendalia.tianmi.basic.PureBaseFragment
import com.rendalia.tianmi.main.giftbag.bag.BagFragment
import com.rendalia.tianmi.main.yole.custom.gift.ChatTabLayoutHelper

class GiftDialogFragment : PureBaseDialogFragment() {

    /**
     * Lazy, so refer is read only after the arguments are attached.
     */
    private val res by lazy { indexTabs() }
    /**
     * Throws when the dialog was created without arguments holding EXTRA_REFER.
     */
    private val refer by lazy { arguments?.getInt(EXTRA_REFER)!! }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_conversation_gift_plugin, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(ChatTabLayoutHelper) {
            setupCustomTab(requireView().findViewById(R.id.tabLayout), requireView().findViewById(R.id.view_pager), res)
            // Child pages live in childFragmentManager, so they follow this dialog, and only the
            // visible page is resumed.
            requireView().findViewById<ViewPager>(R.id.view_pager).adapter = object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                override fun getCount(): Int {
                    return res.size
                }

                override fun getItem(position: Int): Fragment {
                    // A position past the tab list gets an empty fragment.
                    if (position >= res.size) return PureBaseFragment()
                    return when (res[position]) {
                        R.string.gift -> {
                            GiftFragment.newInstance(refer)
                        }
                        R.string.bagpack -> {
                            BagFragment.newInstance(refer)
                        }
                        else -> {
                            PureBaseFragment()
                        }
                    }
                }
            }
        }
    }

    /**
     * Refer 2 yields only the gift tab, while 1, 3 or any other value yields gift and backpack
     * tabs.
     */
    private fun indexTabs(): List<Int> = when (refer) {
        REFER_1v1 -> listOf(R.string.gift)
        else -> listOf(R.string.gift, R.string.bagpack)
    }

    companion object {
        const val EXTRA_REFER = "refer"
        const val REFER_PRIVATE = 1
        const val REFER_1v1 = 2
        const val REFER_LIVE = 3

        fun newInstance(refer: Int): GiftDialogFragment {
            return GiftDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt(EXTRA_REFER, refer)
                }
            }
        }
    }
}
