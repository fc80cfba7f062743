/*
 * Event carrying the id of a post to remove.
 */
package com.rendalia.tianmi.main.home.feeds.dyall

@Deprecated("")
data class RemoveAllDynamicEvent(val dynamicId: String)
