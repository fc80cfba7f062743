/*
 * Describes a user's live room by room id and stream id, plus display fields. Equality and hashing
 * use only roomId and streamId. The companion builds the entry for the current user.
 */
package com.rendalia.tianmi.bean.live

import com.rendalia.tianmi.tools.Util
import java.io.Serializable

/**
 * 直播房间用户信息
 */
data class LiveRoomUserInfo(
    val roomId:String,
    val id:Int,
    val streamId:String,
    val nickname: String,
    val cover: String,
    val profilePicture: String,
    val fansGroupName: String = "",
    val fansGroupCount: Int = 0,
):Serializable{

    companion object{
        /**
         * Builds a new instance on every read from Util.self(): roomNo becomes roomId, id fills id
         * and, as text, streamId, and profilePicture fills both cover and profilePicture, while
         * fan-group fields keep their defaults.
         */
        val myLiveRoomUserInfo :LiveRoomUserInfo
            get() = LiveRoomUserInfo(Util.self().roomNo.toString(),
                Util.self().id,
                Util.self().id.toString(),
                Util.self().nickName,
                Util.self().profilePicture,
                Util.self().profilePicture)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Two entries with the same roomId and streamId are equal even when nickname or cover
        // differ.
        if (javaClass != other?.javaClass) return false

        other as LiveRoomUserInfo

        if (roomId != other.roomId) return false
        if (streamId != other.streamId) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines only the two fields that equals checks, so equal entries always hash alike.
        return 31 * roomId.hashCode() + streamId.hashCode()
    }
}
