package com.rendalia.tianmi.basic.api

import androidx.lifecycle.Lifecycle
import com.rendalia.tianmi.basic.RespAnyOrNull
import com.rendalia.tianmi.bean.HDHouseInfo
import com.rendalia.tianmi.bean.HDQiXiStateInfo
import com.rendalia.tianmi.bean.HDStateInfo
import com.rendalia.tianmi.bean.RespHDQiXiStateInfo
import com.rendalia.tianmi.bean.RespHDStateInfo
import com.rendalia.tianmi.bean.RespListHDHouseInfo
import com.rendalia.tianmi.bean.group.GroupEnterInfo
import com.rendalia.tianmi.bean.group.GroupOnlineMemberInfo
import com.rendalia.tianmi.bean.group.RespGroupEnterInfoOrNull
import com.rendalia.tianmi.bean.group.RespListGroupOnlineMemberInfo
import com.rendalia.tianmi.bean.hd.GqDetailInfo
import com.rendalia.tianmi.bean.hd.HDGqStateInfo
import com.rendalia.tianmi.bean.hd.HDZqStateInfo
import com.rendalia.tianmi.bean.hd.RespGqDetailInfo
import com.rendalia.tianmi.bean.hd.RespHDGqStateInfo
import com.rendalia.tianmi.bean.hd.RespHDZqStateInfo
import com.rendalia.tianmi.bean.hd.RespZqDetailInfo
import com.rendalia.tianmi.bean.hd.ZqDetailInfo
import com.rendalia.tianmi.bean.voice.RespSeatInfo
import com.rendalia.tianmi.bean.voice.SeatInfo
import com.jiandanlangman.requester.Requester

/*
 * Request functions for dragon boat, love home and family voice mic actions.
 * Each one builds a parameter map, picks POST or GET and starts the request
 * unless the lifecycle is destroyed.
 */
class ApiService2(val lifecycle: Lifecycle?) {

    /**
     * The listener is typed Any?, so a caller learns only whether the award request succeeded,
     * with no typed payload.
     */
    fun gameDragonBoatReceiveMissionAward(
        memberId: Int?,
        missionType: Int,
        listener: ApiRespListener<Any?>
    ) {
        // memberId is nullable here. A null still goes into the map and is handed to addParam as
        // null rather than being dropped.
        val params = mapOf(
            "memberId" to memberId,
            "missionType" to missionType,
        )
        val requestType = RequestType.POST
        // The adapter is created before the state check because its tag is handed to Requester
        // when the request object is made.
        val realListener = ApiRespListenerAdapter(lifecycle, listener)
        // A null lifecycle compares unequal to DESTROYED, so a service built without one always
        // sends the request. Once the lifecycle is destroyed nothing is sent, and this method
        // itself never calls the listener back.
        if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            // requestType is a fixed local just above, so only one branch ever runs here. Changing
            // that constant is the one place that switches this call between POST and GET.
            val request = if (requestType == RequestType.POST) Requester.post("game/dragonBoat/receiveMissionAward", realListener.tag)
            else Requester.get("game/dragonBoat/receiveMissionAward", realListener.tag)
            // mapOf keeps insertion order, so parameters are added in the order they are written
            // in the map above.
            params.forEach {
                request.addParam(it.key, it.value)
            }
            request.start(RespAnyOrNull::class.java, realListener)
        }
    }

    fun gameDragonBoatGq(memberId: Int, listener: ApiRespListener<HDGqStateInfo?>) {
        val params = mapOf(
            "memberId" to memberId,
        )
        val requestType = RequestType.GET
        val realListener = ApiRespListenerAdapter(lifecycle, listener)
        if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request = if (requestType == RequestType.POST) Requester.post("game/dragonBoat/chatIcon/gb", realListener.tag)
            else Requester.get("game/dragonBoat/chatIcon/gb", realListener.tag)
            params.forEach {
                request.addParam(it.key, it.value)
            }
            request.start(RespHDGqStateInfo::class.java, realListener)
        }
    }

    /**
     * This shares "game/dragonBoat/cpDetail" with gameDragonBoatCpDetail. Only the response class
     * differs, so the two read the same reply into different types.
     */
    fun gameDragonBoatCpDetailGq(
        memberId: Int,
        listener: ApiRespListener<GqDetailInfo?>
    ) {
        val params = mapOf(
            "memberId" to memberId,
        )
        val requestType = RequestType.GET
        val realListener = ApiRespListenerAdapter(lifecycle, listener)
        if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request = if (requestType == RequestType.POST) Requester.post("game/dragonBoat/cpDetail", realListener.tag)
            else Requester.get("game/dragonBoat/cpDetail", realListener.tag)
            params.forEach {
                request.addParam(it.key, it.value)
            }
            request.start(RespGqDetailInfo::class.java, realListener)
        }
    }

    /**
     * dbUuid and boxId are posted together as given, with no local check on either value.
     */
    fun gameHdGqOpenBox(dbUuid: String, boxId: Int, listener: ApiRespListener<Any?>) {
        val params = mapOf(
            "dbUuid" to dbUuid,
            "boxId" to boxId,
        )
        val requestType = RequestType.POST
        val realListener = ApiRespListenerAdapter(lifecycle, listener)
        if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request = if (requestType == RequestType.POST) Requester.post("game/dragonBoat/openBox", realListener.tag)
            else Requester.get("game/dragonBoat/openBox", realListener.tag)
            params.forEach {
                request.addParam(it.key, it.value)
            }
            request.start(RespAnyOrNull::class.java, realListener)
        }
    }

    /**
     * This uses the same path as gameDragonBoatCpDetailGq but parses the reply as
     * RespZqDetailInfo, and it accepts a null memberId.
     */
    fun gameDragonBoatCpDetail(
        memberId: Int?,
        listener: ApiRespListener<ZqDetailInfo?>
    ) {
        val params = mapOf(
            "memberId" to memberId,
        )
        val requestType = RequestType.GET
        val realListener = ApiRespListenerAdapter(lifecycle, listener)
        if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request = if (requestType == RequestType.POST) Requester.post("game/dragonBoat/cpDetail", realListener.tag)
            else Requester.get("game/dragonBoat/cpDetail", realListener.tag)
            params.forEach {
                request.addParam(it.key, it.value)
            }
            request.start(RespZqDetailInfo::class.java, realListener)
        }
    }

    fun gameDragonBoatZqPrivateChatIcon(
        memberId: Int,
        listener: ApiRespListener<HDZqStateInfo?>
    ) {
        val params = mapOf(
            "memberId" to memberId,
        )
        val requestType = RequestType.GET
        val realListener = ApiRespListenerAdapter(lifecycle, listener)
        if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request = if (requestType == RequestType.POST) Requester.post("game/dragonBoat/chatIcon/zq", realListener.tag)
            else Requester.get("game/dragonBoat/chatIcon/zq", realListener.tag)
            params.forEach {
                request.addParam(it.key, it.value)
            }
            request.start(RespHDZqStateInfo::class.java, realListener)
        }
    }

    fun gameDragonBoatQxPrivateChatIcon(
        memberId: Int,
        listener: ApiRespListener<HDQiXiStateInfo?>
    ) {
        val params = mapOf(
            "memberId" to memberId,
        )
        val requestType = RequestType.GET
        val realListener = ApiRespListenerAdapter(lifecycle, listener)
        if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request = if (requestType == RequestType.POST) Requester.post("game/dragonBoat/qxPrivateChatIcon", realListener.tag)
            else Requester.get("game/dragonBoat/qxPrivateChatIcon", realListener.tag)
            params.forEach {
                request.addParam(it.key, it.value)
            }
            request.start(RespHDQiXiStateInfo::class.java, realListener)
        }
    }

    /**
     * The other member's id is sent as otherMemberId, not memberId like the dragon boat calls.
     */
    fun loveHomeHome1v1Entrance(
        otherMemberId: Int,
        listener: ApiRespListener<HDStateInfo?>
    ) {
        val params = mapOf(
            "otherMemberId" to otherMemberId,
        )
        val requestType = RequestType.GET
        val realListener = ApiRespListenerAdapter(lifecycle, listener)
        if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request = if (requestType == RequestType.POST) Requester.post("game/loveHome/home1v1Entrance", realListener.tag)
            else Requester.get("game/loveHome/home1v1Entrance", realListener.tag)
            params.forEach {
                request.addParam(it.key, it.value)
            }
            request.start(RespHDStateInfo::class.java, realListener)
        }
    }

    /**
     * pageNo and pageSize are passed through unchecked, so zero or negative values reach the
     * server as given.
     */
    fun loveHomeMyHomeList(pageNo: Int, pageSize: Int, listener: ApiRespListener<List<HDHouseInfo>?>) {
        val params = mapOf(
            "pageNo" to pageNo,
            "pageSize" to pageSize,
        )
        val requestType = RequestType.GET
        val realListener = ApiRespListenerAdapter(lifecycle, listener)
        if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request = if (requestType == RequestType.POST) Requester.post("game/loveHome/myHomeList", realListener.tag)
            else Requester.get("game/loveHome/myHomeList", realListener.tag)
            params.forEach {
                request.addParam(it.key, it.value)
            }
            request.start(RespListHDHouseInfo::class.java, realListener)
        }
    }

    /**
     * lockMic and unlockMic send the same single micIndex parameter; only the path differs.
     */
    fun familyVoiceLockMic(micIndex: Int, listener: ApiRespListener<Any?>) {
        val params = mapOf(
            "micIndex" to micIndex,
        )
        val requestType = RequestType.POST
        val realListener = ApiRespListenerAdapter(lifecycle, listener)
        if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request = if (requestType == RequestType.POST) Requester.post("familyVoice/lockMic", realListener.tag)
            else Requester.get("familyVoice/lockMic", realListener.tag)
            params.forEach {
                request.addParam(it.key, it.value)
            }
            request.start(RespAnyOrNull::class.java, realListener)
        }
    }

    fun familyVoiceUnlockMic(micIndex: Int, listener: ApiRespListener<Any?>) {
        val params = mapOf(
            "micIndex" to micIndex,
        )
        val requestType = RequestType.POST
        val realListener = ApiRespListenerAdapter(lifecycle, listener)
        if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request = if (requestType == RequestType.POST) Requester.post("familyVoice/unlockMic", realListener.tag)
            else Requester.get("familyVoice/unlockMic", realListener.tag)
            params.forEach {
                request.addParam(it.key, it.value)
            }
            request.start(RespAnyOrNull::class.java, realListener)
        }
    }

    fun familyVoiceRefuseMicInvite(familyId: Int, inviteId: Int, listener: ApiRespListener<Any?>) {
        val params = mapOf(
            "familyId" to familyId,
            "inviteId" to inviteId,
        )
        val requestType = RequestType.POST
        val realListener = ApiRespListenerAdapter(lifecycle, listener)
        if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request = if (requestType == RequestType.POST) Requester.post("familyVoice/refuseMicInvite", realListener.tag)
            else Requester.get("familyVoice/refuseMicInvite", realListener.tag)
            params.forEach {
                request.addParam(it.key, it.value)
            }
            request.start(RespAnyOrNull::class.java, realListener)
        }
    }

    /**
     * This takes the same familyId and inviteId as familyVoiceRefuseMicInvite, but expects a
     * SeatInfo back instead of an untyped reply.
     */
    fun familyVoiceAcceptMicInvite(familyId: Int, inviteId: Int, listener: ApiRespListener<SeatInfo?>) {
        val params = mapOf(
            "familyId" to familyId,
            "inviteId" to inviteId,
        )
        val requestType = RequestType.POST
        val realListener = ApiRespListenerAdapter(lifecycle, listener)
        if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request = if (requestType == RequestType.POST) Requester.post("familyVoice/acceptMicInvite", realListener.tag)
            else Requester.get("familyVoice/acceptMicInvite", realListener.tag)
            params.forEach {
                request.addParam(it.key, it.value)
            }
            request.start(RespSeatInfo::class.java, realListener)
        }
    }

    /**
     * Only the invited member's id is sent; unlike the accept and refuse calls, no familyId goes
     * with it.
     */
    fun familyVoiceInviteConnectMic(inviteMemberId: Int, listener: ApiRespListener<Any?>) {
        val params = mapOf(
            "inviteMemberId" to inviteMemberId,
        )
        val requestType = RequestType.POST
        val realListener = ApiRespListenerAdapter(lifecycle, listener)
        if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request = if (requestType == RequestType.POST) Requester.post("familyVoice/inviteConnectMic", realListener.tag)
            else Requester.get("familyVoice/inviteConnectMic", realListener.tag)
            params.forEach {
                request.addParam(it.key, it.value)
            }
            request.start(RespAnyOrNull::class.java, realListener)
        }
    }

    /**
     * Cancelling an application sends only familyId, with no member or invite id.
     */
    fun familyVoiceCancelMicApply(familyId: Int, listener: ApiRespListener<Any?>) {
        val params = mapOf(
            "familyId" to familyId,
        )
        val requestType = RequestType.POST
        val realListener = ApiRespListenerAdapter(lifecycle, listener)
        if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request = if (requestType == RequestType.POST) Requester.post("familyVoice/cancelMicApply", realListener.tag)
            else Requester.get("familyVoice/cancelMicApply", realListener.tag)
            params.forEach {
                request.addParam(it.key, it.value)
            }
            request.start(RespAnyOrNull::class.java, realListener)
        }
    }

    fun familyVoiceOnlineMemberList(
        familyId: Int,
        pageNo: Int,
        pageSize: Int,
        listener: ApiRespListener<List<GroupOnlineMemberInfo>?>
    ) {
        val params = mapOf(
            "familyId" to familyId,
            "pageNo" to pageNo,
            "pageSize" to pageSize,
        )
        // This paged list goes out as POST, unlike loveHomeMyHomeList, which pages with GET.
        val requestType = RequestType.POST
        val realListener = ApiRespListenerAdapter(lifecycle, listener)
        if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request = if (requestType == RequestType.POST) Requester.post("familyVoice/onlineMemberList", realListener.tag)
            else Requester.get("familyVoice/onlineMemberList", realListener.tag)
            params.forEach {
                request.addParam(it.key, it.value)
            }
            request.start(RespListGroupOnlineMemberInfo::class.java, realListener)
        }
    }

    /**
     * This posts to the same "familyVoice/setting" path as familyVoiceSettingAutoAcceptAudit,
     * carrying only voiceEnable. This variant reads the reply as GroupEnterInfo, while the other
     * types it as Any?.
     */
    fun familyVoiceSettingVoiceEnable(voiceEnable: Int, listener: ApiRespListener<GroupEnterInfo?>) {
        val params = mapOf(
            "voiceEnable" to voiceEnable,
        )
        val requestType = RequestType.POST
        val realListener = ApiRespListenerAdapter(lifecycle, listener)
        if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request = if (requestType == RequestType.POST) Requester.post("familyVoice/setting", realListener.tag)
            else Requester.get("familyVoice/setting", realListener.tag)
            params.forEach {
                request.addParam(it.key, it.value)
            }
            request.start(RespGroupEnterInfoOrNull::class.java, realListener)
        }
    }

    /**
     * Only applyAudit is sent to "familyVoice/setting", with no voiceEnable alongside it.
     */
    fun familyVoiceSettingAutoAcceptAudit(applyAudit: Int, listener: ApiRespListener<Any?>) {
        val params = mapOf(
            "applyAudit" to applyAudit,
        )
        val requestType = RequestType.POST
        val realListener = ApiRespListenerAdapter(lifecycle, listener)
        if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request = if (requestType == RequestType.POST) Requester.post("familyVoice/setting", realListener.tag)
            else Requester.get("familyVoice/setting", realListener.tag)
            params.forEach {
                request.addParam(it.key, it.value)
            }
            request.start(RespAnyOrNull::class.java, realListener)
        }
    }
}
