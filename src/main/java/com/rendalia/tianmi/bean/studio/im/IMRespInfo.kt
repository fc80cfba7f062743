/*
 * Has the same shape as IMReqInfo but carries an IMRespDataInfo.
 */
package com.rendalia.tianmi.bean.studio.im

data class IMRespInfo(
    var channel: String? = null,
    var data: IMRespDataInfo? = null,
    var method: String? = null,
    val rsaSignature: String? = null,
    val aseSignature: String? = null
)
