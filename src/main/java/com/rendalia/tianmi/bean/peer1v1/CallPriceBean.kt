/*
 * Three optional string lists, each null when absent rather than empty by default.
 */
package com.rendalia.tianmi.bean.peer1v1

data class CallPriceBean(
    val voice: List<String>? = null,

    val video: List<String>? = null,

    val chat: List<String>? = null
)
