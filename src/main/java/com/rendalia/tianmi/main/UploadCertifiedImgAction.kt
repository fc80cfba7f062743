/*
 * Starts image selection through the web activity for the given certification value.
 */
package com.rendalia.tianmi.main

class UploadCertifiedImgAction(private val activity: WebJSActivity, private val certification: String) : () -> Unit {
    override fun invoke() {
        activity.chooseImage(certification)
    }
}
