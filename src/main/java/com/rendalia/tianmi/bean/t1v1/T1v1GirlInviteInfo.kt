/*
 * Carries one member's call invite details; all ten fields are nullable, and instances compare by
 * reference.
 */
package com.rendalia.tianmi.bean.t1v1

class T1v1GirlInviteInfo (
        val showMode: Int?,
        val fakeId: Int?,
        val inviteRemind: Int?,
        val videoUrl: String?,
        val memberId: Int?,
        val callPrice: String?,
        val nextVideoTime: Long?,
        val nickName: String?,
        val age: Int?,
        val balanceStatus: Int?,
)
