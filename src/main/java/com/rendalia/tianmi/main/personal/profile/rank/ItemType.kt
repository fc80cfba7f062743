/*
 * Reserves two adapter view-type ids by post-incrementing the shared itemTypeProvider counter on
 * first access.
 */
package com.rendalia.tianmi.main.personal.profile.rank

import com.rendalia.tianmi.basic.adapters.itemTypeProvider

object ItemType {
    /**
     * 直播間主播貢獻榜 top3
     */
    val liveUserInfoRankTop3 = itemTypeProvider++

    /**
     * 直播間音頻房 排行榜
     */
    val liveUserInfoRank = itemTypeProvider++
}
