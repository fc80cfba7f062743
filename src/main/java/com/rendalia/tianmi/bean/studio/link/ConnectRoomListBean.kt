/*
 * Describes one connect-room entry and can build one from an IMRespUserInfo, filling only the
 * member id, nickname, picture and id.
 */
package com.rendalia.tianmi.bean.studio.link

import com.rendalia.tianmi.bean.personal.IMRespUserInfo

data class ConnectRoomListBean(
    var id: Int=0,
    var joinMemberGender: Int=0,
    var joinRoomNo: String? = null,
    var ownerRoomId: String? = null,
    var ownerRoomNo: String? = null,
    var joinMemberId: Int? = null,
    var connectRoomId: Int=0,
    var joinMemberNickName: String? = null,
    var joinMemberProfilePicture: String? = null,
    var joinType: Int=0,
    var voiceMode: Int = 0 // 1: 语音连麦, 0: 视频连麦

) {
    companion object {
        fun from(userInfo: IMRespUserInfo?): ConnectRoomListBean? {
            // Null input gives null rather than an empty bean.
            if (userInfo== null) {
                return null
            }
            return ConnectRoomListBean().apply {
                joinMemberId = userInfo.id
                // The user's connectRoomId goes into id, not connectRoomId, which stays 0;
                // joinType and voiceMode also stay 0, so voiceMode reads as video mode per its
                // field comment.
                id = userInfo.connectRoomId
                joinMemberNickName = userInfo.nickName
                joinMemberProfilePicture = userInfo.profilePicture
            }
        }
    }
}
