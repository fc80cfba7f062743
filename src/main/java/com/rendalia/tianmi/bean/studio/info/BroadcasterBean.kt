/*
 * Carries one integer broadcast type, which defaults to zero when omitted.
 */
package com.rendalia.tianmi.bean.studio.info

data class BroadcasterBean(
    val broadcastType: Int = 0
)
