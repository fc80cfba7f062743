/*
 * Holds the results shown when a live stream ends: duration, income, follower gain, room and host
 * details, and the end reason, with defaults of zero or null so any field may be missing from the
 * data.
 */
package com.rendalia.tianmi.bean.studio.info

import com.rendalia.tianmi.bean.studio.audio.EncryptedInfo

/**
 * 结束直播 放入的结果bean
 */
data class RoomStopInfoBean(
        var duration: String? = null,
        var income: Float? = null,
        var incFollowNum: Int = 0,
        @Deprecated("尽量不用这个字段") var memberId: Int = 0,
        var nickName: String? = null,
        var propelNumber: Int =0,
        var roomImage: String? = null,
        var roomName: String? = null,
        var profilePicture: String? = null,
        val stopReason:Int?=0,
        val liveEndType:Int=0,
        val msgInfo:EncryptedInfo?=null,
        val forceOffLogin: Int = 0 // 1: 被强制下线/踢出后结束
) {
    /**
     * End-type codes 1 to 3; the liveEndType default of 0 matches none of them.
     */
    companion object{
        /**
         * 结束直播 变成密卡
         */
        const val END_TYPE_CHANGE_TO_COVERT =1
        /**
         * 结束直播,主播变更房间类型
         */
        const val END_TYPE_ROOM_TYPE_CHANGED_BY_BROADCASTER =2
        /**
         * 结束直播,直播间被禁播
         */
        const val END_TYPE_BANED =3
    }
}
