/*
 * Describes a live room: its id, anchor, optional PK opponent and stream list, plus a broadcast
 * status and a management status whose codes are the companion constants. equals and hashCode are
 * written by hand over the same six fields, leaving pkInfo out. Builder copies an existing
 * instance or starts from blanks, lets callers replace single fields through chained setters, and
 * build passes all seven values back to the constructor.
 */
package com.rendalia.tianmi.bean.live

import com.rendalia.tianmi.bean.live.pk.PKInfo
import com.rendalia.tianmi.tools.Util
import java.io.Serializable

data class LiveRoomInfo(
    val roomId: String,
    val anchorInfo: LiveRoomUserInfo,
    val pkUserInfo: LiveRoomUserInfo? = null,
    val streamList: List<LiveRoomUserInfo>? = null,
    val status: Int = 0, // 0 未直播  1 直播中 2 PK中 3 等待接受PK
    val manageStatus: Int = MANAGE_STATUS_NORMAL, // 0 正常对话 1 被踢出去 2 被强制结束直播
    val pkInfo: PKInfo? = null // PK 信息
) : Serializable {

    // pkInfo is not part of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LiveRoomInfo

        if (roomId != other.roomId) return false
        if (anchorInfo != other.anchorInfo) return false
        // pkUserInfo and streamList may be null, and != on nullable values treats two nulls as
        // equal.
        if (pkUserInfo != other.pkUserInfo) return false
        if (streamList != other.streamList) return false
        if (status != other.status) return false
        if (manageStatus != other.manageStatus) return false

        return true
    }

    override fun hashCode(): Int {
        // This must use exactly the fields equals compares, so two rooms that differ only in
        // pkInfo get the same hash. A null field adds 0, and each earlier total is multiplied by
        // 31 before the next value is added.
        var result = roomId.hashCode()
        result = 31 * result + anchorInfo.hashCode()
        result = 31 * result + (pkUserInfo?.hashCode() ?: 0)
        result = 31 * result + (streamList?.hashCode() ?: 0)
        result = 31 * result + status
        result = 31 * result + manageStatus
        return result
    }

    companion object {

        /**
         * 未直播
         */
        const val STATUS_NO_LIVE = 0

        /**
         * 直播中
         */
        const val STATUS_LIVING = 1

        /**
         * PK中
         */
        const val STATUS_PK = 2

        /**
         * 等待接受PK
         */
        const val STATUS_PK_INVITING = 3


        /**
         * 正常对话状态
         */
        const val MANAGE_STATUS_NORMAL = 0

        /**
         * 被踢出
         */
        const val MANAGE_STATUS_KICK_OUT = 1

        /**
         * 被强制结束直播
         */
        const val MANAGE_STATUS_FORCE_END_LIVE = 2

        /**
         * 我的直播间
         */
        fun getMyLiveRoomInfo(): LiveRoomInfo {
            // Only roomId and the anchor are passed, so status falls back to STATUS_NO_LIVE and
            // manageStatus to MANAGE_STATUS_NORMAL.
            return LiveRoomInfo(
                Util.self().roomNo.toString(),
                LiveRoomUserInfo.myLiveRoomUserInfo
            )
        }
    }

    /**
     * Starts from a copy of all seven source fields, pkInfo included, so calling build on an
     * unchanged builder gives an instance equal to source.
     */
    class Builder constructor(source: LiveRoomInfo? = null) {
        /**
         * With no source, each field falls back: an empty roomId, a placeholder anchor, null list
         * and PK data, status 0 and normal management.
         */
        private var roomId = source?.roomId ?: ""
        private var anchorInfo: LiveRoomUserInfo = source?.anchorInfo ?: LiveRoomUserInfo("", 0, "", "", "", "")
        private var streamList: List<LiveRoomUserInfo>? = source?.streamList
        private var pkUserInfo: LiveRoomUserInfo? = source?.pkUserInfo
        private var pkInfo: PKInfo? = source?.pkInfo
        private var status: Int = source?.status ?: 0
        private var manageStatus: Int = source?.manageStatus ?: MANAGE_STATUS_NORMAL

        /**
         * Each setter overwrites one field and returns this, so calls chain, as in
         * Builder(info).setStatus(STATUS_PK).build().
         */
        fun setRoomId(roomId: String): Builder {
            this.roomId = roomId
            return this
        }

        fun setAnchorInfo(anchorInfo: LiveRoomUserInfo): Builder {
            this.anchorInfo = anchorInfo
            return this
        }


        fun setStreamList(streamList: List<LiveRoomUserInfo>?): Builder {
            this.streamList = streamList
            return this
        }

        fun setPKUserInfo(pkUserInfo: LiveRoomUserInfo?): Builder {
            this.pkUserInfo = pkUserInfo
            return this
        }

        fun setPKInfo(pkInfo: PKInfo?): Builder {
            this.pkInfo = pkInfo
            return this
        }

        fun setStatus(status: Int): Builder {
            this.status = status
            return this
        }

        fun setManageStatus(status: Int): Builder {
            this.manageStatus = status
            return this
        }


        /**
         * Arguments follow constructor order with pkInfo last, and no field is checked, so an
         * empty roomId passes through unchanged.
         */
        fun build(): LiveRoomInfo {
            return LiveRoomInfo(
                roomId, anchorInfo, pkUserInfo, streamList, status, manageStatus, pkInfo
            )
        }
    }
}
