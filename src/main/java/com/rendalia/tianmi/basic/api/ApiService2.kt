package com.rendalia.tianmi.basic.api

import androidx.lifecycle.Lifecycle
import com.rendalia.tianmi.basic.BaseResponseBean
import com.rendalia.tianmi.basic.RespAnyOrNull
import com.rendalia.tianmi.bean.QuickMemberDetailBean
import com.rendalia.tianmi.bean.RespListUserLabelInfo
import com.rendalia.tianmi.bean.RespQuickMemberDetailBean
import com.rendalia.tianmi.bean.RespRongCloudTokenInfo
import com.rendalia.tianmi.bean.RespSignRewardRespInfo
import com.rendalia.tianmi.bean.RespSignSuccesInfo
import com.rendalia.tianmi.bean.RespUserHobbyListInfo
import com.rendalia.tianmi.bean.RespZegoConfigsInfo
import com.rendalia.tianmi.bean.RongCloudTokenInfo
import com.rendalia.tianmi.bean.SignRewardRespInfo
import com.rendalia.tianmi.bean.SignSuccesInfo
import com.rendalia.tianmi.bean.UserHobbyListInfo
import com.rendalia.tianmi.bean.UserLabelInfo
import com.rendalia.tianmi.bean.ZegoConfigsInfo
import com.rendalia.tianmi.bean.personal.MineVisitorInfo
import com.rendalia.tianmi.bean.personal.RespListMineVisitorInfo
import com.rendalia.tianmi.bean.personal.RespSelfUserInfo
import com.rendalia.tianmi.bean.personal.RespUserInfo
import com.rendalia.tianmi.bean.personal.SelfUserInfo
import com.rendalia.tianmi.bean.personal.UserInfo
import com.rendalia.tianmi.tools.Util
import com.jiandanlangman.requester.Request
import com.jiandanlangman.requester.Requester

/**
 * Wraps each endpoint call in an ApiRespListenerAdapter bound to the same lifecycle. A null
 * lifecycle means requests are never skipped.
 */
class ApiService2(val lifecycle: Lifecycle?) {


    /**
     * Sends the request unless the lifecycle is already destroyed; the response is parsed as [R].
     */
    inline fun <T, reified R : BaseResponseBean<T>> request(requestType: RequestType, url: String, params: Map<String, Any?>, listener: RequesterRespListener<R>) {
        // A destroyed owner makes this return before anything is sent, so the listener never gets
        // a callback. With a null lifecycle the safe call gives null and the request always goes
        // out.
        if (lifecycle?.currentState == Lifecycle.State.DESTROYED) {
            return
        }
        // Every type other than POST goes through GET.
        val request: Request = if (requestType == RequestType.POST) {
            Requester.post(url, listener.tag)
        } else {
            Requester.get(url, listener.tag)
        }.also {
            // Values go to addParam as they are, including nulls.
            params.keys.forEach { key ->
                it.addParam(key, params[key])
            }
        }
        // R is reified, so the concrete response class reaches the parser. T alone would be
        // erased, which is why each endpoint names a Resp* subclass.
        request.start(R::class.java, listener)
    }

    /**
     * 获取融云token
     *
     */
    fun rongCloudToken(listener: ApiRespListener<RongCloudTokenInfo>) {
        ApiRespListenerAdapter(lifecycle, listener).also {
            // This return leaves the enclosing function, not just the also block.
            request<RongCloudTokenInfo, RespRongCloudTokenInfo>(RequestType.POST, "member/getRongCloudToken", mapOf(), it)
            return
        }
    }

    fun noticeMemberReportClientStatus(appIsBackground: Boolean, listener: ApiRespListener<Any>) {
        ApiRespListenerAdapter(lifecycle, listener).also {
            // The flag is sent as the string "1" or "0", not as a boolean.
            request<Any, RespAnyOrNull>(RequestType.POST, "notice/member/reportClientStatus", mapOf(
                "appIsBackground" to if (appIsBackground) "1" else "0"
            ), it)
            return
        }
    }

    /**
     * 举报
     */
    fun report(refer: Int, referId: Int, reportType: String, remark: String, imageUrls: List<String>, listener: ApiRespListener<Any>) {
        ApiRespListenerAdapter(lifecycle, listener).also {
            // An empty image list becomes an empty string. referId goes out as "reportId" and
            // refer as "source".
            request<Any, RespAnyOrNull>(RequestType.POST, "report/create", mapOf(
                "reportType" to reportType,
                "remark" to remark,
                "imgUrls" to imageUrls.joinToString(","),
                "reportId" to referId,
                "source" to refer
            ), it)
            return
        }
    }

    /**
     * 创建运营反馈信息
     *
     */
    fun operation(title: String, remark: String, listener: ApiRespListener<Any>) {
        ApiRespListenerAdapter(lifecycle, listener).also {
            request<Any, RespAnyOrNull>(RequestType.POST, "monitor/feedback/operation", mapOf(
                "title" to title,
                "remark" to remark
            ), it)
            return
        }
    }

    /**
     * 反馈
     */
    fun feedback(body: String, listener: ApiRespListener<Any>) {
        // This does not go through request(), so it is sent even after the lifecycle is destroyed.
        val apiRespListenerAdapter = ApiRespListenerAdapter(lifecycle, listener)
        // The raw JSON body replaces form params. Kotlin's toByteArray() encodes UTF-8, which
        // matches the Content-Type charset.
        Requester.post("feedback/report", apiRespListenerAdapter)
                .addHeader("Accept", "application/json")
                .addHeader("Content-Type", "application/json; charset=UTF-8")
                .setBody(body.toByteArray()).start(RespAnyOrNull::class.java, apiRespListenerAdapter)
    }

    /**
     * 签到-- 查询签到信息接口
     *
     */
    fun signQuerySignInfo(listener: ApiRespListener<SignRewardRespInfo>) {
        ApiRespListenerAdapter(lifecycle, listener).also {
            request<SignRewardRespInfo, RespSignRewardRespInfo>(RequestType.GET, "sign/querySignInfo", mapOf(), it)
            return
        }
    }

    /**
     * 用户签到接口
     *
     */
    fun signCommonSignIn(listener: ApiRespListener<SignSuccesInfo>) {
        ApiRespListenerAdapter(lifecycle, listener).also {
            request<SignSuccesInfo, RespSignSuccesInfo>(RequestType.POST, "sign/commonSignIn", mapOf(), it)
            return
        }
    }

    /**
     * 签到-- 查询签到信息接口 -V2
     *
     */
    fun signQuerySignInfoV2(listener: ApiRespListener<SignRewardRespInfo>) {
        ApiRespListenerAdapter(lifecycle, listener).also {
            request<SignRewardRespInfo, RespSignRewardRespInfo>(RequestType.GET, "sign/querySignInfoV2", mapOf(), it)
            return
        }
    }

    /**
     * 用户签到接口-V2
     *
     */
    fun signCommonSignInV2(listener: ApiRespListener<SignSuccesInfo>) {
        ApiRespListenerAdapter(lifecycle, listener).also {
            request<SignSuccesInfo, RespSignSuccesInfo>(RequestType.POST, "sign/commonSignInV2", mapOf(), it)
            return
        }
    }

    /**
     * 我的  他人信息
     */
    fun selfInfo(memberId: Int = Util.self().id, listener: ApiRespListener<SelfUserInfo>) {
        // The default reads Util.self().id at each call. This hits the same endpoint as
        // memberDetail, but the response is parsed as SelfUserInfo.
        ApiRespListenerAdapter(lifecycle, listener).also {
            request<SelfUserInfo, RespSelfUserInfo>(RequestType.POST, "member/memberDetail", mapOf(
                "memberId" to memberId
            ), it)
            return
        }
    }

    /**
     * 获取用户信息
     *
     */
    fun memberDetail(memberId: Int, listener: ApiRespListener<UserInfo>) {
        ApiRespListenerAdapter(lifecycle, listener).also {
            request<UserInfo, RespUserInfo>(RequestType.POST, "member/memberDetail", mapOf(
                "memberId" to memberId
            ), it)
            return
        }
    }

    /**
     * 主页部分信息
     */
    fun quickMemberInfo(memberId: String, listener: ApiRespListener<QuickMemberDetailBean>) {
        ApiRespListenerAdapter(lifecycle, listener).also {
            // The id is a String here, unlike the Int used by the other member calls.
            request<QuickMemberDetailBean, RespQuickMemberDetailBean>(RequestType.GET, "member/quickMemberDetail", mapOf(
                    "memberId" to memberId
            ), it)
            return
        }
    }

    /**
     * 添加用户浏览记录接口
     */
    fun memberRecordViewed(memberId: Int, listener: ApiRespListener<Any>) {
        ApiRespListenerAdapter(lifecycle, listener).also {
            // The member id is sent under the key "roomOwnerId".
            request<Any, RespAnyOrNull>(RequestType.POST, "member/saveMemberViewRecord", mapOf(
                "roomOwnerId" to memberId
            ), it)
            return
        }
    }

    /**
     * 用户访问记录
     */
    fun memberVisitorRecord(pageNo: Int, pageSize: Int = 20, listener: ApiRespListener<List<MineVisitorInfo>>) {
        // pageSize defaults to 20 per page.
        ApiRespListenerAdapter(lifecycle, listener).also {
            request<List<MineVisitorInfo>, RespListMineVisitorInfo>(RequestType.POST, "member/myVisitorRecord", mapOf(
                "pageNo" to pageNo,
                "pageSize" to pageSize
            ), it)
            return
        }
    }

    fun zegoConfigs(listener: ApiRespListener<ZegoConfigsInfo>) {
        ApiRespListenerAdapter(lifecycle, listener).also {
            request<ZegoConfigsInfo, RespZegoConfigsInfo>(RequestType.POST, "room/createRoomCondition", mapOf(), it)
            return
        }
    }

    /**
     * 获取用户标签列表
     */
    fun labelInfoList(listener: ApiRespListener<List<UserLabelInfo>>) {
        ApiRespListenerAdapter(lifecycle, listener).also {
            request<List<UserLabelInfo>, RespListUserLabelInfo>(RequestType.GET, "memberLabel/list", mapOf(), it)
            return
        }
    }

    /**
     * 保存用户标签
     */
    fun labelSave(labelIds: String, listener: ApiRespListener<Any>) {
        // labelIds is passed through as one string, and the caller does any joining.
        ApiRespListenerAdapter(lifecycle, listener).also {
            request<Any, RespAnyOrNull>(RequestType.POST, "memberLabel/save", mapOf(
                "labelIds" to labelIds
            ), it)
            return
        }
    }

    /**
     *  用户兴趣爱好列表
     */
    fun hobbyInfoList(hobbyType: Int, listener: ApiRespListener<UserHobbyListInfo>) {
        ApiRespListenerAdapter(lifecycle, listener).also {
            // This uses GET, so hobbyType travels as a query parameter.
            request<UserHobbyListInfo, RespUserHobbyListInfo>(RequestType.GET, "memberHobby/getHobbyInfos", mapOf(
                    "hobbyType" to hobbyType
            ), it)
            return
        }
    }

}
