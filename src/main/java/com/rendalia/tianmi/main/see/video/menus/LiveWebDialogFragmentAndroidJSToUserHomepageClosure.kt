/*
 * Closure that logs the call and opens the user info screen for memberId from the fragment's
 * activity.
 */
package com.rendalia.tianmi.main.see.video.menus

import com.rendalia.tianmi.main.personal.profile.userinfo.UserInfoNewActivity
import com.rendalia.tianmi.tools.others.log

/**
 * 跳转至用户主页
 */
internal class LiveWebDialogFragmentAndroidJSToUserHomepageClosure(private val memberId: String, private val fragment: LiveWebDialogFragment) : () -> Unit {

    override fun invoke() {
        try {
            log("liveActiveDialog JS invoke toUserHomepage memberId $memberId ${fragment.activity}")
            // Returns early if the fragment has no activity; a non-numeric memberId makes toInt
            // throw, which the catch only prints.
            UserInfoNewActivity.start(fragment.activity?: return, memberId.toInt())
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
