package com.rendalia.tianmi.bean.conversation

/** One intimacy level of a private chat and the score it starts at. */
data class IntimacyLevel(val level: Int = 0, val exp: Int = 0)
