/*
 * Rong IM content with flag NONE that carries a raw string payload as it is.
 */
package com.rendalia.tianmi.main.letter.template

import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent
import kotlinx.parcelize.Parcelize

/**
 * 隐藏消息: carries an IM json payload, neither stored nor shown.
 */
@Parcelize
@MessageTag(value = "app:translucent", flag = MessageTag.NONE)
class TranslucentMsg(val content: String?) : MessageContent() {
    /**
     * UTF-8 bytes of the string itself, with no JSON wrapping. Null content becomes an empty
     * array.
     */
    override fun encode(): ByteArray = (content ?: "").toByteArray()
}
