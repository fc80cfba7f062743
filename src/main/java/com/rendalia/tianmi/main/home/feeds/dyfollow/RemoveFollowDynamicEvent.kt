/*
 * Deprecated event class whose only field is a dynamic id held as a string.
 */
package com.rendalia.tianmi.main.home.feeds.dyfollow

@Deprecated("")
data class RemoveFollowDynamicEvent(val dynamicId: String)
