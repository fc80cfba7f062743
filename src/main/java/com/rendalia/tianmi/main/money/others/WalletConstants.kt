/*
 * Holds one string constant whose value equals its own name.
 */
package com.rendalia.tianmi.main.money.others

object WalletConstants{
    const val TRADING_DIAMOND_CLICK = "TRADING_DIAMOND_CLICK"
}
