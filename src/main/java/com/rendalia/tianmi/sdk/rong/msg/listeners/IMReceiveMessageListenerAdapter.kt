/*
 * Gives every IMReceiveMessageListener callback an empty body, so a subclass overrides only the
 * messages it cares about and ignores the rest. Instances can be registered with
 * IMMessageDispatcher or passed straight to IMMessageParser2.handle. A callback that is not
 * overridden just returns.
 */
package com.rendalia.tianmi.sdk.rong.msg.listeners

import com.rendalia.tianmi.bean.IMForbiddenStreamInfo
import com.rendalia.tianmi.bean.IMWechatStateInfo
import com.rendalia.tianmi.bean.conversation.PrivateDetailBean
import com.rendalia.tianmi.bean.im.IMRespDataInfo
import com.rendalia.tianmi.bean.t1v1.T1v1FakeGroupInvite
import com.rendalia.tianmi.bean.t1v1.im.T1v1IMGiftInfo
import com.rendalia.tianmi.bean.t1v1.im.T1v1IMTextInfo

open class IMReceiveMessageListenerAdapter : IMReceiveMessageListener {
    override fun onError(data: String) {}
    override fun onPeerMessage(data: IMRespDataInfo) {}
    override fun onForbiddenStream(data: IMForbiddenStreamInfo) {}
    override fun on1v1GroupInvite(data: T1v1FakeGroupInvite) {}
    override fun onRelationshipLvUp(data: PrivateDetailBean) {}
    override fun onWechatBoyReceivedResult(data: IMWechatStateInfo) {}
    override fun on1v1GiftReceived(data: T1v1IMGiftInfo) {}
    override fun on1v1TextReceived(data: T1v1IMTextInfo) {}
}
