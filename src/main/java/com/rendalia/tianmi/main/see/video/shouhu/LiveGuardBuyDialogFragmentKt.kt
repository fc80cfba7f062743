/*
 * Supplies the two guard tab title string ids in pager page order.
 */
package com.rendalia.tianmi.main.see.video.shouhu

import com.rendalia.tianmi.R

 fun indexTabs():List<Int>{
	val tabs = arrayListOf<Int>()
	tabs.add(0,R.string.txt_guard_gods_title)
	tabs.add(1,R.string.txt_guard_general_title)
	return tabs
}
