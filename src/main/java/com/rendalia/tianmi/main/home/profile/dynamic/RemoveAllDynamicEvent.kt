/*
 * Event carrying one dynamic id, marked deprecated with an empty message.
 */
package com.rendalia.tianmi.main.home.profile.dynamic

@Deprecated("")
data class RemoveAllDynamicEvent(val dynamicId: String)
