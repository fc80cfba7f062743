/*
 * Declares the callbacks a receiver implements to react to parsed IM messages, with one method per
 * message kind. These cover room entry, gifts, admin and mute changes, link-mic, VIP, host tasks,
 * PK, peer messages, warnings and chat. Most methods take the decoded IMRespDataInfo payload,
 * while a few take nothing or a different type.
 */
package com.rendalia.tianmi.main.see.msg.listeners

import com.rendalia.tianmi.bean.im.T1v1FakeGroupInvite
import com.rendalia.tianmi.bean.studio.im.IMRespDataInfo

interface IMReceiveMessageListener {
    /**
     * Receives only a text description, not a payload.
     */
    fun onError(msg: String)

    // 房间
    fun onEnterRoom(data: IMRespDataInfo)
    fun onSendGift(data: IMRespDataInfo)
    fun onSendFollow(data: IMRespDataInfo)
    fun onSendDanMu(data: IMRespDataInfo)
    fun onSetAdmin(data: IMRespDataInfo)
    fun onCancelAdmin(data: IMRespDataInfo)
    fun onShutup(data: IMRespDataInfo)
    fun onCancelShutup(data: IMRespDataInfo)
    // 踢人
    fun onKickOutRoom(data: IMRespDataInfo)
    fun onStopRoom(data: IMRespDataInfo)
    fun onReportMessage(data: IMRespDataInfo) // 举报
    fun onAnchorBusy(data: IMRespDataInfo)
    fun onVideoJoinRoom(data: IMRespDataInfo)
    fun onVoiceJoinRoom(data: IMRespDataInfo)
    fun onAudioRoleStateChanged(data: IMRespDataInfo)
    fun onReceiveTurnTableStartMsg(data: IMRespDataInfo)
    fun onReceiveTurnTableRelivetMsg(data: IMRespDataInfo)
    fun onReceiveTurnTableWinnerMsg(data: IMRespDataInfo)
    fun onReceiveTurnTableMsg(data: IMRespDataInfo)
    /**
     * Unlike the other turntable callbacks, the close event delivers no payload.
     */
    fun onReceiveTurnTableCloseMsg()

    fun onReceiveLuckBox(data: IMRespDataInfo)
    fun onReceiveSuperLuckBox(data: IMRespDataInfo)
    fun onTip(data: IMRespDataInfo)
    // 连麦 进入
    fun onLinkMicApply(data: IMRespDataInfo)
    // 连麦 同意
    fun onAgreeLinkMic(data: IMRespDataInfo)
    // 连麦 取消
    fun onLinkMicCancel(data: IMRespDataInfo)
    // 连麦 踢人
    fun onLinkMicKick(data: IMRespDataInfo)
    // 等级提升
    fun onUserUpgrade(data: IMRespDataInfo)
    fun onSendMultiGift(data: IMRespDataInfo)
    fun onStreamerBarrageEnable(data: IMRespDataInfo)
    fun onQuickChat(data: IMRespDataInfo)
    // 会员开通
    fun onVipBuy(data: IMRespDataInfo)
    // 会员充值
    fun onVipCharge(data: IMRespDataInfo)

    fun onVipEnterRoom(data: IMRespDataInfo)
    fun onHostMissionBroadcast(data: IMRespDataInfo)// 主播任务完成广播
    fun onHostTaskExp(data: IMRespDataInfo) // 主播任务经验增加
    fun onHostOpenBox(data: IMRespDataInfo) // 主播任务宝箱可被打开
    fun onAudioGiftSent(data: IMRespDataInfo) // 音浪 礼物

    fun onEnterFansClub(data: IMRespDataInfo) // 进入粉丝团弹幕

    // 心愿
    fun onWishChoosed() // 心愿被选中

    // pk增强
    fun onPkStarted(data: IMRespDataInfo)
    fun onPKClosed(data: IMRespDataInfo)

    /**
     * Generic peer messages arrive here with their full payload, while the two invite callbacks
     * below are parameterless signals.
     */
    fun onPeerMessage(data: IMRespDataInfo) // pk增强
    fun onPeerPKInvite() // 再一次邀请
    fun onPeerPKInviteAccept() // 再一次邀请，接受

    fun onPKGift(data: IMRespDataInfo)

    /**
     * The only callback typed with T1v1FakeGroupInvite. IMMessageParser2 calls it after decoding
     * the data of an inviteRemind message.
     */
    fun on1v1GroupInvite(data: T1v1FakeGroupInvite) // 1v1 群邀请
    fun onForceUnderLive(data: IMRespDataInfo) // 强制下播
    /**
     * Forced logout carries no data, whereas the forced end of a live stream on the line above
     * receives a payload.
     */
    fun onForceUnderLogin() // 强制下线
    fun onReceiveWarnMsg(data: IMRespDataInfo) // 警告

    /**
     * The channel identifier arrives as a separate string next to the payload.
     */
    fun onChat(channel: String, data: IMRespDataInfo)

    fun onFansSendDanMu(data: IMRespDataInfo)
    /**
     * Whole-channel broadcasts use the same payload type as room-scoped events.
     */
    fun onWholeChannelMessage(data: IMRespDataInfo) // 全频道消息，广播

    fun onReceiveGuardBuyMsg(data: IMRespDataInfo)
    /**
     * Guard entry uses its own callback, apart from onEnterRoom and onVipEnterRoom, so each kind
     * of entry can be handled differently.
     */
    fun onGuardEnterRoom(data: IMRespDataInfo) // 守护进场消息

    fun onWelcome(data: IMRespDataInfo) // 欢迎

    fun onReceiveRoomTopCardMsg(data: IMRespDataInfo)

    fun onLuckyMessage(data: IMRespDataInfo)

    fun upgradeFansBrand(data: IMRespDataInfo)
}
