package com.rendalia.tianmi.basic.api

import androidx.lifecycle.Lifecycle
import com.rendalia.tianmi.basic.RespAnyOrNull
import com.rendalia.tianmi.bean.group.GroupMemberInfo
import com.rendalia.tianmi.bean.group.RespListGroupMemberInfo
import com.rendalia.tianmi.bean.groupchat.ApplyResultBean
import com.rendalia.tianmi.bean.groupchat.ApplyResultBeanResp
import com.rendalia.tianmi.bean.groupchat.GroupApplyUserBean
import com.rendalia.tianmi.bean.groupchat.GroupApplyUserBeanResp
import com.rendalia.tianmi.bean.groupchat.GroupCreateResultBean
import com.rendalia.tianmi.bean.groupchat.GroupCreateResultBeanResp
import com.rendalia.tianmi.bean.groupchat.GroupDismissApplyInfoBen
import com.rendalia.tianmi.bean.groupchat.GroupDismissApplyInfoBenResp
import com.rendalia.tianmi.bean.groupchat.GroupUserCardBean
import com.rendalia.tianmi.bean.groupchat.GroupUserCardBeanResp
import com.rendalia.tianmi.bean.groupchat.PrestigeRankBean
import com.rendalia.tianmi.bean.groupchat.PrestigeRankBeanResp

// Family-related API calls. Each function builds its parameter map, picks GET or POST
// (POST unless given), and starts the request with the matching response class.
class ApiService2(private val lifecycle: Lifecycle?) {

    /**
     * 家族邀请进群成功，欢迎词
     * @param memberId Int
     * @param familyId Int
     * @param listener ApiRespListener<Any>
     */
    fun familyWelcome(
        memberId: Int,
        familyId: Int,
        listener: ApiRespListener<Any>
    ) {
        // The suppression silences a Kotlin builder-inference diagnostic on this call. The first
        // type argument is the response class, and the second matches the listener's type
        // argument.
        @Suppress("NON_APPLICABLE_CALL_FOR_BUILDER_INFERENCE")
        request<RespAnyOrNull, Any>(
            url = "family/welcome",
            params = arrayOf(
                "memberId" to memberId,
                "familyId" to familyId,
            ),
            listener = listener
        )
    }

    /**
     * 家族一键邀请
     * @param memberId Int
     * @param listener ApiRespListener<Any>
     */
    fun familyInvite(
        memberId: Int,
        listener: ApiRespListener<Any>
    ) {
        // Only memberId is sent; no familyId goes with the invite.
        @Suppress("NON_APPLICABLE_CALL_FOR_BUILDER_INFERENCE")
        request<RespAnyOrNull, Any>(
            url = "family/invite",
            params = arrayOf(
                "memberId" to memberId,
            ),
            listener = listener
        )
    }

    /**
     * 家族所有成员
     * @param familyId Int
     * @param content String
     * @param pageNo Int
     * @param pageSize Int
     * @param listener ApiRespListener<List<GroupMemberInfo>>
     */
    fun familyMemberList(
        familyId: Int,
        content: String,
        pageNo: Int,
        pageSize: Int,
        listener: ApiRespListener<List<GroupMemberInfo>>
    ) {
        // content, pageNo and pageSize are sent unchanged. Nothing here trims the text or rejects
        // a zero or negative page value, so callers own paging limits.
        @Suppress("NON_APPLICABLE_CALL_FOR_BUILDER_INFERENCE")
        request<RespListGroupMemberInfo, List<GroupMemberInfo>>(
            url = "family/memberList",
            params = arrayOf(
                "familyId" to familyId,
                "content" to content,
                "pageNo" to pageNo,
                "pageSize" to pageSize,
            ),
            requestType = RequestType.GET,
            listener = listener
        )
    }

    /**
     * 家族创建
     * @param coverUrl String
     * @param familyName String
     * @param listener ApiRespListener<GroupCreateResultBean>
     */
    fun familyCreate(
        coverUrl: String,
        familyName: String,
        listener: ApiRespListener<GroupCreateResultBean>
    ) {
        // Both strings are sent as given. No empty or length check runs before the request.
        @Suppress("NON_APPLICABLE_CALL_FOR_BUILDER_INFERENCE")
        request<GroupCreateResultBeanResp, GroupCreateResultBean>(
            url = "family/create",
            params = arrayOf(
                "coverUrl" to coverUrl,
                "familyName" to familyName,
            ),
            listener = listener
        )
    }

    /**
     * 家族申请
     * @param familyId Int
     * @param inviteFlag Int
     * @param listener ApiRespListener<ApplyResultBean>
     */
    fun familyApply(
        familyId: Int,
        inviteFlag: Int,
        listener: ApiRespListener<ApplyResultBean>
    ) {
        // inviteFlag is sent as a raw Int. No value is checked or mapped here.
        @Suppress("NON_APPLICABLE_CALL_FOR_BUILDER_INFERENCE")
        request<ApplyResultBeanResp, ApplyResultBean>(
            url = "family/apply",
            params = arrayOf(
                "familyId" to familyId,
                "inviteFlag" to inviteFlag,
            ),
            listener = listener
        )
    }

    /**
     * 族长家族入群申请列表
     * @param familyId Int
     * @param pageNo Int
     * @param pageSize Int
     * @param listener ApiRespListener<List<GroupApplyUserBean>>
     */
    fun applyList(
        familyId: Int,
        pageNo: Int,
        pageSize: Int,
        listener: ApiRespListener<List<GroupApplyUserBean>>
    ) {
        // Paging values are sent as given, the same as in familyMemberList. This read also sets
        // GET explicitly.
        @Suppress("NON_APPLICABLE_CALL_FOR_BUILDER_INFERENCE")
        request<GroupApplyUserBeanResp, List<GroupApplyUserBean>>(
            url = "family/applyList",
            params = arrayOf(
                "familyId" to familyId,
                "pageNo" to pageNo,
                "pageSize" to pageSize,
            ),
            requestType = RequestType.GET,
            listener = listener
        )
    }

    /**
     * 族长同意进入
     * @param applyId Int
     * @param listener ApiRespListener<Any>
     */
    fun applyAgreed(
        applyId: Int,
        listener: ApiRespListener<Any>
    ) {
        // The key is applyId, the application's id, not a memberId. applyRefuse sends the same
        // key.
        @Suppress("NON_APPLICABLE_CALL_FOR_BUILDER_INFERENCE")
        request<RespAnyOrNull, Any>(
            url = "family/applyAgreed",
            params = arrayOf(
                "applyId" to applyId,
            ),
            listener = listener
        )
    }

    /**
     * 族长拒绝进入
     * @param applyId Int
     * @param listener ApiRespListener<Any>
     */
    fun applyRefuse(
        applyId: Int,
        listener: ApiRespListener<Any>
    ) {
        @Suppress("NON_APPLICABLE_CALL_FOR_BUILDER_INFERENCE")
        request<RespAnyOrNull, Any>(
            url = "family/applyRefuse",
            params = arrayOf(
                "applyId" to applyId,
            ),
            listener = listener
        )
    }

    /**
     * 设为管理员
     * @param memberId Int
     * @param listener ApiRespListener<Any>
     */
    fun familySetManager(
        memberId: Int,
        listener: ApiRespListener<Any>
    ) {
        // Only memberId is sent. setManager and cancelManager differ only in the url.
        @Suppress("NON_APPLICABLE_CALL_FOR_BUILDER_INFERENCE")
        request<RespAnyOrNull, Any>(
            url = "family/setManager",
            params = arrayOf(
                "memberId" to memberId,
            ),
            listener = listener
        )
    }

    /**
     * 取消管理员
     * @param memberId Int
     * @param listener ApiRespListener<Any>
     */
    fun familyCancelManager(
        memberId: Int,
        listener: ApiRespListener<Any>
    ) {
        @Suppress("NON_APPLICABLE_CALL_FOR_BUILDER_INFERENCE")
        request<RespAnyOrNull, Any>(
            url = "family/cancelManager",
            params = arrayOf(
                "memberId" to memberId,
            ),
            listener = listener
        )
    }

    /**
     * 设为族长
     * @param memberId Int
     * @param listener ApiRespListener<Any>
     */
    fun familySetLeader(
        memberId: Int,
        listener: ApiRespListener<Any>
    ) {
        // Only memberId is sent. setLeader and cancelLeader differ only in the url.
        @Suppress("NON_APPLICABLE_CALL_FOR_BUILDER_INFERENCE")
        request<RespAnyOrNull, Any>(
            url = "family/setLeader",
            params = arrayOf(
                "memberId" to memberId,
            ),
            listener = listener
        )
    }

    /**
     * 取消族长
     * @param memberId Int
     * @param listener ApiRespListener<Any>
     */
    fun familyCancelLeader(
        memberId: Int,
        listener: ApiRespListener<Any>
    ) {
        @Suppress("NON_APPLICABLE_CALL_FOR_BUILDER_INFERENCE")
        request<RespAnyOrNull, Any>(
            url = "family/cancelLeader",
            params = arrayOf(
                "memberId" to memberId,
            ),
            listener = listener
        )
    }

    /**
     * 家族禁言
     * @param memberId Int
     * @param listener ApiRespListener<Any>
     */
    fun familyGroupMute(
        memberId: Int,
        listener: ApiRespListener<Any>
    ) {
        // Only memberId is sent. No duration or on/off value is passed with the mute.
        @Suppress("NON_APPLICABLE_CALL_FOR_BUILDER_INFERENCE")
        request<RespAnyOrNull, Any>(
            url = "family/groupMute",
            params = arrayOf(
                "memberId" to memberId,
            ),
            listener = listener
        )
    }

    /**
     * 家族移除
     * @param memberId Int
     * @param listener ApiRespListener<Any>
     */
    fun familyKick(
        memberId: Int,
        listener: ApiRespListener<Any>
    ) {
        // Only memberId is sent, so the kick names no family in its parameters.
        @Suppress("NON_APPLICABLE_CALL_FOR_BUILDER_INFERENCE")
        request<RespAnyOrNull, Any>(
            url = "family/kick",
            params = arrayOf(
                "memberId" to memberId,
            ),
            listener = listener
        )
    }

    /**
     * 家族成员信息
     * @param memberId Int
     * @param familyId Int
     * @param listener ApiRespListener<GroupUserCardBean>
     */
    fun familyMemberDetail(
        memberId: Int,
        familyId: Int,
        listener: ApiRespListener<GroupUserCardBean>
    ) {
        // Reads here pass RequestType.GET explicitly. Dropping it leaves the method to request's
        // default.
        @Suppress("NON_APPLICABLE_CALL_FOR_BUILDER_INFERENCE")
        request<GroupUserCardBeanResp, GroupUserCardBean>(
            url = "family/memberDetail",
            params = arrayOf(
                "memberId" to memberId,
                "familyId" to familyId,
            ),
            requestType = RequestType.GET,
            listener = listener
        )
    }

    /**
     * 查看排名
     * @param familyId Int
     * @param familyRankType Int
     * @param rankType Int
     * @param pageNo Int
     * @param pageSize Int
     * @param listener ApiRespListener<PrestigeRankBean>
     */
    fun familyRankList(
        familyId: Int,
        familyRankType:Int,
        rankType: Int,
        pageNo: Int,
        pageSize: Int,
        listener: ApiRespListener<PrestigeRankBean>
    ) {
        // familyRankType and rankType are both Int, so swapping them still compiles. The map lists
        // familyRankType last, unlike the signature, so check these by key name, not by position.
        @Suppress("NON_APPLICABLE_CALL_FOR_BUILDER_INFERENCE")
        request<PrestigeRankBeanResp, PrestigeRankBean>(
            url = "family/rankList",
            params = arrayOf(
                "familyId" to familyId,
                "rankType" to rankType,
                "pageNo" to pageNo,
                "pageSize" to pageSize,
                "familyRankType" to familyRankType
            ),
            requestType = RequestType.GET,
            listener = listener
        )
    }

    /**
     * 检查是否可创建家族
     * @param listener ApiRespListener<Any>
     */
    fun familyCreateConditionCheck(
        listener: ApiRespListener<Any>
    ) {
        // No parameters are sent. The result reaches the caller only through the listener, typed
        // Any.
        @Suppress("NON_APPLICABLE_CALL_FOR_BUILDER_INFERENCE")
        request<RespAnyOrNull, Any>(
            url = "family/createConditionCheck",
            params = arrayOf(
            ),
            requestType = RequestType.GET,
            listener = listener
        )
    }

    /**
     * 家族解散申请信息
     * @param familyId Int
     * @param listener ApiRespListener<GroupDismissApplyInfoBen>
     */
    fun familyDismissApplyInfo(
        familyId: Int,
        listener: ApiRespListener<GroupDismissApplyInfoBen>
    ) {
        @Suppress("NON_APPLICABLE_CALL_FOR_BUILDER_INFERENCE")
        request<GroupDismissApplyInfoBenResp, GroupDismissApplyInfoBen>(
            url = "family/dismissApplyInfo",
            params = arrayOf(
                "familyId" to familyId,
            ),
            requestType = RequestType.GET,
            listener = listener
        )
    }

    /**
     * 取消家族解散
     * @param listener ApiRespListener<Any>
     */
    fun familyCancelDismiss(
        listener: ApiRespListener<Any>
    ) {
        // The params array is empty, so nothing sent here says which family's dismissal is
        // cancelled.
        @Suppress("NON_APPLICABLE_CALL_FOR_BUILDER_INFERENCE")
        request<RespAnyOrNull, Any>(
            url = "family/cancelDismiss",
            params = arrayOf(
            ),
            listener = listener
        )
    }
}
