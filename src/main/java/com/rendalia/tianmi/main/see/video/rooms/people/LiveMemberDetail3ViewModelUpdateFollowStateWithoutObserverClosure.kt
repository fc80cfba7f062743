/*
 * Writes follow into isFollowMember as 1 or 0, exactly as the follow-state closure does, and
 * returns the input bean itself, changed in place.
 */
package com.rendalia.tianmi.main.see.video.rooms.people

import com.rendalia.tianmi.bean.personal.MemberDetailBean

internal class LiveMemberDetail3ViewModelUpdateFollowStateWithoutObserverClosure(
        private val follow: Boolean,
) : Function1<MemberDetailBean, MemberDetailBean> {

    override fun invoke(memberDetail: MemberDetailBean): MemberDetailBean {
        memberDetail.isFollowMember = if (follow) 1 else 0
        return memberDetail
    }
}
