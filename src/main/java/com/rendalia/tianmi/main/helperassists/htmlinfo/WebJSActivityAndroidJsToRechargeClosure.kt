/*
 * Opens the recharge screen through RechargeActivity.to when invoked.
 */
package com.rendalia.tianmi.main.helperassists.htmlinfo

import com.rendalia.tianmi.main.wallet.RechargeActivity

internal class WebJSActivityAndroidJsToRechargeClosure (private val activity: WebJSActivity) : ()->Unit{
    override fun invoke() {
        RechargeActivity.to(activity)
    }

}
