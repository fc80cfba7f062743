/*
 * Opens the recharge-lottery web page in WebJSActivity, but only when the app config enables the
 * recharge game. Otherwise the call does nothing.
 */
package com.rendalia.tianmi.main.money.main

import android.content.Context
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.AppConfigs
import com.rendalia.tianmi.basic.Constants
import com.rendalia.tianmi.main.helperassists.htmlinfo.WebJSActivity

object RechargeLotteryHelper {

    fun start(context: Context?) {
        if (AppConfigs.get().rechargeGameEnable) {
            // A null context still reaches WebJSActivity.start, with an empty title.
            WebJSActivity.start(context, Constants.urlRechargeLottery, context?.getString(R.string.txt_recharge_lottery) ?: "")
        }
    }
}
