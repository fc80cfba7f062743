/*
 * Holds an invited user's nickname, picture, room number and invite time.
 */
package com.rendalia.tianmi.bean.personal

data class InviteUserBean(
    var nickName: String? = null,
    var profilePicture: String? = null,
    var roomNo: Int = 0,
    var inviteTime: Long = 0
)
