/*
 * Writes follow into isFollowMember as 1 or 0 and returns the same bean, changed in place rather
 * than copied.
 */
package com.rendalia.tianmi.main.see.video.rooms.people

import com.rendalia.tianmi.bean.personal.MemberDetailBean

internal class LiveMemberDetail3ViewModelUpdateFollowStateClosure(
        private val follow: Boolean,
) : Function1<MemberDetailBean, MemberDetailBean> {

    override fun invoke(memberDetail: MemberDetailBean): MemberDetailBean {
        memberDetail.isFollowMember = if (follow) 1 else 0
        return memberDetail
    }
}
