/*
 * Reserves three distinct view-type numbers by post-incrementing the shared itemTypeProvider
 * counter.
 */
package com.rendalia.tianmi.main.home.feeds.dyfollow

import com.rendalia.tianmi.basic.adapters.itemTypeProvider

object ItemType {
	val REMIND_NORMAL = itemTypeProvider++
	val REMIND_GIFT = itemTypeProvider++
	val Unknown = itemTypeProvider++
}
