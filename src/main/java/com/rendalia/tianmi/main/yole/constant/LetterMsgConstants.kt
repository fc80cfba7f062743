/*
 * Holds shared keys, status codes and two mutable fields for the letter and message features. Each
 * string constant's value equals its own name, so a stored or logged value reads back as the
 * constant. The integer groups encode family join and leave as 0 and 1, and red envelope state as
 * 0 unclaimed, 1 received and 2 expired. Nothing here is computed; callers read these values and
 * write the two mutable fields directly.
 */
package com.rendalia.tianmi.main.yole.constant

object LetterMsgConstants {

    const val NerverRemindFlag: String = "NerverRemindFlag"

    /**
     * These are mutable, process-wide fields that start as empty strings; every reader sees
     * whatever was written last, on any thread.
     */
    var CURRENT_TO_CONVERSATION_TARGET_ID = ""
    var CURRENT_TO_CONVERSATION_MEMBER_NAME = ""

    const val KEY_ASSETS_CONFIG_SP = "KEY_ASSETS_CONFIG_SP"

    /**
     * Paired follow-status strings; compare them by value, because each equals its own name.
     */
    const val STATUS_TO_FOLLOWED = "STATUS_TO_FOLLOWED"
    const val STATUS_TO_UNFOLLOW = "STATUS_TO_UNFOLLOW"

    //加入会员弹窗显示提示
    const val VipFreeChatToastRecord = "VipFreeChatToastRecord"

    //普通用户会话次数用完弹窗
    const val NormalFreeMsgUsedOutRecord = "NormalFreeMsgUsedOutRecord"

    //会员用户会话次数用完弹窗
    const val VipFreeMsgUsedOutRecord = "VipFreeMsgUsedOutRecord"

    //点击取消功能
    const val PopVipCancelCli = "PopVipCancelCli"

    //点击不再提醒
    const val PopVipNotRemindCli = "PopVipNotRemindCli"

    //点击确认
    const val PopVipSureCli = "PopVipSureCli"

    //加入会员弹窗显示提示
    const val PopJoinVipCli = "PopJoinVipCli"

    //弹窗曝光
    const val PopDiaCli = "PopDiaCli"

    //加入
    const val JoinVip_mesgCli = "JoinVip_mesgCli"

    //成功
    const val JoinVip_mesgSuc = "JoinVip_mesgSuc"

    // 加入进群
    const val FAMILY_TYPE_JOIN = 0
    // 离开群
    const val FAMILY_TYPE_LEAVE = 1

    // 加入群成员管理成功
    const val CHAT_ROOM_MEMBER_CHECKED = "CHAT_ROOM_MEMBER_CHECKED"

    // 取消群成员管理成功
    const val CHAT_ROOM_MEMBER_UNCHECK = "CHAT_ROOM_MEMBER_UNCHECK"

    /**
     * Same pattern as the other Pop keys: the value is the constant's own name.
     */
    const val PopJoinVipSuc = "PopJoinVipSuc"

    // 红包状态 未领取
    const val ENVELOPE_STATUS_UNCLAIMED = 0
    // 已领取
    const val ENVELOPE_STATUS_RECEIVED = 1
    // 已过期
    const val ENVELOPE_STATUS_EXPIRED = 2


}
