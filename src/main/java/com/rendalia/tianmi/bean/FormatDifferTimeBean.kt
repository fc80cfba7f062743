/*
 * Holds a time difference split into day, hour, minute and second parts.
 */
package com.rendalia.tianmi.bean

class FormatDifferTimeBean(
    val formatDay: Long,
    val formatHour: Long,
    val formatMin: Long,
    val formatSecond: Long
)
