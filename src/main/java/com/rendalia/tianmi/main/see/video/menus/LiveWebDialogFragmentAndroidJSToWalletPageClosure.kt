/*
 * Closure that logs the call and opens the wallet screen from the fragment's activity.
 */
package com.rendalia.tianmi.main.see.video.menus

import com.rendalia.tianmi.main.wallet.WalletFunctionActivity
import com.rendalia.tianmi.tools.others.log

/**
 * 跳转至钱包页
 */
internal class LiveWebDialogFragmentAndroidJSToWalletPageClosure(private val fragment: LiveWebDialogFragment) : () -> Unit {

    override fun invoke() {
        log("liveActiveDialog JS invoke toWalletPage ${fragment.activity}")
        // A null activity ends invoke silently; exceptions from start are not caught here.
        WalletFunctionActivity.start(fragment.activity?: return)
    }
}
