/*
 * Send listener that passes outgoing messages through unchanged. After a send it posts a charge
 * event carrying the conversation type for image or voice content; other content posts nothing.
 */
package com.rendalia.tianmi.main.see.basic.rong

import com.rendalia.tianmi.main.yole.constant.ImageSentChargeEvent
import com.rendalia.tianmi.main.yole.constant.VoiceSentChargeEvent
import com.rendalia.tianmi.tools.others.postEvent
import io.rong.imkit.RongIM
import io.rong.imlib.model.Message
import io.rong.message.ImageMessage
import io.rong.message.VoiceMessage

class RongIMManagerLoginClosure3 : RongIM.OnSendMessageListener {

    override fun onSend(message: Message): Message = message

    /**
     * The event is posted whatever errorCode holds. A null message matches no branch.
     */
    override fun onSent(message: Message?, errorCode: RongIM.SentMessageErrorCode?): Boolean {
        when (message?.content) {
            is ImageMessage -> {
                postEvent(ImageSentChargeEvent(message.conversationType))
            }
            is VoiceMessage -> {
                postEvent(VoiceSentChargeEvent(message.conversationType))
            }
        }
        return true
    }
}
