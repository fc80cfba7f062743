/*
 * Holds one PK invitation: the other member's profile, when the invite expires and its id, plus a
 * type saying which side sent it.
 */
package com.rendalia.tianmi.bean.studio.pk

data class PKInviteInfo(
    val memberId: Int?,
    val nickName: String?,
    val inviteExpireTime: Long?,
    val profilePicture: String?,
    val headframeUrl: String,
    val gender: Int?,
    val vipLevel: Int?,
    val inviteId: Int?,
    /** [TYPE_INVITE_OTHER] or [TYPE_BE_INVITED] */
    var type: String? = null,
) {
    /**
     * The type field starts as null and is mutable, so one of these two values can be set after
     * the record is built.
     */
    companion object {
        /** 邀请其他用户 */
        const val TYPE_INVITE_OTHER = "inviteOther"

        /** 被其他用户邀请 */
        const val TYPE_BE_INVITED = "beInvite"
    }
}
