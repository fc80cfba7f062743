package com.rendalia.tianmi.bean.hearbeat

import com.rendalia.tianmi.bean.t1v1.T1v1StatusInfo
import com.rendalia.tianmi.bean.voice.VoiceRoomStatusInfo

/**
 * @param callHeartInfo 1V1通话心跳信息
 * @param matchHeartInfo 1V1匹配心跳信息
 * @param isCalling 是否在通话中
 * @param familyGroupInfo 家族心跳信息
 */
data class HeartbeatInfo(
    val callHeartInfo: T1v1StatusInfo?,
    val matchHeartInfo: MatchHeartInfo?,
    val isCalling: Int?,
    val familyGroupInfo: VoiceRoomStatusInfo?
)
