/*
 * Opens a user's profile screen by numeric member id.
 */
package com.rendalia.tianmi.main

import com.rendalia.tianmi.main.personal.profile.userinfo.UserInfoNewActivity

class ToUserHomepageAction(private val activity: WebJSActivity, private val memberId: String) : () -> Unit {
    override fun invoke() {
        // toInt throws on non-numeric or out-of-range text; the exception is printed and no screen
        // opens.
        try { UserInfoNewActivity.start(activity, memberId.toInt()) } catch (e: Exception) { e.printStackTrace() }
    }
}
