package com.rendalia.tianmi.main.see.video.rooms.people

import com.rendalia.tianmi.bean.personal.MemberDetailBean

/**
 * Stores the mute flag as isShutUp 1 or 0; the input bean is changed, not copied.
 */
internal class LiveMemberDetail3ViewModelUpdateMuteStateClosure(
        private val mute: Boolean,
) : Function1<MemberDetailBean, MemberDetailBean> {

    override fun invoke(memberDetail: MemberDetailBean): MemberDetailBean {
        memberDetail.isShutUp = if (mute) 1 else 0
        return memberDetail
    }
}
