/*
 * Fans incoming IM events out to a set of registered IMReceiveMessageListener instances. The class
 * implements that same listener interface, so whatever produces IM events calls one of its
 * callbacks, and each override logs the event and then forwards the same arguments to every
 * registered listener in registration order. The one piece of shared state is the listeners list:
 * registerListener, unregisterListener and clearListener change it, and every dispatch method
 * reads it. Each dispatch iterates over a copy of that list, so listeners may register or
 * unregister while a callback is running. The class is open, so a subclass can override openLog to
 * change the flag handed to the logger.
 */
package com.rendalia.tianmi.main.see.msg.listeners

import com.rendalia.tianmi.bean.im.T1v1FakeGroupInvite
import com.rendalia.tianmi.bean.studio.im.IMRespDataInfo
import com.rendalia.tianmi.tools.logger.Logger

/**
 * Des:IM信息分发器
 **/
open class IMMessageDispatcher : IMReceiveMessageListener {

    /**
     * Registered receivers in the order they were added. registerListener keeps at most one entry
     * per equal listener, so one dispatch call reaches each listener once.
     */
    private val listeners = mutableListOf<IMReceiveMessageListener>()
    /**
     * Built on the first log call, so openLog is read only once, at that moment. The tag is the
     * simple name of the runtime class, which for a subclass is the subclass name rather than
     * IMMessageDispatcher.
     */
    private val logger: Logger by lazy {
        Logger(this::class.java.simpleName, openLog())
    }

    /**
     * Hook for subclasses; its result is passed as the second argument of the Logger constructor.
     * Because logger is lazy, an override must settle its answer before the first event is
     * dispatched. Changing the answer afterwards has no effect on the logger already built.
     */
    open fun openLog(): Boolean {
        return false
    }

    /**
     * Removing a listener that was never registered does nothing. Registration blocks duplicates,
     * so one remove takes the listener out completely. Removing a listener while an event is being
     * dispatched does not stop it from getting that event, because dispatch iterates a copy of the
     * list.
     */
    fun unregisterListener(listener: IMReceiveMessageListener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener)
        }
    }

    /**
     * Equality is checked with equals, so registering the same instance twice leaves one entry and
     * the second call does nothing. The new listener receives events starting with the next
     * dispatch call, not one already in progress.
     */
    fun registerListener(listener: IMReceiveMessageListener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    /**
     * Drops every listener. Later events are still logged but reach no one until a listener is
     * registered again.
     */
    fun clearListener() {
        listeners.clear()
    }

    /**
     * Only chat carries the channel string, which is passed through unchanged. The pattern here
     * repeats in every override below: log the payload, copy the list with toList, then call each
     * listener in order. Example: with listeners [A, B], if A unregisters B inside its onChat, B
     * still gets this onChat from the copy but none after it. A listener's exception is not
     * caught, so it leaves this method and later listeners miss the event.
     */
    override fun onChat(channel: String, data: IMRespDataInfo) {
        logger.i("onChat $data")
        // Iterating the live list while a listener modifies it would raise
        // ConcurrentModificationException; the copy avoids that.
        for (listener in listeners.toList()) {
            listener.onChat(channel, data)
        }
    }

    override fun onTip(data: IMRespDataInfo) {
        logger.i("onTip $data")
        for (listener in listeners.toList()) {
            listener.onTip(data)
        }
    }

    override fun onQuickChat(data: IMRespDataInfo) {
        logger.i("onQuickChat $data")
        for (listener in listeners.toList()) {
            listener.onQuickChat(data)
        }
    }

    /**
     * Single and multi gift events are separate callbacks and the dispatcher never turns one into
     * the other, so a listener that wants every gift event has to handle both.
     */
    override fun onSendGift(data: IMRespDataInfo) {
        logger.i("onSendGift $data")
        for (listener in listeners.toList()) {
            listener.onSendGift(data)
        }
    }

    override fun onSendMultiGift(data: IMRespDataInfo) {
        logger.i("onSendMultiGift $data")
        for (listener in listeners.toList()) {
            listener.onSendMultiGift(data)
        }
    }

    override fun onSendFollow(data: IMRespDataInfo) {
        logger.i("onSendFollow $data")
        for (listener in listeners.toList()) {
            listener.onSendFollow(data)
        }
    }

    override fun onHostMissionBroadcast(data: IMRespDataInfo) {
        logger.i("onHostMissionBroadcast $data")
        for (listener in listeners.toList()) {
            listener.onHostMissionBroadcast(data)
        }
    }

    override fun onLuckyMessage(data: IMRespDataInfo) {
        logger.i("onLuckyMessage $data")
        for (listener in listeners.toList()) {
            listener.onLuckyMessage(data)
        }
    }

    override fun onReportMessage(data: IMRespDataInfo) {
        logger.i("onReportMessage $data")
        for (listener in listeners.toList()) {
            listener.onReportMessage(data)
        }
    }

    override fun onPeerMessage(data: IMRespDataInfo) {
        logger.i("onPeerMessage $data")
        for (listener in listeners.toList()) {
            listener.onPeerMessage(data)
        }
    }

    override fun onWholeChannelMessage(data: IMRespDataInfo) {
        logger.i("onWholeChannelMessage $data")
        for (listener in listeners.toList()) {
            listener.onWholeChannelMessage(data)
        }
    }

    /**
     * The link-mic callbacks (apply, agree, kick, cancel) are forwarded independently. The
     * dispatcher keeps no link-mic state and passes them on in whatever order they arrive.
     */
    override fun onLinkMicApply(data: IMRespDataInfo) {
        logger.i("onLinkMicApply $data")
        for (listener in listeners.toList()) {
            listener.onLinkMicApply(data)
        }
    }

    override fun onAgreeLinkMic(data: IMRespDataInfo) {
        logger.i("onAgreeLinkMic $data")
        for (listener in listeners.toList()) {
            listener.onAgreeLinkMic(data)
        }
    }

    override fun onLinkMicKick(data: IMRespDataInfo) {
        logger.i("onLinkMicKick $data")
        for (listener in listeners.toList()) {
            listener.onLinkMicKick(data)
        }
    }

    override fun onLinkMicCancel(data: IMRespDataInfo) {
        logger.i("onLinkMicCancel $data")
        for (listener in listeners.toList()) {
            listener.onLinkMicCancel(data)
        }
    }

    override fun onAnchorBusy(data: IMRespDataInfo) {
        logger.i("onAnchorBusy $data")
        for (listener in listeners.toList()) {
            listener.onAnchorBusy(data)
        }
    }

    override fun onStopRoom(data: IMRespDataInfo) {
        logger.i("onStopRoom $data")
        for (listener in listeners.toList()) {
            listener.onStopRoom(data)
        }
    }

    override fun onKickOutRoom(data: IMRespDataInfo) {
        logger.i("onKickOutRoom $data")
        for (listener in listeners.toList()) {
            listener.onKickOutRoom(data)
        }
    }

    override fun onShutup(data: IMRespDataInfo) {
        logger.i("onShutup $data")
        for (listener in listeners.toList()) {
            listener.onShutup(data)
        }
    }

    override fun onCancelShutup(data: IMRespDataInfo) {
        logger.i("onCancelShutup $data")
        for (listener in listeners.toList()) {
            listener.onCancelShutup(data)
        }
    }

    override fun onWelcome(data: IMRespDataInfo) {
        logger.i("onWelcome $data")
        for (listener in listeners.toList()) {
            listener.onWelcome(data)
        }
    }

    /**
     * Enter-room events for ordinary, VIP and guard users go to separate callbacks. The caller of
     * the dispatcher chooses which one, not this class.
     */
    override fun onEnterRoom(data: IMRespDataInfo) {
        logger.i("onEnterRoom $data")
        for (listener in listeners.toList()) {
            listener.onEnterRoom(data)
        }
    }

    override fun onVipEnterRoom(data: IMRespDataInfo) {
        logger.i("onVipEnterRoom $data")
        for (listener in listeners.toList()) {
            listener.onVipEnterRoom(data)
        }
    }

    override fun onGuardEnterRoom(data: IMRespDataInfo) {
        logger.i("onGuardEnterRoom $data")
        for (listener in listeners.toList()) {
            listener.onGuardEnterRoom(data)
        }
    }

    override fun onSendDanMu(data: IMRespDataInfo) {
        logger.i("onSendDanMu $data")
        for (listener in listeners.toList()) {
            listener.onSendDanMu(data)
        }
    }

    override fun onFansSendDanMu(data: IMRespDataInfo) {
        logger.i("onSendDanMu $data")
        for (listener in listeners.toList()) {
            listener.onFansSendDanMu(data)
        }
    }

    override fun onEnterFansClub(data: IMRespDataInfo) {
        logger.i("onSendDanMu $data")
        for (listener in listeners.toList()) {
            listener.onEnterFansClub(data)
        }
    }

    override fun upgradeFansBrand(data: IMRespDataInfo) {
        logger.i("onSendDanMu $data")
        for (listener in listeners.toList()) {
            listener.upgradeFansBrand(data)
        }
    }

    override fun onVipBuy(data: IMRespDataInfo) {
        logger.i("onVipBuy $data")
        for (listener in listeners.toList()) {
            listener.onVipBuy(data)
        }
    }

    override fun onSetAdmin(data: IMRespDataInfo) {
        logger.i("onSetAdmin $data")
        for (listener in listeners.toList()) {
            listener.onSetAdmin(data)
        }
    }

    override fun onCancelAdmin(data: IMRespDataInfo) {
        logger.i("onCancelAdmin $data")
        for (listener in listeners.toList()) {
            listener.onCancelAdmin(data)
        }
    }

    override fun onUserUpgrade(data: IMRespDataInfo) {
        logger.i("onUserUpgrade $data")
        for (listener in listeners.toList()) {
            listener.onUserUpgrade(data)
        }
    }

    override fun onForceUnderLive(data: IMRespDataInfo) {
        logger.i("onForceUnderLive $data")
        for (listener in listeners.toList()) {
            listener.onForceUnderLive(data)
        }
    }

    /**
     * Events without a payload are forwarded with no arguments, and only the event name is logged.
     */
    override fun onForceUnderLogin() {
        logger.i("onForceUnderLogin")
        for (listener in listeners.toList()) {
            listener.onForceUnderLogin()
        }
    }

    override fun onWishChoosed() {
        logger.i("onWishChoosed")
        for (listener in listeners.toList()) {
            listener.onWishChoosed()
        }
    }

    override fun onStreamerBarrageEnable(data: IMRespDataInfo) {
        logger.i("onStreamerBarrageClosed")
        for (listener in listeners.toList()) {
            listener.onStreamerBarrageEnable(data)
        }
    }

    /**
     * Errors arrive as a plain message string rather than IMRespDataInfo and are fanned out like
     * any other event.
     */
    override fun onError(msg: String) {
        logger.i("onError $msg")
        for (listener in listeners.toList()) {
            listener.onError(msg)
        }
    }

    override fun onVipCharge(data: IMRespDataInfo) {
        logger.i("onVipCharge $data")
        for (listener in listeners.toList()) {
            listener.onVipCharge(data)
        }
    }

    override fun onVoiceJoinRoom(data: IMRespDataInfo) {
        logger.i("onVoiceJoinRoom $data")
        for (listener in listeners.toList()) {
            listener.onVoiceJoinRoom(data)
        }
    }

    override fun onVideoJoinRoom(data: IMRespDataInfo) {
        logger.i("onVideoJoinRoom $data")
        for (listener in listeners.toList()) {
            listener.onVideoJoinRoom(data)
        }
    }

    override fun onPKGift(data: IMRespDataInfo) {
        logger.i("onPKGift $data")
        for (listener in listeners.toList()) {
            listener.onPKGift(data)
        }
    }

    override fun onPKClosed(data: IMRespDataInfo) {
        logger.i("onPKClosed $data")
        for (listener in listeners.toList()) {
            listener.onPKClosed(data)
        }
    }

    override fun onPkStarted(data: IMRespDataInfo) {
        logger.i("onPkStarted $data")
        for (listener in listeners.toList()) {
            listener.onPkStarted(data)
        }
    }

    /**
     * The PK invite and its acceptance carry no data, so listeners learn only that the event
     * happened.
     */
    override fun onPeerPKInvite() {
        logger.i("onPeerPKInvite")
        for (listener in listeners.toList()) {
            listener.onPeerPKInvite()
        }
    }

    override fun onPeerPKInviteAccept() {
        logger.i("onPeerPKInviteAccept")
        for (listener in listeners.toList()) {
            listener.onPeerPKInviteAccept()
        }
    }

    override fun onHostTaskExp(data: IMRespDataInfo) {
        logger.i("onHostTaskExp $data")
        for (listener in listeners.toList()) {
            listener.onHostTaskExp(data)
        }
    }

    override fun onHostOpenBox(data: IMRespDataInfo) {
        logger.i("onHostOpenBox $data")
        for (listener in listeners.toList()) {
            listener.onHostOpenBox(data)
        }
    }

    override fun onReceiveSuperLuckBox(data: IMRespDataInfo) {
        logger.i("onReceiveSuperLuckBox $data")
        for (listener in listeners.toList()) {
            listener.onReceiveSuperLuckBox(data)
        }
    }

    override fun onReceiveLuckBox(data: IMRespDataInfo) {
        logger.i("onReceiveLuckBox $data")
        for (listener in listeners.toList()) {
            listener.onReceiveLuckBox(data)
        }
    }

    override fun onAudioRoleStateChanged(data: IMRespDataInfo) {
        logger.i("onRoleStateChanged $data")
        for (listener in listeners.toList()) {
            listener.onAudioRoleStateChanged(data)
        }
    }

    override fun onAudioGiftSent(data: IMRespDataInfo) {
        logger.i("onGiftSent $data")
        for (listener in listeners.toList()) {
            listener.onAudioGiftSent(data)
        }
    }

    override fun onReceiveTurnTableMsg(data: IMRespDataInfo) {
        logger.i("onReceiveTurnTableMsg $data")
        for (listener in listeners.toList()) {
            listener.onReceiveTurnTableMsg(data)
        }
    }

    /**
     * Closing the turn table has no payload, unlike the start, relive and winner turn table
     * messages around it.
     */
    override fun onReceiveTurnTableCloseMsg() {
        logger.i("onReceiveTurnTableCloseMsg")
        for (listener in listeners.toList()) {
            listener.onReceiveTurnTableCloseMsg()
        }
    }

    override fun onReceiveTurnTableStartMsg(data: IMRespDataInfo) {
        logger.i("onReceiveTurnTableStartMsg $data")
        for (listener in listeners.toList()) {
            listener.onReceiveTurnTableStartMsg(data)
        }
    }

    override fun onReceiveTurnTableRelivetMsg(data: IMRespDataInfo) {
        logger.i("onReceiveTurnTableRelivetMsg $data")
        for (listener in listeners.toList()) {
            listener.onReceiveTurnTableRelivetMsg(data)
        }
    }

    override fun onReceiveTurnTableWinnerMsg(data: IMRespDataInfo) {
        logger.i("onReceiveTurnTableWinnerMsg $data")
        for (listener in listeners.toList()) {
            listener.onReceiveTurnTableWinnerMsg(data)
        }
    }

    override fun onReceiveWarnMsg(data: IMRespDataInfo) {
        logger.i("onReceiveWarnMsg $data")
        for (listener in listeners.toList()) {
            listener.onReceiveWarnMsg(data)
        }
    }

    override fun onReceiveRoomTopCardMsg(data: IMRespDataInfo) {
        logger.i("onReceiveWarnMsg $data")
        for (listener in listeners.toList()) {
            listener.onReceiveRoomTopCardMsg(data)
        }
    }

    override fun onReceiveGuardBuyMsg(data: IMRespDataInfo) {
        logger.i("onReceiveGuardBuyMsg $data")
        for (listener in listeners.toList()) {
            listener.onReceiveGuardBuyMsg(data)
        }
    }

    /**
     * The only callback with a T1v1FakeGroupInvite payload instead of IMRespDataInfo. It is logged
     * through the payload's toString and forwarded unchanged.
     */
    override fun on1v1GroupInvite(data: T1v1FakeGroupInvite) {
        logger.i("on1v1GroupInvite $data")
        for (listener in listeners.toList()) {
            listener.on1v1GroupInvite(data)
        }
    }

}
