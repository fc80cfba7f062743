/*
 * Keeps a box's id, status and nullable icon, with its needed distance as a String and as a
 * nullable Int.
 */
package com.rendalia.tianmi.bean

data class BoatBoxInfo(
    val boxId: Int,
    val boxIcon: String?,
    val boxStatus: Int,
    val boxNeedDistance: String,
    val boxNeedDistanceInt: Int?
)
