/*
 * Plain data holder pairing a gift id with its source URL and version.
 */
package com.rendalia.tianmi.bean.studio.gift

data class EquipmentVersionInfoBean(
    var giftId: Int = 0,
    var srcUrl: String? = null,
    var version: Int = 0,
    val fileName: String? = null,
    val equipmentCardUrl: String? = null
)
