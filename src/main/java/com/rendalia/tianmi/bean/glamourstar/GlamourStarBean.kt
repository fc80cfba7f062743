/*
 * Holds a summary of totals, descriptions, image URLs and reward state, plus a list of tasks with
 * their own name, reward, status and items.
 */
package com.rendalia.tianmi.bean.glamourstar

data class GlamourStarBean(
        val totalProfit: String?,
        val totalProfitDesc: String?,
        val activeTimeOrCompleteCount: String?,
        val activeTimeOrCompleteCountDesc: String?,
        val getReward: String?,
        val descUrl: String?,
        val titleImageUrl1: String?,
        val titleImageUrl2: String?,
        val rewardSendTimeDesc: String?,
        val taskList: MutableList<GlamourStarTaskBean>? = mutableListOf(),
        val receiveRewardDesc: String?,
        val receiveReward: String?,
        val receiveRewardStatus: Int?
) {

    /**
     * Name, reward and type must be given; status and receive count default to 0 but may be null.
     */
    data class GlamourStarTaskBean(
            val taskName: String,
            val taskReward: String,
            val taskStatus: Int? = 0,
            val taskReceiveCount: Int? = 0,
            val taskType: Int,
            val taskItemList: MutableList<String> = mutableListOf()
    )

}
