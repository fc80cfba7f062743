/*
 * Wraps an IMReqDataInfo with its channel, method and two signature strings.
 */
package com.rendalia.tianmi.bean.studio.im

data class IMReqInfo(
    var channel: String? = null,
    var data: IMReqDataInfo? = null,
    var method: String? = null,
    val rsaSignature: String? = null,
    val aseSignature: String? = null
)
