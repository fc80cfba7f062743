/*
 * Holds one cash withdrawal record; auditStatus is 0 pending, 1 approved or 2 rejected.
 */
package com.rendalia.tianmi.bean.consumption.wallet.cash

data class CashWithDrawHistoryItemBeen(
        val id: Int,
        //体现美刀
        val withdrawUsd:Float,
        //审核状态 0审核中；1已通过；2已拒绝
        val auditStatus:Int,
        //添加日期
        val withdrawTime:Long,
        //提现金币
        val withdrawGold:Float)
