/*
 * Deprecated event that wraps one RongCloud UIConversation instance.
 */
package com.rendalia.tianmi.main.yole.constant

import io.rong.imkit.model.UIConversation

@Deprecated(message = "")
class ConversationItemDeleteEvent(val uiConversation: UIConversation)
