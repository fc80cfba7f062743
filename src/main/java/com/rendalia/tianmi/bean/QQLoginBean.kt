/*
 * Holds a login reply, with each snake_case JSON key mapped onto a camelCase property through
 * Gson's @SerializedName.
 */
package com.rendalia.tianmi.bean

import com.google.gson.annotations.SerializedName

/**
 * expiresTime alone is a Long, so it can hold a value beyond the Int range that limits the other
 * numeric fields.
 */
data class QQLoginBean(
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("authority_cost") val authorityCost: Int,
    @SerializedName("expires_in") val expiresIn: Int,
    @SerializedName("expires_time") val expiresTime: Long,
    @SerializedName("login_cost") val loginCost: Int,
    @SerializedName("msg") val msg: String,
    @SerializedName("openid") val openid: String,
    @SerializedName("pay_token") val payToken: String,
    @SerializedName("pf") val pf: String,
    @SerializedName("pfkey") val pfkey: String,
    @SerializedName("query_authority_cost") val queryAuthorityCost: Int,
    @SerializedName("ret") val ret: Int
)
