/*
 * Supplies the two equipment tabs: position 0 builds an EquipmentFragment with type 2 titled 座驾,
 * and position 1 builds one with type 1 titled 麦圈.
 */
package com.rendalia.tianmi.main.personal.me.equipment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class EquipmentPagerAdapter(fm: FragmentManager, behavior: Int) : FragmentPagerAdapter(fm, behavior) {
    override fun getItem(position: Int): Fragment {
        // Any position other than 0 yields type 1; getCount keeps positions to 0 and 1.
        return if (position == 0)
            EquipmentFragment(2)//座驾
        else
            EquipmentFragment(1)//麦圈
    }

    override fun getCount(): Int = 2

    override fun getPageTitle(position: Int): CharSequence? =
        when (position) {
            0 -> "座驾"
            1 -> "麦圈"
            else -> null
        }
}
