/*
 * Click handler that opens UserInfoNewActivity for the current user's id, which self() supplies
 * each time the view is clicked.
 */
package com.rendalia.tianmi.main.home.profile

import android.view.View
import com.rendalia.tianmi.main.personal.profile.userinfo.UserInfoNewActivity
import com.rendalia.tianmi.tools.others.self

internal object ProfileBoyFragmentInitialViewsClosure4 : Function1<View, Unit> {
    override fun invoke(view: View) {
        UserInfoNewActivity.start(view.context, self().id)
    }
}
