/*
 * Holds one snapshot of a one-to-one call's state; only callStatus is required, and every other
 * field defaults to null, so a snapshot can be built from partial data. The companion groups
 * integer code constants (status, call type, show mode, balance, source) and a shared idle
 * instance. simpleInfo renders a short log-style summary.
 */
package com.rendalia.tianmi.bean.t1v1

data class T1v1StatusInfo(
    val callStatus: Int,
    val callSource: Int? = null,
    val callId: Int? = null,
    val callType: Int? = null,
    val callTime: Long? = null,
    val callStartTime: Long? = null,
    val autoAccept: Int? = null,
    val roomNo: Int? = null,
    val memberId: Int? = null,
    val nickName: String? = null,
    val profilePicture: String? = null,
    val balanceStatus: Int? = null,
    val timeLeft: Long? = null,
    val deductionMemberId: Int? = null,
    val callPrice: String? = null,
    val videoUrl: String? = null,
    val inviteExpireTime: Long? = null,
    val forbiddenMemberIds: List<Int>? = null,
    val forbiddenTimestamp: Long? = null,
    val hideCamera: Int? = null,
    val chatRoomList: List<String>? = null,
    val callFreeTime: Long? = null,
    val callRemindText: String? = null,
    val buttonText: String? = null,
) {
    companion object {
        // 状态
        const val T1v1_STATUS_NONE = 0       // 无
        const val T1v1_STATUS_WAITING = 1    // 等待中
        const val T1v1_STATUS_PREPARING = 2  // 准备中
        const val T1v1_STATUS_CONNECTED = 3  // 已连接

        // type
        const val CALL_TYPE_AUDIO = 1        // 语音
        const val CALL_TYPE_VIDEO = 2        // 视频

        // 状态UI类型
        const val SHOW_MODE_FULL_SCREEN = 0   // 全屏显示
        const val SHOW_MODE_SUPER_DIALOG = 1 // 显示为超级首页通知弹窗

        const val BALANCE_OK = 0
        const val BALANCE_INSUFFICIENT = 1
        const val BALANCE_OTHER_INSUFFICIENT = 2

        // 来源
        const val T1v1_SOURCE_INVITE = 0     // 一对一消息邀请
        const val T1v1_SOURCE_MATCH = 1      // 男用户主动匹配
        /**
         * Source codes skip 2, so no constant in this group maps to that value.
         */
        const val T1v1_SOURCE_SELECT = 3         // 男用户选择女用户
        const val T1v1_SOURCE_ORDER = 4          // 订单-女用户
        const val T1v1_SOURCE_FAKE_ORDER = 5     // 假订单
        const val T1v1_SOURCE_BOY_MATCH_V3 = 6   // 男用户主动匹配v3
        const val T1v1_SOURCE_BEAUTY_GIRL = 7    // 指定女用户
        const val T1v1_SOURCE_SUPER_FATE = 8     // 超级缘分
        const val T1v1_SOURCE_CHAT_MSG_REMIND = 9     // 恶魔聊天室骰子挑战-女神提醒开始

        /**
         * Because this is a data class, equality checks every field, so any instance with status 0
         * and all other fields null equals NONE.
         */
        val NONE = T1v1StatusInfo(callStatus = T1v1_STATUS_NONE)
    }

    /**
     * Rebuilt on each read; null fields print as "null". For example, status 3 with everything
     * else null gives "[状态:3][来源:null][callId:null][房间:null][对方Id:null]", and the nickname bracket
     * is added only when nickName is non-empty.
     */
    val simpleInfo: String
        get() = "[状态:$callStatus]" +
                "[来源:$callSource]" +
                "[callId:$callId]" +
                "[房间:$roomNo]" +
                "[对方Id:$memberId]" +
                if (nickName.isNullOrEmpty()) "" else "[对方昵称:$nickName]"
}
