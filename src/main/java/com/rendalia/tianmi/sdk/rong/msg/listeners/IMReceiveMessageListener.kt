package com.rendalia.tianmi.sdk.rong.msg.listeners

import com.rendalia.tianmi.bean.IMForbiddenStreamInfo
import com.rendalia.tianmi.bean.IMWechatStateInfo
import com.rendalia.tianmi.bean.conversation.PrivateDetailBean
import com.rendalia.tianmi.bean.im.IMRespDataInfo
import com.rendalia.tianmi.bean.t1v1.T1v1FakeGroupInvite
import com.rendalia.tianmi.bean.t1v1.im.T1v1IMGiftInfo
import com.rendalia.tianmi.bean.t1v1.im.T1v1IMTextInfo

/**
 * Callbacks for parsed IM messages. Apart from onError, the parser calls each of these only with a
 * non-null payload, on the UI thread.
 */
interface IMReceiveMessageListener {
    /**
     * Not raised by IMMessageParser2; the dispatcher only forwards it.
     */
    fun onError(data: String)
    fun onPeerMessage(data: IMRespDataInfo)
    fun onForbiddenStream(data: IMForbiddenStreamInfo)
    fun on1v1GroupInvite(data: T1v1FakeGroupInvite)
    fun onRelationshipLvUp(data: PrivateDetailBean)
    /**
     * Raised through WechatIMHelper for METHOD_REFRESH_WECHAT's accept and refuse replies.
     */
    fun onWechatBoyReceivedResult(data: IMWechatStateInfo)
    fun on1v1GiftReceived(data: T1v1IMGiftInfo)
    fun on1v1TextReceived(data: T1v1IMTextInfo)
}
