/*
 * Immutable value holder grouping a code, access token, openId, nickname, avatar and gender.
 */
package com.rendalia.tianmi.wxapi

data class WxUInfo(
        val code: String,
        val accessToken: String,
        val openId: String,
        val nickname: String,
        val avatar: String,
        val gender: Int)
