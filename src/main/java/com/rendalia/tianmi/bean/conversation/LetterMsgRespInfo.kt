package com.rendalia.tianmi.bean.conversation

/** The server's notice of a reward after a private letter was sent. */
data class LetterMsgRespInfo(val memberId: Int = 0, val content: String? = null)
