package com.rendalia.tianmi.bean.im

/** The server's request (over IM) that the app upload its log of the given day. */
data class IMAppLogInfo(val date: String? = null)
