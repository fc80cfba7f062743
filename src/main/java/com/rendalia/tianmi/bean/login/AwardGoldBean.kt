package com.rendalia.tianmi.bean.login

import com.google.gson.annotations.SerializedName

/**
 * @desc   : 金币奖励实体
 */
data class AwardGoldBean(
    @SerializedName("awardList")
    val rewardList: List<RewardBean>?
)
