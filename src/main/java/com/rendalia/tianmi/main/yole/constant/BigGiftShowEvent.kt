/*
 * Deprecated data event carrying two source URL strings and an integer amount.
 */
package com.rendalia.tianmi.main.yole.constant

@Deprecated(message = "")
data class BigGiftShowEvent(val srcUrl: String, val srcUrl540: String, val amount: Int)
