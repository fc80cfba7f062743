/*
 * Ranking entry with nullable avatar and nickname, a tianDouCount, and the gifts won.
 */
package com.rendalia.tianmi.bean.game

/**
 * 排行总榜
 */
data class GameWeekBean (
    val profilePicture : String?,
    val nickName : String?,
    val tianDouCount : Int,
    val giftList : List<LuckLotteryRankBean>
){
    /**
     * Image URL, which may be null, and count for one won gift.
     */
    data class LuckLotteryRankBean (
        val giftImgUrl : String?,
        val prizeGiftCount : Int
    )
}
