/*
 * Immutable holder for one gift entry, with its expiry as a Long.
 */
package com.rendalia.tianmi.bean.mission

data class HostOpenBox(val giftId: Int, val giftType: Int, val num: Int, val giftImg: String, val giftExpiryDate:Long)
