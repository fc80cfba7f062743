package com.rendalia.tianmi.basic.api

import android.os.Build
import androidx.lifecycle.Lifecycle
import com.rendalia.tianmi.basic.RespAnyOrNull
import com.rendalia.tianmi.basic.RespInt
import com.rendalia.tianmi.bean.circle.DynamicComment
import com.rendalia.tianmi.bean.circle.PageResult
import com.rendalia.tianmi.bean.circle.RespListDynamicComment
import com.rendalia.tianmi.bean.gift.GiftListBean
import com.rendalia.tianmi.bean.gift.RespListGiftListBean
import com.rendalia.tianmi.bean.login.LoginDataBean
import com.rendalia.tianmi.bean.login.RespLoginDataBean
import com.rendalia.tianmi.bean.personal.BannerBean
import com.rendalia.tianmi.bean.personal.FanMemberListBean
import com.rendalia.tianmi.bean.personal.RespFanMemberListBean
import com.rendalia.tianmi.bean.personal.RespListBannerInfo
import com.rendalia.tianmi.bean.personal.RespStartInitSysBean
import com.rendalia.tianmi.bean.personal.StartInitSysBean
import com.jiandanlangman.requester.Request
import com.jiandanlangman.requester.Requester

// Each method builds its parameters, then starts a request unless
// the lifecycle is destroyed.
class ApiService2(lifecycle: Lifecycle) {

    /**
     * Every adapter is built with this one lifecycle, so all requests from this instance share it.
     */
    private val lifecycle = lifecycle

    fun logout(listener: ApiRespListener<Any?>) {
        // An empty map makes the loop below add nothing, so logout sends no parameters.
        val params = mapOf<String, Any?>()
        // Because this is fixed to GET, only the Requester.get branch below can run. Changing this
        // value is what switches the verb.
        val type = RequestType.GET
        // The adapter is built before the lifecycle check, so it exists even when no request is
        // started. Its tag is what the request is registered under.
        val adapter = ApiRespListenerAdapter(lifecycle, listener)
        // A null result from getLifecycle() still starts the request, because null is never equal
        // to DESTROYED. Only a destroyed lifecycle skips it, and in that case nothing here calls
        // the listener.
        if (getLifecycle()?.currentState != Lifecycle.State.DESTROYED) {
            // The verb is chosen only by the local type value. Both branches use the same path and
            // tag.
            val request: Request = if (type == RequestType.POST) {
                Requester.post("member/logout", adapter.tag)
            } else {
                Requester.get("member/logout", adapter.tag)
            }
            // mapOf with several pairs keeps insertion order, so parameters are added in the order
            // they are written in the map.
            for (key in params.keys) {
                request.addParam(key, params[key])
            }
            // The class passed to start is paired with the listener's type parameter, here Any?
            // with RespAnyOrNull. Changing one without the other breaks that pairing.
            request.start(RespAnyOrNull::class.java, adapter)
        }
    }

    /**
     * Default arguments are evaluated on each call, so systemModel takes Build.MODEL at call time
     * and accountBuyFlag is 0 unless given.
     */
    fun loginByPhoneSmsCode(phone: String, code: String, flag: Int, systemModel: String = Build.MODEL, accountBuyFlag: Int = 0, listener: ApiRespListener<LoginDataBean>) {
        // All five values are always sent, including the defaulted systemModel and accountBuyFlag.
        val params = mapOf("phone" to phone, "code" to code, "flag" to flag, "systemModel" to systemModel, "accountBuyFlag" to accountBuyFlag)
        val type = RequestType.POST
        val adapter = ApiRespListenerAdapter(lifecycle, listener)
        if (getLifecycle()?.currentState != Lifecycle.State.DESTROYED) {
            val request: Request = if (type == RequestType.POST) {
                Requester.post("login", adapter.tag)
            } else {
                Requester.get("login", adapter.tag)
            }
            for (key in params.keys) {
                request.addParam(key, params[key])
            }
            request.start(RespLoginDataBean::class.java, adapter)
        }
    }

    /**
     * This shares the defaults of the phone login but sends no phone field. code is the only
     * credential parameter.
     */
    fun loginByThirdWx(code: String, flag: Int, systemModel: String = Build.MODEL, accountBuyFlag: Int = 0, listener: ApiRespListener<LoginDataBean>) {
        val params = mapOf("code" to code, "flag" to flag, "systemModel" to systemModel, "accountBuyFlag" to accountBuyFlag)
        val type = RequestType.POST
        val adapter = ApiRespListenerAdapter(lifecycle, listener)
        if (getLifecycle()?.currentState != Lifecycle.State.DESTROYED) {
            val request: Request = if (type == RequestType.POST) {
                Requester.post("member/login/wechat", adapter.tag)
            } else {
                Requester.get("member/login/wechat", adapter.tag)
            }
            for (key in params.keys) {
                request.addParam(key, params[key])
            }
            request.start(RespLoginDataBean::class.java, adapter)
        }
    }

    /**
     * Like the WeChat login, but account is sent alongside code.
     */
    fun loginByThirdQQ(code: String, account: String, flag: Int, systemModel: String = Build.MODEL, accountBuyFlag: Int = 0, listener: ApiRespListener<LoginDataBean>) {
        val params = mapOf("code" to code, "account" to account, "flag" to flag, "systemModel" to systemModel, "accountBuyFlag" to accountBuyFlag)
        val type = RequestType.POST
        val adapter = ApiRespListenerAdapter(lifecycle, listener)
        if (getLifecycle()?.currentState != Lifecycle.State.DESTROYED) {
            val request: Request = if (type == RequestType.POST) {
                Requester.post("member/login/qq", adapter.tag)
            } else {
                Requester.get("member/login/qq", adapter.tag)
            }
            for (key in params.keys) {
                request.addParam(key, params[key])
            }
            request.start(RespLoginDataBean::class.java, adapter)
        }
    }

    /**
     * The parameter is named type, so the request verb is held in requestType to keep the two
     * apart.
     */
    fun versionBannerList(type: Int, listener: ApiRespListener<List<BannerBean>>) {
        val params = mapOf("type" to type)
        // GET is used here, so the Requester.get branch is the one that runs.
        val requestType = RequestType.GET
        val adapter = ApiRespListenerAdapter(lifecycle, listener)
        if (getLifecycle()?.currentState != Lifecycle.State.DESTROYED) {
            val request: Request = if (requestType == RequestType.POST) {
                Requester.post("version/bannerList", adapter.tag)
            } else {
                Requester.get("version/bannerList", adapter.tag)
            }
            for (key in params.keys) {
                request.addParam(key, params[key])
            }
            request.start(RespListBannerInfo::class.java, adapter)
        }
    }

    fun versionStartInitSys(version: Int, listener: ApiRespListener<StartInitSysBean>) {
        val params = mapOf("version" to version)
        val type = RequestType.POST
        val adapter = ApiRespListenerAdapter(lifecycle, listener)
        if (getLifecycle()?.currentState != Lifecycle.State.DESTROYED) {
            val request: Request = if (type == RequestType.POST) {
                Requester.post("version/startInitSys", adapter.tag)
            } else {
                Requester.get("version/startInitSys", adapter.tag)
            }
            for (key in params.keys) {
                request.addParam(key, params[key])
            }
            request.start(RespStartInitSysBean::class.java, adapter)
        }
    }

    fun memberBagDetail(from: Int, listener: ApiRespListener<List<GiftListBean>>) {
        val params = mapOf("from" to from)
        val type = RequestType.POST
        val adapter = ApiRespListenerAdapter(lifecycle, listener)
        if (getLifecycle()?.currentState != Lifecycle.State.DESTROYED) {
            val request: Request = if (type == RequestType.POST) {
                Requester.post("memberBag/bagDetail", adapter.tag)
            } else {
                Requester.get("memberBag/bagDetail", adapter.tag)
            }
            for (key in params.keys) {
                request.addParam(key, params[key])
            }
            request.start(RespListGiftListBean::class.java, adapter)
        }
    }

    /**
     * This takes the same parameters and response class as fanMemberList. Only the path differs.
     */
    fun followMemberList(pageNo: Int, pageSize: Int, roomNo: Int, listener: ApiRespListener<FanMemberListBean>) {
        val params = mapOf("pageNo" to pageNo, "pageSize" to pageSize, "roomNo" to roomNo)
        val type = RequestType.POST
        val adapter = ApiRespListenerAdapter(lifecycle, listener)
        if (getLifecycle()?.currentState != Lifecycle.State.DESTROYED) {
            val request: Request = if (type == RequestType.POST) {
                Requester.post("contacts/followMemberList", adapter.tag)
            } else {
                Requester.get("contacts/followMemberList", adapter.tag)
            }
            for (key in params.keys) {
                request.addParam(key, params[key])
            }
            request.start(RespFanMemberListBean::class.java, adapter)
        }
    }

    fun fanMemberList(pageNo: Int, pageSize: Int, roomNo: Int, listener: ApiRespListener<FanMemberListBean>) {
        val params = mapOf("pageNo" to pageNo, "pageSize" to pageSize, "roomNo" to roomNo)
        val type = RequestType.POST
        val adapter = ApiRespListenerAdapter(lifecycle, listener)
        if (getLifecycle()?.currentState != Lifecycle.State.DESTROYED) {
            val request: Request = if (type == RequestType.POST) {
                Requester.post("contacts/fanMemberList", adapter.tag)
            } else {
                Requester.get("contacts/fanMemberList", adapter.tag)
            }
            for (key in params.keys) {
                request.addParam(key, params[key])
            }
            request.start(RespFanMemberListBean::class.java, adapter)
        }
    }

    /**
     * The listener receives an Int, matching the RespInt response class.
     */
    fun memberSetLiveRemind(roomOwnerId: Int, remindStatus: Int, listener: ApiRespListener<Int>) {
        val params = mapOf("roomOwnerId" to roomOwnerId, "remindStatus" to remindStatus)
        val type = RequestType.POST
        val adapter = ApiRespListenerAdapter(lifecycle, listener)
        if (getLifecycle()?.currentState != Lifecycle.State.DESTROYED) {
            val request: Request = if (type == RequestType.POST) {
                Requester.post("contacts/LiveRemind", adapter.tag)
            } else {
                Requester.get("contacts/LiveRemind", adapter.tag)
            }
            for (key in params.keys) {
                request.addParam(key, params[key])
            }
            request.start(RespInt::class.java, adapter)
        }
    }

    fun roomSendMsg(roomNo: String, content: String, listener: ApiRespListener<Any?>) {
        val params = mapOf("roomNo" to roomNo, "content" to content)
        val type = RequestType.POST
        val adapter = ApiRespListenerAdapter(lifecycle, listener)
        if (getLifecycle()?.currentState != Lifecycle.State.DESTROYED) {
            val request: Request = if (type == RequestType.POST) {
                Requester.post("room/sendMsg", adapter.tag)
            } else {
                Requester.get("room/sendMsg", adapter.tag)
            }
            for (key in params.keys) {
                request.addParam(key, params[key])
            }
            request.start(RespAnyOrNull::class.java, adapter)
        }
    }

    fun roomCancelFollow2(roomOwnerId: Int, listener: ApiRespListener<Any?>) {
        val params = mapOf("roomOwnerId" to roomOwnerId)
        val type = RequestType.POST
        val adapter = ApiRespListenerAdapter(lifecycle, listener)
        if (getLifecycle()?.currentState != Lifecycle.State.DESTROYED) {
            val request: Request = if (type == RequestType.POST) {
                Requester.post("room/cancelFollow", adapter.tag)
            } else {
                Requester.get("room/cancelFollow", adapter.tag)
            }
            for (key in params.keys) {
                request.addParam(key, params[key])
            }
            request.start(RespAnyOrNull::class.java, adapter)
        }
    }

    /**
     * roomNo is nullable and is handed to addParam as is. The map still holds the key when the
     * value is null.
     */
    fun roomFollow2(roomOwnerId: Int, roomNo: String?, listener: ApiRespListener<Any?>) {
        val params = mapOf("roomOwnerId" to roomOwnerId, "roomNo" to roomNo)
        val type = RequestType.POST
        val adapter = ApiRespListenerAdapter(lifecycle, listener)
        if (getLifecycle()?.currentState != Lifecycle.State.DESTROYED) {
            val request: Request = if (type == RequestType.POST) {
                Requester.post("room/follow", adapter.tag)
            } else {
                Requester.get("room/follow", adapter.tag)
            }
            for (key in params.keys) {
                request.addParam(key, params[key])
            }
            request.start(RespAnyOrNull::class.java, adapter)
        }
    }

    fun uFileSaveUploadRecord(paramsUrl: String, listener: ApiRespListener<Any?>) {
        val params = mapOf("url" to paramsUrl)
        val type = RequestType.POST
        val adapter = ApiRespListenerAdapter(lifecycle, listener)
        if (getLifecycle()?.currentState != Lifecycle.State.DESTROYED) {
            val request: Request = if (type == RequestType.POST) {
                Requester.post("upload/saveUploadRecord", adapter.tag)
            } else {
                Requester.get("upload/saveUploadRecord", adapter.tag)
            }
            for (key in params.keys) {
                request.addParam(key, params[key])
            }
            request.start(RespAnyOrNull::class.java, adapter)
        }
    }


    /**
     * imgs, videoUrl and videoCoverPicture are all nullable. All three keys are added whether or
     * not they hold a value.
     */
    fun releaseDynamic(dynamicType: Int, dynamicContent: String, imgs: String?, videoUrl: String?, videoCoverPicture: String?, listener: ApiRespListener<Any?>) {
        val params = mapOf("dynamicType" to dynamicType, "dynamicContent" to dynamicContent, "imgs" to imgs, "videoUrl" to videoUrl, "videoCoverPicture" to videoCoverPicture)
        val requestType = RequestType.POST
        val adapter = ApiRespListenerAdapter(lifecycle, listener)
        if (getLifecycle()?.currentState != Lifecycle.State.DESTROYED) {
            val request: Request = if (requestType == RequestType.POST) {
                Requester.post("dynamic/dynamicApi/createDynamic", adapter.tag)
            } else {
                Requester.get("dynamic/dynamicApi/createDynamic", adapter.tag)
            }
            for (key in params.keys) {
                request.addParam(key, params[key])
            }
            request.start(RespAnyOrNull::class.java, adapter)
        }
    }

    fun dynamicDeleteCommentNew(commentId: Int, listener: ApiRespListener<Any?>) {
        val params = mapOf("commentId" to commentId)
        val type = RequestType.POST
        val adapter = ApiRespListenerAdapter(lifecycle, listener)
        if (getLifecycle()?.currentState != Lifecycle.State.DESTROYED) {
            val request: Request = if (type == RequestType.POST) {
                Requester.post("dynamic/dynamicApi/deleteComment", adapter.tag)
            } else {
                Requester.get("dynamic/dynamicApi/deleteComment", adapter.tag)
            }
            for (key in params.keys) {
                request.addParam(key, params[key])
            }
            request.start(RespAnyOrNull::class.java, adapter)
        }
    }

    /**
     * commentId is sent together with dynamicId and the paging values, so one call covers both.
     * The listener expects a PageResult of DynamicComment, paired with RespListDynamicComment.
     */
    fun dynamicCommentListV2(dynamicId: Int, commentId: Int, pageNo: Int, pageSize: Int, listener: ApiRespListener<PageResult<DynamicComment>>) {
        val params = mapOf("dynamicId" to dynamicId, "commentId" to commentId, "pageNo" to pageNo, "pageSize" to pageSize)
        val type = RequestType.POST
        val adapter = ApiRespListenerAdapter(lifecycle, listener)
        if (getLifecycle()?.currentState != Lifecycle.State.DESTROYED) {
            val request: Request = if (type == RequestType.POST) {
                Requester.post("dynamic/dynamicApi/dynamicCommentList", adapter.tag)
            } else {
                Requester.get("dynamic/dynamicApi/dynamicCommentList", adapter.tag)
            }
            for (key in params.keys) {
                request.addParam(key, params[key])
            }
            request.start(RespListDynamicComment::class.java, adapter)
        }
    }

}
