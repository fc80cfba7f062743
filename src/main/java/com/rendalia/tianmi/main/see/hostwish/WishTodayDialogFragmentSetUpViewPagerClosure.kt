/*
 * Supplies the pages of a wish dialog's pager: each position creates a new WishItemFragment for
 * the matching wish item, and only the visible page is resumed.
 */
package com.rendalia.tianmi.main.see.hostwish

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.wish.WishItem

class WishTodayDialogFragmentSetUpViewPagerClosure(private val wishList: List<WishItem>,private val fragment:WishTodayDialogFragment,manager: FragmentManager) : FragmentPagerAdapter(manager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount() = wishList.size

    /**
     * The title comes from the item's id rather than its position, so a list in any order still
     * gets the right labels; ids other than 0, 1 and 2 show an empty title.
     */
    override fun getPageTitle(position: Int): CharSequence = when(wishList[position].id){
        0->fragment.getString(R.string.txt_lunar_mission)
        1->fragment.getString(R.string.txt_space_mission)
        2->fragment.getString(R.string.txt_galactic_mission)
        else->""
    }

    override fun getItem(position: Int): Fragment = WishItemFragment.newInstance(wishList[position])


}
