/*
 * Rong IM content that is persisted but uncounted and carries a raw string payload.
 */
package com.rendalia.tianmi.main.letter.template

import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent
import kotlinx.parcelize.Parcelize

/**
 * 隐藏消息 (stored but never shown): carries an IM json payload.
 */
@Parcelize
@MessageTag(value = "app:transparent", flag = MessageTag.ISPERSISTED)
class TransparentMsg(val content: String?) : MessageContent() {
    /**
     * UTF-8 bytes of the string itself, with no JSON wrapping. Null content becomes an empty
     * array.
     */
    override fun encode(): ByteArray = (content ?: "").toByteArray()
}
