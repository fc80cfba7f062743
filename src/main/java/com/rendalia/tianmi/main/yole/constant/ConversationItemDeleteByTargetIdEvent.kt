/*
 * Deprecated event that carries only a conversation target id string.
 */
package com.rendalia.tianmi.main.yole.constant

@Deprecated(message = "")
class ConversationItemDeleteByTargetIdEvent(val targetId: String)
