/*
 * Rong IM content for a video message, counted as unread and stored, sent as the Gson JSON of its
 * fields.
 */
package com.rendalia.tianmi.main.letter.template

import com.google.gson.Gson
import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent
import kotlinx.parcelize.Parcelize

@Parcelize
@MessageTag(value = "app:video", flag = MessageTag.ISCOUNTED or MessageTag.ISPERSISTED)
data class CustomVideoMessage(
    val url: String,
    val width: Int,
    val height: Int,
    val duration: Int,
    /** 1: the receiver gets the new-letter banner for it. */
    val showRemind: Int = 0
) : MessageContent() {
    /**
     * Gson writes each field under its property name, and a new Gson is made for every encode.
     */
    override fun encode(): ByteArray = Gson().toJson(this).toByteArray()
}
