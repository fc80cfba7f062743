/*
 * Holds one IM request payload: the sensi and local flags, content and its colour, send type,
 * action, user, receiverId, call info, extras and live-end details, all mutable and defaulting to
 * false or null.
 */
package com.rendalia.tianmi.bean.studio.im

import com.rendalia.tianmi.bean.personal.IMReqUserInfo
import com.rendalia.tianmi.bean.studio.info.RoomStopInfoBean

data class IMReqDataInfo(
    var sensi: Boolean = false,
    var local: Boolean = false,
    var content: String? = null,
    var contentColor: String? = null,
    var imSendType: Int? = null,
    var action: String? = null,
    var user: IMReqUserInfo? = null,
    var receiverId: Int? = null,
    var quickMsgKey: String? = null,
    var callInfo: IMCallInfo? = null,
    var extras: Map<String, String>? = null,
    var liveEndInfo: RoomStopInfoBean? = null
)
