/*
 * Describes a gift by name and count; the count defaults to zero.
 */
package com.rendalia.tianmi.main.task

data class GiftDetail(
    val giftCount: Int = 0,
    val giftName: String
)
