package com.rendalia.tianmi.main.makefriends

import com.rendalia.tianmi.basic.adapters.itemTypeProvider

/**
 * Row types of the make-friends lists (recommended, new, best and talked users, the quick-match
 * card), drawn from the shared itemTypeProvider counter like the other ItemType objects.
 */
object ItemType {
    val boySeeTopQuickMatch = itemTypeProvider++
    val girlSeeTopQuickMatch = itemTypeProvider++
    val refreshRandomEmptyTop = itemTypeProvider++
    val boySeeGirlRecommend = itemTypeProvider++
    val girlSeeBoyRecommend = itemTypeProvider++
    val boySeeGirlNew = itemTypeProvider++
    val girlSeeBoyNew = itemTypeProvider++
    val girlSeeBoyBest = itemTypeProvider++
    val boySeeGirlTalked = itemTypeProvider++
    val girlSeeBoyTalked = itemTypeProvider++
}
