/*
 * Opens NobleActivity from the hosting web activity when invoked.
 */
package com.rendalia.tianmi.main.helperassists.htmlinfo

import com.rendalia.tianmi.main.personal.noble.NobleActivity

internal class WebJSActivityAndroidJsToNoblePageClosure (private val activity: WebJSActivity) : ()->Unit{
    override fun invoke() {
        NobleActivity.start(activity)
    }

}
