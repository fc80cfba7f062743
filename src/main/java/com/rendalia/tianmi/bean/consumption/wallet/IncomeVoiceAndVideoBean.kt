/*
 * Holds one day's talk time and income; every field has a default value.
 */
package com.rendalia.tianmi.bean.consumption.wallet

data class IncomeVoiceAndVideoBean(
    val id: Int = 0,
    val day: String? = null,
    val talkTime: Long = 0,
    val income: Float? = 0F
)
