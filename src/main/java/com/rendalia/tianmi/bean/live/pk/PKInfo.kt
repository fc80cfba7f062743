/*
 * Snapshot of one PK round: its phase, absolute start, end and punishment times in milliseconds,
 * the winner and per-user points. Anchor and opponent points are read by matching their ids from
 * LiveController's current room info against the string keys of pointsMap. Equality and hashing
 * cover every constructor field.
 */
package com.rendalia.tianmi.bean.live.pk

import com.rendalia.tianmi.main.live.LiveController
import java.io.Serializable

data class PKInfo(

    val pkId: Int, // PKID,
    val pkStatus: Int, // PK流程（0：PK中，1：惩罚时间），
    val pkStartTime: Long, // PK开始的绝对时间戳（毫秒）,
    val pkEndTime: Long, // PK结束的绝对时间戳（毫秒）,
    val pkPunishTime: Long, // PK惩罚的绝对时间戳（毫秒）,
    val winMemberId: Int, // 获胜的用户ID,
    val pointsMap: Map<String, Int> // pk积分 userId - point

) : Serializable  {
    /**
     * The two pkStatus phases described in that field's comment.
     */
    companion object {
        const val PK_STATUS_PKING = 0
        const val PK_STATUS_PUNISHING = 1
    }

    // Equality requires the exact same class, not just an instance of PKInfo
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PKInfo

        if (pkId != other.pkId) return false
        if (pkStatus != other.pkStatus) return false
        if (pkStartTime != other.pkStartTime) return false
        if (pkEndTime != other.pkEndTime) return false
        if (pkPunishTime != other.pkPunishTime) return false
        if (winMemberId != other.winMemberId) return false
        if (pointsMap != other.pointsMap) return false

        return true
    }

    /**
     * Combines the same seven fields that equals compares, so equal instances hash alike.
     */
    override fun hashCode(): Int {
        var result = pkId
        result = 31 * result + pkStatus
        result = 31 * result + pkStartTime.hashCode()
        result = 31 * result + pkEndTime.hashCode()
        result = 31 * result + pkPunishTime.hashCode()
        result = 31 * result + winMemberId
        result = 31 * result + pointsMap.hashCode()
        return result
    }

    /**
     * The id is turned into a string key. For example, anchor id 1024 reads pointsMap["1024"], and
     * a missing entry gives 0.
     */
    val anchorPoint: Int
        get() = pointsMap[LiveController.roomInfo.value?.anchorInfo?.id?.toString() ?: ""] ?: 0
    val pkUserPoint: Int
        get() = pointsMap[LiveController.roomInfo.value?.pkUserInfo?.id?.toString() ?: ""] ?: 0
}
