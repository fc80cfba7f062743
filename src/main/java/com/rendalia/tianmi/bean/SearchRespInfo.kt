/*
 * Holds three integer counts and a nullable, mutable list of SearchInfo entries.
 */
package com.rendalia.tianmi.bean

data class SearchRespInfo(
    var number: Int = 0,
    var size: Int = 0,
    var totalElements: Int = 0,
    var content: MutableList<SearchInfo>? = null
)
