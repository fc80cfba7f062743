/*
 * Describes one recharge tier by its required productId, with nullable reward list and isCharged
 * flag.
 */
package com.rendalia.tianmi.bean.studio

data class DailyRechargeRewardInfo(
    val firstChargeRewardDtos: List<FirstRechargeRewardInfo>?, // 礼物列表
    val isCharged: Int?, // 当前档位是否已领取
    val productId: String, // 充值档位id
)
