/*
 * Holds nullable event-state fields plus a derived visibility flag.
 */
package com.rendalia.tianmi.bean

data class HDQiXiStateInfo(
    val iconUrl: String?,
    val memorialIcon: String?,
    val tipsBackgroundUrl: String?,
    val dragonBoatList: List<HDQiXiShipInfo>?
){
    /**
     * Returns 0 for a null or empty iconUrl and 1 otherwise.
     */
    fun isShow(): Int = if (iconUrl.isNullOrEmpty()) 0 else 1
}
