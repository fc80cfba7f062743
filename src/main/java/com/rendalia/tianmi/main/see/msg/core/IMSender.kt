/*
 * Builds outgoing room-channel and one-to-one IM messages and hands them to RongIMManager. The
 * channel methods build one message through IMMessageProvider and send it with sendChannelMessage.
 * That message comes either from a ready-made factory (text, tip, encrypted) or from the builder,
 * keyed by the room number as a string and tagged with a method name. The peer methods build a
 * "peerMessage" whose action map carries the local user's id from self(), and send it with
 * sendPeerMessage and false. No state is kept between calls, and each call sends at most one
 * message.
 */
package com.rendalia.tianmi.main.see.msg.core

import com.rendalia.tianmi.bean.studio.audio.EncryptedInfo
import com.rendalia.tianmi.bean.studio.im.IMCallInfo
import com.rendalia.tianmi.bean.studio.info.RoomStopInfoBean
import com.rendalia.tianmi.main.see.basic.rong.RongIMManager
import com.rendalia.tianmi.main.see.msg.IMMessageProvider
import com.rendalia.tianmi.tools.others.self
import com.rendalia.tianmi.tools.others.toJson

@Suppress("DEPRECATION")
object IMSender {

    // 向频道内发文字
    @JvmOverloads
    fun sendChannelMessage(channel: Int,
                           data: String,
                           identity: Int = 0,
                           sendType: Int = 0,
                           contentColor: String = "#FFFFFF") {
        // Identity and sendType default to 0 and the colour to white. @JvmOverloads lets Java
        // callers leave these trailing values out.
        RongIMManager.sendChannelMessage(IMMessageProvider.text(channel, data, identity,
                sendType, contentColor))
    }

    /**
     * Unlike the text sender, the channel here is already a String and is passed to
     * IMMessageProvider.tip unchanged.
     */
    @JvmOverloads
    fun sendChannelMessageTip(channel: String,
                              data: String,
                              contentColor: String = "#FFFFFF") {
        RongIMManager.sendChannelMessage(IMMessageProvider.tip(channel, data, contentColor))
    }

    fun sendChannelEncryptedMessage(roomNo: Int, encryptedInfo: EncryptedInfo?) {
        // A null encryptedInfo passes both signatures as null. If encryptedMessage then yields
        // null, the elvis return leaves the method before anything is sent.
        RongIMManager.sendChannelMessage(
                IMMessageProvider.encryptedMessage(roomNo,
                        encryptedInfo?.aseSignature,
                        encryptedInfo?.rsaSignature)
                        ?: return)
    }

    // 举报用户
    fun sendUserReport(roomNo: Int, targetId: Int) {
        // The reported user goes in as the receiver id, while the message still goes to the room
        // channel.
        RongIMManager.sendChannelMessage(
                IMMessageProvider.provideMessageBuilder(roomNo.toString())
                        .setReceiverId(targetId)
                        .setMethod("reportMessage")
                        .build())
    }

    fun sendQuickMessage(roomNo: Int, quickMsgKey: String) {
        RongIMManager.sendChannelMessage(
                IMMessageProvider.provideMessageBuilder(roomNo.toString())
                        .setQuickMsgKey(quickMsgKey)
                        .setMethod("sendQuickMessage")
                        .build())
    }

    // 已进入房间
    fun sendJoinedRoom(roomNo: Int) {
        RongIMManager.sendChannelMessage(
                IMMessageProvider.provideMessageBuilder(roomNo.toString())
                        .setMethod("onEnterRoom")
                        .build())
    }

    // PK广播
    fun sendPkStarted(roomNo: Int, pkId: Int?) {
        RongIMManager.sendChannelMessage(
                IMMessageProvider.provideMessageBuilder(roomNo.toString())
                        .setMethod("pkStarted")
                        .setExtras(mapOf("pk_id" to (pkId ?: 0).toString()))
                        .build())
    }

    fun sendPkClosed(roomNo: Int) {
        RongIMManager.sendChannelMessage(
                IMMessageProvider.provideMessageBuilder(roomNo.toString())
                        .setMethod("pkClosed")
                        .build())
    }

    // 房间直播结束
    fun sendRoomLiveEnd(roomNo: Int, endInfo: RoomStopInfoBean) {
        RongIMManager.sendChannelMessage(
                IMMessageProvider.provideMessageBuilder(roomNo.toString())
                        .setMethod("stopRoom")
                        .setLiveEndInfo(endInfo)
                        .build())
    }

    // ---------------------------------------------------------- 以下为私信

    fun sendPeerPKClosedForOther(otherMemberId: Int) {
        // The four PK peer senders differ only in the action string. pk_member_id is the local
        // user's id, so the other member can tell which PK partner sent the message.
        RongIMManager.sendPeerMessage(
                IMMessageProvider.peerMessage(otherMemberId,
                        "peerMessage",
                        mapOf(
                                "action" to "action_pk_closed",
                                "pk_member_id" to self().id.toString())), false)
    }

    fun sendPeerPKOneMoreInvite(otherMemberId: Int) {
        RongIMManager.sendPeerMessage(
                IMMessageProvider.peerMessage(otherMemberId,
                        "peerMessage",
                        mapOf(
                                "action" to "action_pk_one_more_invite",
                                "pk_member_id" to self().id.toString())), false)
    }

    fun sendPeerPKOneMoreInviteRefuse(otherMemberId: Int) {
        RongIMManager.sendPeerMessage(
                IMMessageProvider.peerMessage(otherMemberId,
                        "peerMessage",
                        mapOf(
                                "action" to "action_pk_one_more_invite_refuse",
                                "pk_member_id" to self().id.toString())), false)
    }

    fun sendPeerPKOneMoreInviteAccept(otherMemberId: Int) {
        RongIMManager.sendPeerMessage(
                IMMessageProvider.peerMessage(otherMemberId,
                        "peerMessage",
                        mapOf(
                                "action" to "action_pk_one_more_invite_accepted",
                                "pk_member_id" to self().id.toString())), false)
    }

    @Deprecated("新版都是后台发送")
    fun sendCall1v1Action(otherMemberId: Int?, callType: Int?, callAction: Int) {
        // Nothing is sent unless both the peer id and the call type are present. The call type and
        // action are serialised to JSON and nested as a string under "call_info".
        if (otherMemberId != null && callType != null) {
            RongIMManager.sendPeerMessage(
                    IMMessageProvider.peerMessage(otherMemberId,
                            "peerMessage",
                            mapOf(
                                    "action" to "peer1V1CallStateChanged",
                                    "call_info" to toJson(IMCallInfo(callType = callType, action = callAction)))), false)
        }
    }
}
