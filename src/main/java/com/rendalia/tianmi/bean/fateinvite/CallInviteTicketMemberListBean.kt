/*
 * Reuses the order's MemberBean, so entries compare by memberId; only the people limit comes with
 * the list.
 */
package com.rendalia.tianmi.bean.fateinvite

import com.google.gson.annotations.SerializedName

data class CallInviteTicketMemberListBean(
    //邀约顾客列表
    @SerializedName("memberList")
    val memberList: List<CallInviteOrderMemberListBean.MemberBean>,
    //邀约人数上限
    @SerializedName("peopleNumberLimit")
    val peopleNumberLimit: Int
)
