/*
 * Rong IM content, stored but not counted, holding one string and encoded as Gson JSON.
 */
package com.rendalia.tianmi.main.letter.template

import com.google.gson.Gson
import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent
import kotlinx.parcelize.Parcelize

/**
 * 用户资料卡片: shown only on the receiver's side (RongIMMessageInterceptor keeps it local).
 */
@Parcelize
@MessageTag(value = "app:userInfoCard", flag = MessageTag.ISPERSISTED)
data class UserInfoCardMessage(val content: String? = null) : MessageContent() {
    /**
     * The string becomes a JSON field, so JSON text inside it is escaped again. A null content is
     * left out.
     */
    override fun encode(): ByteArray = Gson().toJson(this).toByteArray()
}
