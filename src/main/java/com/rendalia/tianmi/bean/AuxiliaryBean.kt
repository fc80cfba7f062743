/*
 * Pairs a non-null string with a long; equality compares both values.
 */
package com.rendalia.tianmi.bean

data class AuxiliaryBean(
    val first: String,
    val second: Long
)
