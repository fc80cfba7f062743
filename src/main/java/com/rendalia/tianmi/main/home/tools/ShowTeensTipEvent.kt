/*
 * Deprecated immutable event carrying a single integer id.
 */
package com.rendalia.tianmi.main.home.tools

@Deprecated("")
data class ShowTeensTipEvent(val id: Int)
