/*
 * When called with a user token, logs the event and logs the manager's own user back into the
 * stored room with that token.
 */
package com.rendalia.tianmi.sdk.zego

import com.rendalia.tianmi.tools.logger.LiveLogManager
import im.zego.zegoexpress.entity.ZegoRoomConfig

internal class ZegoLiveManagerTokenHandlerOnRoomStateUpdateClosure1x1(private val manager: ZegoLiveManager,
                                 private val room: String) : (String, String?) -> Unit {
    override fun invoke(unused: String, userToken: String?) {
        LiveLogManager.recordSdk("[error] onRoomStateUpdate token rejoin room")
        manager.engine.loginRoom(
            room,
            manager.getSelf(),
            ZegoRoomConfig().apply {
                // A null token goes into the room config as is.
                token = userToken
            }
        )
    }
}
