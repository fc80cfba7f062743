/*
 * Carries two nullable icon strings and decides whether to show from iconUrl alone.
 */
package com.rendalia.tianmi.bean.hd

data class HDGqStateInfo(
    val iconUrl: String?,
    val memorialIcon: String?,
) {
    /**
     * True only when iconUrl is non-null and non-empty; memorialIcon plays no part.
     */
    fun isShow() = !iconUrl.isNullOrEmpty()
}
