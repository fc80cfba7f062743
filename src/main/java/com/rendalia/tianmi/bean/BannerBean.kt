/*
 * Immutable banner record; every field has a default, so it can be built empty.
 */
package com.rendalia.tianmi.bean

data class BannerBean(
    val startTime: Long = 0,
    val id: Int = 0,
    val name: String = "",
    val url: String? = null,
    val linkUrl: String? = null,
    val endTime: Long = 0
)
