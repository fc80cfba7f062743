/*
 * Opens the recharge screen from the web activity when invoked with no arguments.
 */
package com.rendalia.tianmi.main

import com.rendalia.tianmi.main.wallet.RechargeActivity

class ToRechargeAction(private val activity: WebJSActivity) : () -> Unit {
    override fun invoke() {
        RechargeActivity.to(activity)
    }
}
