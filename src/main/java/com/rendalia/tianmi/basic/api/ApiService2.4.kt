package com.rendalia.tianmi.basic.api

import androidx.lifecycle.Lifecycle
import com.rendalia.tianmi.basic.AppLifecycle
import com.rendalia.tianmi.basic.RespAnyOrNull
import com.rendalia.tianmi.bean.RespVvCallMessage
import com.rendalia.tianmi.bean.fateinvite.CallInviteOrderInfoBean
import com.rendalia.tianmi.bean.fateinvite.CallInviteOrderInfoResp
import com.rendalia.tianmi.bean.fateinvite.CreateInviteOrderBean
import com.rendalia.tianmi.bean.fateinvite.CreateInviteOrderResp
import com.rendalia.tianmi.bean.personal.RespUserInfo
import com.rendalia.tianmi.bean.personal.UserInfo
import com.rendalia.tianmi.bean.t1v1.RespListT1v1FemaleOnlineBoyInfo
import com.rendalia.tianmi.bean.t1v1.RespListT1v1MatchedHistoryInfo
import com.rendalia.tianmi.bean.t1v1.RespT1v1MalePriceInfo
import com.rendalia.tianmi.bean.t1v1.RespT1v1StatusInfo
import com.rendalia.tianmi.bean.t1v1.T1v1FemaleOnlineBoyInfo
import com.rendalia.tianmi.bean.t1v1.T1v1MalePriceInfo
import com.rendalia.tianmi.bean.t1v1.T1v1MatchedHistoryInfo
import com.rendalia.tianmi.bean.t1v1.T1v1StatusInfo
import com.rendalia.tianmi.main.letter.template.VvCallMessage
import com.jiandanlangman.requester.Requester

class ApiService2(val lifecycle: Lifecycle?) {

    @Suppress("UNCHECKED_CAST")
    private fun apiRespListener(apiRespListener: ApiRespListener<*>): RequesterRespListener {
        // The cast only erases the type argument and is not checked. If a method's dataClass does
        // not fit its listener's type, the mismatch shows up only when data reaches the listener.
        return ApiRespListenerAdapter(lifecycle, apiRespListener as ApiRespListener<Any>)
    }

    // Builds and starts the request, skipped once the lifecycle is destroyed.
    private fun request(
        url: String,
        type: RequestType,
        params: Map<String, Any?>,
        dataClass: Class<*>,
        listener: RequesterRespListener
    ) {
        // With no lifecycle the request is always sent. Once destroyed, nothing is sent and the
        // listener is never called back.
        if (lifecycle?.currentState == Lifecycle.State.DESTROYED)
            return
        val request = if (type == RequestType.POST)
            Requester.post(url, listener.tag)
        else
            Requester.get(url, listener.tag)
        // Null values such as fakeId, memberId or receiveSource are handed to addParam as they
        // are, not dropped here.
        params.forEach { (key, value) ->
            request.addParam(key, value)
        }
        // dataClass is the response wrapper, not the listener's type: RespT1v1StatusInfo is used
        // for an ApiRespListener<T1v1StatusInfo>.
        request.start(dataClass, listener)
    }

    /**
     * 获取男嘉宾价格信息
     */fun t1v1BoyMatchData(listener: ApiRespListener<T1v1MalePriceInfo>) {
        request(url = "call/boyMatchData", type = RequestType.GET, params = mapOf(), dataClass = RespT1v1MalePriceInfo::class.java, listener = apiRespListener(listener))
    }

    /**
     * 男嘉宾列表
     */ fun t1v1OnlineBoyList(listener: ApiRespListener<List<T1v1FemaleOnlineBoyInfo>>) {
        request(url = "call/onlineBoyList", type = RequestType.GET, params = mapOf(), dataClass = RespListT1v1FemaleOnlineBoyInfo::class.java, listener = apiRespListener(listener))
    }

    /**
     * 匹配记录
     */ fun t1v1MatchedHistory(pageNo: Int, pageSize: Int, listener: ApiRespListener<List<T1v1MatchedHistoryInfo>>) {
        // pageNo and pageSize are forwarded unchecked. Their range and base are up to the server.
        request(url = "call/matchLog", type = RequestType.GET, params = mapOf("pageNo" to pageNo, "pageSize" to pageSize), dataClass = RespListT1v1MatchedHistoryInfo::class.java, listener = apiRespListener(listener))
    }

    /**
     * 开始1v1通话
     */fun t1v1Started(listener: ApiRespListener<T1v1StatusInfo>) {
        request(url = "call/start", type = RequestType.POST, params = mapOf(), dataClass = RespT1v1StatusInfo::class.java, listener = apiRespListener(listener))
    }

    /**
     * 发起约会
     */ fun t1v1SenderFateMatch(listener: ApiRespListener<CreateInviteOrderBean>) {
        // orderSource is fixed at 1. Callers cannot choose another source.
        request(url = "call/createInviteOrder", type = RequestType.POST, params = mapOf("orderSource" to 1), dataClass = CreateInviteOrderResp::class.java, listener = apiRespListener(listener))
    }

    /**
     * 取消约会
     */ fun t1v1SenderFateCancelMatch(orderId: Int, listener: ApiRespListener<Any>) {
        // cancelSource is fixed at 1, like orderSource in t1v1SenderFateMatch.
        request(url = "call/cancelInviteOrder", type = RequestType.POST, params = mapOf("orderId" to orderId,  "cancelSource" to 1), dataClass = RespAnyOrNull::class.java, listener = apiRespListener(listener))
    }

    /**
     * 检查约会是否下单
     */ fun t1v1SenderFateMatchCheckOrdering(listener: ApiRespListener<CallInviteOrderInfoBean>) {
        request(url = "call/inviteOrderInfo", type = RequestType.GET, params = mapOf(), dataClass = CallInviteOrderInfoResp::class.java, listener = apiRespListener(listener))
    }

    /**
     * 寻找1v1对象
     * @param matchType Int
     */ fun t1v1SenderMatch(matchType: Int, listener: ApiRespListener<UserInfo>) {
        // This shares the "call/match" endpoint with t1v1ReceiverMatch. Only this caller sends
        // matchType.
        request(url = "call/match", type = RequestType.POST, params = mapOf("matchType" to matchType), dataClass = RespUserInfo::class.java, listener = apiRespListener(listener))
    }

    /**
     * 发起通话
     * @param callType Int
     */ fun t1v1SenderInvite(memberId: Int, callType: Int, inviteSource: Int, fakeId: Int?, fateInviteOrderId: Int, hideCamera: Int, listener: ApiRespListener<T1v1StatusInfo>) {
        // fateInviteOrderId goes out under the key "orderId", and a null fakeId is passed through.
        request(
            url = "call/invite",
            type = RequestType.POST,
            params = mapOf("memberId" to memberId, "callType" to callType, "inviteSource" to inviteSource, "fakeId" to fakeId, "orderId" to fateInviteOrderId, "hideCamera" to hideCamera),
            dataClass = RespT1v1StatusInfo::class.java,
            listener = apiRespListener(listener)
        )
    }

    /**
     * 匹配小姐姐
     */ fun t1v1ReceiverMatch(listener: ApiRespListener<Any>) {
        // This uses the same endpoint as t1v1SenderMatch but sends no parameters.
        request(url = "call/match", type = RequestType.POST, params = mapOf(), dataClass = RespAnyOrNull::class.java, listener = apiRespListener(listener))
    }

    /**
     * 匹配的时候，取消通话
     */ fun t1v1ReceiverCancelMatch(source: String, listener: ApiRespListener<Any>) {
        request(url = "call/cancelMatch", type = RequestType.POST, params = mapOf("source" to source), dataClass = RespAnyOrNull::class.java, listener = apiRespListener(listener))
    }

    /**
     * 接收邀请
     * @param clientTime Long
     */ fun t1v1ReceiverAcceptInvite(clientTime: Long = System.currentTimeMillis(), listener: ApiRespListener<T1v1StatusInfo>) {
        // The default clientTime is read at each call, so it is the moment of the call and not of
        // class creation.
        request(url = "call/acceptInvite", type = RequestType.POST, params = mapOf("clientTime" to clientTime), dataClass = RespT1v1StatusInfo::class.java, listener = apiRespListener(listener))
    }

    /**
     * 取消邀请
     */ fun t1v1SenderCancelInvite(listener: ApiRespListener<Any>) {
        // "follow" is always 0 here, as in the two refuse calls.
        request(url = "call/cancelInvite", type = RequestType.POST, params = mapOf("follow" to 0), dataClass = RespAnyOrNull::class.java, listener = apiRespListener(listener))
    }

    /**
     * 1v1拒绝邀请
     */ fun t1v1ReceiverRefuseInvite(clientTime: Long = System.currentTimeMillis(), listener: ApiRespListener<Any>) {
        request(url = "call/refuseInvite", type = RequestType.POST, params = mapOf("follow" to 0, "clientTime" to clientTime), dataClass = RespAnyOrNull::class.java, listener = apiRespListener(listener))
    }

    /**
     * 1v1事件统计
     * @param memberId Int?
     * @param reportType Int
     * @param receiveSource Int?
     * @param clientStatus Int
     * @param clientTime Long
     */ fun t1v1ReportTime(
        memberId: Int?,
        reportType: Int,
        receiveSource: Int?,
        clientStatus: Int = if (AppLifecycle.isForeground()) 1 else 2,
        clientTime: Long = System.currentTimeMillis(),
        listener: ApiRespListener<Any>
    ) {
        // The default clientStatus is 1 when the app is in the foreground and 2 otherwise. It is
        // read when the call is made, as is clientTime.
        request(
            url = "call/reportTime",
            type = RequestType.POST,
            params = mapOf(
                "memberId" to memberId,
                "reportType" to reportType,
                "receiveSource" to receiveSource,
                "clientStatus" to clientStatus,
                "clientTime" to clientTime
            ),
            dataClass = RespAnyOrNull::class.java,
            listener = apiRespListener(listener)
        )
    }

    /**
     * 关闭1v1通话
     * @param closeReason Int
     */ fun t1v1Close(closeReason: Int, listener: ApiRespListener<Any>) {
        request(url = "call/close", type = RequestType.POST, params = mapOf("closeReason" to closeReason), dataClass = RespAnyOrNull::class.java, listener = apiRespListener(listener))
    }

    /**
     * 配置视频价格
     * @param videoPrice Int
     */ fun t1v1ConfigVideoPrice(videoPrice: Int, listener: ApiRespListener<Any>) {
        // The server key is "videoPe", not "videoPrice".
        request(url = "call/setVideoPe", type = RequestType.POST, params = mapOf("videoPe" to videoPrice), dataClass = RespAnyOrNull::class.java, listener = apiRespListener(listener))
    }

    /**
     * 1v1拒绝不是本人
     */fun t1v1FakeInviteRefuse(memberId: Int, fakeId: Int, listener: ApiRespListener<VvCallMessage>) {
         // This is the only refuse call sent as GET. Its response is parsed as RespVvCallMessage,
         // not as an empty reply.
         request(url = "call/refuseFakeInvite", type = RequestType.GET, params = mapOf("memberId" to memberId, "fakeId" to fakeId, "follow" to 0), dataClass = RespVvCallMessage::class.java, listener = apiRespListener(listener))
    }


}
