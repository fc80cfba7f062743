/*
 * Holds a draw's winStatus, winAmount and position, each defaulting to zero.
 */
package com.rendalia.tianmi.bean.studio.game

data class DiamondDrawResultBeen(val winStatus: Int = 0, val winAmount: Int = 0, val position: Int = 0)
