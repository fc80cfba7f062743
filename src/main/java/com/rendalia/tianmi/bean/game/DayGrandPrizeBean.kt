/*
 * Describes a daily grand prize with a name, optional icon and rule URLs, and a list of ranked
 * prize tiers that starts empty unless tiers are supplied.
 */
package com.rendalia.tianmi.bean.game

data class DayGrandPrizeBean(
    val postGiftIcon : String?,//上线图标url
    val postGiftName: String,//奖品名称
    val prizeRuleUrl: String?,//奖品规则案例url
    val rankPrizeList: MutableList<RankPrizeBean> = mutableListOf(),//奖项列表
) {
    data class RankPrizeBean(
        val prizeRankName: String?,//奖项名字
        val prizeGiftIcon: String,//奖项图片url
        val prizeGiftCount: Int,//当前奖项礼物个数
        val giftName: String?,//可忽略
        val prizeUserCount : Int,//当前奖项中奖人数
    )
}
