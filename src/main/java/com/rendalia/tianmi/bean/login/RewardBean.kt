/*
 * Describes one reward entry in the login response's awardList, mapping JSON keys awardImgUrl,
 * awardName, awardNum and awardDescribe to icon, title, count and description.
 */
package com.rendalia.tianmi.bean.login

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RewardBean(

    //奖励类型
    @SerializedName(value = "awardType")
    val awardType: Int = 0,
    //奖励图标
    @SerializedName(value = "awardImgUrl")
    val icon: String,
    //奖励标题
    @SerializedName(value = "awardName")
    val title: String,
    //奖励数量
    @SerializedName(value = "awardNum")
    val count: Int,
    //奖励描述
    @SerializedName(value = "awardDescribe")
    val description: String
) : Serializable
