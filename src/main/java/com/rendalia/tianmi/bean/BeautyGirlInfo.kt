/*
 * Describes one anchor's profile and intro video. Every parameter is nullable and has no default,
 * so callers must pass all of them, even as null. Age is text, while height is an Int.
 */
package com.rendalia.tianmi.bean

/**
 * As a data class, equals and copy cover all twelve fields.
 */
data class BeautyGirlInfo(
    /**
     * 视频高
     */
    val videoHeight: Int?,
    /**
     * 视频宽
     */
    val videoWidth: Int?,
    /**
     * 视频通话价格
     */
    val videoPrice: Int?,
    /**
     * 视频地址
     */
    val videoUrl: String?,
    /**
     * 用户名
     */
    val nickName: String?,
    /**
     * 0-不可以聊天，1-可以聊天
     */
    val chatUpStatus: Int?,
    /**
     * 职业
     */
    val job: String?,
    /**
     * 视频地址(静态图)
     */
    val profilePicture: String?,
    /**
     * 年龄相关信息
     */
    val age: String?,
    /**
     * 身高
     */
    val height: Int?,
    /**
     * 用户ID
     */
    val memberId: Int?,
    /**
     * 心情描述
     */
    val moodState: String?
)
