/*
 * Click handler that opens MineFansFollowFriendsActivity with 1 as its second argument and the
 * current user's roomNo, which self() supplies at click time.
 */
package com.rendalia.tianmi.main.home.profile

import android.view.View
import com.rendalia.tianmi.main.personal.relationship.MineFansFollowFriendsActivity
import com.rendalia.tianmi.tools.others.self

internal object ProfileBoyFragmentInitialViewsClosure6 : Function1<View, Unit> {
    override fun invoke(view: View) {
        MineFansFollowFriendsActivity.start(view.context, 1, self().roomNo)
    }
}
