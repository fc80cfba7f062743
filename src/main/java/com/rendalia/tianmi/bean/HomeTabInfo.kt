/*
 * Immutable record of one home tab; only tabBackColor may be null.
 */
package com.rendalia.tianmi.bean

data class HomeTabInfo(
    val tabIcon: String,
    val tabBackColor: String?,
    val tabTitle: String,
    val tabDesc: String,
    val jumpAddress: String
)
