/*
 * Click handler that opens UserInfoNewActivity for the id returned by self(), starting it from the
 * clicked view's context.
 */
package com.rendalia.tianmi.main.home.profile

import android.view.View
import com.rendalia.tianmi.main.personal.profile.userinfo.UserInfoNewActivity
import com.rendalia.tianmi.tools.others.self

internal object ProfileGirlFragmentInitialViewsClosure4 : (View) -> Unit {
    override fun invoke(view: View) {
        UserInfoNewActivity.start(view.context, self().id)
    }
}
