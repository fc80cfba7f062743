/*
 * Deprecated event that pairs a dynamic id with an isDaShan flag.
 */
package com.rendalia.tianmi.main.home.feeds

@Deprecated("")
class DynamicDaShanUpdateEvent(val dynamicId: Int, val isDaShan: Boolean)
