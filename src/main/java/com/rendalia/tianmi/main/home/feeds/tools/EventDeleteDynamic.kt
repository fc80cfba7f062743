/*
 * A deprecated immutable event carrying a single boolean flag.
 */
package com.rendalia.tianmi.main.home.feeds.tools

@Deprecated("")
data class EventDeleteDynamic(val flag: Boolean)
