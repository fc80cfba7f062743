package com.rendalia.tianmi.basic.api

import androidx.lifecycle.Lifecycle
import com.rendalia.tianmi.basic.RespAnyOrNull
import com.rendalia.tianmi.bean.rank.RankListInfo
import com.rendalia.tianmi.bean.rank.RankTypeInfo
import com.rendalia.tianmi.bean.rank.RespListRankTypeInfo
import com.rendalia.tianmi.bean.rank.RespRankListInfo
import com.rendalia.tianmi.bean.t1v1.RespT1v1BoySuperInviteInfo
import com.rendalia.tianmi.bean.t1v1.RespT1v1GirlInviteInfo
import com.rendalia.tianmi.bean.t1v1.RespT1v1GroupInviteConditionInfo
import com.rendalia.tianmi.bean.t1v1.T1v1BoySuperInviteInfo
import com.rendalia.tianmi.bean.t1v1.T1v1GirlInviteInfo
import com.rendalia.tianmi.bean.t1v1.T1v1GroupInviteConditionInfo
import com.jiandanlangman.requester.Requester

/**
 * Every method follows one pattern: wrap the listener in an ApiRespListenerAdapter bound to the
 * given lifecycle, skip the call once that lifecycle is DESTROYED, and otherwise start a request
 * tagged with the adapter's tag. The response class passed to start must match the listener's
 * type, e.g. RespRankListInfo for ApiRespListener<RankListInfo>.
 */
class ApiService2(private val lifecycle: Lifecycle) {

    /**
     * 聊天1v1或私聊送礼
     * @param source: 送礼来源
     * @param anchorInteractId: 电话ID
     */
    fun sendGiftBy1v1OrPrivateChat(memberId: Int, giftId: Int, amount: Int, source: Int, anchorInteractId: Int, listener: ApiRespListener<Any?>) {
        // Inferred as Map<String, Int>; params[key] is still typed nullable, which addParam
        // accepts.
        val params = mapOf(
            "memberId" to memberId,
            "giftId" to giftId,
            "amount" to amount,
            "source" to source,
            "anchorInteractId" to anchorInteractId
        )
        val listener1 = ApiRespListenerAdapter(lifecycle, listener)
        // 生命周期已销毁时不再发起请求
        if (getLifecycle()?.currentState != Lifecycle.State.DESTROYED) {
            // The request carries the adapter's tag, tying it to the same adapter that receives
            // its result.
            val request = Requester.post("gift/chatSendGift", listener1.tag)
            // mapOf keeps insertion order, so parameters are added in the order they are listed
            // above.
            for (key in params.keys) {
                request.addParam(key, params[key])
            }
            request.start(RespAnyOrNull::class.java, listener1)
        }
    }

    /**
     * 请求送礼接口
     * @param amount  赠送数量
     * @param giftId  礼物ID
     * @param receiveMemberId  接收礼物用户
     * @param sendSource  礼物来源
     * @param relationType 送礼方式
     */
    fun sendBagGiftBy1v1OrPrivateChat(
        amount: Int,
        giftId: Int,
        receiveMemberId: Int,
        sendSource: Int,
        relationType: Int,
        listener: ApiRespListener<Any?>
    ) {
        val params = mapOf<String, Any?>(
            "amount" to amount,
            "giftId" to giftId,
            "receiveMemberId" to receiveMemberId,
            "sendSource" to sendSource,
            "relationType" to relationType,
        )
        val listener1 = ApiRespListenerAdapter(lifecycle, listener)
        if (getLifecycle()?.currentState != Lifecycle.State.DESTROYED) {
            // Same endpoint as sendBagGiftByLive and sendBagGiftByGroupChat; the three calls
            // differ only in the fields sent, e.g. roomNo or familyId.
            val request = Requester.post("memberBag/sendGift", listener1.tag)
            for (key in params.keys) {
                request.addParam(key, params[key])
            }
            request.start(RespAnyOrNull::class.java, listener1)
        }
    }

    /**
     * 群聊送礼
     */
    fun sendGiftByGroup(
        memberId: Int,
        giftId: Int,
        amount: Int,
        familyId: Int,
        listener: ApiRespListener<Any?>
    ) {
        val params = mapOf<String, Any?>(
            "memberId" to memberId,
            "giftId" to giftId,
            "amount" to amount,
            "familyId" to familyId
        )
        val listener1 = ApiRespListenerAdapter(lifecycle, listener)
        if (getLifecycle()?.currentState != Lifecycle.State.DESTROYED) {
            val request = Requester.post("gift/familySendGift", listener1.tag)
            for (key in params.keys) {
                request.addParam(key, params[key])
            }
            request.start(RespAnyOrNull::class.java, listener1)
        }
    }

    /**
     * 礼物使用权限
     */
    fun giftUsePermission(giftId: Int, listener: ApiRespListener<Any?>) {
        val params = mapOf<String, Any?>(
            "giftId" to giftId
        )
        val listener1 = ApiRespListenerAdapter(lifecycle, listener)
        if (getLifecycle()?.currentState != Lifecycle.State.DESTROYED) {
            val request = Requester.get("noble/giftUsePermission", listener1.tag)
            for (key in params.keys) {
                request.addParam(key, params[key])
            }
            request.start(RespAnyOrNull::class.java, listener1)
        }
    }

    /**
     * 直播间送礼
     * @param roomNo  直播间号
     * @param relationType  送礼方式
     */
    fun sendBagGiftByLive(
        roomNo: String,
        receiveMemberId: Int,
        giftId: Int,
        relationType: Int,
        amount: Int,
        listener: ApiRespListener<Any?>
    ) {
        // sendSource is fixed at 0 here, while the other memberBag/sendGift callers take it as an
        // argument.
        val params = mapOf<String, Any?>(
            "receiveMemberId" to receiveMemberId,
            "amount" to amount,
            "giftId" to giftId,
            "roomNo" to roomNo,
            "sendSource" to 0,
            "relationType" to relationType
        )
        val listener1 = ApiRespListenerAdapter(lifecycle, listener)
        if (getLifecycle()?.currentState != Lifecycle.State.DESTROYED) {
            val request = Requester.post("memberBag/sendGift", listener1.tag)
            for (key in params.keys) {
                request.addParam(key, params[key])
            }
            request.start(RespAnyOrNull::class.java, listener1)
        }
    }

    /**
     * 群聊送礼
     * @param groupId  群ID
     * @param receiveMemberId  被送礼用户ID
     * @param sendSource 礼物来源
     * @param relationType  送礼方式
     */
    fun sendBagGiftByGroupChat(
        groupId: Int,
        amount: Int,
        giftId: Int,
        receiveMemberId: Int,
        sendSource: Int,
        relationType: Int,
        listener: ApiRespListener<Any?>
    ) {
        // groupId goes out under the key familyId, the same key sendGiftByGroup uses.
        val params = mapOf<String, Any?>(
            "amount" to amount,
            "giftId" to giftId,
            "receiveMemberId" to receiveMemberId,
            "sendSource" to sendSource,
            "relationType" to relationType,
            "familyId" to groupId
        )
        val listener1 = ApiRespListenerAdapter(lifecycle, listener)
        if (getLifecycle()?.currentState != Lifecycle.State.DESTROYED) {
            val request = Requester.post("memberBag/sendGift", listener1.tag)
            for (key in params.keys) {
                request.addParam(key, params[key])
            }
            request.start(RespAnyOrNull::class.java, listener1)
        }
    }

    /**
     * 服务发送IM消息
     */
    fun imMsgServerSend(
        msgContent: String,
        toMemberId: Int,
        isIncludeSender: Int,
        listener: ApiRespListener<Any?>
    ) {
        // Mixing String and Int values makes this a Map<String, Any>.
        val params = mapOf(
            "msgContent" to msgContent,
            "toMemberId" to toMemberId,
            "isIncludeSender" to isIncludeSender
        )
        val listener1 = ApiRespListenerAdapter(lifecycle, listener)
        if (getLifecycle()?.currentState != Lifecycle.State.DESTROYED) {
            val request = Requester.post("api-msg/serverSend", listener1.tag)
            for (key in params.keys) {
                request.addParam(key, params[key])
            }
            request.start(RespAnyOrNull::class.java, listener1)
        }
    }


    /**
     *  获取排行榜类型列表
     */
    fun rankingTitleList(listener: ApiRespListener<List<RankTypeInfo>>) {
        val listener1 = ApiRespListenerAdapter(lifecycle, listener)
        if (getLifecycle()?.currentState != Lifecycle.State.DESTROYED) {
            val request = Requester.get("ranking/rankingTitleList", listener1.tag)
            // No parameters are sent; the list response is unwrapped through RespListRankTypeInfo
            // into List<RankTypeInfo>.
            request.start(RespListRankTypeInfo::class.java, listener1)
        }
    }

    /**
     * 获取排行榜
     * @param rankingType：排行榜类型
     * @param rankingRange：排行范围
     */
    fun rankingList(
        rankingType: Int,
        rankingRange: Int,
        pageNo: Int,
        pageSize: Int,
        listener: ApiRespListener<RankListInfo>
    ) {
        // pageNo and pageSize are forwarded unchecked, so zero or negative values reach the server
        // as given.
        val params = mapOf<String, Any?>(
            "rankingType" to rankingType,
            "rankingRange" to rankingRange,
            "pageNo" to pageNo,
            "pageSize" to pageSize,
        )
        val listener1 = ApiRespListenerAdapter(lifecycle, listener)
        if (getLifecycle()?.currentState != Lifecycle.State.DESTROYED) {
            val request = Requester.get("ranking/rankingList", listener1.tag)
            for (key in params.keys) {
                request.addParam(key, params[key])
            }
            request.start(RespRankListInfo::class.java, listener1)
        }
    }


    /**
     * 请求发送匹配邀请
     */
    fun t1v1BoyMatchV3(
        listener: ApiRespListener<T1v1GirlInviteInfo>
    ) {
        val listener1 = ApiRespListenerAdapter(lifecycle, listener)
        if (getLifecycle()?.currentState != Lifecycle.State.DESTROYED) {
            val request = Requester.get("api/destinyMatch/sendMatchInviteV2", listener1.tag)
            // The reply is parsed as RespT1v1GirlInviteInfo, the same type
            // t1v1AutoGirlInviteRemind uses.
            request.start(RespT1v1GirlInviteInfo::class.java, listener1)
        }
    }

    /**
     * 拒绝匹配邀请
     */
    fun t1v1GirlRefuseMatchV3(
        listener: ApiRespListener<Any?>
    ) {
        val listener1 = ApiRespListenerAdapter(lifecycle, listener)
        if (getLifecycle()?.currentState != Lifecycle.State.DESTROYED) {
            val request = Requester.post("api/destinyMatch/refuseMatchInvite", listener1.tag)
            // Sent as POST with no body parameters.
            request.start(RespAnyOrNull::class.java, listener1)
        }
    }

    /**
     * 匹配开关
     * @param enable：开关状态
     */
    fun apiDestinyMatchMatchEnable(
        enable: Int,
        listener: ApiRespListener<Any?>
    ) {
        // enable is passed through as an Int with no range check.
        val params = mapOf<String, Any?>(
            "enable" to enable
        )
        val listener1 = ApiRespListenerAdapter(lifecycle, listener)
        if (getLifecycle()?.currentState != Lifecycle.State.DESTROYED) {
            val request = Requester.post("api/destinyMatch/matchEnable", listener1.tag)
            for (key in params.keys) {
                request.addParam(key, params[key])
            }
            request.start(RespAnyOrNull::class.java, listener1)
        }
    }

    /**
     * 代理发起超级推荐
     */
    fun t1v1ProxyBoySuperRecommend(
        memberId: Int,
        listener: ApiRespListener<Any?>
    ) {
        val params = mapOf<String, Any?>(
            "memberId" to memberId
        )
        val listener1 = ApiRespListenerAdapter(lifecycle, listener)
        if (getLifecycle()?.currentState != Lifecycle.State.DESTROYED) {
            val request = Requester.post("call/proxyBoySuperRecommend", listener1.tag)
            for (key in params.keys) {
                request.addParam(key, params[key])
            }
            request.start(RespAnyOrNull::class.java, listener1)
        }
    }

    /**
     * 请求超级推荐
     */
    fun t1v1BoySuperRecommend(
        listener: ApiRespListener<T1v1BoySuperInviteInfo>
    ) {
        val listener1 = ApiRespListenerAdapter(lifecycle, listener)
        if (getLifecycle()?.currentState != Lifecycle.State.DESTROYED) {
            val request = Requester.post("call/boySuperRecommend", listener1.tag)
            // No parameters are sent; the reply is parsed as RespT1v1BoySuperInviteInfo for a
            // T1v1BoySuperInviteInfo listener.
            request.start(RespT1v1BoySuperInviteInfo::class.java, listener1)
        }
    }

    /**
     * 快速邀请通话
     */
    fun callQuickInvite(
        listener: ApiRespListener<Any?>
    ) {
        val listener1 = ApiRespListenerAdapter(lifecycle, listener)
        if (getLifecycle()?.currentState != Lifecycle.State.DESTROYED) {
            val request = Requester.get("call/quickInvite", listener1.tag)
            request.start(RespAnyOrNull::class.java, listener1)
        }
    }

    /**
     *  获取快速邀请条件
     */
    fun t1v1GroupInviteCondition(
        listener: ApiRespListener<T1v1GroupInviteConditionInfo>
    ) {
        val listener1 = ApiRespListenerAdapter(lifecycle, listener)
        if (getLifecycle()?.currentState != Lifecycle.State.DESTROYED) {
            val request = Requester.get("call/quickInviteCondition", listener1.tag)
            request.start(RespT1v1GroupInviteConditionInfo::class.java, listener1)
        }
    }

    /**
     * 用户设置模拟超级推荐开关
     * @param fakeRecommendEnable 开关状态
     */
    fun fakeRecommendEnableUpdate(
        fakeRecommendEnable: Int, listener: ApiRespListener<Any?>
    ) {
        // The argument name differs from the key: the value is sent as recommendEnable.
        val params = mapOf<String, Any?>(
            "recommendEnable" to fakeRecommendEnable
        )
        val listener1 = ApiRespListenerAdapter(lifecycle, listener)
        if (getLifecycle()?.currentState != Lifecycle.State.DESTROYED) {
            val request = Requester.post("member/fakeRecommendEnableUpdate", listener1.tag)
            for (key in params.keys) {
                request.addParam(key, params[key])
            }
            request.start(RespAnyOrNull::class.java, listener1)
        }
    }

    /**
     * 女主播自动匹配邀请提醒
     */
    fun t1v1AutoGirlInviteRemind(
        listener: ApiRespListener<T1v1GirlInviteInfo>
    ) {
        val listener1 = ApiRespListenerAdapter(lifecycle, listener)
        if (getLifecycle()?.currentState != Lifecycle.State.DESTROYED) {
            val request = Requester.get("call/girlInviteRemind", listener1.tag)
            request.start(RespT1v1GirlInviteInfo::class.java, listener1)
        }
    }

}
