package com.rendalia.tianmi.basic.api

import androidx.lifecycle.Lifecycle
import com.rendalia.tianmi.basic.RespAnyOrNull
import com.rendalia.tianmi.bean.PaoDaoInfo
import com.rendalia.tianmi.bean.RespListPaoDaoInfo
import com.rendalia.tianmi.bean.RespZpResultInfo
import com.rendalia.tianmi.bean.ZpResultInfo
import com.rendalia.tianmi.bean.game.GameHistoryBean
import com.rendalia.tianmi.bean.game.GameHistoryBeanResp
import com.rendalia.tianmi.bean.game.GameInfo
import com.rendalia.tianmi.bean.game.GameMainBean
import com.rendalia.tianmi.bean.game.GameMainBeanResp
import com.rendalia.tianmi.bean.game.GameWeekBean
import com.rendalia.tianmi.bean.game.GameWeekBeanResp
import com.rendalia.tianmi.bean.game.RespGameInfo
import com.rendalia.tianmi.bean.hd.love.LoveHistoryBean
import com.rendalia.tianmi.bean.hd.love.LoveHistoryBeanResp
import com.rendalia.tianmi.bean.hd.love.LoveHistoryDiaryBean
import com.rendalia.tianmi.bean.hd.love.LoveHistoryDiaryBeanListResp
import com.rendalia.tianmi.bean.hd.love.LoveHutDetailsBean
import com.rendalia.tianmi.bean.hd.love.LoveHutDetailsBeanResp
import com.rendalia.tianmi.bean.hd.love.LoveLevelBoxBean
import com.rendalia.tianmi.bean.hd.love.LoveLevelBoxListResp
import com.rendalia.tianmi.bean.hd.love.RewardItemBeanResp
import com.rendalia.tianmi.bean.noble.NobleDetailsBean
import com.rendalia.tianmi.bean.noble.NobleDetailsBeanResp
import com.rendalia.tianmi.bean.noble.NoblePrivilegeBean
import com.rendalia.tianmi.bean.noble.NoblePrivilegeBeanResp
import com.rendalia.tianmi.main.live.LiveController
import com.jiandanlangman.requester.Request
import com.jiandanlangman.requester.Requester

/**
 * A null lifecycle means requests are always sent, because the destroyed check below never
 * matches.
 */
class ApiService2(val lifecycle: Lifecycle?) {

    // Sends the request unless the owning lifecycle has already been destroyed.
    private fun <T> request(path: String, params: Map<String, Any?>, type: RequestType, respClass: Class<*>, listener: ApiRespListener<T>) {
        // The adapter is built first because its tag is attached to the request below, tying the
        // request to this listener and lifecycle.
        val respListener: RequesterRespListener = ApiRespListenerAdapter(lifecycle, listener)
        // When the owner is already destroyed, nothing is sent and the listener is never called
        // back, so callers must not wait on a reply in that case.
        if (lifecycle?.currentState == Lifecycle.State.DESTROYED) return
        // Any type other than POST goes out as GET.
        val request: Request = if (type == RequestType.POST) {
            Requester.post(path, respListener.tag)
        } else {
            Requester.get(path, respListener.tag)
        }
        // Every entry is passed on, including null values such as a missing anchorId; this loop
        // filters nothing.
        for (key in params.keys) {
            request.addParam(key, params[key])
        }
        // The response class is not checked against T here, so each caller must pair a wrapper
        // class with a listener of the matching payload type.
        request.start(respClass, respListener)
    }

    fun eggInfo(listener: ApiRespListener<GameInfo>) {
        request("game/smashGoldenEggs/info", emptyMap(), RequestType.GET, RespGameInfo::class.java, listener)
    }

    fun eggDraw(id: Int, sourceType: Int, targetId: Int, listener: ApiRespListener<ZpResultInfo>) {
        // This is null when there is no current room or anchor, and the draw is still sent with a
        // null anchorId.
        val anchorId = LiveController.getRoomInfo().value?.anchorInfo?.id
        val params = mapOf(
            "id" to id,
            "anchorId" to anchorId,
            "sourceType" to sourceType,
            "targetId" to targetId
        )
        request("game/smashGoldenEggs/draw", params, RequestType.POST, RespZpResultInfo::class.java, listener)
    }
    fun eggHistoryTip(timestamp: Long, listener: ApiRespListener<List<PaoDaoInfo>>) {
        val params = mapOf(
            "timestamp" to timestamp
        )
        request("game/smashGoldenEggs/drawHistoryTip", params, RequestType.GET, RespListPaoDaoInfo::class.java, listener)
    }

    fun eggRank(listener: ApiRespListener<List<GameWeekBean>>) {
        request("game/smashGoldenEggs/weekRank", emptyMap(), RequestType.GET, GameWeekBeanResp::class.java, listener)
    }

    /**
     * pageNo and pageSize are forwarded unchanged, so any range limits are left to the server.
     */
    fun eggHistory(rangeType:Int,pageNo:Int,pageSize:Int,listener: ApiRespListener<List<GameHistoryBean>>) {
        val params= mapOf(
            "rangeType" to rangeType,
            "pageNo" to pageNo,
            "pageSize" to pageSize
        )
        request("game/smashGoldenEggs/record", params, RequestType.GET, GameHistoryBeanResp::class.java, listener)
    }

    fun reportGameResult(sourceType: Int, gameType: Int, gameResult: String, targetId: Int, listener: ApiRespListener<Any>) {
        val params = mapOf(
            "sourceType" to sourceType,
            "gameType" to gameType,
            "gameResult" to gameResult,
            "targetId" to targetId
        )
        request("game/littleGames/reportGameResult", params, RequestType.POST, RespAnyOrNull::class.java, listener)
    }

    fun getGameIsCooling(gameType: Int, listener: ApiRespListener<Any>) {
        val params = mapOf(
            "gameType" to gameType
        )
        request("game/littleGames/getGameIsCooling", params, RequestType.GET, RespAnyOrNull::class.java, listener)
    }

    fun gamesList(sourceType: Int, listener: ApiRespListener<List<GameMainBean>>) {
        val params = mapOf(
            "sourceType" to sourceType
        )
        request("game/luckLottery/gamesList", params, RequestType.GET, GameMainBeanResp::class.java, listener)
    }

    fun nobleInfo(listener: ApiRespListener<NobleDetailsBean>) {
        request("noble/nobleInfo", emptyMap(), RequestType.GET, NobleDetailsBeanResp::class.java, listener)
    }

    fun privilegeList(nobleLevel: Int, listener: ApiRespListener<NoblePrivilegeBean>) {
        val params = mapOf(
            "nobleLevel" to nobleLevel
        )
        request("noble/privilegeList", params, RequestType.GET, NoblePrivilegeBeanResp::class.java, listener)
    }

    /**
     * Only flags given as non-null are sent; type is always sent. For example, chatUpEnable = 1
     * and type = 2 send just chatUpEnable=1 and type=2.
     */
    fun noblePrivacySet(invisibleEnable: Int? = null, chatUpEnable: Int? = null, nobleEnable: Int? = null, financeLevelEnable: Int? = null, type: Int, listener: ApiRespListener<Any>) {
        // A LinkedHashMap keeps the insertion order, so parameters are added to the request in the
        // order written below.
        val params = LinkedHashMap<String, Any?>()
        invisibleEnable?.let { params["invisibleEnable"] = it }
        chatUpEnable?.let { params["chatUpEnable"] = it }
        nobleEnable?.let { params["nobleEnable"] = it }
        financeLevelEnable?.let { params["financeLevelEnable"] = it }
        params["type"] = type
        request("noble/privacySet", params, RequestType.POST, RespAnyOrNull::class.java, listener)
    }

    fun loveMyHomeInfo(homeUuid: String, listener: ApiRespListener<LoveHutDetailsBean>) {
        val params = mapOf(
            "homeUuid" to homeUuid
        )
        request("game/loveHome/myHomeInfo", params, RequestType.GET, LoveHutDetailsBeanResp::class.java, listener)
    }

    fun loveBuildHomeRecord(homeUuid: String, pageNo: Int, pageSize: Int, listener: ApiRespListener<List<LoveHistoryBean>>) {
        val params = mapOf(
            "homeUuid" to homeUuid,
            "pageNo" to pageNo,
            "pageSize" to pageSize
        )
        request("game/loveHome/buildHomeRecord", params, RequestType.GET, LoveHistoryBeanResp::class.java, listener)
    }

    fun loveHomeDiary(homeUuid: String, pageNo: Int, pageSize: Int, listener: ApiRespListener<List<LoveHistoryDiaryBean>>) {
        val params = mapOf(
            "homeUuid" to homeUuid,
            "pageNo" to pageNo,
            "pageSize" to pageSize
        )
        request("game/loveHome/homeDiary", params, RequestType.GET, LoveHistoryDiaryBeanListResp::class.java, listener)
    }

    fun loveHomePreciousRecord(homeUuid: String, listener: ApiRespListener<List<LoveLevelBoxBean>>) {
        val params = mapOf(
            "homeUuid" to homeUuid
        )
        request("game/loveHome/homePreciousRecord", params, RequestType.GET, LoveLevelBoxListResp::class.java, listener)
    }

    /**
     * The listener receives a single reward item rather than a list.
     */
    fun loveOpenHutBox(homeUuid: String, boxId: Int, listener: ApiRespListener<LoveLevelBoxBean.RewardItemBean>) {
        val params = mapOf(
            "homeUuid" to homeUuid,
            "boxId" to boxId
        )
        request("game/loveHome/openHutBox", params, RequestType.POST, RewardItemBeanResp::class.java, listener)
    }

}
