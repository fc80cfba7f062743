package com.rendalia.tianmi.main.letter.utils

import com.rendalia.tianmi.main.yole.custom.image.CustomImageMessage
import com.rendalia.tianmi.main.letter.template.CustomVideoMessage
import com.rendalia.tianmi.main.letter.template.NormalNotificationMessage
import com.rendalia.tianmi.main.letter.template.PrivateGiftMessage
import com.rendalia.tianmi.main.letter.template.TruthMessage
import com.rendalia.tianmi.main.letter.template.VvCallMessage

import io.rong.imlib.model.MessageContent
import io.rong.message.HQVoiceMessage
import io.rong.message.TextMessage

object MessageContentFormatUtil {

    /**
     * Null input and any unlisted content type both give "".
     */
    fun parse(messageContent: MessageContent?): String {
        var textContent = ""
        if (messageContent == null)
            return textContent

        if (messageContent is PrivateGiftMessage) {
            textContent = "[礼物]"
        } else if (messageContent is CustomImageMessage) {
            textContent = "[图片]"
        } else if (messageContent is CustomVideoMessage) {
            textContent = "[视频]"
        } else if (messageContent is TextMessage) {
            val content = messageContent.content
            // Null text content gives "" rather than "null".
            textContent = content ?: ""
        } else if (messageContent is HQVoiceMessage) {
            textContent = "[语音]"
        } else if (messageContent is VvCallMessage) {
            // callType 1 maps to a voice call; every other value is shown as a video call.
            textContent = if (messageContent.callType == 1) "[语音通话]" else "[视频通话]"
        } else if (messageContent is NormalNotificationMessage) {
            textContent = messageContent.content
        } else if (messageContent is TruthMessage) {
            // Keep this prefix in step with TruthMessageProvider.getContentSummary, which colours
            // its first 5 chars.
            textContent = "[真心话]" + messageContent.content
        }
        return textContent
    }

}
