/*
 * Builds outgoing IM request objects. Most factories start from provideMessageBuilder, which wraps
 * the current user's info in a fresh request for a channel. Each factory then sets the text,
 * identity, extras or receiver, plus a method name that tells the receiver how to handle the
 * message, and calls build. Encrypted messages are produced by IMMessageDecryptHelper instead of
 * the builder.
 */
package com.rendalia.tianmi.main.see.msg

import com.rendalia.tianmi.bean.personal.IMReqUserInfo
import com.rendalia.tianmi.bean.personal.PersonalDetailBean
import com.rendalia.tianmi.bean.studio.audio.EncryptedInfo
import com.rendalia.tianmi.bean.studio.im.IMMessageBuilder
import com.rendalia.tianmi.bean.studio.im.IMReqDataInfo
import com.rendalia.tianmi.bean.studio.im.IMReqInfo
import com.rendalia.tianmi.bean.studio.info.MountsDtoBean
import com.rendalia.tianmi.main.see.tools.IMMessageDecryptHelper
import com.rendalia.tianmi.tools.others.SharedPreferencesUtils
import com.rendalia.tianmi.tools.others.self
import com.rendalia.tianmi.tools.others.toJson

object IMMessageProvider {

    /**
     * The room number becomes the channel string, and the caller's send type and identity are
     * carried into the message.
     */
    fun text(roomNo: Int, data: String, identity: Int, sendType: Int, contentColor: String?) =
        provideMessageBuilder(roomNo.toString())
            .setText(data, sendType, contentColor)
            .setIdentity(identity)
            .setMethod("sendMessage")
            .build()

    /**
     * Tips and welcomes always pass 0 as the send type; welcome also fixes the text color at
     * #FFFFFF.
     */
    fun tip(roomNo: String, data: String, contentColor: String?) = provideMessageBuilder(roomNo)
        .setText(data, 0, contentColor).setMethod("tipMsg")
        .build()

    fun welcome(roomNo: Int, welcomeText: String) = provideMessageBuilder(roomNo.toString())
        .setText(welcomeText, 0, "#FFFFFF")
        .setMethod("welcomeMsg")
        .build()

    @Deprecated("")
    fun quick(roomNo: Int, quickMsgKey: String) =
        provideMessageBuilder(roomNo.toString())
            .setQuickMsgKey(quickMsgKey)
            .setMethod("sendQuickMessage").build()

    @Deprecated("")
    fun report(roomNo: Int, receiverId: Int) =
        provideMessageBuilder(roomNo.toString())
            .setReceiverId(receiverId)
            .setMethod("reportMessage").build()

    /**
     * 不再用了
     */
    @Deprecated("没用了")
    fun joinedRoomWithVipAnimation(roomNo: Int, data: MountsDtoBean?) =
        provideMessageBuilder(roomNo.toString())
            .setText(data?.toJson().orEmpty(), 0, null)
            .setMethod("onEnterRoom").build()

    /**
     * Returns null when the helper yields null; otherwise it returns a copy whose first argument
     * is the channel number as a string.
     */
    fun encryptedMessage(channel: Int, aseSignature: String?, rsaSignature: String?): IMReqInfo? {
        return IMMessageDecryptHelper.provideEncryptedMessageReq(aseSignature, rsaSignature)
            ?.copy(channel.toString())
    }

    /**
     * Returns a fixed signature pair rather than one built for each call.
     */
    fun peerPkInviteAccept(): EncryptedInfo {
        return EncryptedInfo(
            aseSignature = "LOXrjX6QlqY5K0fZDiKkg06P4f/0kFwkKjjPfLx5ZAO69G7mjZC4+LVpj6X0aVRTuiDQ+RBbq5COjI5qLo21AQ==",
            rsaSignature = "Jw4RGcPY_f5k4s5XhjBfjZg6wq27AUMrVB8Jn6_l748="
        )
    }

    /**
     * Addresses a user id rather than a room, and the caller supplies both the method name and the
     * extra parameters.
     */
    fun peerMessage(uid: Int, method: String, params: Map<String, String>) =
        provideMessageBuilder(uid.toString())
            .setExtras(params)
            .setMethod(method)
            .build()

    /**
     * The fb name and level are read from shared preferences on every call, so a changed value is
     * picked up by the next message.
     */
    fun provideMessageBuilder(objId: String): IMMessageBuilder {
        val fbName = SharedPreferencesUtils.getInstance().fbName
        val fbLevel = SharedPreferencesUtils.getInstance().fbLevel
        return provideMessageBuilder(
            objId,
            IMReqUserInfo.from(self()).copy(fbLevel = fbLevel, fbName = fbName)
        )
    }

    /**
     * Each call builds new request and data objects, so builders never share sender state.
     */
    fun provideMessageBuilder(
        channel: String,
        sender: IMReqUserInfo
    ): IMMessageBuilder =
        IMMessageBuilder(IMReqInfo().also { info ->
            IMReqDataInfo().also { dataInfo ->
                dataInfo.user = sender
                info.data = dataInfo
            }
        }, channel)
}
