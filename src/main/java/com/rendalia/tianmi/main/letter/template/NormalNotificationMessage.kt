/*
 * Rong IM content for a notification line that is stored but not counted as unread, encoded as
 * Gson JSON.
 */
package com.rendalia.tianmi.main.letter.template

import com.google.gson.Gson
import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent
import kotlinx.parcelize.Parcelize

/**
 * 通知提示消息 (a grey line in the conversation); action names what changed, e.g. "family:roleChanged".
 */
@Parcelize
@MessageTag(value = "app:notification", flag = MessageTag.ISPERSISTED)
data class NormalNotificationMessage(
    val content: String = "",
    val action: String? = null
) : MessageContent() {
    /**
     * A null action is left out of the JSON, because Gson skips null fields by default.
     */
    override fun encode(): ByteArray = Gson().toJson(this).toByteArray()
}
