package com.rendalia.tianmi.basic.api

import androidx.lifecycle.Lifecycle
import com.rendalia.tianmi.basic.RespAnyOrNull
import com.rendalia.tianmi.bean.RedEnvelopeDetailInfo
import com.rendalia.tianmi.bean.RespRedEnvelopeDetailInfo
import com.rendalia.tianmi.bean.group.GroupDetailInfo
import com.rendalia.tianmi.bean.group.GroupDetailListInfo
import com.rendalia.tianmi.bean.group.GroupEnterInfo
import com.rendalia.tianmi.bean.group.GroupTypeBean
import com.rendalia.tianmi.bean.group.GroupTypeBeanResp
import com.rendalia.tianmi.bean.group.RecommendGroupDetailInfo
import com.rendalia.tianmi.bean.group.RespGroupDetailInfo
import com.rendalia.tianmi.bean.group.RespGroupEnterInfo
import com.rendalia.tianmi.bean.group.RespListGroupDetailListInfo
import com.rendalia.tianmi.bean.group.RespSearchListGroupDetailListInfo
import com.rendalia.tianmi.bean.groupchat.GroupSettingBean
import com.rendalia.tianmi.bean.groupchat.GroupSettingBeanResp

// API calls for private chat, red packets and family groups. Each call builds its parameter map,
// picks GET or POST, and starts the request unless the lifecycle is already destroyed.
class ApiService2(val lifecycle: Lifecycle?) {
    fun privateChatChatUpCondition(memberId: Int, listener: ApiRespListener<Any?>) {
        // No method is given, so the request's default is used. familyGetFamilyGroupConfig does
        // the same.
        request<RespAnyOrNull>(
            "privateChat/chatUpCondition", mapOf(
                "memberId" to memberId
            ), listener = ApiRespListenerAdapter(lifecycle, listener)
        )
    }

    fun redPacketReceiveRedPacket(redPacketId: Int, listener: ApiRespListener<RedEnvelopeDetailInfo>) {
        // This is sent as POST, the same as the family red packet detail call. Both parse
        // RespRedEnvelopeDetailInfo into a RedEnvelopeDetailInfo.
        request<RespRedEnvelopeDetailInfo>(
            "redPacket/receiveRedPacket", params = mapOf(
                "redPacketId" to redPacketId
            ), method = RequestType.POST, listener = ApiRespListenerAdapter(lifecycle, listener)
        )
    }

    fun redPacketGetFamilyRedPacketDetail(
        redPacketId: Int,
        listener: ApiRespListener<RedEnvelopeDetailInfo>
    ) {
        request<RespRedEnvelopeDetailInfo>(
            "redPacket/getFamilyRedPacketDetail", params = mapOf(
                "redPacketId" to redPacketId
            ), method = RequestType.POST, listener = ApiRespListenerAdapter(lifecycle, listener)
        )
    }

    fun redPacketCreateFamilyRedPacket(
        familyId: Int,
        packetCount: Int,
        totalDiamond: Int,
        title: String,
        listener: ApiRespListener<Any?>
    ) {
        // The map lists totalDiamond before packetCount, but callers pass packetCount first. Both
        // are Int, so swapping the arguments still compiles and sends the wrong values.
        request<RespAnyOrNull>(
            "redPacket/createFamilyRedPacket", params = mapOf(
                "familyId" to familyId,
                "totalDiamond" to totalDiamond,
                "packetCount" to packetCount,
                "title" to title
            ), method = RequestType.POST, listener = ApiRespListenerAdapter(lifecycle, listener)
        )
    }

    fun familyGetFamilyGroupConfig(familyId: Int, listener: ApiRespListener<GroupSettingBean>) {
        request<GroupSettingBeanResp>(
            "family/getFamilyGroupConfig", mapOf(
                "familyId" to familyId
            ), listener = ApiRespListenerAdapter(lifecycle, listener)
        )
    }

    fun familyUpdate(
        familyCoverUrl: String? = null,
        familyName: String? = null,
        familyNotice: String? = null,
        visitorEnable: Int? = null,
        typeId: Int? = null,
        listener: ApiRespListener<Any?>
    ) {
        // All five keys are always in the map, even when the value is null. Only the defaults mark
        // which fields a caller left out.
        request<RespAnyOrNull>(
            "family/update", params = mapOf(
                "familyCoverUrl" to familyCoverUrl,
                "familyName" to familyName,
                "familyNotice" to familyNotice,
                "visitorEnable" to visitorEnable,
                "typeId" to typeId
            ), method = RequestType.POST, listener = ApiRespListenerAdapter(lifecycle, listener)
        )
    }

    fun familyHomeRecommend(listener: ApiRespListener<GroupDetailInfo>) {
        // The wrapper RecommendGroupDetailInfo is parsed, but the listener receives a
        // GroupDetailInfo, the same type familyDetail delivers.
        request<RecommendGroupDetailInfo>(
            "family/homeRecommendTab", mapOf(), listener = ApiRespListenerAdapter(lifecycle, listener), method = RequestType.GET
        )
    }

    fun familyTypeList(listener: ApiRespListener<List<GroupTypeBean>>) {
        request<GroupTypeBeanResp>(
            "family/typeList", mapOf(), listener = ApiRespListenerAdapter(lifecycle, listener), method = RequestType.GET
        )
    }

    fun familyUpdateApplyLimit(
        realAuthLimit: Int,
        memberLevelLimit: Int,
        financeLevelLimit: Int,
        autoPass: Int,
        listener: ApiRespListener<Any?>
    ) {
        // Four positional Ints share one type, so a caller who mixes up their order still compiles
        // and sends mismatched limits.
        request<RespAnyOrNull>(
            "family/updateApplyLimit", mapOf(
                "realAuthLimit" to realAuthLimit,
                "memberLevelLimit" to memberLevelLimit,
                "financeLevelLimit" to financeLevelLimit,
                "autoPass" to autoPass
            ), method = RequestType.POST, listener = ApiRespListenerAdapter(lifecycle, listener)
        )
    }

    fun familyQuitFamilyGroup(familyId: Int, listener: ApiRespListener<Any?>) {
        request<RespAnyOrNull>(
            "family/quitFamilyGroup", mapOf("familyId" to familyId),
            method = RequestType.POST, listener = ApiRespListenerAdapter(lifecycle, listener)
        )
    }

    fun familyVisitorQuitFamilyGroup(familyId: Int, listener: ApiRespListener<Any?>) {
        request<RespAnyOrNull>(
            "family/visitorQuitFamilyGroup", mapOf("familyId" to familyId),
            method = RequestType.POST, listener = ApiRespListenerAdapter(lifecycle, listener)
        )
    }

    /**
     * Only the reason is sent; no familyId appears in the params.
     */
    fun familyDismiss(dismissReason: String, listener: ApiRespListener<Any?>) {
        request<RespAnyOrNull>(
            "family/dismiss", mapOf("dismissReason" to dismissReason),
            method = RequestType.POST, listener = ApiRespListenerAdapter(lifecycle, listener)
        )
    }

    fun familyHomeRecommendList(listener: ApiRespListener<List<GroupDetailListInfo>>) {
        // No params are given, so the request's default map is used. The response is parsed as the
        // search-list type, the same one familySearchList uses, not RespListGroupDetailListInfo.
        request<RespSearchListGroupDetailListInfo>(
            "family/homeRecommendList", listener = ApiRespListenerAdapter(lifecycle, listener), method = RequestType.GET
        )
    }

    /**
     * pageNo and pageSize go to the server as they are. familySearchList pages the same way.
     */
    fun familyList(sortType: Int, pageNo: Int, pageSize: Int, listener: ApiRespListener<List<GroupDetailListInfo>>) {
        request<RespListGroupDetailListInfo>(
            "family/list", mapOf("sortType" to sortType, "pageNo" to pageNo, "pageSize" to pageSize), listener = ApiRespListenerAdapter(lifecycle, listener), method = RequestType.GET
        )
    }

    fun familySearchList(
        searchStr: String,
        pageNo: Int,
        pageSize: Int,
        listener: ApiRespListener<List<GroupDetailListInfo>>
    ) {
        request<RespSearchListGroupDetailListInfo>(
            "family/searchList", mapOf("searchStr" to searchStr, "pageNo" to pageNo, "pageSize" to pageSize), listener = ApiRespListenerAdapter(lifecycle, listener), method = RequestType.GET
        )
    }

    /**
     * The inviteFlag value goes to the server as it is.
     */
    fun familyEnterCheck(familyId: Int, inviteFlag: Int, listener: ApiRespListener<GroupEnterInfo>) {
        request<RespGroupEnterInfo>(
            "family/enterGroupChat", mapOf("familyId" to familyId, "inviteFlag" to inviteFlag),
            method = RequestType.POST, listener = ApiRespListenerAdapter(lifecycle, listener)
        )
    }

    /**
     * This is a POST with an empty map, so no family or member is named in the params.
     */
    fun familySign(listener: ApiRespListener<Any?>) {
        request<RespAnyOrNull>(
            "family/sign", mapOf(),
            method = RequestType.POST, listener = ApiRespListenerAdapter(lifecycle, listener)
        )
    }

    fun familyDetail(familyId: Int, listener: ApiRespListener<GroupDetailInfo>) {
        request<RespGroupDetailInfo>(
            "family/detail", mapOf("familyId" to familyId),
            listener = ApiRespListenerAdapter(lifecycle, listener), method = RequestType.GET
        )
    }
}
