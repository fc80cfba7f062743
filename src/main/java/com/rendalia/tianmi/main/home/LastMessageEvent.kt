/*
 * Event carrying the latest conversation message, which may be null.
 */
package com.rendalia.tianmi.main.home

import com.rendalia.tianmi.bean.conversation.LastMessageBean

@Deprecated("")
data class LastMessageEvent(val message: LastMessageBean?)
