/*
 * Carries a member's profile summary read by Gson, where each JSON key matches its property name.
 */
package com.rendalia.tianmi.bean

import com.google.gson.annotations.SerializedName

/**
 * memberId, nickName, profilePicture and vipFlag have non-null types, while every other field is
 * nullable; nobleLevel's default of 0 applies only when Kotlin code calling the constructor leaves
 * it out.
 */
data class QuickMemberDetailBean(
    @SerializedName("memberId") val memberId: Int,
    /**
     * 昵称
     */
    @SerializedName("nickName") val nickName: String,
    /**
     * 头像
     */
    @SerializedName("profilePicture") val profilePicture: String,
    @SerializedName("realPersonStatus") val realPersonStatus: Int?,
    @SerializedName("intimacyScore") val intimacyScore: Float?,
    /**
     * 性别
     */
    @SerializedName("gender") val gender: Int?,
    /**
     * vip类型
     */
    @SerializedName("vipFlag") val vipFlag: Int,

    /**
     * 头像框
     */
    @SerializedName("headframeUrl") val headframeUrl: String?,

    /**
     * 贵族
     */
    @SerializedName("nobleLevel") val nobleLevel: Int? = 0,

    /**
     * 登陆渠道
     */
    @SerializedName("loginSystem") val loginSystem: Int?,

    @SerializedName("superFateTag") val superFateTag: Int?
)
