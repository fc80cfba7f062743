/*
 * Stateless click handler that opens the fans/follow/friends screen from the clicked view's
 * context, passing 1 and the current user's roomNo taken from self().
 */
package com.rendalia.tianmi.main.home.profile

import android.view.View
import com.rendalia.tianmi.main.personal.relationship.MineFansFollowFriendsActivity
import com.rendalia.tianmi.tools.others.self

/**
 * 粉丝/关注/好友页面跳转事件
 */
internal object ProfileGirlFragmentInitialViewsClosure6 : Function1<View, Unit> {
    override fun invoke(it: View) {
        MineFansFollowFriendsActivity.start(it.context, 1, self().roomNo)
    }
}
