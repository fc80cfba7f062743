/*
 * Empty deprecated class with no members or data.
 */
package com.rendalia.tianmi.main.money.others

@Deprecated("")
class RefreshDiamondAfterDrawEvent
