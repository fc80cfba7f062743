/*
 * Reads a JSON text message and reacts only when its method is inviteRemind. In that case its data
 * object is decoded into T1v1FakeGroupInvite and passed to the listener's on1v1GroupInvite. Empty
 * text, a missing method and every other method are ignored.
 */
package com.rendalia.tianmi.main.see.msg.listeners

import com.rendalia.tianmi.bean.im.T1v1FakeGroupInvite
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser

/**
看另一个 IMMessageParser
 */
object IMMessageParser2 {

    private const val METHOD_INVITE_REMIND = "inviteRemind"
    private val gson = Gson()

    fun handle(text: String?, cb: IMReceiveMessageListener) {
        if (text == null || text.isEmpty()) {
            return
        }
        // Gson throws here for malformed text, or when the top level is not an object, and the
        // exception propagates to the caller.
        val jsonObject = JsonParser.parseString(text).asJsonObject
        if (!jsonObject.has("method")) {
            return
        }
        val data: JsonObject? = if (jsonObject.has("data")) {
            jsonObject.get("data").asJsonObject
        } else {
            null
        }
        // 咱们自定义消息
        when (jsonObject.get("method").asString) {
            METHOD_INVITE_REMIND -> {
                // When "data" is absent, data is null and Gson's fromJson returns null for a null
                // element, so the callback is skipped.
                val t1v1FakeGroupInvite = gson.fromJson(data, T1v1FakeGroupInvite::class.java)
                if (t1v1FakeGroupInvite != null) {
                    cb.on1v1GroupInvite(t1v1FakeGroupInvite)
                }
            }
            else -> {
            }
        }
    }
}
