/*
 * Gives an empty body to each IMReceiveMessageListener callback it overrides, so a listener can
 * extend it and override only the IM events it cares about while every other incoming message is
 * dropped without effect. No state is kept and nothing is forwarded, so the order in which the
 * message layer calls these methods does not matter here.
 */
package com.rendalia.tianmi.main.see.msg.listeners

import com.rendalia.tianmi.bean.im.T1v1FakeGroupInvite
import com.rendalia.tianmi.bean.studio.im.IMRespDataInfo

/**
 * Open rather than abstract, so it can be instantiated directly as a listener that ignores every
 * event, or subclassed with just the overrides needed.
 */
open class IMReceiveMessageListenerAdapter: IMReceiveMessageListener {
    override fun onEnterFansClub(data: IMRespDataInfo) {
    }

    override fun onFansSendDanMu(data: IMRespDataInfo) {
    }

    override fun upgradeFansBrand(data: IMRespDataInfo) {
    }

    /**
     * The one callback whose payload is a T1v1FakeGroupInvite instead of an IMRespDataInfo, so an
     * override must take that type.
     */
    override fun on1v1GroupInvite(data: T1v1FakeGroupInvite) {
    }

    /**
     * Also receives a channel string alongside the payload; the default drops both.
     */
    override fun onChat(channel: String, data: IMRespDataInfo) {
    }

    override fun onSendGift(data: IMRespDataInfo) {
    }

    override fun onSendMultiGift(data: IMRespDataInfo) {
    }

    override fun onVideoJoinRoom(data: IMRespDataInfo) {
    }

    override fun onVoiceJoinRoom(data: IMRespDataInfo) {
    }

    override fun onKickOutRoom(data: IMRespDataInfo) {
    }

    override fun onForceUnderLive(data: IMRespDataInfo) {
    }

    override fun onLuckyMessage(data: IMRespDataInfo) {
    }

    override fun onEnterRoom(data: IMRespDataInfo) {
    }

    override fun onGuardEnterRoom(data: IMRespDataInfo) {
    }

    /**
     * Some callbacks carry no payload at all (this one, the two peer PK invite events, the wish
     * choice and turn-table close), so overrides of them can react only to the event itself.
     */
    override fun onForceUnderLogin() {
    }

    override fun onSendDanMu(data: IMRespDataInfo) {
    }

    override fun onSendFollow(data: IMRespDataInfo) {
    }

    override fun onPeerPKInvite() {
    }

    override fun onPeerPKInviteAccept() {
    }

    override fun onPkStarted(data: IMRespDataInfo) {
    }

    override fun onPKGift(data: IMRespDataInfo) {
    }

    override fun onPKClosed(data: IMRespDataInfo) {
    }

    override fun onTip(data: IMRespDataInfo) {
    }

    override fun onShutup(data: IMRespDataInfo) {
    }

    override fun onCancelShutup(data: IMRespDataInfo) {
    }

    override fun onSetAdmin(data: IMRespDataInfo) {
    }

    override fun onCancelAdmin(data: IMRespDataInfo) {
    }

    /**
     * Errors arrive as a plain message string; the default swallows it, so a subclass that does
     * not override this gets no sign of failure.
     */
    override fun onError(msg: String) {
    }

    override fun onVipEnterRoom(data: IMRespDataInfo) {
    }

    override fun onVipBuy(data: IMRespDataInfo) {
    }

    override fun onWishChoosed() {
    }

    override fun onAudioRoleStateChanged(data: IMRespDataInfo) {
    }

    override fun onAudioGiftSent(data: IMRespDataInfo) {
    }

    override fun onStopRoom(data: IMRespDataInfo) {
    }

    override fun onUserUpgrade(data: IMRespDataInfo) {
    }

    override fun onHostTaskExp(data: IMRespDataInfo) {
    }

    override fun onVipCharge(data: IMRespDataInfo) {
    }

    override fun onHostOpenBox(data: IMRespDataInfo) {
    }

    override fun onLinkMicApply(data: IMRespDataInfo) {
    }

    override fun onLinkMicCancel(data: IMRespDataInfo) {
    }

    override fun onLinkMicKick(data: IMRespDataInfo) {
    }

    override fun onAgreeLinkMic(data: IMRespDataInfo) {
    }

    override fun onAnchorBusy(data: IMRespDataInfo) {
    }

    override fun onReceiveTurnTableMsg(data: IMRespDataInfo) {
    }

    override fun onReceiveTurnTableCloseMsg() {
    }

    override fun onWelcome(data: IMRespDataInfo) {
    }

    override fun onPeerMessage(data: IMRespDataInfo) {
    }

    override fun onReportMessage(data: IMRespDataInfo) {
    }

    override fun onQuickChat(data: IMRespDataInfo) {
    }

    override fun onStreamerBarrageEnable(data: IMRespDataInfo) {
    }

    override fun onReceiveWarnMsg(data: IMRespDataInfo) {
    }

    override fun onReceiveRoomTopCardMsg(data: IMRespDataInfo) {
    }

    override fun onReceiveTurnTableWinnerMsg(data: IMRespDataInfo) {
    }

    override fun onReceiveTurnTableStartMsg(data: IMRespDataInfo) {
    }

    override fun onWholeChannelMessage(data: IMRespDataInfo) {
    }

    override fun onHostMissionBroadcast(data: IMRespDataInfo) {
    }

    override fun onReceiveTurnTableRelivetMsg(data: IMRespDataInfo) {
    }

    override fun onReceiveLuckBox(data: IMRespDataInfo) {
    }

    override fun onReceiveGuardBuyMsg(data: IMRespDataInfo) {
    }

    /**
     * Because the class is not abstract, any abstract callback added to the interface needs an
     * empty body here as well, or this class stops compiling.
     */
    override fun onReceiveSuperLuckBox(data: IMRespDataInfo) {
    }
}
