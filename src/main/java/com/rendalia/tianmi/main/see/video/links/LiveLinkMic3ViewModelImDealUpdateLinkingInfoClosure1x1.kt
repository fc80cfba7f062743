/*
 * Maps a linking room entry to a copy carrying the new voice mode when its joinMemberId equals
 * memberId; every other entry maps to null.
 */
package com.rendalia.tianmi.main.see.video.links

import com.rendalia.tianmi.bean.studio.link.ConnectRoomListBean

internal class LiveLinkMic3ViewModelImDealUpdateLinkingInfoClosure1x1(val memberId: Int, val voiceMode: Boolean) : (ConnectRoomListBean) -> ConnectRoomListBean? {
    override fun invoke(it: ConnectRoomListBean): ConnectRoomListBean? {
        return if (it.joinMemberId != null && it.joinMemberId == memberId)
            // voiceMode true is stored as 1 and false as 0.
            it.copy(voiceMode = if (voiceMode) 1 else 0)
        else null
    }
}
