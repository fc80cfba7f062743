/*
 * Deprecated data event carrying one integer tab value, with generated equals and copy.
 */
package com.rendalia.tianmi.main.yole.constant

@Deprecated(message = "")
data class ToIndexEvent(val tab: Int)
