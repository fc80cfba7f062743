/*
 * REFER_NONE matches the 0 that ULiveAudienceActivity reads when no refer was passed.
 */
package com.rendalia.tianmi.main.see

/**
 * 进入直播间的来源（roomRefer）：主播自己的房间没有来源。
 */
object RoomRefer {
    const val REFER_NONE = 0
}
