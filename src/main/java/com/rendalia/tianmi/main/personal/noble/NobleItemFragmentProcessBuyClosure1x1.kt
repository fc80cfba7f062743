/*
 * Callback for WalletWithDrawSetPayPwdTipDialog whose positive click buys the captured vipDetail
 * through fragment.buyVip.
 */
package com.rendalia.tianmi.main.personal.noble

import com.rendalia.tianmi.bean.consumption.vip.VipDetailBean
import com.rendalia.tianmi.main.money.withdraw.WalletWithDrawSetPayPwdTipDialog

class NobleItemFragmentProcessBuyClosure1x1(
    private val fragment: NobleItemFragment,
    private val vipDetail: VipDetailBean,
): WalletWithDrawSetPayPwdTipDialog.Callback {
    override fun onPositiveClick() {
        fragment.buyVip(vipDetail)
    }
}
