package com.rendalia.tianmi.main.see

/**
 * 有连麦申请
 */
@Deprecated("")
data class LinkMicApplyingCountEvent(
        val roomNo: Int,
        val count: Int
)
