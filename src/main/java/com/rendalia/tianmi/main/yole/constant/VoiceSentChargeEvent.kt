package com.rendalia.tianmi.main.yole.constant

import io.rong.imlib.model.Conversation

/**
 * Deprecated event carrying a RongCloud conversation type, shaped like ImageSentChargeEvent.
 */
@Deprecated(message = "")
class VoiceSentChargeEvent(val convesationType: Conversation.ConversationType)
