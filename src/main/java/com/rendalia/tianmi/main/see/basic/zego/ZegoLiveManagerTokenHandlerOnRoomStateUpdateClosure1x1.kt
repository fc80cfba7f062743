/*
 * Callback that takes a token pair, logs the user token and logs back into the manager's channel
 * as the manager's own user, passing that token in a new room config.
 */
package com.rendalia.tianmi.main.see.basic.zego

import im.zego.zegoexpress.entity.ZegoRoomConfig

/**
 * Zego重连Callback
 */
internal class ZegoLiveManagerTokenHandlerOnRoomStateUpdateClosure1x1(
    private val manager: ZegoLiveManager,
    private val channel: String
) : (String, String?) -> Unit {
    /**
     * The first argument is ignored, and a null user token is passed to the room config as it is.
     */
    override fun invoke(unused: String, userToken: String?) {
        manager.logger.e("onRoomStateUpdate token rejoin room userToken ${userToken}")
        manager.getEngine().loginRoom(channel, manager.self, ZegoRoomConfig().apply { token = userToken })
    }
}
