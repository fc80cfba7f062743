package com.rendalia.tianmi.bean.hd

/**
 * The only field is nullable, so instances may carry no value.
 */
data class HDStyleInfo(
    val todo: String?
)
