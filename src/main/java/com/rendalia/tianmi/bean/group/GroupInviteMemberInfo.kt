/*
 * Builds one invite-list member model from either of two source beans, so ranking entries and
 * close friends can be shown through the same type. Each convertBy copies fields in constructor
 * order and turns nulls into empty text or zero.
 */
package com.rendalia.tianmi.bean.group

import com.rendalia.tianmi.bean.CloseFriendInfo
import com.rendalia.tianmi.bean.personal.RankingForInvitationBean

data class GroupInviteMemberInfo(
    val memberId: Int,
    val nickName: String,
    val profilePicture: String,
    val age: Int,
    val gender: Int,
    val familyFlag: Int,
    val lastOnlineTime: Long,
    val onlineStatus:Int = 0
) {
    companion object {

        /**
         * memberId, age and gender are copied as they are, while the other fields fall back to
         * empty text or 0 when null; a missing lastOnlineTime becomes 0L.
         */
        fun convertBy(data: RankingForInvitationBean): GroupInviteMemberInfo {
            return GroupInviteMemberInfo(
                data.memberId,
                data.nickName ?: "",
                data.profilePicture ?: "",
                data.age,
                data.gender,
                data.familyFlag ?: 0,
                data.lastOnlineTime ?: 0,
                data.onlineStatus ?: 0
            )
        }

        /**
         * Every field here has a fallback, so a CloseFriendInfo with a null memberId yields
         * memberId 0.
         */
        fun convertBy(data: CloseFriendInfo): GroupInviteMemberInfo {
            return GroupInviteMemberInfo(
                data.memberId ?: 0,
                data.nickName ?: "",
                data.profilePicture ?: "",
                data.age ?: 0,
                data.gender ?: 0,
                data.familyFlag ?: 0,
                data.lastOnlineTime ?: 0,
                data.onlineStatus ?: 0
            )
        }
    }
}
