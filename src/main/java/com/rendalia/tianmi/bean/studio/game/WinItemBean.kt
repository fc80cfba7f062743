/*
 * Mutable record of one prize result; every field defaults to zero.
 */
package com.rendalia.tianmi.bean.studio.game

data class WinItemBean(
    var itemId: Int = 0, // 奖品id
    var multiple: Int = 0, // 奖品数量
    var winAmount: Int = 0, // 中奖金额
    var buyAmount: Int = 0,
    var winFlag: Int = 0,
)
