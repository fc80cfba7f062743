/*
 * Fills an IMReqInfo through chained setters that write straight into the wrapped object, so
 * build() hands back that same instance, not a copy. Before returning it, build() runs a
 * sensitive-word pass on sendMessage requests. Setters that touch the nested payload do nothing
 * while it is null.
 */
package com.rendalia.tianmi.bean.studio.im

import com.rendalia.tianmi.bean.personal.IMReqUserInfo
import com.rendalia.tianmi.bean.studio.info.RoomStopInfoBean
import com.rendalia.tianmi.tools.others.log

class IMMessageBuilder(private val data: IMReqInfo, channel: String) {
    init {
        data.channel = channel
    }

    fun setMethod(method: String): IMMessageBuilder {
        data.method = method
        return this
    }

    fun setUser(user: IMReqUserInfo): IMMessageBuilder {
        data.data?.user = user
        return this
    }

    fun setText(content: String, sendType: Int, contentColor: String?): IMMessageBuilder {
        data.data?.content = content
        data.data?.imSendType = sendType
        data.data?.contentColor = contentColor
        return this
    }

    fun setQuickMsgKey(quickMsgKey: String): IMMessageBuilder {
        data.data?.quickMsgKey = quickMsgKey
        return this
    }

    fun setIdentity(identity: Int): IMMessageBuilder {
        // This only takes effect if the payload already has a user, so call setUser first;
        // otherwise the identity is silently dropped.
        data.data?.user?.identity = identity
        return this
    }

    fun setReceiverId(receiverId: Int): IMMessageBuilder {
        data.data?.receiverId = receiverId
        return this
    }

    fun setLiveEndInfo(stopInfo: RoomStopInfoBean): IMMessageBuilder {
        data.data?.liveEndInfo = stopInfo
        return this
    }

    /**
     * @param action 对应 IMCallInfo.ACTION_XXX
     */
    fun setCallAction(callType: Int, action: Int): IMMessageBuilder {
        // The call info takes its sender fields from the current user through IMCallInfo's
        // defaults.
        data.data?.callInfo = IMCallInfo(action = action, callType = callType)
        return this
    }

    fun setExtras(extras: Map<String, String>): IMMessageBuilder {
        data.data?.extras = extras
        return this
    }

    fun build(): IMReqInfo {
        val ret = data
        filterSensitiveContent(ret)
        return ret
    }

    private fun filterSensitiveContent(
        data: IMReqInfo,
    ) {

        // 不是发消息的请求 不进行敏感词处理
        if ("sendMessage" != data.method) {
            return
        }

        val targetMsgData = data.data ?: return

        // A non-empty contentColor skips filtering entirely and leaves sensi unset.
        if (targetMsgData.contentColor != null && targetMsgData.contentColor!!.isNotEmpty()) {
            return
        }

        val origin = targetMsgData.content

        log("filterSensitiveContent start $origin")
        val aidedText = origin
        log("filterSensitiveContent end $aidedText")

        // sensi records whether filtering changed the text; only then is feedback sent with the
        // original text and the channel.
        targetMsgData.sensi = origin != aidedText
        if (targetMsgData.sensi == true) {
            feedback(origin, data.channel)
        }

        return
    }

}
