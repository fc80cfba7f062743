package com.rendalia.tianmi.main.see

/**
 * 已加入直播间的聊天室（频道）
 */
data class LiveIMRoomJoinedSuccessEvent(val channel: String)
