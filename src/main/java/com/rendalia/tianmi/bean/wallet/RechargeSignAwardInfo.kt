/*
 * Describes the sign-in award banner shown with recharging: display flags, the sign-in day and
 * state, banner text and image, and a per-day gift list. Each @SerializedName repeats the property
 * name, so renaming a Kotlin property keeps the same JSON key.
 */
package com.rendalia.tianmi.bean.wallet

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * signFlag has only three documented values, 0, 1 and 2. signAwardList is nullable and must be
 * checked before it is iterated.
 */
data class RechargeSignAwardInfo(
    // 后台是否展示-标题
    @SerializedName("bannerShowType")
    val bannerShowType: Int,
    // 是否展示签到的礼物横幅
    @SerializedName("showType")
    val showType: Int,
    // 签到天数
    @SerializedName("signDay")
    val signDay: Int,
    // 签到状态 0 未到时间 1可签到 2已签到
    @SerializedName("signFlag")
    val signFlag: Int,
    // 签到横幅图片url
    @SerializedName("backgroundImgUrl")
    val backgroundImgUrl: String?,
    // 已领取奖励description
    @SerializedName("activityAwardRemark")
    val activityAwardRemark: String?,
    // 活动标题
    @SerializedName("activityRemark")
    val activityRemark: String?,
    // 有效时长
    @SerializedName("validDay")
    val validDay: Int,
    // 签到奖励信息
    @SerializedName("signAwardList")
    val signAwardList: ArrayList<MemberSignProfitDetail>?
) : Serializable {
    /**
     * One row of the award schedule, giving the gift count granted on a given sign-in day.
     */
    data class MemberSignProfitDetail(
        // 礼物数量
        @SerializedName("giftCount")
        val giftCount: Int,
        // 签到天数
        @SerializedName("signDay")
        val signDay: Int
    ) : Serializable
}
