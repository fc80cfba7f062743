/*
 * One reward item whose image, description and name are all nullable, so callers must handle
 * absence.
 */
package com.rendalia.tianmi.bean.studio

data class FirstRechargeRewardInfo(
    val imageUrl: String?,
    val content: String?, // 非礼物奖励描述
    val name: String?, // 礼物名称
)
