/*
 * Opens UserInfoNewActivity for the member id given by the page, after parsing that id to an Int.
 */
package com.rendalia.tianmi.main.helperassists.htmlinfo

import com.rendalia.tianmi.main.personal.profile.userinfo.UserInfoNewActivity

internal class WebJSActivityAndroidJsToUserHomepageClosure (private val activity: WebJSActivity, private val memberId: String) : ()->Unit{
    override fun invoke() {
        try {
            // A non-numeric id such as "12a" throws a NumberFormatException, which is caught
            // below, so no screen opens.
            UserInfoNewActivity.start(activity, memberId.toInt())
        } catch(e: Exception) {
            e.printStackTrace()
        }
    }

}
