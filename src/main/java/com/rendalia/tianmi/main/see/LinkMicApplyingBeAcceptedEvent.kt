package com.rendalia.tianmi.main.see

/**
 * 被选为连麦
 */
@Deprecated("")
data class LinkMicApplyingBeAcceptedEvent(
        val roomNo: Int
)
