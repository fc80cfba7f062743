/*
 * Deprecated event carrying one RongCloud conversation type value.
 */
package com.rendalia.tianmi.main.yole.constant

import io.rong.imlib.model.Conversation

@Deprecated(message = "")
class ImageSentChargeEvent(val convesationType: Conversation.ConversationType)
