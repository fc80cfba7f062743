/*
 * Turns raw IM message text into calls on an IMReceiveMessageListener. The path runs handle, then
 * internalHandle, which first offers the text to processEncrypted. If decryption yields a JSON
 * object with a method, that branch owns the message. Otherwise the original text is parsed into
 * IMRespInfo, and handleMessage matches its method string to one listener callback. The object
 * holds no mutable state: every member is a constant or a function, so the listener is the only
 * thing a call touches.
 */
package com.rendalia.tianmi.main.see.msg.listeners

import com.rendalia.tianmi.bean.studio.im.IMAudioGiftSentInfoBean
import com.rendalia.tianmi.bean.studio.im.IMAudioStateChangedInfo
import com.rendalia.tianmi.bean.studio.im.IMRespDataInfo
import com.rendalia.tianmi.bean.studio.im.IMRespInfo
import com.rendalia.tianmi.main.see.tools.IMMessageDecryptHelper
import com.rendalia.tianmi.tools.Injections
import com.rendalia.tianmi.tools.others.fromJson
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.runOnIOThread

/**
 * Every dispatch below compares strings with when, which is exact and case-sensitive. A constant's
 * value must therefore equal the incoming method string exactly, whatever its spelling or casing,
 * or the message is silently ignored.
 */
@Deprecated("后面用范型 IMMessageParser2")
object IMMessageParser {
    /**
     * JSON key read only in processEncrypted, straight from the decrypted object. The plain path
     * gets the method from IMRespInfo.method instead.
     */
    private const val METHOD = "method"

    private const val ON_ENTER_FANS_CLUB = "onEnterFansClub"
    // 语音IM

    private const val METHOD_ON_ENTER_ROOM = "onEnterRoom"
    private const val METHOD_VOICE_STATE_CHANGED = "voiceStateChanged"
    const val ACTION = "action"
    const val ACTION_AUDIO_INVITE = "action_audio_invite"
    const val ACTION_AUDIO_INVITE_REFUSE = "action_audio_invite_refuse"
    const val ACTION_PK_CLOSED = "action_pk_closed"
    const val ACTION_CALL_1v1_STATE_CHANGED = "peer1V1CallStateChanged"
    const val ACTION_T1v1_HIDE_PREVIEW = "action_t1v1_hide_preview"
    const val ACTION_PK_ONE_MORE_INVITE = "action_pk_one_more_invite"
    const val ACTION_PK_ONE_MORE_INVITE_REFUSE = "action_pk_one_more_invite_refuse"
    const val ACTION_PK_ONE_MORE_INVITE_ACCEPTED = "action_pk_one_more_invite_accepted"
    const val PK_MEMBER_ID = "pk_member_id"
    const val PK_ID = "pk_id"

    /**
     * Payload key in the decrypted path. If a recognised method arrives without it,
     * processEncrypted still returns true, so the message is consumed with no callback.
     */
    private const val DATA = "data"

    /**
     * Holds the same string as METHOD_ON_ENTER_ROOM. The decrypted path matches that one and
     * handleMessage matches this one, so both paths end in cb.onEnterRoom.
     */
    const val ON_ENTER_ROOM = "onEnterRoom"
    private const val KICK_OUT_ROOM = "kickOutRoom"

    private const val SEND_FANS_DAN_MU = "sendfansdanmu"

    private const val SEND_GIFT = "sendGift"
    /**
     * The value is matched as written ("sendMutliGift"). Correcting its spelling here would stop
     * SEND_MULTI_GIFT messages from reaching onSendMultiGift.
     */
    private const val SEND_MULTI_GIFT = "sendMutliGift"
    private const val SET_ROOM_ADMIN = "setRoomAdmin"
    const val SET_ADMIN = "setAdmin"
    const val SET_HOST = "setHost"
    const val REVOKE_HOST = "revokeHost"
    const val REVOKE_ADMIN = "revokeAdmin"
    private const val CANCEL_ROOM_ADMIN = "cancelRoomAdmin"
    private const val FORCE_UNDER_LIVE = "forceUnderLive"
    const val SEND_MESSAGE = "sendMessage"

    private const val ON_SEND_DAN_MU = "onSendDanMu"
    const val TIP_MSG = "tipMsg"
    const val WELCOME_MSG = "welcomeMsg"

    private const val SHUTUP = "shutup"
    private const val CANCEL_SHUTUP = "cancelShutup"
    const val KICK_OUT_MIC = "kickoutMic"
    /**
     * Lower-case "l" in the value. "forceUnderLogin" would not match this branch.
     */
    private const val FORCE_UNDER_LOGIN = "forceUnderlogin"
    private const val UPGRADE_FANS_BRAND = "upgradeFansBrand"

    private const val PK_INVITE = "invitePk"
    private const val PK_INVITE_ACCEPT = "invitePKAccept"

    private const val PK_GIFT = "pkGift"

    const val PEER_MESSAGE = "peerMessage"
    private const val WHOLE_CHANNEL_MESSAGE = "wholeChannelMessage"

    const val PK_STARTED = "pkStarted"
    const val PK_CLOSED = "pkClosed"

    private const val VIP_BUY = "vipBuy"

    private const val ADD_ROOM_WISH = "chooseWish"

    private const val BUY_ROOM_GUARD = "buyGuard"
    private const val BUY_ROOM_TOP_CARD = "buyRoomTopCard"

    private const val ON_VIP_ENTER = "onVipEnter"
    private const val ON_GUARD_ENTER = "onGuardEnter"

    private const val ADMIN_MSG_NEW = "adminMsgNew"

    private const val SEND_FOLLOW = "sendFollow"

    const val SEND_QUICK_MESSAGE = "sendQuickMessage"

    private const val CHARGE_VIP = "chargeVip"

    private const val KICK_LINK = "kickLink"
    private const val APPLY_LINK = "applyLink"

    private const val AGREE_LINK = "agreeLink"

    private const val CANCEL_APPLY_LINK = "cancelApplyLink"

    private const val VOICE_CHANGE = "voiceJoinRoom"
    private const val VIDEO_CHANGE = "videoJoinRoom"

    private const val USER_UPGRADE = "userUpgrade"

    private const val HOST_OPEN_BOX = "hostOpenBox"

    private const val HOST_TASK_EXP = "hostTaskExp"

    private const val MEMBER_LUCK_BOX = "memberLuckBox"

    private const val MEMBER_LUCK_SUPER_BOX = "memberLuckSuperBox"

    const val CALL_INFO = "call_info"
    private const val TURNTABLE_DATA = "roundTableData"
    private const val TURNTABLE_START = "roundTableStart"
    private const val TURNTABLE_RELIVE = "roundTableOuterRevive"
    private const val TURNTABLE_WINNER = "roundTableWin"
    private const val TURNTABLE_CLOSE = "roundTableClose"
    private const val BARRAGE_STREAMER_ENABLE = "barrageEnable"
    const val BARRAGE_STREAMER_OPEN = "barrageOpen"
    const val BARRAGE_STREAMER_CLOSED = "barrageClosed"
    const val LINK_MIC_CHANGED = "linkMicChanged"

    private const val HOST_MISSION_BROADCAST = "hostMissionBroadcast"
    private const val LUCKY_MESSAGE = "luckyMessage"
    const val STOP_ROOM = "stopRoom"
    const val LOCK = "lock"
    const val UNLOCK = "unlock"
    const val HIDE = "hide"
    const val REPORT_MESSAGE = "reportMessage"
    /**
     * Matched only inside processEncrypted, so a plain (non-decrypted) message with this method
     * falls through handleMessage without a callback.
     */
    private const val GIVE_GIFT_TO_MEMBER_LIST = "giveGiftToMemberList"
    /**
     * Null text returns at once, with no log and no callback.
     */
    fun handle(text: String?, cb: IMReceiveMessageListener) {
        text ?: return
        internalHandle(text, cb)
    }

    /**
     * Order matters: decryption is tried before plain parsing. A decrypted message with a method
     * must not be parsed a second time as plain JSON.
     */
    private fun internalHandle(text: String, cb: IMReceiveMessageListener) {
        if (processEncrypted(text, cb)) {
            return
        }
        // If fromJson gives null, the message is dropped without any callback.
        val info = fromJson<IMRespInfo>(text) ?: return
        handleMessage(info, cb)
    }

    /**
     * Public entry for an already-parsed IMRespInfo, so it skips the decryption step. Every call
     * is logged before dispatch.
     */
    fun handleMessage(message: IMRespInfo, cb: IMReceiveMessageListener) {
        log("RongIMManager parser handleMessage $message")
        // There is no else branch. A null method or a string matching no constant does nothing.
        // Each matched branch calls exactly one listener method, or none if its data is missing.
        when(message.method) {
            SEND_FANS_DAN_MU -> {
                // Most branches skip the callback when data is null.
                message.data?.extractThen { cb.onFansSendDanMu(this) }
            }
            USER_UPGRADE -> {
                message.data?.extractThen {
                    cb.onUserUpgrade(this)
                }
            }
            SEND_FOLLOW -> {
                message.data?.extractThen { cb.onSendFollow(this) }
            }
            BUY_ROOM_TOP_CARD -> {
                message.data?.extractThen {
                    cb.onReceiveRoomTopCardMsg(this)
                }
            }
            BUY_ROOM_GUARD -> {
                message.data?.extractThen {
                    cb.onReceiveGuardBuyMsg(this)
                }
            }
            TURNTABLE_START -> {
                message.data?.extractThen{ cb.onReceiveTurnTableStartMsg(this) }
            }
            TURNTABLE_RELIVE -> {
                message.data?.extractThen{ cb.onReceiveTurnTableRelivetMsg(this) }
            }
            TURNTABLE_WINNER -> {
                message.data?.extractThen{ cb.onReceiveTurnTableWinnerMsg(this) }
            }
            TURNTABLE_CLOSE -> {
                // One of the few branches (with ADD_ROOM_WISH, PK_INVITE, PK_INVITE_ACCEPT and
                // FORCE_UNDER_LOGIN) whose callback takes no argument. It fires even when data is
                // null.
                cb.onReceiveTurnTableCloseMsg()
            }
            LUCKY_MESSAGE -> {
                message.data?.extractThen{ cb.onLuckyMessage(this) }
            }
            MEMBER_LUCK_SUPER_BOX -> {
                message.data?.extractThen{ cb.onReceiveSuperLuckBox(this) }
            }
            MEMBER_LUCK_BOX -> {
                message.data?.extractThen{ cb.onReceiveLuckBox(this) }
            }
            TURNTABLE_DATA -> {
                message.data?.extractThen{ cb.onReceiveTurnTableMsg(this) }
            }
            SHUTUP -> {
                message.data?.extractThen{ cb.onShutup(this) }
                // 禁言了别人
            }
            CANCEL_SHUTUP -> {
                //取消禁言
                message.data?.extractThen{ cb.onCancelShutup(this) }
            }
            KICK_OUT_ROOM -> {
                //踢出房间
                message.data?.extractThen{ cb.onKickOutRoom(this) }
            }

            HOST_OPEN_BOX -> {
                message.data?.extractThen{ cb.onHostOpenBox(this) }
            }
            HOST_MISSION_BROADCAST -> {
                message.data?.extractThen{ cb.onHostMissionBroadcast(this) }
            }
            HOST_TASK_EXP -> {
                message.data?.extractThen{ cb.onHostTaskExp(this) }
            }
            ON_ENTER_ROOM -> {
                //进主播房间
                message.data?.extractThen{ cb.onEnterRoom(this) }
            }
            VIDEO_CHANGE -> {
                message.data?.extractThen{ cb.onVideoJoinRoom(this) }
            }
            VOICE_CHANGE -> {
                message.data?.extractThen{ cb.onVoiceJoinRoom(this) }
            }
            SEND_QUICK_MESSAGE -> {
                message.data?.extractThen{ cb.onQuickChat(this) }
            }
            ON_ENTER_FANS_CLUB -> {
                message.data?.extractThen{ cb.onEnterFansClub(this) }
            }

            APPLY_LINK -> {
                message.data?.extractThen{ cb.onLinkMicApply(this) }
            }
            CANCEL_APPLY_LINK -> {
                message.data?.extractThen{ cb.onLinkMicCancel(this) }
            }
            KICK_LINK -> {
                message.data?.extractThen{ cb.onLinkMicKick(this) }
            }
            CHARGE_VIP -> {
                message.data?.extractThen{ cb.onVipCharge(this) }
            }
            ADMIN_MSG_NEW -> {
                message.data?.extractThen{ cb.onReceiveWarnMsg(this) }
            }
            ON_VIP_ENTER -> {
                message.data?.extractThen{ cb.onVipEnterRoom(this) }
            }
            ADD_ROOM_WISH -> {
                // Fires without reading message.data.
                cb.onWishChoosed()
            }
            ON_GUARD_ENTER -> {
                message.data?.extractThen{ cb.onGuardEnterRoom(this) }
            }
            VIP_BUY -> {
                message.data?.extractThen{ cb.onVipBuy(this) }
            }
            CANCEL_ROOM_ADMIN -> {
                message.data?.extractThen{ cb.onCancelAdmin(this) }
            }
            ON_SEND_DAN_MU -> {
                message.data?.extractThen{ cb.onSendDanMu(this) }
            }
            SET_ROOM_ADMIN -> {
                message.data?.extractThen{ cb.onSetAdmin(this) }
            }
            STOP_ROOM -> {
                message.data?.extractThen{ cb.onStopRoom(this) }
            }
            TIP_MSG -> {
                message.data?.extractThen{ cb.onTip(this) }
            }
            PK_INVITE -> {
                // The data is ignored. The listener only learns that an invite arrived.
                cb.onPeerPKInvite()
            }
            PK_GIFT -> {
                message.data?.extractThen{ cb.onPKGift(this) }
            }
            PEER_MESSAGE -> {
                message.data?.extractThen{ cb.onPeerMessage(this) }
            }
            PK_INVITE_ACCEPT -> {
                // No payload is passed, just as for PK_INVITE.
                cb.onPeerPKInviteAccept()
            }
            PK_STARTED -> {
                message.data?.extractThen{ cb.onPkStarted(this) }
            }
            PK_CLOSED -> {
                message.data?.extractThen{ cb.onPKClosed(this) }
            }
            WELCOME_MSG -> {
                message.data?.extractThen{ cb.onWelcome(this) }
            }
            SEND_GIFT -> {
                message.data?.extractThen{ cb.onSendGift(this) }
            }
            SEND_MULTI_GIFT -> {
                message.data?.extractThen{ cb.onSendMultiGift(this) }
            }
            UPGRADE_FANS_BRAND -> {
                message.data?.extractThen{ cb.upgradeFansBrand(this) }
            }
            SEND_MESSAGE -> {
                // Unlike the other branches, this one also passes the channel and needs both
                // values present.
                val channel = message.channel
                val data = message.data
                // Both must be present. For example, channel "" fails isNotEmpty and channel null
                // makes the check `null == true`, which is false. Either way onChat is skipped.
                if (channel?.isNotEmpty() == true && data != null) {
                    cb.onChat(channel, data)
                }
            }
            BARRAGE_STREAMER_ENABLE -> {
                message.data?.extractThen {
                    cb.onStreamerBarrageEnable(this)
                }
            }
            FORCE_UNDER_LOGIN -> {
                // Called even when data is null. No payload is passed.
                cb.onForceUnderLogin()
            }
            FORCE_UNDER_LIVE -> {
                message.data?.extractThen{ cb.onForceUnderLive(this) }
            }
            AGREE_LINK -> {
                message.data?.extractThen{ cb.onAgreeLinkMic(this) }
            }
            WHOLE_CHANNEL_MESSAGE -> {
                message.data?.extractThen{ cb.onWholeChannelMessage(this) }
            }
            REPORT_MESSAGE -> {
                message.data?.extractThen{ cb.onReportMessage(this) }
            }
        }
    }

    @Deprecated("语音房重新弄")
    fun processAudioJoinedAnimationLocalDecrypted(text: String) {
        // Only wraps the text in a closure and posts it to runOnIOThread. The method returns
        // before that closure runs, and it calls no listener.
        runOnIOThread(IMMessageParserProcessAudioJoinedAnimationLocalDecryptedClosure(text))
    }

    // 返回 true 表示消息已按解密后的内容处理
    @Deprecated("语音房可以重新弄")
    private fun processEncrypted(text: String, cb: IMReceiveMessageListener): Boolean {
        // If tryDecrypt gives null, the function returns false at the end. internalHandle then
        // parses the original text as plain JSON.
        IMMessageDecryptHelper.tryDecrypt(text)?.let { txt ->
            val json = Injections.jsonParser.parse(txt).asJsonObject
            // A decrypted object without a method key returns false. The caller then parses the
            // original encrypted text, not txt.
            if (json.has(METHOD)) {
                // For methods not named below, the else branch feeds the decrypted txt back
                // through handle. That runs processEncrypted again on txt before the plain parse,
                // and returns true here whatever it does.
                when(json.get(METHOD).asString) {
                    GIVE_GIFT_TO_MEMBER_LIST -> {
                        // 语音房收到礼物的通知
                        if (json.has(DATA)) {
                            // If the payload fails to convert, the message is consumed (true) with
                            // no callback, so it is not retried as plain text.
                            val dataInfo = fromJson<IMAudioGiftSentInfoBean>(json.get(DATA)) ?: return true
                            // The gift payload is wrapped into an IMRespDataInfo with only
                            // audioGiftSentInfo set, so the listener receives the common data
                            // type.
                            cb.onAudioGiftSent(IMRespDataInfo(audioGiftSentInfo = dataInfo))
                        }
                    }
                    METHOD_ON_ENTER_ROOM -> {
                        if (json.has(DATA)) {
                            // A null from fromJson returns true, so internalHandle never re-parses
                            // the message.
                            val dataInfo = fromJson<IMRespDataInfo>(json.get(DATA)) ?: return true
                            // Calls the same onEnterRoom as the plain ON_ENTER_ROOM branch, but
                            // with data converted straight from the decrypted JSON.
                            cb.onEnterRoom(dataInfo)
                        }
                    }
                    METHOD_VOICE_STATE_CHANGED -> {
                        if (json.has(DATA)) {
                            val dataInfo = fromJson<IMAudioStateChangedInfo>(json.get(DATA)) ?: return true
                            // Wrapped like the gift case, with only audioStateChangedInfo set on
                            // the IMRespDataInfo.
                            cb.onAudioRoleStateChanged(IMRespDataInfo(audioStateChangedInfo = dataInfo))
                        }
                    }
                    else -> IMMessageParser.handle(txt, cb)
                }
            } else {
                return false
            }
            // Reached for every decrypted message that has a method, whether it was handled,
            // missing its data, or passed back through handle. Returning true keeps internalHandle
            // from parsing it again.
            return true
        }
        return false
    }


    /** Hands the message's data to [block] (as its receiver). */
    private inline fun IMRespDataInfo.extractThen(block: IMRespDataInfo.() -> Unit) = block()
}
