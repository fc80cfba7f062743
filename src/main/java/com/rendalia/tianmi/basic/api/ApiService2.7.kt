package com.rendalia.tianmi.basic.api

import androidx.lifecycle.Lifecycle
import com.rendalia.tianmi.basic.RespAnyOrNull
import com.rendalia.tianmi.bean.ImageInfo
import com.rendalia.tianmi.bean.ImageInfoV2
import com.rendalia.tianmi.bean.RespHeartLevelInfo
import com.rendalia.tianmi.bean.RespListHDQiXiItemInfo
import com.rendalia.tianmi.bean.RespListImageInfo
import com.rendalia.tianmi.bean.RespPaoDaoInfo
import com.rendalia.tianmi.bean.circle.DynamicComment
import com.rendalia.tianmi.bean.circle.DynamicItemBean
import com.rendalia.tianmi.bean.circle.DynamicMessageDto
import com.rendalia.tianmi.bean.circle.DynamicPraise
import com.rendalia.tianmi.bean.circle.PageResult
import com.rendalia.tianmi.bean.circle.RespDynamicComment
import com.rendalia.tianmi.bean.circle.RespDynamicItemBean
import com.rendalia.tianmi.bean.circle.RespDynamicPraise
import com.rendalia.tianmi.bean.circle.RespListDynamicItemBean
import com.rendalia.tianmi.bean.circle.RespListDynamicMessageDto
import com.rendalia.tianmi.bean.circle.RespUnreadMessage
import com.rendalia.tianmi.bean.gift.RespGiftListBean
import com.rendalia.tianmi.bean.hd.RespImageInfoV2OrNull
import com.jiandanlangman.requester.Request
import com.jiandanlangman.requester.Requester

/**
 * Request methods for dynamics, heart levels, activity tips, love home and
 * dragon boat. Each method builds its parameters, picks POST or GET, and
 * starts the request unless the lifecycle is destroyed.
 */
class ApiService2(val lifecycle: Lifecycle?) {

        /**
         * 删除动态(用户)
         */
        fun dynamicDelete(dynamicId:Int, listener: ApiRespListener<Any>) {
            val params = mapOf(
                "dynamicId" to dynamicId,
            )
            val requestType = RequestType.POST
            // The adapter is built before the lifecycle check because the request is created with
            // its tag, which ties the request and the adapter together.
            val listener1: RequesterRespListener = ApiRespListenerAdapter(lifecycle, listener)
            // A null lifecycle never equals DESTROYED, so with no lifecycle the request always
            // starts. If the lifecycle is destroyed, nothing is sent and the listener is never
            // called, so callers must not wait for a callback in that case.
            if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
                // requestType is a fixed local, so only one branch ever runs. Both branches carry
                // the same path, so changing the verb only needs requestType to change.
                val request: Request = if (requestType == RequestType.POST) {
                    Requester.post("dynamic/dynamicApi/deleteDynamic", listener1.tag)
                } else {
                    Requester.get("dynamic/dynamicApi/deleteDynamic", listener1.tag)
                }
                // mapOf keeps insertion order, so parameters are added in the order they are
                // listed above. An empty map adds nothing and the request goes out with no
                // parameters.
                for (key in params.keys) {
                    request.addParam(key, params[key])
                }
                // Each method whose listener is ApiRespListener<Any> parses its response with
                // RespAnyOrNull.
                request.start(RespAnyOrNull::class.java, listener1)
            }
        }
    
        /**
         * 评论留言(用户)
         */
        fun dynamicCreateCommentNew(dynamicId:Int, commentType:Int, content:String, commentId:Int?, listener: ApiRespListener<DynamicComment>) {
            // commentId is nullable, but its key is always in the map, so a null value still
            // reaches addParam. Nothing in this method drops it.
            val params = mapOf(
                "dynamicId" to dynamicId,
                "commentType" to commentType,
                "content" to content,
                "commentId" to commentId,
            )
            val requestType = RequestType.POST
            val listener1: RequesterRespListener = ApiRespListenerAdapter(lifecycle, listener)
            if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
                val request: Request = if (requestType == RequestType.POST) {
                    Requester.post("dynamic/dynamicApi/doComment", listener1.tag)
                } else {
                    Requester.get("dynamic/dynamicApi/doComment", listener1.tag)
                }
                for (key in params.keys) {
                    request.addParam(key, params[key])
                }
                // The response class passed to start must match the listener's type argument, here
                // RespDynamicComment for DynamicComment.
                request.start(RespDynamicComment::class.java, listener1)
            }
        }
    
        /**
         * 点赞/取消点赞(用户)
         */
        fun dynamicPraiseNew(dynamicId:Int, type:Int, listener: ApiRespListener<DynamicPraise>) {
            val params = mapOf(
                "dynamicId" to dynamicId,
                "type" to type,
            )
            val requestType = RequestType.POST
            val listener1: RequesterRespListener = ApiRespListenerAdapter(lifecycle, listener)
            if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
                val request: Request = if (requestType == RequestType.POST) {
                    Requester.post("dynamic/dynamicApi/dynamicPraise", listener1.tag)
                } else {
                    Requester.get("dynamic/dynamicApi/dynamicPraise", listener1.tag)
                }
                for (key in params.keys) {
                    request.addParam(key, params[key])
                }
                request.start(RespDynamicPraise::class.java, listener1)
            }
        }
    
        /**
         * 动态详情(用户)
         */
        fun dynamicDetail(dynamicId:Int, listener: ApiRespListener<DynamicItemBean>) {
            val params = mapOf(
                "dynamicId" to dynamicId,
            )
            // The detail is read with POST, like every dynamic/dynamicApi endpoint in this class.
            // The heart level, love home, dragon boat box info, boat list and activity tip reads
            // use GET.
            val requestType = RequestType.POST
            val listener1: RequesterRespListener = ApiRespListenerAdapter(lifecycle, listener)
            if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
                val request: Request = if (requestType == RequestType.POST) {
                    Requester.post("dynamic/dynamicApi/getDynamicDetail", listener1.tag)
                } else {
                    Requester.get("dynamic/dynamicApi/getDynamicDetail", listener1.tag)
                }
                for (key in params.keys) {
                    request.addParam(key, params[key])
                }
                request.start(RespDynamicItemBean::class.java, listener1)
            }
        }
    
        /**
         * 分页查看用户接收的消息(用户)
         */
        fun dynamicMessageList(pageNo:Int, pageSize:Int, listener: ApiRespListener<PageResult<DynamicMessageDto>>) {
            // pageNo and pageSize are sent exactly as given. Nothing here rejects zero or negative
            // values.
            val params = mapOf(
                "pageNo" to pageNo,
                "pageSize" to pageSize,
            )
            val requestType = RequestType.POST
            val listener1: RequesterRespListener = ApiRespListenerAdapter(lifecycle, listener)
            if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
                val request: Request = if (requestType == RequestType.POST) {
                    Requester.post("dynamic/dynamicApi/getDynamicMessageList", listener1.tag)
                } else {
                    Requester.get("dynamic/dynamicApi/getDynamicMessageList", listener1.tag)
                }
                for (key in params.keys) {
                    request.addParam(key, params[key])
                }
                request.start(RespListDynamicMessageDto::class.java, listener1)
            }
        }
    
        /**
         * 查看用户的未读消息条数(用户)
         */
        fun dynamicMessageCount( listener: ApiRespListener<com.rendalia.tianmi.bean.circle.UnreadMessage>) {
            // The explicit <String, Any?> types are needed because an empty mapOf() gives nothing
            // to infer them from. The loop below then adds no parameters.
            val params = mapOf<String, Any?>(
            )
            val requestType = RequestType.POST
            val listener1: RequesterRespListener = ApiRespListenerAdapter(lifecycle, listener)
            if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
                val request: Request = if (requestType == RequestType.POST) {
                    Requester.post("dynamic/dynamicApi/getUnreadDynamicMessageCount", listener1.tag)
                } else {
                    Requester.get("dynamic/dynamicApi/getUnreadDynamicMessageCount", listener1.tag)
                }
                for (key in params.keys) {
                    request.addParam(key, params[key])
                }
                // RespUnreadMessage feeds a listener typed with the fully qualified UnreadMessage.
                // The same pairing rule applies as for the other response classes.
                request.start(RespUnreadMessage::class.java, listener1)
            }
        }
    
        /**
         * 分页查看个人已发布的动态(用户)
         */
        fun dynamicPersonalList(memberId:Int, pageNo:Int, pageSize:Int, listener: ApiRespListener<List<DynamicItemBean>>) {
            // memberId, pageNo and pageSize are sent exactly as given, with no range checks.
            // Unlike dragonBoatMyDragonBoatList, a memberId of 0 is still sent.
            val params = mapOf(
                "memberId" to memberId,
                "pageNo" to pageNo,
                "pageSize" to pageSize,
            )
            val requestType = RequestType.POST
            val listener1: RequesterRespListener = ApiRespListenerAdapter(lifecycle, listener)
            if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
                val request: Request = if (requestType == RequestType.POST) {
                    Requester.post("dynamic/dynamicApi/personalDynamicList", listener1.tag)
                } else {
                    Requester.get("dynamic/dynamicApi/personalDynamicList", listener1.tag)
                }
                for (key in params.keys) {
                    request.addParam(key, params[key])
                }
                request.start(RespListDynamicItemBean::class.java, listener1)
            }
        }
    
        /**
         * 本模块基础信息
         */
        fun apiHeartLevelGetHeartLevelBaseInfo( listener: ApiRespListener<com.rendalia.tianmi.bean.HeartLevelInfo>) {
            val params = mapOf<String, Any?>(
            )
            val requestType = RequestType.GET
            val listener1: RequesterRespListener = ApiRespListenerAdapter(lifecycle, listener)
            if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
                val request: Request = if (requestType == RequestType.POST) {
                    Requester.post("api/heartLevel/getHeartLevelBaseInfo", listener1.tag)
                } else {
                    Requester.get("api/heartLevel/getHeartLevelBaseInfo", listener1.tag)
                }
                for (key in params.keys) {
                    request.addParam(key, params[key])
                }
                request.start(RespHeartLevelInfo::class.java, listener1)
            }
        }
    
        /**
         * 上报推送点击
         */
        fun apiPushFeedbackClick(feedbackData:String, listener: ApiRespListener<Any> = object : ApiRespListener<Any>(){}) {
            // The default listener is an empty ApiRespListener, so callers can send this report
            // without handling the result.
            val params = mapOf(
                "feedbackData" to feedbackData,
            )
            val requestType = RequestType.POST
            val listener1: RequesterRespListener = ApiRespListenerAdapter(lifecycle, listener)
            if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
                val request: Request = if (requestType == RequestType.POST) {
                    Requester.post("api-push/feedbackClick", listener1.tag)
                } else {
                    Requester.get("api-push/feedbackClick", listener1.tag)
                }
                for (key in params.keys) {
                    request.addParam(key, params[key])
                }
                request.start(RespAnyOrNull::class.java, listener1)
            }
        }
    
        /**
         * 获取通用活动提醒
         */
        fun getActivityTipsCommon( listener: ApiRespListener<ImageInfoV2>) {
            val params = mapOf<String, Any?>(
            )
            val requestType = RequestType.GET
            val listener1: RequesterRespListener = ApiRespListenerAdapter(lifecycle, listener)
            if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
                val request: Request = if (requestType == RequestType.POST) {
                    Requester.post("square/api/getActivityTips/common", listener1.tag)
                } else {
                    Requester.get("square/api/getActivityTips/common", listener1.tag)
                }
                for (key in params.keys) {
                    request.addParam(key, params[key])
                }
                // This differs from squareApiGetActivityTips only by the "/common" suffix on the
                // path. Both parse with RespImageInfoV2OrNull into an ImageInfoV2 listener.
                request.start(RespImageInfoV2OrNull::class.java, listener1)
            }
        }
    
        /**
         * 获取家园规则
         */
        fun loveHomeMyRuleList(ruleType:Int, listener: ApiRespListener<List<ImageInfo>>) {
            val params = mapOf(
                "ruleType" to ruleType,
            )
            // ruleType is passed unchanged. The list of ImageInfo comes back through
            // RespListImageInfo.
            val requestType = RequestType.GET
            val listener1: RequesterRespListener = ApiRespListenerAdapter(lifecycle, listener)
            if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
                val request: Request = if (requestType == RequestType.POST) {
                    Requester.post("game/loveHome/ruleImages", listener1.tag)
                } else {
                    Requester.get("game/loveHome/ruleImages", listener1.tag)
                }
                for (key in params.keys) {
                    request.addParam(key, params[key])
                }
                request.start(RespListImageInfo::class.java, listener1)
            }
        }
    
        /**
         * 获取礼物详情
         */
        fun loveHomeGiftInfo( listener: ApiRespListener<com.rendalia.tianmi.bean.gift.GiftListBean>) {
            val params = mapOf<String, Any?>(
            )
            val requestType = RequestType.GET
            val listener1: RequesterRespListener = ApiRespListenerAdapter(lifecycle, listener)
            if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
                val request: Request = if (requestType == RequestType.POST) {
                    Requester.post("game/loveHome/giftInfo", listener1.tag)
                } else {
                    Requester.get("game/loveHome/giftInfo", listener1.tag)
                }
                for (key in params.keys) {
                    request.addParam(key, params[key])
                }
                request.start(RespGiftListBean::class.java, listener1)
            }
        }
    
        /**
         * 解散家园
         */
        fun loveHomeDismiss(homeUuid:String, listener: ApiRespListener<Any>) {
            // homeUuid is sent as given. An empty string is not checked here and still reaches the
            // server.
            val params = mapOf(
                "homeUuid" to homeUuid,
            )
            val requestType = RequestType.POST
            val listener1: RequesterRespListener = ApiRespListenerAdapter(lifecycle, listener)
            if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
                val request: Request = if (requestType == RequestType.POST) {
                    Requester.post("game/loveHome/dismiss", listener1.tag)
                } else {
                    Requester.get("game/loveHome/dismiss", listener1.tag)
                }
                for (key in params.keys) {
                    request.addParam(key, params[key])
                }
                request.start(RespAnyOrNull::class.java, listener1)
            }
        }
    
        /**
         * 获取宝箱信息
         */
        fun gameDragonBoatBoxInfo(boxId:Int,  listener: ApiRespListener<com.rendalia.tianmi.bean.PaoDaoInfo>) {
            val params = mapOf(
                "boxId" to boxId,
            )
            // boxId is the only parameter, and it goes with GET. Opening a box sends boxId
            // together with dbUuid by POST.
            val requestType = RequestType.GET
            val listener1: RequesterRespListener = ApiRespListenerAdapter(lifecycle, listener)
            if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
                val request: Request = if (requestType == RequestType.POST) {
                    Requester.post("game/dragonBoat/boxInfo", listener1.tag)
                } else {
                    Requester.get("game/dragonBoat/boxInfo", listener1.tag)
                }
                for (key in params.keys) {
                    request.addParam(key, params[key])
                }
                request.start(RespPaoDaoInfo::class.java, listener1)
            }
        }
    
        /**
         * 开宝箱
         */
        fun zqHdOpenBox(dbUuid:String, boxId:Int, listener: ApiRespListener<Any>) {
            val params = mapOf(
                "dbUuid" to dbUuid,
                "boxId" to boxId,
            )
            val requestType = RequestType.POST
            val listener1: RequesterRespListener = ApiRespListenerAdapter(lifecycle, listener)
            if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
                // This uses the same path and parameters as gameDragonBoatOpenBox. Only the
                // response class differs (RespAnyOrNull here, RespPaoDaoInfo there), so a change
                // to the endpoint or its parameters has to be made in both methods.
                val request: Request = if (requestType == RequestType.POST) {
                    Requester.post("game/dragonBoat/openBox", listener1.tag)
                } else {
                    Requester.get("game/dragonBoat/openBox", listener1.tag)
                }
                for (key in params.keys) {
                    request.addParam(key, params[key])
                }
                request.start(RespAnyOrNull::class.java, listener1)
            }
        }
    
        /**
         * 开宝箱
         */
        fun gameDragonBoatOpenBox(dbUuid:String, boxId:Int,  listener: ApiRespListener<com.rendalia.tianmi.bean.PaoDaoInfo>) {
            val params = mapOf(
                "dbUuid" to dbUuid,
                "boxId" to boxId,
            )
            val requestType = RequestType.POST
            val listener1: RequesterRespListener = ApiRespListenerAdapter(lifecycle, listener)
            if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
                val request: Request = if (requestType == RequestType.POST) {
                    Requester.post("game/dragonBoat/openBox", listener1.tag)
                } else {
                    Requester.get("game/dragonBoat/openBox", listener1.tag)
                }
                for (key in params.keys) {
                    request.addParam(key, params[key])
                }
                request.start(RespPaoDaoInfo::class.java, listener1)
            }
        }
    
        /**
         * 获取我的龙舟列表
         */
        fun dragonBoatMyDragonBoatList(memberId:Int?,pageNo:Int, pageSize:Int, listener: ApiRespListener<List<com.rendalia.tianmi.bean.HDQiXiItemInfo>>) {
            // A null memberId and a memberId of 0 are handled the same way. The "memberId" key is
            // left out and only the paging values are sent, so 0 can never be sent as a member id.
            val params = if (memberId != null && memberId != 0){
                mapOf(
                    "memberId" to memberId,
                    "pageNo" to pageNo,
                    "pageSize" to pageSize,
                )
            }else{
                mapOf(
                    "pageNo" to pageNo,
                    "pageSize" to pageSize,
                )
            }
            val requestType = RequestType.GET
            // The adapter wraps the typed listener, so one RequesterRespListener serves every
            // response class in this file.
            val listener1: RequesterRespListener = ApiRespListenerAdapter(lifecycle, listener)
            if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
                val request: Request = if (requestType == RequestType.POST) {
                    Requester.post("game/dragonBoat/myDragonBoatList", listener1.tag)
                } else {
                    Requester.get("game/dragonBoat/myDragonBoatList", listener1.tag)
                }
                for (key in params.keys) {
                    request.addParam(key, params[key])
                }
                request.start(RespListHDQiXiItemInfo::class.java, listener1)
            }
        }
    
        /**
         * 获取活动提醒
         */
        fun squareApiGetActivityTips( listener: ApiRespListener<ImageInfoV2>) {
            val params = mapOf<String, Any?>(
            )
            val requestType = RequestType.GET
            val listener1: RequesterRespListener = ApiRespListenerAdapter(lifecycle, listener)
            if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
                val request: Request = if (requestType == RequestType.POST) {
                    Requester.post("square/api/getActivityTips", listener1.tag)
                } else {
                    Requester.get("square/api/getActivityTips", listener1.tag)
                }
                for (key in params.keys) {
                    request.addParam(key, params[key])
                }
                request.start(RespImageInfoV2OrNull::class.java, listener1)
            }
        }
    
}
