package com.rendalia.tianmi.basic.api

import androidx.lifecycle.Lifecycle
import com.rendalia.tianmi.basic.RespAnyOrNull
import com.rendalia.tianmi.basic.RespString
import com.rendalia.tianmi.bean.RecommendFamilyInfo
import com.rendalia.tianmi.bean.RespListUnreplyInfo
import com.rendalia.tianmi.bean.RespRecommendFamilyInfo
import com.rendalia.tianmi.bean.UnreplyInfo
import com.rendalia.tianmi.bean.chatup.ChatupOneKeyInfo
import com.rendalia.tianmi.bean.chatup.RespChatupOneKeyInfo
import com.rendalia.tianmi.bean.conversation.RespSystemMsgListBean
import com.rendalia.tianmi.bean.conversation.SystemMsgListBean
import com.rendalia.tianmi.bean.voice.ApplyListInfo
import com.rendalia.tianmi.bean.voice.RespListApplyListInfo
import com.rendalia.tianmi.bean.voice.RespListSeatInfo
import com.rendalia.tianmi.bean.voice.SeatInfo
import com.jiandanlangman.requester.Request
import com.jiandanlangman.requester.Requester

/**
 * Every call goes through this lifecycle check. Pass null to send requests with no page-state
 * check.
 */
class ApiService2(val lifecycle: Lifecycle?) {

    // 页面已销毁时不再发起请求
    private inline fun <reified T> request(path: String, params: Map<String, Any?>, type: RequestType, listener: RequesterRespListener<T>) {
        // Only a DESTROYED state blocks the call, so CREATED or STOPPED screens still send. A null
        // lifecycle always sends. When blocked, nothing is sent and the listener is never called
        // back.
        if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            // Any type other than POST is sent as GET.
            val request: Request = if (type == RequestType.POST) {
                Requester.post(path, listener.tag)
            } else {
                Requester.get(path, listener.tag)
            }
            // Values go to addParam as they are, nulls included. An empty map adds no parameters.
            for (key in params.keys) {
                request.addParam(key, params[key])
            }
            // T must be reified because the response class object is passed to the requester at
            // runtime. That is why this helper is inline.
            request.start(T::class.java, listener)
        }
    }

    //获取家族麦位列表
    fun familyVoiceMicList(familyId: Int, listener: ApiRespListener<List<SeatInfo>>) {
        val params = mapOf<String, Any?>("familyId" to familyId)
        // The wrapper type given to request must match the listener's payload type. Here
        // RespListSeatInfo pairs with List<SeatInfo>. Changing one without the other leaves the
        // two types out of step.
        request<RespListSeatInfo>("familyVoice/micList", params, RequestType.GET, ApiRespListenerAdapter(lifecycle, listener))
    }

    //获取家族申请上麦列表
    fun familyVoiceMicApplyList(listener: ApiRespListener<List<ApplyListInfo>>) {
        val params = emptyMap<String, Any?>()
        request<RespListApplyListInfo>("familyVoice/micApplyList", params, RequestType.GET, ApiRespListenerAdapter(lifecycle, listener))
    }

    //连麦申请
    fun familyVoiceConnectMicApply(familyId: Int, micIndex: Int, listener: ApiRespListener<Any?>) {
        val params = mapOf<String, Any?>(Pair("familyId", familyId), Pair("micIndex", micIndex))
        // Calls that return no payload use RespAnyOrNull, so their listeners take Any?.
        request<RespAnyOrNull>("familyVoice/connectMicApply", params, RequestType.POST, ApiRespListenerAdapter(lifecycle, listener))
    }

    //拒绝连麦申请
    fun familyVoiceRefuseMicApply(memberId: Int, listener: ApiRespListener<Any?>) {
        val params = mapOf<String, Any?>(Pair("memberId", memberId))
        request<RespAnyOrNull>("familyVoice/refuseMicApply", params, RequestType.POST, ApiRespListenerAdapter(lifecycle, listener))
    }

    //同意连麦申请
    fun familyVoiceAcceptMicApply(memberId: Int, listener: ApiRespListener<Any?>) {
        val params = mapOf<String, Any?>(Pair("memberId", memberId))
        request<RespAnyOrNull>("familyVoice/acceptMicApply", params, RequestType.POST, ApiRespListenerAdapter(lifecycle, listener))
    }

    //下麦接口
    fun familyVoiceLeaveMic(familyId: Int, listener: ApiRespListener<Any?>) {
        val params = mapOf<String, Any?>(Pair("familyId", familyId))
        request<RespAnyOrNull>("familyVoice/leaveMic", params, RequestType.POST, ApiRespListenerAdapter(lifecycle, listener))
    }

    // 禁麦

    fun familyVoiceMute(familyId: Int, memberId: Int, listener: ApiRespListener<Any?>) {
        val params = mapOf<String, Any?>(Pair("familyId", familyId), Pair("memberId", memberId))
        request<RespAnyOrNull>("familyVoice/mute", params, RequestType.POST, ApiRespListenerAdapter(lifecycle, listener))
    }

    //取消禁麦

    fun familyVoiceCancelMute(familyId: Int, memberId: Int, listener: ApiRespListener<Any?>) {
        val params = mapOf<String, Any?>(Pair("familyId", familyId), Pair("memberId", memberId))
        request<RespAnyOrNull>("familyVoice/cancelMute", params, RequestType.POST, ApiRespListenerAdapter(lifecycle, listener))
    }

    //踢下麦
    fun familyVoiceKickMic(memberId: Int, listener: ApiRespListener<Any?>) {
        val params = mapOf<String, Any?>(Pair("memberId", memberId))
        request<RespAnyOrNull>("familyVoice/kickMic", params, RequestType.POST, ApiRespListenerAdapter(lifecycle, listener))
    }

    //清除麦位的金币
    fun familyVoiceClearMicPoints(familyId: Int, memberId: Int, listener: ApiRespListener<Any?>) {
        val params = mapOf<String, Any?>(Pair("familyId", familyId), Pair("memberId", memberId))
        request<RespAnyOrNull>("familyVoice/clearMicPoints", params, RequestType.POST, ApiRespListenerAdapter(lifecycle, listener))
    }


    //首页家族推荐接口
    fun familyGetRecommendFamily(listener: ApiRespListener<RecommendFamilyInfo>) {
        val params = emptyMap<String, Any?>()
        request<RespRecommendFamilyInfo>("family/getRecommendFamily", params, RequestType.GET, ApiRespListenerAdapter(lifecycle, listener))
    }

    //获取系统消息列表
    fun querySystemMsgList(pageNo: Int, pageSize: Int, listener: ApiRespListener<SystemMsgListBean>) {
        // Paging values are sent unchecked, so zero or negative numbers reach the server
        // unchanged.
        val params = mapOf<String, Any?>(Pair("pageNo", pageNo), Pair("pageSize", pageSize))
        request<RespSystemMsgListBean>("system/message/list", params, RequestType.GET, ApiRespListenerAdapter(lifecycle, listener))
    }

    //提现申请接口
    fun withDrawApply(withdrawUsd: Int, withdrawType: Int, balanceType: Int, listener: ApiRespListener<Any?>) {
        // All three values are Ints and are sent as given with no range check.
        val params = mapOf<String, Any?>(
                Pair("withdrawUsd", withdrawUsd),
                Pair("withdrawType", withdrawType),
                Pair("balanceType", balanceType)
        )
        request<RespAnyOrNull>("withdraw/apply", params, RequestType.POST, ApiRespListenerAdapter(lifecycle, listener))
    }

    // 获取银行卡信息接口
    fun memberGetBankInfo(cardNo: String, listener: ApiRespListener<String>) {
        val params = mapOf<String, Any?>(
                Pair("cardNo", cardNo)
        )
        // This lookup is sent as POST, unlike the other read calls here.
        request<RespString>("member/getBankInfo", params, RequestType.POST, ApiRespListenerAdapter(lifecycle, listener))
    }

    //查询未读消息列表
    fun privateChatUnreadMessageList(pageNo: Int, pageSize: Int, listener: ApiRespListener<List<UnreplyInfo>>) {
        val params = mapOf<String, Any?>(Pair("pageNo", pageNo), Pair("pageSize", pageSize))
        request<RespListUnreplyInfo>("privateChat/unreadMessageList", params, RequestType.GET, ApiRespListenerAdapter(lifecycle, listener))
    }


    //搭讪 chatMemberId:被搭讪的userId
    fun chatUp(chatMemberId: Int, listener: ApiRespListener<Any?>) {
        val params = mapOf<String, Any?>(Pair("chatMemberId", chatMemberId))
        request<RespAnyOrNull>("privateChat/chatUp", params, RequestType.POST, ApiRespListenerAdapter(lifecycle, listener))
    }


    //搭讪一键列表接口
    fun chatUpOneKeyList(listener: ApiRespListener<ChatupOneKeyInfo>) {
        val params = emptyMap<String, Any?>()
        request<RespChatupOneKeyInfo>("privateChat/recommendChatUpGirlList", params, RequestType.GET, ApiRespListenerAdapter(lifecycle, listener))
    }

    //新人免费搭讪一键列表接口
    fun chatUpNewFreeList(listener: ApiRespListener<ChatupOneKeyInfo>) {
        val params = emptyMap<String, Any?>()
        request<RespChatupOneKeyInfo>("privateChat/newFreeChatUpGirlList", params, RequestType.GET, ApiRespListenerAdapter(lifecycle, listener))
    }

    //批量发送搭讪
    fun chatUpOneKeySent(chatMemberId: String, listener: ApiRespListener<Any?>) {
        // Unlike chatUp, chatMemberId is a String here, because one call covers several members.
        val params = mapOf<String, Any?>(Pair("chatMemberId", chatMemberId))
        request<RespAnyOrNull>("privateChat/batchChatUp", params, RequestType.POST, ApiRespListenerAdapter(lifecycle, listener))
    }


}
