/*
 * Mutable request payload; every field defaults, allowing no-argument construction.
 */
package com.rendalia.tianmi.bean.im

data class IMReqDataInfo(
    var local: Boolean = false,
    var user: IMReqUserInfo? = null,
    var extras: Map<String, String>? = null
)
