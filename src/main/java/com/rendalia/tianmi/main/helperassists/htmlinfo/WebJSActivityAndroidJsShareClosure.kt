/*
 * Delegates to the activity's shareTo method when invoked.
 */
package com.rendalia.tianmi.main.helperassists.htmlinfo

internal class WebJSActivityAndroidJsShareClosure(private val activity: WebJSActivity) : ()->Unit{
    override fun invoke() {
        activity.shareTo()
    }

}
