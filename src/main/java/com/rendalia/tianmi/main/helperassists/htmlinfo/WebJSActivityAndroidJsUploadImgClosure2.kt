/*
 * Calls the activity's chooseImage with the string supplied at construction when invoked.
 */
package com.rendalia.tianmi.main.helperassists.htmlinfo

internal class WebJSActivityAndroidJsUploadImgClosure2 (private val activity: WebJSActivity, private val str: String) : ()->Unit{
    override fun invoke() {
        activity.chooseImage(str)
    }

}
