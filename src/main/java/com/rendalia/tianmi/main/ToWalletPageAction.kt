/*
 * Opens the withdraw screen from the web activity when invoked with no arguments.
 */
package com.rendalia.tianmi.main

import com.rendalia.tianmi.main.wallet.WithdrawActivity

class ToWalletPageAction(private val activity: WebJSActivity) : () -> Unit {
    override fun invoke() {
        WithdrawActivity.to(activity)
    }
}
