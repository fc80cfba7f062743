/*
 * Closes the hosting web activity by calling its finish method when invoked.
 */
package com.rendalia.tianmi.main.helperassists.htmlinfo

internal class WebJSActivityAndroidJsBackToNativeClosure (private val activity: WebJSActivity) : ()->Unit{
    override fun invoke() {
        activity.finish()
    }

}
