/*
 * Calls the activity's chooseImage with an empty string when invoked.
 */
package com.rendalia.tianmi.main.helperassists.htmlinfo

internal class WebJSActivityAndroidJsUploadImgClosure (private val activity: WebJSActivity) : ()->Unit{
    override fun invoke() {
        activity.chooseImage("")
    }

}
