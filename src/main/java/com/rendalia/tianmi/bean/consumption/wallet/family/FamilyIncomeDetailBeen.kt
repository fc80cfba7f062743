/*
 * Carries a family wallet's income summary as one mutable value object.
 */
package com.rendalia.tianmi.bean.consumption.wallet.family

/**
 * Live and cumulative signing counts default to zero; the other four must be given.
 */
data class FamilyIncomeDetailBeen(
    var remainingGoldCoins: Float, //剩余金币
    var todaySignMemberNum: Int, // 今日新增签约主播
    var todayLiveNum: Int = 0, // 今日开播主播
    var todayEarnings: Float,//今日收益
    var totalSignMemberNum: Int = 0, // 累计新增签约
    var totalEarnings: Float,//累计新增收益
)
