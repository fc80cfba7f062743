/*
 * Holds only a red envelope id as an Int, and is not Parcelable.
 */
package com.rendalia.tianmi.bean.conversation

data class RedEnvelopesSentBean(
        val redPacketId: Int
)
