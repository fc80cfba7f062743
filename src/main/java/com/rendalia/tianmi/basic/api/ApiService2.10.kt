package com.rendalia.tianmi.basic.api

import androidx.lifecycle.Lifecycle
import com.rendalia.tianmi.basic.RespAnyOrNull
import com.rendalia.tianmi.bean.CloseFriendInfo
import com.rendalia.tianmi.bean.HomeFriendsBean
import com.rendalia.tianmi.bean.PartyInfo
import com.rendalia.tianmi.bean.RespListCloseFriendInfo
import com.rendalia.tianmi.bean.RespListHomeFriendsBean
import com.rendalia.tianmi.bean.RespListPartyInfo
import com.rendalia.tianmi.bean.conversation.PrivateDetailBean
import com.rendalia.tianmi.bean.conversation.RespPrivateDetailBean
import com.rendalia.tianmi.main.personal.profile.userinfo.album.Pic
import com.rendalia.tianmi.main.personal.profile.userinfo.album.RespListPic
import com.rendalia.tianmi.sdk.location.LocationHelper
import com.jiandanlangman.requester.Requester

/**
 * Every endpoint below goes through request, so a null lifecycle means calls are never skipped for
 * lifecycle state.
 */
class ApiService2(val lifecycle: Lifecycle?) {

    /**
     * Sends the request unless the lifecycle is already destroyed; the response
     * is parsed as [R] and handed to the listener.
     */
    private inline fun <reified R : Any, T> String.request(
        type: RequestType,
        listener: ApiRespListener<T>,
        vararg params: Pair<String, Any?>,
    ) {
        // A key passed twice keeps only its last value; null values stay in the map and are handed
        // on to addParam.
        val map = mapOf(*params)
        // The adapter wraps the caller's listener together with the lifecycle; it is built before
        // the state check, so it also exists for requests that are dropped.
        val listener1 = ApiRespListenerAdapter(lifecycle, listener) as RequesterRespListener
        // A destroyed lifecycle drops the request and the listener is never called; a null
        // lifecycle never matches this state, so the request always goes out.
        if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            // Every RequestType other than POST is sent as GET.
            val request = if (type == RequestType.POST)
                // The adapter's tag goes with the request, tying it to this listener.
                Requester.post(this, listener1.tag)
            else
                Requester.get(this, listener1.tag)
            // Parameters are added in the map's key order, which follows the order of the pairs
            // given.
            for (s in map.keys) {
                request.addParam(s, map[s])
            }
            // R is the response body class and is passed as a Class object, which is why request
            // is inline with a reified R.
            request.start(R::class.java, listener1)
        }
    }

    /**
     * 私聊详情页
     */
    fun privateDeatil(
        chatMemberId: Int,
        listener: ApiRespListener<PrivateDetailBean>,
         ) {
        "privateChat/privateDeatil".request<RespPrivateDetailBean, PrivateDetailBean>(RequestType.POST , listener , "chatMemberId" to chatMemberId )
    }

    /**
     * 关闭私聊页弹窗提醒
     */
    fun closeRemind(
        memberId: Int,
        listener: ApiRespListener<Any>,
         ) {
        "privateChat/closeRemind".request<RespAnyOrNull, Any>(RequestType.POST , listener , "memberId" to memberId )
    }

    /**
     * 首页好友瀑布流列表
     */
    fun homeFriendsList(
        lastMemberId: Int?,
        pageNo: Int,
        pageSize: Int,
        remark: String,
        listener: ApiRespListener<List<HomeFriendsBean>>,
         ) {
        "square/api/page".request<RespListHomeFriendsBean, List<HomeFriendsBean>>(RequestType.POST , listener , "lastMemberId" to lastMemberId , "pageNo" to pageNo , "pageSize" to pageSize , "remark" to remark )
    }

    /**
     * 约会好友列表
     */
    fun homePartyList(
        pageNo: Int,
        pageSize: Int,
        listener: ApiRespListener<List<PartyInfo>>,
         ) {
        "square/api/videoDating".request<RespListPartyInfo, List<PartyInfo>>(RequestType.GET , listener , "pageNo" to pageNo , "pageSize" to pageSize )
    }

    /**
     * 首页最佳好友列表
     */
    fun homeBestFriendsList(
        pageNo: Int,
        pageSize: Int,
        listener: ApiRespListener<List<HomeFriendsBean>>,
         ) {
        "square/api/niceMaleMemberList".request<RespListHomeFriendsBean, List<HomeFriendsBean>>(RequestType.GET , listener , "pageNo" to pageNo , "pageSize" to pageSize )
    }

    /**
     * 美颜好友列表
     */
    fun homeFaceMemberList(
        pageNo: Int,
        pageSize: Int,
        listener: ApiRespListener<List<HomeFriendsBean>>,
         ) {
        "square/api/beautyMemberList".request<RespListHomeFriendsBean, List<HomeFriendsBean>>(RequestType.POST , listener , "pageNo" to pageNo , "pageSize" to pageSize )
    }

    /**
     * 首页最近聊天好友列表
     */
    fun homeTalkedFriendsList(
        pageNo: Int,
        pageSize: Int,
        listener: ApiRespListener<List<HomeFriendsBean>>,
         ) {
        "square/api/contactMemberList".request<RespListHomeFriendsBean, List<HomeFriendsBean>>(RequestType.GET , listener , "pageNo" to pageNo , "pageSize" to pageSize )
    }

    /**
     * 附近好友
     */
    fun homeNearByMemberList(
        pageNo: Int,
        pageSize: Int,
        listener: ApiRespListener<List<HomeFriendsBean>>,
         ) {
        // With no location available the method returns without sending, and the listener is never
        // called, so callers get no reply at all.
        val location = LocationHelper.getLocation() ?: return
        "square/api/nearbyMemberList".request<RespListHomeFriendsBean, List<HomeFriendsBean>>(
            RequestType.GET,
            listener,
            "pageNo" to pageNo,
            "pageSize" to pageSize,
            "lat" to location.lat ,
            "lng" to location.lng
        )
    }

    /**
     * 首页最新好友
     */
    fun homeNewMemberList(
        pageNo: Int,
        pageSize: Int,
        listener: ApiRespListener<List<HomeFriendsBean>>,
         ) {
        "square/api/newMemberList".request<RespListHomeFriendsBean, List<HomeFriendsBean>>(RequestType.POST , listener , "pageNo" to pageNo , "pageSize" to pageSize )
    }

    /**
     * 私聊扣费接口
     */
    fun privateDeduction(
        type: Int,chatMemberId: Int, content: String, localPath: String, privateType: Int, localMsgId: Int, msgSource: Int, noticeMemberIds: String?, quickFlag: Int = 0,
        listener: ApiRespListener<Any>,
         ) {
        // Only type 0 goes to the private-chat deduction; every other value, negative included,
        // sends a group message instead.
        val method: String = if(type == 0) "privateChat/privateDeduction" else "family/sendGroupMsg"

        // The same id goes out under both "chatMemberId" and "familyId", so one parameter set
        // serves both endpoints whichever one type picks.
        method.request<RespAnyOrNull, Any>(RequestType.POST , listener , "chatMemberId" to chatMemberId , "familyId" to chatMemberId ,"content" to content , "localPath" to localPath , "privateType" to privateType , "localMsgId" to localMsgId , "msgSource" to msgSource , "noticeMemberIds" to noticeMemberIds , "quickFlag" to quickFlag )
    }

    /**
     * 发送通话记录
     */
    fun sentCallMessage(
        chatMemberId: Int,
        content: String,
        listener: ApiRespListener<Any>,
         ) {
        "privateChat/callSendMsg".request<RespAnyOrNull, Any>(RequestType.POST , listener , "chatMemberId" to chatMemberId , "content" to content , "privateType" to 0 )
    }

    /**
     * 好友列表
     */
    fun intimacyFriendList(
        pageNo: Int,
        pageSize: Int,
        listener: ApiRespListener<List<CloseFriendInfo>>,
         ) {
        "privateChat/intimacyFriend".request<RespListCloseFriendInfo, List<CloseFriendInfo>>(RequestType.GET , listener , "pageNo" to pageNo , "pageSize" to pageSize )
    }

    /**
     * 查询用户相册
     */
    fun albumImageList(
        memberId: Int,
        listener: ApiRespListener<List<Pic>>,
         ) {
        "member/headImageList".request<RespListPic, List<Pic>>(RequestType.POST , listener , "memberId" to memberId )
    }

    /**
     * 上传头像
     */
    fun uploadHeadImage(
        imageUrls: String,
        listener: ApiRespListener<Any>,
         ) {
        "member/uploadHeadImage".request<RespAnyOrNull, Any>(RequestType.POST , listener , "imageUrls" to imageUrls )
    }

    /**
     * 更新头像
     */
    fun updateHeadImage(
        imageUrls: String, delImageIds: String,
        listener: ApiRespListener<Any>,
         ) {
        "member/updateHeadImage".request<RespAnyOrNull, Any>(RequestType.POST , listener , "imageUrls" to imageUrls , "delImageIds" to delImageIds )
    }

    /**
     * 防骚扰模式
     */
    fun preventHarassSet(
        type: Int, status: Int,
        listener: ApiRespListener<Any>,
         ) {
        "member/preventHarassSet".request<RespAnyOrNull, Any>(RequestType.POST , listener , "type" to type , "status" to status )
    }

    /**
     * Fake内容核销请求邀请
     */
    fun callFakeCancelInvite(
        cancelType: Int, memberId: Int,callType: Int,
        listener: ApiRespListener<Any>,
         ) {
        "call/fakeCancelInvite".request<RespAnyOrNull, Any>(RequestType.POST , listener , "cancelType" to cancelType , "memberId" to memberId , "callType" to callType )
    }

}
