/*
 * Describes one dragon boat by an optional id and image URL.
 */
package com.rendalia.tianmi.bean

data class HDQiXiShipInfo(
    val dragonBoatId: Int?,
    val dragonBoatUrl: String?,
)
