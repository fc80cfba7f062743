/*
 * Holds a price and a default flag, each defaulting to 0.
 */
package com.rendalia.tianmi.bean.studio.game

data class TurntablePriceBeen(
    val price: Int? = 0,

    val defaultFlag: Int? = 0
)
