/*
 * Plain holder that pairs a winner's nickname with a reward value; both are nullable.
 */
package com.rendalia.tianmi.bean.studio.game

data class TurnTableWinnerBeen(
    var nickName: String? = null,
    var winnerReward: Int? = null
)
