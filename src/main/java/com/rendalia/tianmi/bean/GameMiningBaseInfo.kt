/*
 * Groups the mining game's award entries and buy options with three nullable string fields.
 */
package com.rendalia.tianmi.bean

data class GameMiningBaseInfo(
        val awardList: List<GameMiningItemInfo>,
        val buttonList: List<GameMiningBuyItemInfo>,
        val activityRuleUrl: String?,
        val zhadanUrl: String?,
        val gameWKRoomId: String?
)
