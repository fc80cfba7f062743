package com.rendalia.tianmi.main.helperassists.htmlinfo

import com.rendalia.tianmi.main.wallet.WalletFunctionActivity

/**
 * Opens the wallet screen on top of this page.
 */
internal class WebJSActivityAndroidJsToWalletPageClosure (private val activity: WebJSActivity) : ()->Unit{
    override fun invoke() {
        WalletFunctionActivity.start(activity)
    }

}
