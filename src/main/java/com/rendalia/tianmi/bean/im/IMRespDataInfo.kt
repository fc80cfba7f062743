/*
 * Groups an optional user, a mutable string map of extras and a call status, each defaulting to
 * null.
 */
package com.rendalia.tianmi.bean.im

import com.rendalia.tianmi.bean.personal.IMRespUserInfo
import com.rendalia.tianmi.bean.t1v1.T1v1StatusInfo

data class IMRespDataInfo(
    var user: IMRespUserInfo? = null,
    var extras: MutableMap<String, String>? = null,
    val callInfo: T1v1StatusInfo? = null
)
