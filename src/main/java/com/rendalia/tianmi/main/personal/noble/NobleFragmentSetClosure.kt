/*
 * Pager adapter that creates one NobleItemFragment per VipDetailBean, passing the bean's id and
 * its position, and titles each page with its badgeName.
 */
package com.rendalia.tianmi.main.personal.noble

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.rendalia.tianmi.basic.PureBaseFragment
import com.rendalia.tianmi.bean.consumption.vip.VipDetailBean

class NobleFragmentSetClosure(private val data: List<VipDetailBean>, manager: FragmentManager) :
    FragmentPagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * Positions past the list fall back to an empty PureBaseFragment instead of throwing an index
     * error.
     */
    override fun getItem(position: Int): Fragment {
        return if (position >= data.size) {
            PureBaseFragment()
        } else {
            NobleItemFragment.newInstance(data[position].id, position)
        }
    }

    /**
     * The count equals the list size, so the pager itself never requests positions past the end.
     */
    override fun getCount(): Int {
        return data.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return if (position >= data.size) {
            ""
        } else {
            // A null badgeName yields an empty title.
            data[position].badgeName ?: ""
        }
    }
}
