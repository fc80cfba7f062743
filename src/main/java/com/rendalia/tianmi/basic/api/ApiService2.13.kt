package com.rendalia.tianmi.basic.api

import androidx.lifecycle.Lifecycle
import com.rendalia.tianmi.basic.RespAnyOrNull
import com.rendalia.tianmi.bean.BestFriendsRankListInfo
import com.rendalia.tianmi.bean.HomeLiveRoomListInfo
import com.rendalia.tianmi.bean.PaoDaoInfo
import com.rendalia.tianmi.bean.RespBestFriendsRankListInfo
import com.rendalia.tianmi.bean.RespHomeLiveRoomListInfo
import com.rendalia.tianmi.bean.RespListPaoDaoInfo
import com.rendalia.tianmi.bean.RespZpResultInfo
import com.rendalia.tianmi.bean.ZpResultInfo
import com.rendalia.tianmi.bean.conversation.OnlineUserBean
import com.rendalia.tianmi.bean.conversation.OnlineUserBeanResp
import com.rendalia.tianmi.bean.game.GameInfo
import com.rendalia.tianmi.bean.game.RespGameInfo
import com.rendalia.tianmi.bean.live.RespRoomExtraInfo
import com.rendalia.tianmi.bean.live.RespRoomExtraListInfo
import com.rendalia.tianmi.bean.live.RoomExtraInfo
import com.rendalia.tianmi.bean.live.RoomManageUserBean
import com.rendalia.tianmi.bean.live.RoomManageUserBeanResp
import com.rendalia.tianmi.bean.live.RoomMemberListInfo
import com.rendalia.tianmi.bean.noble.NobleBagBean
import com.rendalia.tianmi.bean.noble.NobleBagBeanListResp
import com.rendalia.tianmi.bean.noble.NobleBagDetailsBean
import com.rendalia.tianmi.bean.noble.NobleBagDetailsBeanResp
import com.rendalia.tianmi.main.live.LiveController
import com.jiandanlangman.requester.Request
import com.jiandanlangman.requester.Requester

// Request methods for game sign-in, lucky draw, room lists and room management;
// each sends its parameters through Requester unless the lifecycle is already destroyed.
class ApiService2(private val lifecycle: Lifecycle) {

    fun gameFriendSignAwardNotice(
        timestamp: Long,
        listener: ApiRespListener<List<PaoDaoInfo>>
    ) {
        val params = mapOf("timestamp" to timestamp)

        val requestType = RequestType.GET
        val path = "game/friendSign/awardNotice"
        // The adapter is built before the lifecycle check, so it exists even when the method
        // returns without sending anything.
        val respListener = ApiRespListenerAdapter(lifecycle, listener)
        val getLifecycle = getLifecycle()
        // The state comes from getLifecycle(), not from the lifecycle passed to the constructor. A
        // null result compares unequal to DESTROYED, so the request is still sent. Only an
        // explicit DESTROYED state skips it, and then nothing is started and no response reaches
        // respListener.
        if (getLifecycle?.currentState != Lifecycle.State.DESTROYED) {
            // requestType is a local constant, so only one branch can run. Switching the HTTP verb
            // means editing that constant alone. respListener.tag is handed to Requester so the
            // request carries the adapter's tag.
            val request =
                if (requestType == RequestType.POST) Requester.post(path, respListener.tag)
                else Requester.get(path, respListener.tag)
            request.let {
                // mapOf keeps insertion order, so parameters are added in the order they are
                // listed. A key whose value is null is still passed to addParam with that null.
                for (key in params.keys) {
                    it.addParam(key, params[key])
                }
                // RespListPaoDaoInfo is the response class paired with a List<PaoDaoInfo>
                // listener. The same pair is used by gameLuckLotteryHistoryTip.
                it.start(RespListPaoDaoInfo::class.java, respListener)
            }
        }
    }

    fun gameFriendSignRanking(
        listener: ApiRespListener<BestFriendsRankListInfo>
    ) {
        // With an empty map the loop below adds nothing, so the GET carries only the path.
        val params = mapOf<String, Any?>()

        val requestType = RequestType.GET
        val path = "game/friendSign/ranking"
        val respListener = ApiRespListenerAdapter(lifecycle, listener)
        val getLifecycle = getLifecycle()
        if (getLifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request =
                if (requestType == RequestType.POST) Requester.post(path, respListener.tag)
                else Requester.get(path, respListener.tag)
            request.let {
                for (key in params.keys) {
                    it.addParam(key, params[key])
                }
                it.start(RespBestFriendsRankListInfo::class.java, respListener)
            }
        }
    }

    fun zpInfo(
        listener: ApiRespListener<GameInfo>
    ) {
        val params = mapOf<String, Any?>()

        val requestType = RequestType.GET
        val path = "game/luckLottery/zpInfo"
        val respListener = ApiRespListenerAdapter(lifecycle, listener)
        val getLifecycle = getLifecycle()
        if (getLifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request =
                if (requestType == RequestType.POST) Requester.post(path, respListener.tag)
                else Requester.get(path, respListener.tag)
            request.let {
                for (key in params.keys) {
                    it.addParam(key, params[key])
                }
                it.start(RespGameInfo::class.java, respListener)
            }
        }
    }
    fun zpLuckyDraw(
        id: Int,
        sourceType: Int,
        targetId: Int,
        listener: ApiRespListener<ZpResultInfo>
    ) {
        // anchorId is read from LiveController.roomInfo at call time, not passed by the caller. It
        // is null when there is no room info, no anchorInfo, or no id, and the draw is still
        // posted with that null value.
        val params = mapOf(
            "id" to id,
            "anchorId" to LiveController.roomInfo.value?.anchorInfo?.id,
            "sourceType" to sourceType,
            "targetId" to targetId
        )

        // This is the only POST in the lucky-draw group; zpInfo and the history tip use GET.
        val requestType = RequestType.POST
        val path = "game/luckLottery/zpLuckyDraw"
        val respListener = ApiRespListenerAdapter(lifecycle, listener)
        val getLifecycle = getLifecycle()
        if (getLifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request =
                if (requestType == RequestType.POST) Requester.post(path, respListener.tag)
                else Requester.get(path, respListener.tag)
            request.let {
                for (key in params.keys) {
                    it.addParam(key, params[key])
                }
                it.start(RespZpResultInfo::class.java, respListener)
            }
        }
    }
    fun gameLuckLotteryHistoryTip(
        timestamp: Long,
        listener: ApiRespListener<List<PaoDaoInfo>>
    ) {
        val params = mapOf("timestamp" to timestamp)

        val requestType = RequestType.GET
        val path = "game/luckLottery/zpLuckyDrawHistoryTip"
        val respListener = ApiRespListenerAdapter(lifecycle, listener)
        val getLifecycle = getLifecycle()
        if (getLifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request =
                if (requestType == RequestType.POST) Requester.post(path, respListener.tag)
                else Requester.get(path, respListener.tag)
            request.let {
                for (key in params.keys) {
                    it.addParam(key, params[key])
                }
                it.start(RespListPaoDaoInfo::class.java, respListener)
            }
        }
    }

    /**
     * Unlike the other methods, this one skips the lifecycle check, adds no parameters and does
     * not call start. The caller gets the Request back and must add parameters and start it,
     * passing its own tag.
     */
    fun buyVIP(tag: Any): Request {
        return Requester.post("vipApi/buyVip", tag)
    }

    /**
     * pageNo and pageSize go to the server as given; no range is checked here.
     */
    fun roomPageList(
        roomType: Int,
        pageNo: Int,
        pageSize: Int,
        listener: ApiRespListener<HomeLiveRoomListInfo>
    ) {
        val params = mapOf(
            "roomType" to roomType,
            "pageNo" to pageNo,
            "pageSize" to pageSize
        )

        val requestType = RequestType.POST
        val path = "room/page"
        val respListener = ApiRespListenerAdapter(lifecycle, listener)
        val getLifecycle = getLifecycle()
        if (getLifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request =
                if (requestType == RequestType.POST) Requester.post(path, respListener.tag)
                else Requester.get(path, respListener.tag)
            request.let {
                for (key in params.keys) {
                    it.addParam(key, params[key])
                }
                it.start(RespHomeLiveRoomListInfo::class.java, respListener)
            }
        }
    }

    /**
     * pageSize has a default but comes before listener. To keep the default of 3, callers must
     * pass listener by name, or positional arguments will shift.
     */
    fun roomTopMemberList(
        roomNo: String,
        pageSize: Int = 3,
        listener: ApiRespListener<RoomMemberListInfo>
    ) {
        // pageNo is fixed at 1, so this only ever fetches the first page. With the default
        // pageSize that is the top 3 members.
        val params = mapOf(
            "roomNo" to roomNo,
            "pageNo" to 1,
            "pageSize" to pageSize
        )

        val requestType = RequestType.POST
        val path = "room/roomMemberList"
        val respListener = ApiRespListenerAdapter(lifecycle, listener)
        val getLifecycle = getLifecycle()
        if (getLifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request =
                if (requestType == RequestType.POST) Requester.post(path, respListener.tag)
                else Requester.get(path, respListener.tag)
            request.let {
                for (key in params.keys) {
                    it.addParam(key, params[key])
                }
                // The response is parsed as RespRoomExtraListInfo while the listener expects
                // RoomMemberListInfo. Both must be changed together.
                it.start(RespRoomExtraListInfo::class.java, respListener)
            }
        }
    }

    fun roomExtraInfo(
        roomNo: String,
        listener: ApiRespListener<RoomExtraInfo>
    ) {
        val params = mapOf("roomNo" to roomNo)

        val requestType = RequestType.POST
        val path = "room/extraInfo"
        val respListener = ApiRespListenerAdapter(lifecycle, listener)
        val getLifecycle = getLifecycle()
        if (getLifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request =
                if (requestType == RequestType.POST) Requester.post(path, respListener.tag)
                else Requester.get(path, respListener.tag)
            request.let {
                for (key in params.keys) {
                    it.addParam(key, params[key])
                }
                it.start(RespRoomExtraInfo::class.java, respListener)
            }
        }
    }

    fun onlineFriend(
        pageNo: Int,
        pageSize: Int,
        listener: ApiRespListener<List<OnlineUserBean>>
    ) {
        val params = mapOf(
            "pageNo" to pageNo,
            "pageSize" to pageSize
        )

        val requestType = RequestType.POST
        val path = "privateChat/onlineFriend"
        val respListener = ApiRespListenerAdapter(lifecycle, listener)
        val getLifecycle = getLifecycle()
        if (getLifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request =
                if (requestType == RequestType.POST) Requester.post(path, respListener.tag)
                else Requester.get(path, respListener.tag)
            request.let {
                for (key in params.keys) {
                    it.addParam(key, params[key])
                }
                it.start(OnlineUserBeanResp::class.java, respListener)
            }
        }
    }

    /**
     * Only memberId is sent here, with no roomNo, unlike kickOutRoom, muteUser and cancelMuteUser.
     * cancelManager sends the same single parameter.
     */
    fun setManager(
        memberId: Int,
        listener: ApiRespListener<Any?>
    ) {
        val params = mapOf("memberId" to memberId)

        val requestType = RequestType.POST
        val path = "room/setManager"
        val respListener = ApiRespListenerAdapter(lifecycle, listener)
        val getLifecycle = getLifecycle()
        if (getLifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request =
                if (requestType == RequestType.POST) Requester.post(path, respListener.tag)
                else Requester.get(path, respListener.tag)
            request.let {
                for (key in params.keys) {
                    it.addParam(key, params[key])
                }
                // RespAnyOrNull pairs with ApiRespListener<Any?>, so callers of the management
                // calls get an untyped, possibly null result.
                it.start(RespAnyOrNull::class.java, respListener)
            }
        }
    }

    fun cancelManager(
        memberId: Int,
        listener: ApiRespListener<Any?>
    ) {
        val params = mapOf("memberId" to memberId)

        val requestType = RequestType.POST
        val path = "room/cancelManager"
        val respListener = ApiRespListenerAdapter(lifecycle, listener)
        val getLifecycle = getLifecycle()
        if (getLifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request =
                if (requestType == RequestType.POST) Requester.post(path, respListener.tag)
                else Requester.get(path, respListener.tag)
            request.let {
                for (key in params.keys) {
                    it.addParam(key, params[key])
                }
                it.start(RespAnyOrNull::class.java, respListener)
            }
        }
    }

    fun kickOutRoom(
        roomNo: String,
        memberId: Int,
        listener: ApiRespListener<Any?>
    ) {
        val params = mapOf(
            "roomNo" to roomNo,
            "memberId" to memberId
        )

        val requestType = RequestType.POST
        val path = "room/kickOutRoom"
        val respListener = ApiRespListenerAdapter(lifecycle, listener)
        val getLifecycle = getLifecycle()
        if (getLifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request =
                if (requestType == RequestType.POST) Requester.post(path, respListener.tag)
                else Requester.get(path, respListener.tag)
            request.let {
                for (key in params.keys) {
                    it.addParam(key, params[key])
                }
                it.start(RespAnyOrNull::class.java, respListener)
            }
        }
    }

    /**
     * muteUser and cancelMuteUser send identical parameters; only the path differs.
     */
    fun muteUser(roomNo: String, memberId: Int, listener: ApiRespListener<Any?>) {
        val params = mapOf(
            "roomNo" to roomNo,
            "memberId" to memberId
        )

        val requestType = RequestType.POST
        val path = "room/mute"
        val respListener = ApiRespListenerAdapter(lifecycle, listener)
        val getLifecycle = getLifecycle()
        if (getLifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request =
                if (requestType == RequestType.POST) Requester.post(path, respListener.tag)
                else Requester.get(path, respListener.tag)
            request.let {
                for (key in params.keys) {
                    it.addParam(key, params[key])
                }
                it.start(RespAnyOrNull::class.java, respListener)
            }
        }
    }

    fun cancelMuteUser(roomNo: String, memberId: Int, listener: ApiRespListener<Any?>) {
        val params = mapOf(
            "roomNo" to roomNo,
            "memberId" to memberId
        )

        val requestType = RequestType.POST
        val path = "room/cancelMute"
        val respListener = ApiRespListenerAdapter(lifecycle, listener)
        val getLifecycle = getLifecycle()
        if (getLifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request =
                if (requestType == RequestType.POST) Requester.post(path, respListener.tag)
                else Requester.get(path, respListener.tag)
            request.let {
                for (key in params.keys) {
                    it.addParam(key, params[key])
                }
                it.start(RespAnyOrNull::class.java, respListener)
            }
        }
    }
    fun equipmentApiTitleList(listener: ApiRespListener<List<NobleBagBean>>) {
        val params = mapOf<String, Any?>()

        val requestType = RequestType.GET
        val path = "equipmentApi/titleList"
        val respListener = ApiRespListenerAdapter(lifecycle, listener)
        val getLifecycle = getLifecycle()
        if (getLifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request =
                if (requestType == RequestType.POST) Requester.post(path, respListener.tag)
                else Requester.get(path, respListener.tag)
            request.let {
                for (key in params.keys) {
                    it.addParam(key, params[key])
                }
                it.start(NobleBagBeanListResp::class.java, respListener)
            }
        }
    }

    /**
     * expireFlag and equipmentType are forwarded as raw ints; their meaning is not checked here.
     */
    fun getMyEquipments(pageNo: Int,
                           pageSize: Int,
                           equipmentType: Int ,
                           expireFlag: Int,
                           listener: ApiRespListener<NobleBagDetailsBean>) {

        // The trailing comma after expireFlag is allowed in Kotlin and adds no entry.
        val params = mapOf(
            "pageNo" to pageNo,
            "pageSize" to pageSize,
            "equipmentType" to equipmentType,
            "expireFlag" to expireFlag,
        )

        val requestType = RequestType.POST
        val path = "equipmentApi/getMyEquipments"
        val respListener = ApiRespListenerAdapter(lifecycle, listener)
        val getLifecycle = getLifecycle()
        if (getLifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request =
                if (requestType == RequestType.POST) Requester.post(path, respListener.tag)
                else Requester.get(path, respListener.tag)
            request.let {
                for (key in params.keys) {
                    it.addParam(key, params[key])
                }
                it.start(NobleBagDetailsBeanResp::class.java, respListener)
            }
        }
    }
    /**
     * Only equipmentId is sent, and the result is untyped through RespAnyOrNull.
     */
    fun useEquipment(equipmentId: Int, listener: ApiRespListener<Any?>) {
        val params = mapOf("equipmentId" to equipmentId)

        val requestType = RequestType.POST
        val path = "equipmentApi/useEquipment"
        val respListener = ApiRespListenerAdapter(lifecycle, listener)
        val getLifecycle = getLifecycle()
        if (getLifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request =
                if (requestType == RequestType.POST) Requester.post(path, respListener.tag)
                else Requester.get(path, respListener.tag)
            request.let {
                for (key in params.keys) {
                    it.addParam(key, params[key])
                }
                it.start(RespAnyOrNull::class.java, respListener)
            }
        }
    }

    /**
     * No roomNo or memberId is sent, so the server decides which room's managers are listed.
     * Paging values are passed through unchanged.
     */
    fun roomManagerList(pageNo: Int,
                        pageSize: Int,
                        listener: ApiRespListener<List<RoomManageUserBean>>) {
        val params = mapOf(
            "pageNo" to pageNo,
            "pageSize" to pageSize
        )

        val requestType = RequestType.POST
        val path = "room/roomManagerList"
        val respListener = ApiRespListenerAdapter(lifecycle, listener)
        val getLifecycle = getLifecycle()
        if (getLifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request =
                if (requestType == RequestType.POST) Requester.post(path, respListener.tag)
                else Requester.get(path, respListener.tag)
            request.let {
                for (key in params.keys) {
                    it.addParam(key, params[key])
                }
                it.start(RoomManageUserBeanResp::class.java, respListener)
            }
        }
    }

}
