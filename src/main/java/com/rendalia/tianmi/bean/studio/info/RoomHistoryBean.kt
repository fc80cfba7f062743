/*
 * A plain data holder; the nested ContentBean is one session row, and every field defaults to zero
 * or null.
 */
package com.rendalia.tianmi.bean.studio.info

/** One page of one's past live sessions: start time, duration (ms) and income of each. */
data class RoomHistoryBean(val content: List<ContentBean>? = null) {
    data class ContentBean(
        val id: Long = 0,
        val time: Long = 0,
        val duration: Long = 0,
        val income: Int = 0
    )
}
