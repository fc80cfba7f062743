/*
 * Holds a user's cash wallet totals as Float amounts; the last withdrawal name and account default
 * to empty strings when not given.
 */
package com.rendalia.tianmi.bean.consumption.wallet.cash

data class CashInfoBeen(
        //美刀
        val usdBalance:Float,
        //累计收益
        val totalIncome:Float,
        //累计提现
        val withdrawIncome:Float,
        //累计转钻
        val exchangeDiamondIncome:Float,
        //最近提现姓名
        val lastName:String = "",
        //最近提现账户
        val lastAccount: String = ""){
    /**
     * Replaces the data class default so the text shows only the four amounts and leaves out
     * lastName and lastAccount.
     */
    override fun toString(): String {
        return "余额:$usdBalance, 累计收益:" + totalIncome + ", 累计提现:" + withdrawIncome + ", 累计转钻:" + exchangeDiamondIncome;
    }
}
