/*
 * A closure that decrypts a stored text and reacts only to an onEnterRoom message that has both
 * method and data. For such a message it re-dispatches the enter event to RongIMManager's channel
 * dispatcher as a local copy. Every other outcome does nothing.
 */
package com.rendalia.tianmi.main.see.msg.listeners

import com.rendalia.tianmi.bean.studio.im.IMRespDataInfo
import com.rendalia.tianmi.main.see.basic.rong.RongIMManager
import com.rendalia.tianmi.main.see.tools.IMMessageDecryptHelper
import com.rendalia.tianmi.tools.Injections
import com.rendalia.tianmi.tools.others.fromJson

/**
 * 只处理加入动画
 *
 */
internal class IMMessageParserProcessAudioJoinedAnimationLocalDecryptedClosure(private val text: String) : () -> Unit {

    override fun invoke() {
        // A null result from tryDecrypt ends the closure silently, with no parsing or dispatch.
        val deMsg = IMMessageDecryptHelper.tryDecrypt(text) ?: return

        val asJsonObject = Injections.jsonParser.parse(deMsg).asJsonObject

        // Both keys are required before reading, because get would return null and asString or the
        // data lookup would fail.
        if (!asJsonObject.has("method") || !asJsonObject.has("data")) {
            return
        }
        val method = asJsonObject.get("method").asString
        val data = asJsonObject.get("data")

        if (method == "onEnterRoom") {
            // If the data cannot be turned into IMRespDataInfo, fromJson yields null and no enter
            // event is dispatched.
            fromJson<IMRespDataInfo>(data)?.let {
                // The copy is marked local so the listeners can tell it apart from a normally
                // received enter event.
                RongIMManager.channelDispatcher.onEnterRoom(it.copy(local = true))
            }
        }
    }
}
