/*
 * Immutable event holding one Int index, deprecated with an empty message.
 */
package com.rendalia.tianmi.main.see.youxi

@Deprecated("")
data class RefreshDiamondEvent(val index: Int)
