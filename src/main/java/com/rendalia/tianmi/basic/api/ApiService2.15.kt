package com.rendalia.tianmi.basic.api

import androidx.lifecycle.Lifecycle
import com.rendalia.tianmi.basic.RespAnyOrNull
import com.rendalia.tianmi.bean.ChatUpV3Info
import com.rendalia.tianmi.bean.RespChatUpV3Info
import com.rendalia.tianmi.bean.game.GameHistoryBean
import com.rendalia.tianmi.bean.game.GameHistoryBeanResp
import com.rendalia.tianmi.bean.game.GamePrizeResultBean
import com.rendalia.tianmi.bean.game.GamePrizeResultBeanResp
import com.rendalia.tianmi.bean.live.LiveRoomDetail
import com.rendalia.tianmi.bean.live.RoomContributionUserBean
import com.rendalia.tianmi.bean.live.RoomContributionUserBeanResp
import com.rendalia.tianmi.bean.live.fans.FanGroupBaseBean
import com.rendalia.tianmi.bean.live.fans.FanGroupBaseBeanResp
import com.rendalia.tianmi.bean.live.fans.FansGroupMyJoinBean
import com.rendalia.tianmi.bean.live.fans.FansGroupMyJoinBeanResp
import com.rendalia.tianmi.bean.live.fans.FansGroupTaskBean
import com.rendalia.tianmi.bean.live.fans.FansGroupTaskBeanResp
import com.rendalia.tianmi.bean.live.fans.FansGroupUserBeanResp
import com.rendalia.tianmi.bean.live.fans.FansUserBean
import com.rendalia.tianmi.bean.live.pk.PkConfigBean
import com.rendalia.tianmi.bean.live.pk.PkConfigBeanResp
import com.rendalia.tianmi.bean.live.pk.PkLiveRoomDetailListResp
import com.rendalia.tianmi.bean.live.pk.PkSeatInfo
import com.rendalia.tianmi.bean.live.pk.RandomPkLiveRoomDetailResp
import com.rendalia.tianmi.bean.live.pk.RespListPkSeatInfo
import com.jiandanlangman.requester.Request
import com.jiandanlangman.requester.Requester

// API request methods for games, PK battles, fan clubs and private chat. Each method builds its
// parameters, picks GET or POST and starts the request while the lifecycle is still alive.
class ApiService2(private val lifecycle: Lifecycle?) {

    fun gamePrizeResult(listener: ApiRespListener<GamePrizeResultBean>) {
        // The map stays empty. It is passed only because request() takes a params argument.
        val params = mutableMapOf<String, Any>()

        request(path = "game/luckLottery/gamePrizeResult", params = params, requestType = RequestType.GET, apiRespListener = listener, respJsonBeanClass = GamePrizeResultBeanResp::class.java)
    }

    fun gameHistory(type: Int, screenType: Int, pageNo: Int, pageSize: Int, listener: ApiRespListener<List<GameHistoryBean>>) {
        val params = mutableMapOf<String, Any>()
        // The server keys differ from the parameter names: type is sent as "rankType" and
        // screenType as "rangeType".
        params["rankType"] = type
        params["rangeType"] = screenType
        params["pageNo"] = pageNo
        params["pageSize"] = pageSize

        request(path = "game/luckLottery/lotteryHistory", params = params, requestType = RequestType.GET, apiRespListener = listener, respJsonBeanClass = GameHistoryBeanResp::class.java)
    }

    /**
     * 拒绝邀请
     */
    fun refuseInvite(memberId: String, listener: ApiRespListener<Any>) {
        val params = mutableMapOf<String, Any>()
        params["memberId"] = memberId

        // The listener takes Any and is paired with RespAnyOrNull as the response class, so no
        // typed bean reaches the caller.
        request(path = "live/pk/refuseInvite", params = params, apiRespListener = listener, respJsonBeanClass = RespAnyOrNull::class.java)
    }

    /**
     * 接受邀请
     */
    fun acceptInvite(memberId: String, listener: ApiRespListener<Any>) {
        val params = mutableMapOf<String, Any>()
        params["memberId"] = memberId

        request(path = "live/pk/acceptInvite", params = params, apiRespListener = listener, respJsonBeanClass = RespAnyOrNull::class.java)
    }

    /**
     * pk结束
     */
    fun pkClose(listener: ApiRespListener<Any>) {
        val params = mutableMapOf<String, Any>()
        // The map is empty, so only the path identifies the action.
        request(path = "live/pk/close", params = params, apiRespListener = listener, respJsonBeanClass = RespAnyOrNull::class.java)
    }

    /**
     * pk位置列表
     */
    fun livePkSeatList(anchorId: Int, listener: ApiRespListener<List<PkSeatInfo>>) {
        val params = mutableMapOf<String, Any>()
        // The anchor id is sent under the key "memberId", the same key the invite calls use.
        params["memberId"] = anchorId
        request(path = "live/pk/seatList", params = params, requestType = RequestType.GET, apiRespListener = listener, respJsonBeanClass = RespListPkSeatInfo::class.java)
    }

    /**
     * pk选人
     */
    fun pkUserList(pkUserType: Int, searchKey: String = "", pageNo: Int, pageSize: Int, listener: ApiRespListener<List<LiveRoomDetail>>) {
        val params = mutableMapOf<String, Any>()
        params["pkUserType"] = pkUserType
        // searchKey is always added to the map, even when the caller keeps the default.
        params["searchKey"] = searchKey
        params["pageNo"] = pageNo
        params["pageSize"] = pageSize

        request(path = "live/pk/pkUserList", params = params, requestType = RequestType.GET, apiRespListener = listener, respJsonBeanClass = PkLiveRoomDetailListResp::class.java)
    }

    fun pkConfig(memberId: Int, listener: ApiRespListener<PkConfigBean>) {
        val params = mutableMapOf<String, Any>()
        params["memberId"] = memberId

        request(path = "live/pk/config", params = params, requestType = RequestType.GET, apiRespListener = listener, respJsonBeanClass = PkConfigBeanResp::class.java)
    }

    fun pkUpdateConfig(randomPk: Int, invitationPk: Int, listener: ApiRespListener<Any>) {
        val params = mutableMapOf<String, Any>()
        // Both flags are always sent together, so a caller changing one must pass the current
        // value of the other.
        params["randomPk"] = randomPk
        params["invitationPk"] = invitationPk

        request(path = "live/pk/updateConfig", params = params, apiRespListener = listener, respJsonBeanClass = RespAnyOrNull::class.java)
    }

    fun pkContribution(memberId: Int, listener: ApiRespListener<List<RoomContributionUserBean>>) {
        val params = mutableMapOf<String, Any>()
        params["memberId"] = memberId
        request(path = "live/pk/contribution", params = params, requestType = RequestType.GET, apiRespListener = listener, respJsonBeanClass = RoomContributionUserBeanResp::class.java)
    }

    fun randomPkUser(listener: ApiRespListener<LiveRoomDetail>) {
        val params = mutableMapOf<String, Any>()
        // No parameters are sent, so the server picks the opponent. The result is a single
        // LiveRoomDetail, not a list.
        request(path = "live/pk/match", params = params, apiRespListener = listener, respJsonBeanClass = RandomPkLiveRoomDetailResp::class.java)
    }

    /**
     *  俱乐部总览
     */
    fun fansGroupMyJoin(pageNo: Int, pageSize: Int, listener: ApiRespListener<FansGroupMyJoinBean>) {
        val params = mutableMapOf<String, Any>()
        params["pageNo"] = pageNo
        params["pageSize"] = pageSize
        // This paged list passes no requestType, unlike gameHistory and pkUserList, which pass
        // GET. It goes out with request()'s default type.
        request(path = "fansClub/fans/myFansClub", params = params, apiRespListener = listener, respJsonBeanClass = FansGroupMyJoinBeanResp::class.java)
    }

    /**
     *  俱乐部基础信息
     *  @param roomNo   房间号
     */
    fun fansGroupBase(roomNo: String, listener: ApiRespListener<FanGroupBaseBean>) {
        val params = mutableMapOf<String, Any>()
        params["roomNo"] = roomNo
        request(path = "fansClub/fans/baseInfo", params = params, apiRespListener = listener, respJsonBeanClass = FanGroupBaseBeanResp::class.java)
    }

    /**
     *   获取俱乐部用户列表
     *   @param fcUuid   俱乐部uuid
     */
    fun fansGroupUserList(fcUuid: String, pageNo: Int, pageSize: Int, listener: ApiRespListener<List<FansUserBean>>) {
        val params = mutableMapOf<String, Any>()
        params["fcUuid"] = fcUuid
        params["pageNo"] = pageNo
        params["pageSize"] = pageSize
        // The page parameters are sent with request()'s default type, not an explicit GET.
        request(path = "fansClub/fans/fansMemberList", params = params, apiRespListener = listener, respJsonBeanClass = FansGroupUserBeanResp::class.java)
    }

    /**
     *   获取俱乐部用户任务列表
     */
    fun fansGroupUserTask(fcUuid: String, listener: ApiRespListener<FansGroupTaskBean>) {
        val params = mutableMapOf<String, Any>()
        params["fcUuid"] = fcUuid
        request(path = "fansClub/fans/fansMission", params = params, apiRespListener = listener, respJsonBeanClass = FansGroupTaskBeanResp::class.java)
    }

    /**
     *   修改俱乐部昵称
     */
    fun fansGroupUpdateName(fcUuid: String, fcName: String, listener: ApiRespListener<Any>) {
        val params = mutableMapOf<String, Any>()
        params["fcUuid"] = fcUuid
        params["fcName"] = fcName
        request(path = "fansClub/fans/setClubName", params = params, apiRespListener = listener, respJsonBeanClass = RespAnyOrNull::class.java)
    }

    /**
     *   设置用户的品牌佩戴状态
     */
    fun setBrandWearStatus(fbUuid: String, fbWearStatus: Int, listener: ApiRespListener<Any>) {
        val params = mutableMapOf<String, Any>()
        params["fbUuid"] = fbUuid
        // fbWearStatus is sent as the caller's Int unchanged. No range is checked here.
        params["fbWearStatus"] = fbWearStatus
        request(path = "fansClub/fans/setBrandWearStatus", params = params, apiRespListener = listener, respJsonBeanClass = RespAnyOrNull::class.java)
    }

    // 单聊推荐位互动列表
    fun privateChatRecommendMemberChatUp(onlineTime: Long?, memberId: Int?, listener: ApiRespListener<ChatUpV3Info>) {
        // This map allows null values, unlike the others, because both arguments are nullable. The
        // "onlineTime" and "memberId" keys are always added, even when their value is null.
        val params = mutableMapOf<String, Any?>()
        params["onlineTime"] = onlineTime
        params["memberId"] = memberId
        // POST is passed explicitly here. The other write calls in this class leave requestType
        // out and use whatever default request() declares.
        request(path = "privateChat/recommendMemberChatUp", params = params, requestType = RequestType.POST, apiRespListener = listener, respJsonBeanClass = RespChatUpV3Info::class.java)
    }

}
