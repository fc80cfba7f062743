/*
 * Immutable holder of state fields, all nullable, so callers must handle every field being absent.
 */
package com.rendalia.tianmi.bean

data class HDStateInfo(
    val isReceiveBox: Int?,
    val level: Int?,
    val isUsingBox: Int?,
    val isOnline: Int?,
    val isRelation: Int?,
    val genderOnline: Int?,
    val homeUuid: String?,
    val isShow: Int?,
    val memorialIcon: String?
)
