/*
 * Deprecated data class holding one dynamic id, which alone decides equality.
 */
package com.rendalia.tianmi.main.home.feeds.dylatest

@Deprecated("")
data class RemoveLatestDynamicEvent constructor(val dynamicId: String)
