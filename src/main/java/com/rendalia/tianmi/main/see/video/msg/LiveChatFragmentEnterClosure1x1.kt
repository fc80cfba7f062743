/*
 * Runs the room-entry steps in order. First it reports the current user's own entry to the Rong
 * channel dispatcher. Then it replays the fragment's stored room-join messages through the same
 * dispatcher. The entry record is marked local and carries the user's profile, with fbName and
 * fbLevel taken from shared preferences. Each stored message is wrapped, decrypted, parsed as
 * IMRespInfo and handed to IMMessageParser with its data flagged local.
 */
package com.rendalia.tianmi.main.see.video.msg

import com.rendalia.tianmi.bean.personal.IMRespUserInfo
import com.rendalia.tianmi.bean.studio.im.IMRespDataInfo
import com.rendalia.tianmi.bean.studio.im.IMRespInfo
import com.rendalia.tianmi.main.see.basic.rong.RongIMManager
import com.rendalia.tianmi.main.see.msg.listeners.IMMessageParser
import com.rendalia.tianmi.main.see.tools.IMMessageDecryptHelper
import com.rendalia.tianmi.tools.others.SharedPreferencesUtils
import com.rendalia.tianmi.tools.others.fromJson
import com.rendalia.tianmi.tools.others.self
import com.rendalia.tianmi.tools.others.toJson

internal class LiveChatFragmentEnterClosure1x1(
    private val fragment: LiveChatFragment
) : () -> Unit {
    /**
     * A null roomJoindIMDtos skips the replay. A message whose decrypted JSON parses to null is
     * dropped without any error.
     */
    override fun invoke() {
        // The own-entry event is dispatched before the replay loop, so it reaches the dispatcher
        // ahead of the stored messages. Its content is empty.
        RongIMManager.channelDispatcher.onEnterRoom(
            IMRespDataInfo(
                local = true,
                content = "",
                user = IMRespUserInfo.from(self()).copy(
                    fbName = SharedPreferencesUtils.getInstance().fbName,
                    fbLevel = SharedPreferencesUtils.getInstance().fbLevel
                )
            )
        )
        // Replay the encrypted messages received while joining the room
        fragment.roomJoindIMDtos?.forEach { encryptedMessageResp ->
            IMMessageDecryptHelper.tryDecrypt(
                IMMessageDecryptHelper.provideEncryptedMessageResp(
                    encryptedMessageResp.aseSignature,
                    encryptedMessageResp.rsaSignature
                ).toJson()
            ).fromJson(IMRespInfo::class.java)
                ?.let { message ->
                    IMMessageParser.handleMessage(
                        message.copy(
                            data = message.data?.copy(
                                local = true
                            )
                        ), RongIMManager.channelDispatcher
                    )
                }
        }
    }
}
