/*
 * Turns one raw IM text message into an action; the message is a JSON object with a method string
 * and an optional data object. The outer object is parsed on the calling thread, while the method
 * switch and every action run inside runOnUIThread. Some methods decode data with the shared Gson
 * instance and pass it to the IMReceiveMessageListener given in, such as an IMMessageDispatcher.
 * Others call app helpers or send local broadcasts and do not touch the callback. A method with no
 * matching branch is ignored.
 */
package com.rendalia.tianmi.sdk.rong.msg.listeners

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.rendalia.tianmi.basic.App
import com.rendalia.tianmi.bean.IMForbiddenStreamInfo
import com.rendalia.tianmi.bean.IMWechatStateInfo
import com.rendalia.tianmi.bean.conversation.LetterMsgRespInfo
import com.rendalia.tianmi.bean.conversation.PrivateDetailBean
import com.rendalia.tianmi.bean.fateinvite.IMFateInviteOrderInfo
import com.rendalia.tianmi.bean.im.IMAppLogInfo
import com.rendalia.tianmi.bean.im.IMRespDataInfo
import com.rendalia.tianmi.bean.t1v1.T1v1FakeGroupInvite
import com.rendalia.tianmi.bean.t1v1.im.T1v1IMGiftInfo
import com.rendalia.tianmi.bean.t1v1.im.T1v1IMTextInfo
import com.rendalia.tianmi.main.addwechat.WechatIMHelper
import com.rendalia.tianmi.main.fateinvite.topnew.FateInviteReceiverFloatHelper
import com.rendalia.tianmi.main.home.tools.AppUpdateUtil
import com.rendalia.tianmi.main.letter.relationship.RelationshipRewardDialog
import com.rendalia.tianmi.main.personal.account.AppUserController
import com.rendalia.tianmi.tools.logger.LogRecordUtil
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.runOnUIThread
import com.google.gson.Gson
import com.google.gson.JsonParser

object IMMessageParser2 {

    private const val METHOD = "method"
    private const val DATA = "data"
    /**
     * Shared Gson instance; internal, so other code in this module can reuse it.
     */
    internal val gson = Gson()
    private const val METHOD_REFRESH_WECHAT = "app:refreshWechat"//更新微信状态
    private const val METHOD_FORBIDDEN_STREAM = "app:forbiddenStream"// 强制断流
    private const val METHOD_GIFT = "app:gift"// 收到礼物
    private const val METHOD_TEXT = "app:text"//收到消息
    private const val METHOD_INVITE_REMIND = "inviteRemind"//群聊邀请提醒 1v1伪
    private const val METHOD_UPLOAD_LOG = "app:uploadLog"// 上传日志
    private const val METHOD_REFRESH_USERINFO = "app:refreshUserInfo"// 刷新个人信息
    private const val METHOD_CHECK_UPDATE = "app:checkUpdate"
    private const val METHOD_INTIMACY_LV_UP = "app:intimacyUpgrade"//亲密度升级
    private const val METHOD_REFRESH_AMOUNT = "app:refreshAmount"//刷新余额
    /**
     * Public, unlike the other method names, so code outside this object can refer to it.
     */
    const val METHOD_PEER_MESSAGE = "peerMessage"//收到peerMessage消息
    private const val METHOD_PRIVATE_CHAT_AWARD = "app:privateChatAward"
    private const val METHOD_INVITE_ORDER_NOTICE = "app:inviteOrderNotice"

    const val ACTION ="action"
    const val HIDE ="hide"
    const val ACTION_T1v1_HIDE_PREVIEW ="action_t1v1_hide_preview"

    fun handle(text: String?, cb: IMReceiveMessageListener) {
        // Null or empty text is dropped quietly. Malformed JSON, or a top-level value that is not
        // an object, makes the Gson calls below throw on the caller's thread before anything is
        // logged.
        if (text.isNullOrEmpty()) return
        val jsonObj = JsonParser.parseString(text).asJsonObject
        if (!jsonObj.has(METHOD)) return
        // A missing data key gives null here, and Gson's fromJson returns null for a null element,
        // so the branches guarded by data?.let skip their callback. A data value that is not an
        // object throws. Example: {"method":"app:checkUpdate"} has no data, and its branch still
        // runs because it reads none.
        val jsonData = if (jsonObj.has(DATA)) jsonObj[DATA].asJsonObject else null
        log("IMMessageParser2 handle $text")
        runOnUIThread {
            // asString throws here, on the UI thread, if method is not a primitive. Example:
            // {"method":"app:gift","data":{...}} is decoded as T1v1IMGiftInfo and ends in
            // cb.on1v1GiftReceived.
            when (jsonObj[METHOD].asString) {
                METHOD_UPLOAD_LOG -> {
                    // There is no null check here, so a message without data passes null to the
                    // upload helper.
                    val data: IMAppLogInfo? = gson.fromJson(jsonData, IMAppLogInfo::class.java)
                    LogRecordUtil.silentlyUploadToService(data)
                }
                METHOD_INVITE_ORDER_NOTICE -> {
                    val data: IMFateInviteOrderInfo? =
                        gson.fromJson(jsonData, IMFateInviteOrderInfo::class.java)
                    data?.let {
                        FateInviteReceiverFloatHelper.recordMessageToIncrease(data)
                    }
                }
                METHOD_REFRESH_USERINFO -> {
                    AppUserController.requestSelfInfo()
                }
                METHOD_PEER_MESSAGE -> {
                    val data: IMRespDataInfo? =
                        gson.fromJson(jsonData, IMRespDataInfo::class.java)
                    data?.let { cb.onPeerMessage(data) }
                }
                METHOD_PRIVATE_CHAT_AWARD -> {
                    val data: LetterMsgRespInfo? =
                        gson.fromJson(jsonData, LetterMsgRespInfo::class.java)
                    // As with the log upload, data may be null when it is passed on.
                    RelationshipRewardDialog.tryShowRewordAfterSendLetterMessage(data)
                }
                METHOD_FORBIDDEN_STREAM -> {
                    val data: IMForbiddenStreamInfo? =
                        gson.fromJson(jsonData, IMForbiddenStreamInfo::class.java)
                    data?.let { cb.onForbiddenStream(data) }
                }
                METHOD_INVITE_REMIND -> {
                    val data: T1v1FakeGroupInvite? =
                        gson.fromJson(jsonData, T1v1FakeGroupInvite::class.java)
                    data?.let { cb.on1v1GroupInvite(data) }
                }
                METHOD_CHECK_UPDATE -> {
                    AppUpdateUtil.getAppVersionInfo()
                }
                METHOD_INTIMACY_LV_UP -> {
                    val data: PrivateDetailBean? =
                        gson.fromJson(jsonData, PrivateDetailBean::class.java)
                    data?.let { cb.onRelationshipLvUp(data) }
                }
                METHOD_REFRESH_AMOUNT -> {
                    // This is a local broadcast, so only receivers in this app process that are
                    // registered for this exact action string get it; the callback is not called.
                    LocalBroadcastManager.getInstance(App.getInstance())
                        .sendBroadcast(Intent("com.rendalia.tianmi.actionRefreshAmount"))
                }
                METHOD_GIFT -> {
                    val data: T1v1IMGiftInfo? = gson.fromJson(jsonData, T1v1IMGiftInfo::class.java)
                    data?.let { cb.on1v1GiftReceived(data) }
                }
                METHOD_TEXT -> {
                    val data: T1v1IMTextInfo? = gson.fromJson(jsonData, T1v1IMTextInfo::class.java)
                    data?.let { cb.on1v1TextReceived(data) }
                }
                METHOD_REFRESH_WECHAT -> {
                    LocalBroadcastManager.getInstance(App.getInstance())
                        .sendBroadcast(Intent("com.rendalia.tianmi.actionRefreshweixin"))
                    // The broadcast goes out first. WechatIMHelper then gets the possibly-null
                    // state together with cb, and it is what raises onWechatBoyReceivedResult.
                    WechatIMHelper.handle(gson.fromJson(jsonData, IMWechatStateInfo::class.java), cb)
                }
            }
        }
    }

}
