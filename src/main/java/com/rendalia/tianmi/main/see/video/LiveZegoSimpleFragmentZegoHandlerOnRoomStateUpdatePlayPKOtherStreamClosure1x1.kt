/*
 * When invoked with PK start info, logs it and, only when both its roomNo and memberId are
 * present, plays that anchor's stream into the otherPKRender view. The last argument passed is the
 * inverse of selfIsStreamer.
 */
package com.rendalia.tianmi.main.see.video

import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.studio.pk.PKStartBean
import com.rendalia.tianmi.main.see.basic.zego.ZegoLiveManager

internal class LiveZegoSimpleFragmentZegoHandlerOnRoomStateUpdatePlayPKOtherStreamClosure1x1(
    private val fragment: LiveZegoSimpleFragment
) : Function2<PKStartBean?, Boolean, Unit> {
    override fun invoke(bean: PKStartBean?, selfIsStreamer: Boolean) {
        fragment.logger.i("onRoomStateUpdate playPKStream selfIsStreamer $selfIsStreamer $bean")
        val roomNo = bean?.roomNo
        val anchorId = bean?.memberId
        if (roomNo != null && anchorId != null) {
            ZegoLiveManager.get().startPlayingStream(roomNo,
                anchorId.toString(),
                fragment.getView()?.findViewById(R.id.otherPKRender),
                !selfIsStreamer)
        }
    }
}
