package com.rendalia.tianmi.basic.api

import androidx.lifecycle.Lifecycle
import com.rendalia.tianmi.basic.RespAnyOrNull
import com.rendalia.tianmi.bean.GameMiningBaseInfo
import com.rendalia.tianmi.bean.GameMiningHistoryInfo
import com.rendalia.tianmi.bean.GameResultInfo
import com.rendalia.tianmi.bean.PaoDaoInfo
import com.rendalia.tianmi.bean.RespGameMiningBaseInfo
import com.rendalia.tianmi.bean.RespGameResultInfo
import com.rendalia.tianmi.bean.RespListGameMiningHistoryInfo
import com.rendalia.tianmi.bean.RespListPaoDaoInfo
import com.rendalia.tianmi.bean.RespListSelfMiningPlayHistoryInfo
import com.rendalia.tianmi.bean.RespSelfMiningPlayingInfo
import com.rendalia.tianmi.bean.SelfMiningPlayHistoryInfo
import com.rendalia.tianmi.bean.SelfMiningPlayingInfo
import com.rendalia.tianmi.bean.chatup.ChatUpCoverBean
import com.rendalia.tianmi.bean.chatup.RespChatUpCoverBean
import com.rendalia.tianmi.bean.game.DayGrandPrizeBean
import com.rendalia.tianmi.bean.game.DayGrandPrizeBeanResp
import com.rendalia.tianmi.bean.game.GameWeekBean
import com.rendalia.tianmi.bean.game.GameWeekBeanResp
import com.rendalia.tianmi.bean.game.OpenHistoryBean
import com.rendalia.tianmi.bean.game.OpenHistoryBeanResp
import com.rendalia.tianmi.bean.live.LiveUserInfoBean
import com.rendalia.tianmi.bean.live.LiveUserInfoBeanResp
import com.rendalia.tianmi.bean.live.RoomContentBean
import com.rendalia.tianmi.bean.live.RoomContributionUserBean
import com.rendalia.tianmi.bean.live.RoomContributionUserBeanResp
import com.rendalia.tianmi.bean.live.RoomUserBeanResp
import com.rendalia.tianmi.bean.personal.BannerBean
import com.rendalia.tianmi.bean.personal.RespListBannerBean
import com.jiandanlangman.requester.Request
import com.jiandanlangman.requester.Requester

/**
 * Each endpoint wraps its listener in ApiRespListenerAdapter with this same lifecycle. A null
 * lifecycle means requests are never skipped.
 */
class ApiService2(val lifecycle: Lifecycle?) {

    /**
     * Builds and starts a request for [path], unless the owning lifecycle is already destroyed.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <R> send(path: String, params: Map<String, Any?>, listener: RequesterRespListener, type: RequestType = RequestType.POST, respType: Class<R>) {
        // A null lifecycle makes this check true, so the request is sent. When the state is
        // DESTROYED, nothing is sent and the listener is never called, not even with an error.
        if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            // Any type other than POST is sent as GET.
            val request: Request = if (type == RequestType.POST) {
                Requester.post(path, listener.tag)
            } else {
                Requester.get(path, listener.tag)
            }
            // Every entry is added, including null values. mapOf keeps insertion order, so
            // parameters are added in the order each endpoint lists them.
            for (key in params.keys) {
                request.addParam(key, params[key])
            }
            // This cast is unchecked because generics are erased. Nothing verifies that the
            // listener accepts R; respType alone decides the class that is parsed and handed to
            // it.
            request.start(respType, listener as (R) -> Unit)
        }
    }

    /**
     * Sent as GET, so roomNo travels as a request parameter rather than a body field.
     */
    fun roomBannerList(roomNo: String, listener: ApiRespListener<List<BannerBean>>) =
        send("version/roomBannerList", params = mapOf("roomNo" to roomNo), listener = ApiRespListenerAdapter(lifecycle, listener), type = RequestType.GET, respType = RespListBannerBean::class.java)


    /**
     * No type is given, so this uses the POST default. The page fields are passed through
     * unvalidated.
     */
    fun roomMemberList(roomNo: String, pageNo: Int, pageSize: Int, listener: ApiRespListener<RoomContentBean>) = send("room/roomMemberList", params = mapOf("roomNo" to roomNo, "pageNo" to pageNo, "pageSize" to pageSize), listener = ApiRespListenerAdapter(lifecycle, listener), respType = RoomUserBeanResp::class.java)

    fun roomMemberRanking(type: Int, roomNo: String, anchorId: String, listener: ApiRespListener<List<RoomContributionUserBean>>) = send("gift/roomMemberRanking", params = mapOf("type" to type, "roomNo" to roomNo, "anchorId" to anchorId), listener = ApiRespListenerAdapter(lifecycle, listener), respType = RoomContributionUserBeanResp::class.java)

    fun roomMemberDetail(roomNo: String, memberId: Int, listener: ApiRespListener<LiveUserInfoBean>) = send("room/memberDetail", params = mapOf("roomNo" to roomNo, "memberId" to memberId), listener = ApiRespListenerAdapter(lifecycle, listener), type = RequestType.GET, respType = LiveUserInfoBeanResp::class.java)

    /**
     * RespAnyOrNull is used because only success or failure matters here, not the payload.
     */
    fun notUseEquipment(equipmentId: Int, listener: ApiRespListener<Any?>) = send("equipmentApi/notUseEquipment", params = mapOf("equipmentId" to equipmentId), listener = ApiRespListenerAdapter(lifecycle, listener), respType = RespAnyOrNull::class.java)


    /**
     * Sent as POST with no parameters. The path keeps its leading slash exactly as written.
     */
    fun sendCustomerMsg(listener: ApiRespListener<Any?>) = send("/privateChat/sendCustomerMsg", params = emptyMap<String, Any?>(), listener = ApiRespListenerAdapter(lifecycle, listener), respType = RespAnyOrNull::class.java)

    fun coverList(listener: ApiRespListener<List<ChatUpCoverBean>>) = send("privateChat/coverList", params = emptyMap<String, Any?>(), listener = ApiRespListenerAdapter(lifecycle, listener), type = RequestType.GET, respType = RespChatUpCoverBean::class.java)

    fun chatUpCoverSet(coverUrl: String, coverType: Int, listener: ApiRespListener<Any?>) = send("privateChat/chatUpCoverSet", params = mapOf("coverUrl" to coverUrl, "coverType" to coverType), listener = ApiRespListenerAdapter(lifecycle, listener), respType = RespAnyOrNull::class.java)


    /**
     * timestamp and lastRecordId are passed as given. Neither is checked here, so zero or negative
     * values reach the server unchanged.
     */
    fun gameGoldenMinerAwardHistoryTip(timestamp: Long,lastRecordId:Int, listener: ApiRespListener<List<PaoDaoInfo>>) = send("game/goldenMiner/awardHistoryTip", type = RequestType.GET, params = mapOf("timestamp" to timestamp, "lastRecordId" to lastRecordId), listener = ApiRespListenerAdapter(lifecycle, listener), respType = RespListPaoDaoInfo::class.java)

    fun gameGoldenMinerOpenAwardHistory(listener: ApiRespListener<List<GameMiningHistoryInfo>>) = send("game/goldenMiner/openAwardHistory", type = RequestType.GET, params = emptyMap<String, Any?>(), listener = ApiRespListenerAdapter(lifecycle, listener), respType = RespListGameMiningHistoryInfo::class.java)

    /**
     * Uses POST like the other paged queries in this class. rangeType is forwarded as an untyped
     * Int.
     */
    fun gameGoldenMinerMemberAwardHistory(rangeType: Int, pageNo: Int, pageSize: Int, listener: ApiRespListener<List<SelfMiningPlayHistoryInfo>>) = send("game/goldenMiner/memberAwardhistory", params = mapOf("rangeType" to rangeType, "pageNo" to pageNo, "pageSize" to pageSize), listener = ApiRespListenerAdapter(lifecycle, listener), respType = RespListSelfMiningPlayHistoryInfo::class.java)


    fun gameGoldenMinerBaseInfo(listener: ApiRespListener<GameMiningBaseInfo>) = send("game/goldenMiner/baseInfo", type = RequestType.GET, params = emptyMap<String, Any?>(), listener = ApiRespListenerAdapter(lifecycle, listener), respType = RespGameMiningBaseInfo::class.java)

    fun gameGoldenMinerBetInfo(listener: ApiRespListener<SelfMiningPlayingInfo>) = send("game/goldenMiner/betInfo", type = RequestType.GET, params = emptyMap<String, Any?>(), listener = ApiRespListenerAdapter(lifecycle, listener), respType = RespSelfMiningPlayingInfo::class.java)

    /**
     * Uses POST. id, awardId and buttonId are sent together in one request, with no local checks.
     */
    fun gameGoldenMinerBet(id: Int, awardId: Int, buttonId: Int, listener: ApiRespListener<SelfMiningPlayingInfo>) = send("game/goldenMiner/bet", params = mapOf("id" to id, "awardId" to awardId, "buttonId" to buttonId), listener = ApiRespListenerAdapter(lifecycle, listener), respType = RespSelfMiningPlayingInfo::class.java)

    /**
     * The response type differs from gameGoldenMinerBet even though both take an id.
     */
    fun gameGoldenMinerLotteryResult(id: Int, listener: ApiRespListener<GameResultInfo>) = send("game/goldenMiner/lotteryResult", params = mapOf("id" to id), listener = ApiRespListenerAdapter(lifecycle, listener), respType = RespGameResultInfo::class.java)

    fun grandPrize( listener: ApiRespListener<DayGrandPrizeBean>) = send("game/luckLottery/todayBigPrize", params = emptyMap<String, Any?>(), listener = ApiRespListenerAdapter(lifecycle, listener),type = RequestType.GET, respType = DayGrandPrizeBeanResp::class.java)


    fun gameWeek(listener: ApiRespListener<List<GameWeekBean>>)= send("game/luckLottery/weekRank", params = emptyMap<String, Any?>(), listener = ApiRespListenerAdapter(lifecycle, listener),type = RequestType.GET, respType = GameWeekBeanResp::class.java)

    fun openPrizeHistory(listener: ApiRespListener<List<OpenHistoryBean>>)= send("game/luckLottery/openAwardHistory", params = emptyMap<String, Any?>(), listener = ApiRespListenerAdapter(lifecycle, listener), type = RequestType.GET, respType = OpenHistoryBeanResp::class.java)

}
