/*
 * Mutable envelope with fields that default to null; IMMessageBuilder sets channel and method.
 */
package com.rendalia.tianmi.bean.im

data class IMReqInfo(
    var channel: String? = null,
    var data: IMReqDataInfo? = null,
    var method: String? = null
)
