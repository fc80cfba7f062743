/*
 * Supplies two fixed mall pages that share roomNo and fromTable: page 0 shows mallType 2 titled
 * "座驾", and page 1 shows mallType 1 titled "麦圈".
 */
package com.rendalia.tianmi.main.personal.me.mall

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class MallPagerAdapter(private val roomNo: Int, private val fromTable: Int, fm: FragmentManager, behavior: Int) :
    FragmentPagerAdapter(fm, behavior) {

    override fun getItem(position: Int): Fragment {
        // Any position other than 0 falls to mallType 1.
        return if (position == 0) MallFragment(2, roomNo, fromTable) else MallFragment(1, roomNo, fromTable)
    }

    override fun getCount(): Int = 2

    override fun getPageTitle(position: Int): CharSequence? {

        return when (position) {
            0 -> "座驾"
            1 -> "麦圈"
            else -> null
        }
    }

}
