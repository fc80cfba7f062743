/*
 * Opens IndexActivity from the hosting web activity when invoked.
 */
package com.rendalia.tianmi.main.helperassists.htmlinfo

import com.rendalia.tianmi.main.home.IndexActivity

internal class WebJSActivityAndroidJsToHomePageClosure (private val activity: WebJSActivity) : ()->Unit{
    override fun invoke() {
        IndexActivity.start(activity)
    }

}
