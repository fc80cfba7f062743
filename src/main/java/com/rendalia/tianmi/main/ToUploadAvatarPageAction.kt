/*
 * Opens the profile editing screen, the same one ToPageAction opens for editProfile.
 */
package com.rendalia.tianmi.main

import com.rendalia.tianmi.main.personal.edit.UserEditActivity

class ToUploadAvatarPageAction(private val activity: WebJSActivity) : () -> Unit {
    override fun invoke() {
        UserEditActivity.start(activity)
    }
}
