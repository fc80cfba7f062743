/*
 * Routes a tapped banner to an in-app screen, falling back to a web page. Markers are matched as
 * substrings of the banner name, in a fixed order, and the first match ends the method. Only the
 * wallet marker opens anything; the other two markers are consumed and do nothing.
 */
package com.rendalia.tianmi.main.home.tools

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.rendalia.tianmi.bean.BannerBean
import com.rendalia.tianmi.main.helperassists.htmlinfo.WebJSActivity
import com.rendalia.tianmi.main.wallet.WalletFunctionActivity

object CusBannerUtils {

    /**
     * banner跳转的自定义处理
     */
    fun redirect(context: Activity?, item: BannerBean) {

        if (context == null) {
            return
        }

        // indexOf finds the marker anywhere in the name, so "X_CODAPAY_TO_WALLET_Y" also matches;
        // a non-FragmentActivity still returns here without opening anything.
        var index = item.name.indexOf("CODAPAY_TO_WALLET")
        if (index > -1) {
            if(context is FragmentActivity){
                WalletFunctionActivity.start(
                    context,
                    0,
                    "FROM_FROM_BANNER_CODAPAY_TO_WALLET"
                )
            }
            return
        }

        // Because these names return early, such banners never reach the linkUrl fallback.
        index = item.name.indexOf("JUMP_TO_NEWBIE_TOPIC")
        if (index > -1) {

            return
        }

        index = item.name.indexOf("JUMP_TO_NEW_STAR_MONTH_RANK")
        if (index > -1) {

            return
        }

        // fall back
        if (item.linkUrl?.isNotEmpty() == true) {
            WebJSActivity.start(context, item.linkUrl, item.name)
        }
    }

}
