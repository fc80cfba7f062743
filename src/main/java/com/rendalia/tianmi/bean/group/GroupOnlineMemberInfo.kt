/*
 * Describes an online group member offered for a mic invite: inviteEnable 1 allows it, 2 forbids
 * it, 3 means declined, and familyRole uses GroupMemberInfo's role codes.
 */
package com.rendalia.tianmi.bean.group

data class GroupOnlineMemberInfo(
        val inviteEnable: Int, //1.可以邀上麦 2.不可以邀上麦 3,对方拒绝
        val memberId: Int,
        val nickName: String,
        val gender: Int,
        val profilePicture: String,
        val age: Int,
        val roomNo: Int,
        val realPersonStatus: Int,
        val memberLevel: Int,
        val financeLevel: Int,
        val vipFlag: Int,
        val headframeUrl: String,
        /**
         * 0没加入才能加入，1 secretary  2wife  3 general  4 传说级别   5不能互动
         */
        val familyFlag: Int,
        val familyRole: Int // 1 群主，2 副群主，3管理员
)
