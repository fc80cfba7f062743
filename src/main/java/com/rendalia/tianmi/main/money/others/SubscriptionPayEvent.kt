/*
 * Deprecated data class holding one sku, compared by value.
 */
package com.rendalia.tianmi.main.money.others

@Deprecated("")
data class SubscriptionPayEvent(val sku: String)
