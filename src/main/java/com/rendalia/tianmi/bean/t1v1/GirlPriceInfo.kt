/*
 * Groups nullable weekly call times, current nowVideoPe and nowChatPe values, their option lists
 * and a level string.
 */
package com.rendalia.tianmi.bean.t1v1

data class GirlPriceInfo(
        val lastWeekVideoCallTime: Long?,
        val thisWeekVideoCallTime: Long?,
        val nowVideoPe: Int?,
        val nowChatPe: Int?,
        val peInstructions: String?,
        val videoPeList: List<Int>?,
        val chatPeList: List<Int>?,
        val anchorLevel: String?
)
