package com.rendalia.tianmi.main.see

/**
 * 开播成功：新建的直播间 id
 */
data class LiveRoomCreatedEvent(val roomId: Int)
