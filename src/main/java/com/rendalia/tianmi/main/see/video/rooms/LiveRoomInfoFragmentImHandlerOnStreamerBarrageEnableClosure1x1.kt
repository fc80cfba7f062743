/*
 * Deferred action that passes the barrage enable value from an IM message to the fragment's room
 * view model, for the fragment's room.
 */
package com.rendalia.tianmi.main.see.video.rooms

import com.rendalia.tianmi.bean.studio.im.IMRespDataInfo

internal class LiveRoomInfoFragmentImHandlerOnStreamerBarrageEnableClosure1x1(private val fragment: LiveRoomInfoFragment, private val info: IMRespDataInfo) : () -> Unit {
    override fun invoke() {
        fragment.roomViewModel.updateBarrageStatus(info.enable, fragment.roomNo)
    }
}
