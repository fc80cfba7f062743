/*
 * Holds one member's income row for a family income list.
 */
package com.rendalia.tianmi.bean.consumption.wallet.family

import java.math.BigDecimal

/**
 * Income is kept as BigDecimal for exact decimal amounts, unlike the summary's Float figures.
 */
data class FamilyIncomeItemBeen(
    var nickName: String,       // 公会成员姓名
    var roomNo: Int,            // 号
    var liveStatus: Int,        // 直播状态
    var time: Long,    // 时间
    var income: BigDecimal,        // 收益
)
