/*
 * Starts image selection through the web activity with an empty certification value.
 */
package com.rendalia.tianmi.main

class UploadImgAction(private val activity: WebJSActivity) : () -> Unit {
    override fun invoke() {
        activity.chooseImage("")
    }
}
