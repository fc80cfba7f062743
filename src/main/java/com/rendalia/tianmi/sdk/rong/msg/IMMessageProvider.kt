/*
 * Builds outgoing IM request objects whose data carries a user made from the sender, with the
 * sender defaulting to the current user from self(). peerMessage turns a numeric uid into the
 * channel string and adds the method and extras before building.
 */
package com.rendalia.tianmi.sdk.rong.msg

import com.rendalia.tianmi.bean.im.IMMessageBuilder
import com.rendalia.tianmi.bean.im.IMReqDataInfo
import com.rendalia.tianmi.bean.im.IMReqInfo
import com.rendalia.tianmi.bean.im.IMReqUserInfo
import com.rendalia.tianmi.bean.personal.SelfUserInfo
import com.rendalia.tianmi.tools.others.self

object IMMessageProvider {

    fun peerMessage(uid: Int, method: String, params: Map<String, String>):IMReqInfo {
        return provideMessageBuilder(uid.toString())
                .setExtras(params)
                .setMethod(method)
                .build()
    }

    fun provideMessageBuilder(objId: String): IMMessageBuilder {
        return provideMessageBuilder(objId,self())
    }

    /**
     * Each call wraps a new IMReqInfo, so builders share no request state.
     */
    fun provideMessageBuilder(channel:String , sender: SelfUserInfo) :IMMessageBuilder{
        return IMMessageBuilder(IMReqInfo().apply {
            data = IMReqDataInfo().apply { user = IMReqUserInfo.from(sender)}
        },channel)
    }


}
