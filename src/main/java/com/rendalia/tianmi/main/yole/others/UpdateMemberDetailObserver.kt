/*
 * Puts a member's details, fetched from the server, into the IM's user cache.
 */
package com.rendalia.tianmi.main.yole.others

import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.bean.personal.UserInfo
import com.rendalia.tianmi.sdk.rong.RongIMManager2

/** The member's current name and avatar go into the IM's user cache. */
class UpdateMemberDetailObserver : ObserverAdapter<UserInfo>() {
    override fun onNext(t: UserInfo) {
        // refreshUserInfoCache also carries the avatar frame url in the IM user's extra.
        RongIMManager2.refreshUserInfoCache(t)
    }
}
