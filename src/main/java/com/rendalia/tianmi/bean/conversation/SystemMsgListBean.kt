/*
 * Holds one page of system messages: size, number and totalElements counters plus the item list.
 * Each field defaults to zero or null, so Kotlin also generates a no-argument constructor.
 */
package com.rendalia.tianmi.bean.conversation

import com.rendalia.tianmi.bean.PaoDaoInfo

data class SystemMsgListBean(
    var size: Int = 0,
    var number: Int = 0,
    var totalElements: Int = 0,
    var content: List<SystemMsgItem>? = null
    ) {
    /**
     * One message entry; backgroundUrl is its only read-only field, and every other field is a
     * mutable var.
     */
    data class SystemMsgItem(
        val backgroundUrl: String? = null,
        var id: Int = 0,
        var linkUrl: String? = null,
        var linkType: Int = 0,
        var msgTitle: String? = null,
        var msgContent: String? = null,
        var paoDaoExtraDto: PaoDaoInfo? = null,
        var msgType: Int = 0,
        var releaseTime: Long = 0
    )
}
