package com.rendalia.tianmi.bean.game

import com.rendalia.tianmi.bean.gift.GiftListBean

/**
 * 游戏信息
 */
data class GameInfo(
    val giftList: List<GiftListBean>,//可供选择的礼物
    val buttonList: List<GameButtonInfo>,
    val activityRuleUrl: String?
)
