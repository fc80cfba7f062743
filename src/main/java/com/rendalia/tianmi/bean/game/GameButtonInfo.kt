/*
 * Pairs a button id and text with a PaoDaoInfo holding its subtext.
 */
package com.rendalia.tianmi.bean.game

import com.rendalia.tianmi.bean.PaoDaoInfo

data class GameButtonInfo(val id: Int,
                          val text: String,
                          val subText: PaoDaoInfo)
