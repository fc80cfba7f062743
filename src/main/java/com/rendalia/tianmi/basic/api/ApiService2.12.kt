package com.rendalia.tianmi.basic.api

import androidx.lifecycle.Lifecycle
import com.rendalia.tianmi.basic.RespAnyOrNull
import com.rendalia.tianmi.basic.RespListStringOrNull
import com.rendalia.tianmi.bean.AuthBindStatusInfo
import com.rendalia.tianmi.bean.BeautyGirlListInfo
import com.rendalia.tianmi.bean.BestFriendZPResultInfo
import com.rendalia.tianmi.bean.BestFriendsZpInfo
import com.rendalia.tianmi.bean.GirlNewGuideInfo
import com.rendalia.tianmi.bean.RespAuthBindStatusInfo
import com.rendalia.tianmi.bean.RespBeautyGirlListInfo
import com.rendalia.tianmi.bean.RespBestFriendZPResultInfo
import com.rendalia.tianmi.bean.RespBestFriendsZpInfo
import com.rendalia.tianmi.bean.RespGirlNewGuideInfo
import com.rendalia.tianmi.bean.RespShareInvitationBean
import com.rendalia.tianmi.bean.RespSignSuccesInfo
import com.rendalia.tianmi.bean.ShareInvitationBean
import com.rendalia.tianmi.bean.SignSuccesInfo
import com.rendalia.tianmi.bean.personal.VersionInfoBean
import com.rendalia.tianmi.bean.personal.RespVersionInfoBean
import com.rendalia.tianmi.bean.t1v1.FeaturedVideoBean
import com.rendalia.tianmi.bean.task.FristTaskBean
import com.rendalia.tianmi.bean.task.ReceiveRewardBean
import com.rendalia.tianmi.bean.task.RespFristTaskBean
import com.rendalia.tianmi.bean.task.RespListReceiveRewardBean
import com.rendalia.tianmi.bean.vip.RespVipUserBean
import com.rendalia.tianmi.bean.vip.VipUserBean
import com.rendalia.tianmi.bean.wallet.RechargeSignAwardInfo
import com.rendalia.tianmi.bean.wallet.RespRechargeSignAwardInfo
import com.jiandanlangman.requester.Request
import com.jiandanlangman.requester.Requester

// Request methods for missions, members, invitations, videos, VIP and
// game friend-sign features. Each method builds its parameters, skips the
// request when the lifecycle is destroyed, and starts it with a listener.
class ApiService2(private val lifecycle: Lifecycle?) {

    fun requestAppVersion(listener: ApiRespListener<VersionInfoBean>) {
        val tempParams = mapOf<String, Any?>()
        val requestType  = RequestType.POST
        // The adapter is built from the constructor's lifecycle before the destroyed check, so it
        // exists even when the request is skipped. The check itself reads getLifecycle().
        val tempListener = ApiRespListenerAdapter<VersionInfoBean?>(this.lifecycle, listener)
        val lifecycle = getLifecycle()
        // A null lifecycle never equals DESTROYED, so the request is still sent when this service
        // was built without a lifecycle. Only a destroyed lifecycle stops it.
        if (lifecycle?.currentState == Lifecycle.State.DESTROYED)
            // Returning here means start is never called, so nothing is sent and the listener gets
            // no response for this call.
            return
        // The adapter's tag goes to Requester with the path. requestType only chooses post or get,
        // and the path string is the same in both branches.
        val request = tempListener.getTag().let { if (requestType == RequestType.POST) Requester.post("version/info", it) else Requester.get("version/info", it) }
        // mapOf keeps insertion order, so params are added in the order they are listed. An empty
        // map adds none, and the request goes out with only its path and tag.
        for (p in tempParams.keys)
            request.addParam(p, tempParams[p])
        // The body is parsed as the Resp wrapper class, while the listener is typed on the payload
        // inside it, made nullable in the adapter.
        request.start(RespVersionInfoBean::class.java, tempListener)
    }

    fun rechargeSignAwardInfo(listener: ApiRespListener<RechargeSignAwardInfo>) {
        val tempParams = mapOf<String, Any?>()
        val requestType  = RequestType.POST
        val tempListener = ApiRespListenerAdapter<RechargeSignAwardInfo?>(this.lifecycle, listener)
        val lifecycle = getLifecycle()
        if (lifecycle?.currentState == Lifecycle.State.DESTROYED)
            return
        val request = tempListener.getTag().let { if (requestType == RequestType.POST) Requester.post("sign/rechargeSignAwardInfo", it) else Requester.get("sign/rechargeSignAwardInfo", it) }
        for (p in tempParams.keys)
            request.addParam(p, tempParams[p])
        request.start(RespRechargeSignAwardInfo::class.java, tempListener)
    }

    /**
     * The payload is untyped. The adapter is typed Any? to match RespAnyOrNull, so a success may
     * carry a null body.
     */
    fun rechargeSign(listener: ApiRespListener<Any>) {
        val tempParams = mapOf<String, Any?>()
        val requestType  = RequestType.POST
        val tempListener = ApiRespListenerAdapter<Any?>(this.lifecycle, listener)
        val lifecycle = getLifecycle()
        if (lifecycle?.currentState == Lifecycle.State.DESTROYED)
            return
        val request = tempListener.getTag().let { if (requestType == RequestType.POST) Requester.post("sign/rechargeSign", it) else Requester.get("sign/rechargeSign", it) }
        for (p in tempParams.keys)
            request.addParam(p, tempParams[p])
        request.start(RespAnyOrNull::class.java, tempListener)
    }

    fun missionReceiveMissionBox(boxId: Int?, listener: ApiRespListener<Any>) {
        // A null boxId is not filtered out. It reaches addParam as null, and Request decides how
        // to send it.
        val tempParams = mapOf<String, Any?>("boxId" to boxId)
        val requestType  = RequestType.POST
        val tempListener = ApiRespListenerAdapter<Any?>(this.lifecycle, listener)
        val lifecycle = getLifecycle()
        if (lifecycle?.currentState == Lifecycle.State.DESTROYED)
            return
        val request = tempListener.getTag().let { if (requestType == RequestType.POST) Requester.post("mission/receiveMissionBox", it) else Requester.get("mission/receiveMissionBox", it) }
        for (p in tempParams.keys)
            request.addParam(p, tempParams[p])
        request.start(RespAnyOrNull::class.java, tempListener)
    }

    fun missionMissionDoneNotice(missionIdentify: String?, listener: ApiRespListener<Any>) {
        // As with boxId, a null missionIdentify is passed straight to addParam.
        val tempParams = mapOf<String, Any?>("missionIdentify" to missionIdentify)
        val requestType  = RequestType.POST
        val tempListener = ApiRespListenerAdapter<Any?>(this.lifecycle, listener)
        val lifecycle = getLifecycle()
        if (lifecycle?.currentState == Lifecycle.State.DESTROYED)
            return
        val request = tempListener.getTag().let { if (requestType == RequestType.POST) Requester.post("mission/missionDoneNotice", it) else Requester.get("mission/missionDoneNotice", it) }
        for (p in tempParams.keys)
            request.addParam(p, tempParams[p])
        request.start(RespAnyOrNull::class.java, tempListener)
    }

    fun missionHeartLevelMissionList(listener: ApiRespListener<GirlNewGuideInfo>) {
        val tempParams = mapOf<String, Any?>()
        // This mission call uses GET while the other mission calls here use POST. Changing
        // requestType changes only the verb, not the path or params.
        val requestType  = RequestType.GET
        val tempListener = ApiRespListenerAdapter<GirlNewGuideInfo?>(this.lifecycle, listener)
        val lifecycle = getLifecycle()
        if (lifecycle?.currentState == Lifecycle.State.DESTROYED)
            return
        val request = tempListener.getTag().let { if (requestType == RequestType.POST) Requester.post("mission/heartLevelMissionList", it) else Requester.get("mission/heartLevelMissionList", it) }
        for (p in tempParams.keys)
            request.addParam(p, tempParams[p])
        request.start(RespGirlNewGuideInfo::class.java, tempListener)
    }

    fun hostMissionList(listener: ApiRespListener<FristTaskBean>) {
        val tempParams = mapOf<String, Any?>()
        val requestType  = RequestType.POST
        val tempListener = ApiRespListenerAdapter<FristTaskBean?>(this.lifecycle, listener)
        val lifecycle = getLifecycle()
        if (lifecycle?.currentState == Lifecycle.State.DESTROYED)
            return
        val request = tempListener.getTag().let { if (requestType == RequestType.POST) Requester.post("mission/hostMissionList", it) else Requester.get("mission/hostMissionList", it) }
        for (p in tempParams.keys)
            request.addParam(p, tempParams[p])
        request.start(RespFristTaskBean::class.java, tempListener)
    }

    fun memberMissionList(listener: ApiRespListener<FristTaskBean>) {
        val tempParams = mapOf<String, Any?>()
        val requestType  = RequestType.POST
        val tempListener = ApiRespListenerAdapter<FristTaskBean?>(this.lifecycle, listener)
        val lifecycle = getLifecycle()
        if (lifecycle?.currentState == Lifecycle.State.DESTROYED)
            return
        val request = tempListener.getTag().let { if (requestType == RequestType.POST) Requester.post("mission/memberMissionList", it) else Requester.get("mission/memberMissionList", it) }
        for (p in tempParams.keys)
            request.addParam(p, tempParams[p])
        request.start(RespFristTaskBean::class.java, tempListener)
    }

    fun receiveMissionGift(missionRecordId: Long, listener: ApiRespListener<List<ReceiveRewardBean>>) {
        // missionRecordId is a non-null Long, so this param always carries a value.
        val tempParams = mapOf<String, Any?>("missionRecordId" to missionRecordId)
        val requestType  = RequestType.POST
        val tempListener = ApiRespListenerAdapter<List<ReceiveRewardBean>?>(this.lifecycle, listener)
        val lifecycle = getLifecycle()
        if (lifecycle?.currentState == Lifecycle.State.DESTROYED)
            return
        val request = tempListener.getTag().let { if (requestType == RequestType.POST) Requester.post("mission/receiveMissionGift", it) else Requester.get("mission/receiveMissionGift", it) }
        for (p in tempParams.keys)
            request.addParam(p, tempParams[p])
        request.start(RespListReceiveRewardBean::class.java, tempListener)
    }

    fun memberCheckIdentityVerify(listener: ApiRespListener<AuthBindStatusInfo>) {
        // POST with no params. The result is parsed as RespAuthBindStatusInfo and handed on as
        // AuthBindStatusInfo.
        val tempParams = mapOf<String, Any?>()
        val requestType  = RequestType.POST
        val tempListener = ApiRespListenerAdapter<AuthBindStatusInfo?>(this.lifecycle, listener)
        val lifecycle = getLifecycle()
        if (lifecycle?.currentState == Lifecycle.State.DESTROYED)
            return
        val request = tempListener.getTag().let { if (requestType == RequestType.POST) Requester.post("member/checkIdentityVerify", it) else Requester.get("member/checkIdentityVerify", it) }
        for (p in tempParams.keys)
            request.addParam(p, tempParams[p])
        request.start(RespAuthBindStatusInfo::class.java, tempListener)
    }

    fun memberRealPersonCheck(profilePicture: String, realPersonImg: String, listener: ApiRespListener<Any>) {
        // Both images are required non-null strings and go out as two separate params, in this
        // order.
        val tempParams = mapOf<String, Any?>(
            "profilePicture" to profilePicture,
            "realPersonImg" to realPersonImg
        )
        val requestType  = RequestType.POST
        val tempListener = ApiRespListenerAdapter<Any?>(this.lifecycle, listener)
        val lifecycle = getLifecycle()
        if (lifecycle?.currentState == Lifecycle.State.DESTROYED)
            return
        val request = tempListener.getTag().let { if (requestType == RequestType.POST) Requester.post("member/realPersonCheck", it) else Requester.get("member/realPersonCheck", it) }
        for (p in tempParams.keys)
            request.addParam(p, tempParams[p])
        request.start(RespAnyOrNull::class.java, tempListener)
    }

    fun inviteQrCodeUrl(listener: ApiRespListener<ShareInvitationBean>) {
        val tempParams = mapOf<String, Any?>()
        // GET with no params, so repeated calls send identical requests.
        val requestType  = RequestType.GET
        val tempListener = ApiRespListenerAdapter<ShareInvitationBean?>(this.lifecycle, listener)
        val lifecycle = getLifecycle()
        if (lifecycle?.currentState == Lifecycle.State.DESTROYED)
            return
        val request = tempListener.getTag().let { if (requestType == RequestType.POST) Requester.post("inviteApi/inviteQrCodeUrl", it) else Requester.get("inviteApi/inviteQrCodeUrl", it) }
        for (p in tempParams.keys)
            request.addParam(p, tempParams[p])
        request.start(RespShareInvitationBean::class.java, tempListener)
    }

    fun videoFeaturedVideoV2(filterIds: String, listener: ApiRespListener<BeautyGirlListInfo>) {
        // filterIds is sent unchanged as a single string param.
        val tempParams = mapOf<String, Any?>("filterIds" to filterIds)
        val requestType  = RequestType.GET
        val tempListener = ApiRespListenerAdapter<BeautyGirlListInfo?>(this.lifecycle, listener)
        val lifecycle = getLifecycle()
        if (lifecycle?.currentState == Lifecycle.State.DESTROYED)
            return
        val request = tempListener.getTag().let { if (requestType == RequestType.POST) Requester.post("video/featuredVideoV2", it) else Requester.get("video/featuredVideoV2", it) }
        for (p in tempParams.keys)
            request.addParam(p, tempParams[p])
        request.start(RespBeautyGirlListInfo::class.java, tempListener)
    }

    fun videoFeaturedVideo(listener: ApiRespListener<List<FeaturedVideoBean.FeaturedVideoDatasBean>>) {
        // The query is fixed at pageSize 10 and index 0, so every call asks for the same first
        // batch of ten and callers cannot page through this method. The filterIds value is always
        // the literal given here.
        val tempParams = mapOf<String, Any?>(
            "filterIds" to "",
            "pageSize" to 10,
            "index" to 0
        )
        val requestType  = RequestType.GET
        val tempListener = ApiRespListenerAdapter<List<FeaturedVideoBean.FeaturedVideoDatasBean>?>(this.lifecycle, listener)
        val lifecycle = getLifecycle()
        if (lifecycle?.currentState == Lifecycle.State.DESTROYED)
            return
        val request = tempListener.getTag().let { if (requestType == RequestType.POST) Requester.post("video/featuredVideo", it) else Requester.get("video/featuredVideo", it) }
        for (p in tempParams.keys)
            request.addParam(p, tempParams[p])
        // Unlike the other calls, the response class is FeaturedVideoBean itself rather than a
        // Resp wrapper, while the listener expects a list of
        // FeaturedVideoBean.FeaturedVideoDatasBean.
        request.start(FeaturedVideoBean::class.java, tempListener)
    }

    fun featuredVideoCondition(listener: ApiRespListener<Any>) {
        val tempParams = mapOf<String, Any?>()
        val requestType  = RequestType.GET
        val tempListener = ApiRespListenerAdapter<Any?>(this.lifecycle, listener)
        val lifecycle = getLifecycle()
        if (lifecycle?.currentState == Lifecycle.State.DESTROYED)
            return
        val request = tempListener.getTag().let { if (requestType == RequestType.POST) Requester.post("video/featuredVideoCondition", it) else Requester.get("video/featuredVideoCondition", it) }
        for (p in tempParams.keys)
            request.addParam(p, tempParams[p])
        request.start(RespAnyOrNull::class.java, tempListener)
    }

    /**
     * Returns an unstarted GET on the same path as videoFeaturedVideo, holding only the tag. There
     * is no lifecycle check, no params and no listener, so the caller must add params and call
     * start.
     */
    fun featuredVideo(tag: Any): Request {
        return Requester.get("video/featuredVideo", tag)
    }

    /**
     * Same shape as featuredVideo: the returned Request is not started, and nothing here checks
     * the lifecycle.
     */
    fun getXiaoXinXin(tag: Any): Request {
        return Requester.get("memberBag/signGift", tag)
    }

    fun getVipNameList(listener: ApiRespListener<VipUserBean>) {
        val tempParams = mapOf<String, Any?>()
        // A GET with no params, so the result depends only on the caller's session as Requester
        // sends it.
        val requestType  = RequestType.GET
        val tempListener = ApiRespListenerAdapter<VipUserBean?>(this.lifecycle, listener)
        val lifecycle = getLifecycle()
        if (lifecycle?.currentState == Lifecycle.State.DESTROYED)
            return
        val request = tempListener.getTag().let { if (requestType == RequestType.POST) Requester.post("vipApi/getVipNameList", it) else Requester.get("vipApi/getVipNameList", it) }
        for (p in tempParams.keys)
            request.addParam(p, tempParams[p])
        request.start(RespVipUserBean::class.java, tempListener)
    }

    fun receiveVideoTicket(listener: ApiRespListener<SignSuccesInfo>) {
        val tempParams = mapOf<String, Any?>()
        // POST with no params. The result is parsed as RespSignSuccesInfo, so the listener
        // receives a SignSuccesInfo or null.
        val requestType  = RequestType.POST
        val tempListener = ApiRespListenerAdapter<SignSuccesInfo?>(this.lifecycle, listener)
        val lifecycle = getLifecycle()
        if (lifecycle?.currentState == Lifecycle.State.DESTROYED)
            return
        val request = tempListener.getTag().let { if (requestType == RequestType.POST) Requester.post("vipApi/receiveVideoTicket", it) else Requester.get("vipApi/receiveVideoTicket", it) }
        for (p in tempParams.keys)
            request.addParam(p, tempParams[p])
        request.start(RespSignSuccesInfo::class.java, tempListener)
    }

    fun buyVipRecord(listener: ApiRespListener<List<String>>) {
        val tempParams = mapOf<String, Any?>()
        val requestType  = RequestType.GET
        // Parsed as RespListStringOrNull, so the adapter's List<String>? allows a null list as
        // well as an empty one.
        val tempListener = ApiRespListenerAdapter<List<String>?>(this.lifecycle, listener)
        val lifecycle = getLifecycle()
        if (lifecycle?.currentState == Lifecycle.State.DESTROYED)
            return
        val request = tempListener.getTag().let { if (requestType == RequestType.POST) Requester.post("vipApi/buyVipRecord", it) else Requester.get("vipApi/buyVipRecord", it) }
        for (p in tempParams.keys)
            request.addParam(p, tempParams[p])
        request.start(RespListStringOrNull::class.java, tempListener)
    }

    fun gameFriendSignLottery(listener: ApiRespListener<BestFriendZPResultInfo>) {
        val tempParams = mapOf<String, Any?>()
        // The lottery call is a POST with no params, while the matching rule call below is a GET.
        // Each verb is set per method, not shared.
        val requestType  = RequestType.POST
        val tempListener = ApiRespListenerAdapter<BestFriendZPResultInfo?>(this.lifecycle, listener)
        val lifecycle = getLifecycle()
        if (lifecycle?.currentState == Lifecycle.State.DESTROYED)
            return
        val request = tempListener.getTag().let { if (requestType == RequestType.POST) Requester.post("game/friendSign/lottery", it) else Requester.get("game/friendSign/lottery", it) }
        for (p in tempParams.keys)
            request.addParam(p, tempParams[p])
        request.start(RespBestFriendZPResultInfo::class.java, tempListener)
    }

    fun gameFriendSignRule(listener: ApiRespListener<BestFriendsZpInfo>) {
        val tempParams = mapOf<String, Any?>()
        val requestType  = RequestType.GET
        // Rule data for the same game/friendSign prefix as the lottery call, parsed into
        // BestFriendsZpInfo rather than the lottery result type.
        val tempListener = ApiRespListenerAdapter<BestFriendsZpInfo?>(this.lifecycle, listener)
        val lifecycle = getLifecycle()
        if (lifecycle?.currentState == Lifecycle.State.DESTROYED)
            return
        val request = tempListener.getTag().let { if (requestType == RequestType.POST) Requester.post("game/friendSign/rule", it) else Requester.get("game/friendSign/rule", it) }
        for (p in tempParams.keys)
            request.addParam(p, tempParams[p])
        request.start(RespBestFriendsZpInfo::class.java, tempListener)
    }

}
