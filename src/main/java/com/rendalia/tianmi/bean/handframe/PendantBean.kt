/*
 * Holds a list of pendant items plus number, size and totalElements counts.
 */
package com.rendalia.tianmi.bean.handframe

data class PendantBean(
    val content: List<Content>,
    val number: Int,
    val size: Int,
    val totalElements: Int
) {
    /**
     * Each item carries its name, image, expiry time and several Int flags.
     */
    data class Content(
        val equipmentId: Int,
        val equipmentName: String,
        val expireTime: Long,
        val useFlag: Int,
        val imgUrl: String,
        val willExpire: Int,
        val seenFlag: Int,
        val id: Int,
        val showStyle: Int
    )
}
