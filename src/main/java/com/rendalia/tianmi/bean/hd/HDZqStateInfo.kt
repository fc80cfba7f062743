/*
 * Has the same shape and show rule as HDGqStateInfo, deciding from iconUrl only.
 */
package com.rendalia.tianmi.bean.hd

data class HDZqStateInfo(
    val iconUrl: String?,
    val memorialIcon: String?,
) {
    /**
     * A null or empty iconUrl gives false, whatever memorialIcon holds.
     */
    fun isShow() = !iconUrl.isNullOrEmpty()

}
