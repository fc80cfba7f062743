/*
 * Carries an unread message count as an immutable, deprecated event payload.
 */
package com.rendalia.tianmi.main.home.tools

@Deprecated("")
data class UpdateUnreadMsgCountEvent(
    val count: Int
)
