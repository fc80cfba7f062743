/*
 * Click handler that opens MineFansFollowFriendsActivity from the clicked view's context, with a
 * fixed 0 as its second argument and the roomNo from self().
 */
package com.rendalia.tianmi.main.home.profile

import android.view.View
import com.rendalia.tianmi.main.personal.relationship.MineFansFollowFriendsActivity
import com.rendalia.tianmi.tools.others.self

internal object ProfileGirlFragmentInitialViewsClosure5 : (View) -> Unit {
    override fun invoke(view: View) {
        MineFansFollowFriendsActivity.start(view.context, 0, self().roomNo)
    }
}
