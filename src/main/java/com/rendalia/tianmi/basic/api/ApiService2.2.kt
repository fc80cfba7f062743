package com.rendalia.tianmi.basic.api

import androidx.lifecycle.Lifecycle
import com.rendalia.tianmi.basic.RespAnyOrNull
import com.rendalia.tianmi.bean.circle.DynamicItemBean
import com.rendalia.tianmi.bean.circle.RespListDynamicItemBean
import com.rendalia.tianmi.bean.gift.GiftListBean
import com.rendalia.tianmi.bean.gift.RespListGiftListBean
import com.rendalia.tianmi.bean.login.AwardGoldBean
import com.rendalia.tianmi.bean.login.RespAwardGoldBean
import com.rendalia.tianmi.bean.personal.BlackListBean
import com.rendalia.tianmi.bean.personal.RespBlackListBean
import com.rendalia.tianmi.bean.personal.RespBlackListContentBean
import com.jiandanlangman.requester.Request
import com.jiandanlangman.requester.Requester

/**
 * A null lifecycle means requests are never suppressed; otherwise requests are skipped once that
 * lifecycle is destroyed.
 */
class ApiService2(val lifecycle: Lifecycle?) {

    /**
     * Nothing ties clazz to T at compile time, so each caller must pass the response class that
     * matches its listener's type. Any type other than POST is sent as GET.
     */
    private fun <T> request(url: String, params: Map<String, Any?>, clazz: Class<*>, listener: ApiRespListener<T>, type: RequestType = RequestType.POST) {
        // The adapter is built before the destroyed check, and its tag goes to the Requester call.
        val adapter: RequesterRespListener = ApiRespListenerAdapter(lifecycle, listener)
        // No request is sent once the owner's lifecycle is destroyed
        if (lifecycle?.currentState == Lifecycle.State.DESTROYED)
            return
        val request: Request = if (type == RequestType.POST)
            Requester.post(url, adapter.tag)
        else
            Requester.get(url, adapter.tag)
        // Null values are handed to addParam as they are; keys are never dropped here.
        for (key in params.keys)
            request.addParam(key, params[key])
        request.start(clazz, adapter)
    }

    /**
     * Uses the default POST, like every other method in this class.
     */
    fun hobbySave(hobbyIds: String, hobbyType: Int, listener: ApiRespListener<Any>) {
        request("memberHobby/save", mapOf(
                "hobbyIds" to hobbyIds,
                "hobbyType" to hobbyType,
        ), RespAnyOrNull::class.java, listener)
    }

    /**
     * All fields are optional. A null or empty string is left out of the request, so an empty
     * string cannot clear a field on this call.
     */
    fun memberUpdate(profilePicture: String? = null, nickName: String? = null, birthdayTimestamp: Long? = null
        , height: String? = null, weight: String? = null, job: String? = null, province: String? = null
        , city: String? = null, memberDescribe: String? = null, homeTown: String? = null, livingSituation: String? = null
        , attractivePart: String? = null, moodState: String? = null, marriageBefore: String? = null, acceptAppointment: String? = null
        , monthSalary: String? = null, hasHouse: String? = null, hasCar: String? = null, listener: ApiRespListener<Any>) {
        // linkedMapOf keeps insertion order, so parameters are added in the order written below.
        request("member/update", linkedMapOf<String, Any?>().apply {
            if (!profilePicture.isNullOrEmpty())
                put("profilePicture", profilePicture)
            if (!nickName.isNullOrEmpty())
                put("nickName", nickName)
            if (birthdayTimestamp != null)
                // Sent as the decimal string of the timestamp, e.g. 1000L becomes "1000".
                // memberUpdateInfo passes the Long itself.
                put("birthday", birthdayTimestamp.toString())
            if (!height.isNullOrEmpty())
                put("height", height)
            if (!weight.isNullOrEmpty())
                put("weight", weight)
            if (!job.isNullOrEmpty())
                put("job", job)
            if (!province.isNullOrEmpty())
                put("province", province)
            if (!city.isNullOrEmpty())
                put("city", city)
            if (!memberDescribe.isNullOrEmpty())
                put("memberDescribe", memberDescribe)
            if (!homeTown.isNullOrEmpty())
                put("homeTown", homeTown)
            if (!livingSituation.isNullOrEmpty())
                put("livingSituation", livingSituation)
            if (!attractivePart.isNullOrEmpty())
                put("attractivePart", attractivePart)
            if (!moodState.isNullOrEmpty())
                put("moodState", moodState)
            if (!marriageBefore.isNullOrEmpty())
                put("marriageBefore", marriageBefore)
            if (!acceptAppointment.isNullOrEmpty())
                put("acceptAppointment", acceptAppointment)
            if (!monthSalary.isNullOrEmpty())
                put("monthSalary", monthSalary)
            if (!hasHouse.isNullOrEmpty())
                put("hasHouse", hasHouse)
            if (!hasCar.isNullOrEmpty())
                put("hasCar", hasCar)
        }, RespAnyOrNull::class.java, listener)
    }

    /**
     * Posts to the same endpoint as memberUpdate but decodes into RespAwardGoldBean, so the
     * listener receives an AwardGoldBean.
     */
    fun memberUpdateGender(gender: Int, inviteCode: String, listener: ApiRespListener<AwardGoldBean>) {
        request("member/update", mapOf(
                "gender" to gender,
                "inviteCode" to inviteCode
        ), RespAwardGoldBean::class.java, listener)
    }

    /**
     * All four fields are always sent, even when a string is empty.
     */
    fun memberUpdateInfo(gender: Int, profilePicture: String, nickName: String, birthdayTimestamp: Long, listener: ApiRespListener<AwardGoldBean>) {
        request("member/update", mapOf(
                "gender" to gender,
                "profilePicture" to profilePicture,
                "nickName" to nickName,
                "birthday" to birthdayTimestamp
        ), RespAwardGoldBean::class.java, listener)
    }

    fun memberUpdateOtherAliasName(otherMemberId: Int, aliasName: String, listener: ApiRespListener<Any>) {
        request("privateChat/aliasNameSet", mapOf(
                "otherMemberId" to otherMemberId,
                "aliasName" to aliasName
        ), RespAnyOrNull::class.java, listener)
    }

    /**
     * familyId is kept as a key even when null; it is not filtered like the fields in
     * memberUpdate.
     */
    fun verifyIDCard(name: String, idCardNumber: String, familyId: String?, listener: ApiRespListener<Any>) {
        request("member/identityVerify", mapOf(
                "name" to name,
                "idCardNumber" to idCardNumber,
                "familyId" to familyId
        ), RespAnyOrNull::class.java, listener)
    }

    fun updateIdCard(name: String, idCardNumber: String, listener: ApiRespListener<Any>) {
        request("member/identityVerifyChange", mapOf(
                "name" to name,
                "idCardNumber" to idCardNumber
        ), RespAnyOrNull::class.java, listener)
    }

    /**
     * Sends exactly the same request as roomUnBlackUser.
     */
    fun roomCancelBlackUser(roomNo: String?, memberId: String?, blackType: String, listener: ApiRespListener<Any>) {
        request("room/cancelBlack", mapOf(
                "roomNo" to roomNo,
                "memberId" to memberId,
                "blackType" to blackType
        ), RespAnyOrNull::class.java, listener)
    }

    /**
     * Unlike the cancel calls, this decodes the response into a BlackListBean.ContentBean for the
     * listener.
     */
    fun roomBlackUser(roomNo: String?, memberId: String?, blackType: String, listener: ApiRespListener<BlackListBean.ContentBean>) {
        request("room/blackUser", mapOf(
                "roomNo" to roomNo,
                "memberId" to memberId,
                "blackType" to blackType
        ), RespBlackListContentBean::class.java, listener)
    }

    fun roomUnBlackUser(roomNo: String?, memberId: String?, blackType: String, listener: ApiRespListener<Any>) {
        request("room/cancelBlack", mapOf(
                "roomNo" to roomNo,
                "memberId" to memberId,
                "blackType" to blackType
        ), RespAnyOrNull::class.java, listener)
    }

    /**
     * pageNo, type, dynamicId and pageSize are all sent on every call; none are optional.
     */
    fun dynamicListV3(pageNo: Int, type: Int, dynamicId: Int, pageSize: Int, listener: ApiRespListener<List<DynamicItemBean>>) {
        request("dynamic/dynamicApi/getMemberDynamiclist", mapOf(
                "pageNo" to pageNo,
                "type" to type,
                "dynamicId" to dynamicId,
                "pageSize" to pageSize
        ), RespListDynamicItemBean::class.java, listener)
    }

    fun memberBlackList(pageNo: Int, pageSize: Int, listener: ApiRespListener<BlackListBean>) {
        request("member/blackList", mapOf(
                "pageNo" to pageNo,
                "pageSize" to pageSize
        ), RespBlackListBean::class.java, listener)
    }

    fun giftList(giftSource: Int, modelType: Int, memberId: Int, listener: ApiRespListener<List<GiftListBean>>) {
        request("gift/list", mapOf<String, Any?>(
                "giftSource" to giftSource,
                "modelType" to modelType,
                "memberId" to memberId
        ), RespListGiftListBean::class.java, listener)
    }

    fun sendGiftByLive(roomNo: String, giftId: Int, amount: Int, listener: ApiRespListener<Any>) {
        request("gift/give", mapOf<String, Any?>(
                "roomNo" to roomNo,
                "giftId" to giftId,
                "amount" to amount
        ), RespAnyOrNull::class.java, listener)
    }

}
