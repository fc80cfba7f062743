/*
 * Bundles six nullable EncryptedInfo tokens: RTC, RTM, RongCloud, Zego, and separate RTC tokens
 * for the robot itself and for others.
 */
package com.rendalia.tianmi.bean.studio.info

import com.rendalia.tianmi.bean.studio.audio.EncryptedInfo

data class RoomChannelTokenBean(
    val rtcToken: EncryptedInfo?,//rtc的token
    val rtmToken: EncryptedInfo?,//rtm的token
    val rongCloudToken: EncryptedInfo?,//融云的token
    val robotSelfRtcToken: EncryptedInfo?,//机器人自己的RTCtoken
    val robotOtherRtcToken: EncryptedInfo?,//机器人别人的 RTC token
    val zegoToken: EncryptedInfo?//即构token
)
