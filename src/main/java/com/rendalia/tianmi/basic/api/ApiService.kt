/*
 * Declares the app's HTTP calls as a Retrofit interface: each method binds one server path and
 * returns an RxJava Observable of ApiResult wrapping the bean the reply is read into. Retrofit
 * builds the implementation at run time, so the annotations are the whole behavior. FormUrlEncoded
 * with Field sends form fields, and Body passes a caller-built RequestBody through as it is. GET
 * with Query puts the values in the query string. Several paths are declared more than once, with
 * different argument forms or reply beans, so one server call can be read into whichever bean the
 * caller needs. Parameter defaults are Kotlin expressions evaluated at each call that leaves them
 * out, such as the current time, the foreground state or the own member id.
 */
package com.rendalia.tianmi.basic.api

import android.os.Build

import com.rendalia.tianmi.basic.AppLifecycle
import com.rendalia.tianmi.bean.AssetBean
import com.rendalia.tianmi.bean.CloseFriendInfo
import com.rendalia.tianmi.bean.HomeFriendsBean
import com.rendalia.tianmi.bean.QuickMemberDetailBean
import com.rendalia.tianmi.bean.RongCloudTokenInfo
import com.rendalia.tianmi.bean.SearchRespInfo
import com.rendalia.tianmi.bean.ShareInvitationBean
import com.rendalia.tianmi.bean.SignRewardRespInfo
import com.rendalia.tianmi.bean.SignSuccesInfo
import com.rendalia.tianmi.bean.UserHobbyListInfo
import com.rendalia.tianmi.bean.UserLabelInfo
import com.rendalia.tianmi.bean.WechatApplyInfo
import com.rendalia.tianmi.bean.ZegoConfigsInfo
import com.rendalia.tianmi.bean.api.ApiResult
import com.rendalia.tianmi.bean.chatup.ChatupBean
import com.rendalia.tianmi.bean.chatup.ChatupOneKeyInfo
import com.rendalia.tianmi.bean.circle.DynamicComment
import com.rendalia.tianmi.bean.circle.DynamicDetail
import com.rendalia.tianmi.bean.circle.DynamicItemBean
import com.rendalia.tianmi.bean.circle.DynamicMessageDto
import com.rendalia.tianmi.bean.circle.DynamicPraise
import com.rendalia.tianmi.bean.circle.PageResult
import com.rendalia.tianmi.bean.circle.UnreadMessage
import com.rendalia.tianmi.bean.consumption.pay.AliPayOrderInfo
import com.rendalia.tianmi.bean.consumption.pay.ChargeDataBean
import com.rendalia.tianmi.bean.consumption.pay.ProductListBean
import com.rendalia.tianmi.bean.conversation.ChatRoomJoinBean
import com.rendalia.tianmi.bean.conversation.ChatRoomMemberBean
import com.rendalia.tianmi.bean.conversation.ConversationListBean
import com.rendalia.tianmi.bean.conversation.ConversationStatusBean
import com.rendalia.tianmi.bean.conversation.PrivateCheckBeen
import com.rendalia.tianmi.bean.conversation.LastMessageBean
import com.rendalia.tianmi.bean.conversation.PrivateDetailBean
import com.rendalia.tianmi.bean.conversation.SystemMsgListBean
import com.rendalia.tianmi.bean.conversation.TopMessageBean
import com.rendalia.tianmi.bean.conversation.TruthTemplateBean
import com.rendalia.tianmi.bean.conversation.VideoBean
import com.rendalia.tianmi.bean.gift.GiftGiveBean
import com.rendalia.tianmi.bean.gift.GiftListBean
import com.rendalia.tianmi.bean.hearbeat.HeartbeatInfo
import com.rendalia.tianmi.bean.interactive.InteractiveBean
import com.rendalia.tianmi.bean.interactive.InteractiveTemplateLBean
import com.rendalia.tianmi.bean.login.AwardGoldBean
import com.rendalia.tianmi.bean.login.LoginDataBean
import com.rendalia.tianmi.bean.personal.BlackListBean
import com.rendalia.tianmi.bean.personal.FanMemberListBean
import com.rendalia.tianmi.bean.personal.FollowFlagBean
import com.rendalia.tianmi.bean.personal.IndexOrderStatusBean
import com.rendalia.tianmi.bean.personal.MineVisitorInfo
import com.rendalia.tianmi.bean.personal.SelfUserInfo
import com.rendalia.tianmi.bean.personal.StartInitSysBean
import com.rendalia.tianmi.bean.personal.UserInfo
import com.rendalia.tianmi.bean.personal.VersionInfoBean
import com.rendalia.tianmi.bean.rank.RankListInfo
import com.rendalia.tianmi.bean.rank.RankTypeInfo
import com.rendalia.tianmi.bean.studio.audio.EncryptedInfo
import com.rendalia.tianmi.bean.t1v1.T1v1FemaleOnlineBoyInfo
import com.rendalia.tianmi.bean.t1v1.T1v1FemaleOnlineTextInfo
import com.rendalia.tianmi.bean.t1v1.T1v1FreeTimeInfo
import com.rendalia.tianmi.bean.t1v1.T1v1GirlInviteInfo
import com.rendalia.tianmi.bean.t1v1.T1v1GroupInviteConditionInfo
import com.rendalia.tianmi.bean.t1v1.T1v1MalePriceInfo
import com.rendalia.tianmi.bean.t1v1.T1v1MatchedHistoryInfo
import com.rendalia.tianmi.bean.t1v1.T1v1StatusInfo
import com.rendalia.tianmi.bean.t1v1.T1v1VideoPriceInfo
import com.rendalia.tianmi.bean.t1v1.UserStreamVerifyInfo
import com.rendalia.tianmi.bean.vip.VipUserBean
import com.rendalia.tianmi.bean.wallet.ExchangeListBean
import com.rendalia.tianmi.bean.wallet.QuickRechargeBean
import com.rendalia.tianmi.bean.wallet.RechargeSignAwardInfo
import com.rendalia.tianmi.bean.wallet.WalletDetailRecordBean
import com.rendalia.tianmi.bean.consumption.pay.OrderHistoryPageBean
import com.rendalia.tianmi.bean.consumption.wallet.CoinToDiamondLogBean
import com.rendalia.tianmi.bean.personal.InviteIncomeBean
import com.rendalia.tianmi.bean.personal.InviteUserBean
import com.rendalia.tianmi.bean.personal.StartInitUserBean
import com.rendalia.tianmi.bean.consumption.pay.CodaPayOrderNoBean
import com.rendalia.tianmi.bean.consumption.wallet.GoldWithdrawRuleBean
import com.rendalia.tianmi.bean.consumption.wallet.chatincome.ChatGiftIncomeInfo
import com.rendalia.tianmi.bean.consumption.wallet.chatincome.ChatIncomeInfo
import com.rendalia.tianmi.bean.consumption.wallet.family.FamilyIncomeDetailBeen
import com.rendalia.tianmi.bean.consumption.wallet.family.FamilyIncomeItemBeen
import com.rendalia.tianmi.bean.consumption.wallet.TaskIncomeBean
import com.rendalia.tianmi.bean.consumption.wallet.IncomeVoiceAndVideoBean
import com.rendalia.tianmi.bean.consumption.wallet.cash.CashInfoBeen
import com.rendalia.tianmi.bean.consumption.pay.MemberWithdrawAppealDetailBean
import com.rendalia.tianmi.bean.consumption.wallet.cash.CashWithDrawHistoryItemBeen
import com.rendalia.tianmi.main.letter.template.VvCallMessage
import com.rendalia.tianmi.main.personal.profile.userinfo.album.Pic
import com.rendalia.tianmi.bean.task.FristTaskBean
import com.rendalia.tianmi.bean.task.ReceiveRewardBean
import com.rendalia.tianmi.tools.others.AppUtils
import com.rendalia.tianmi.tools.others.self

import io.reactivex.Observable

import java.util.ArrayList

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import com.rendalia.tianmi.bean.consumption.vip.UpgradeDayBean
import com.rendalia.tianmi.bean.consumption.vip.VipRewardBean
import com.rendalia.tianmi.bean.equipment.EquipmentMineBeen
import com.rendalia.tianmi.bean.personal.MallItemBean
import com.rendalia.tianmi.bean.personal.MemberPrivateImageBean
import com.rendalia.tianmi.bean.studio.gift.ContributionBean
import com.rendalia.tianmi.bean.handframe.PendantBean
import com.rendalia.tianmi.bean.consumption.vip.VipDetailBean
import com.rendalia.tianmi.bean.consumption.vip.VipSubscriptionCallbackBean
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit turns this interface into a proxy, and each call of a method builds one request from
 * its annotations. Any or Any? as the ApiResult type marks calls with no typed reply bean.
 * Same-named methods such as chatUp, memberBlackList and dynamicDelete are separate Kotlin
 * overloads, chosen by argument types. Java callers see none of the Kotlin defaults and must pass
 * every argument.
 */
interface ApiService {
    // live: room, moderation, gift, guard, link-mic and PK calls of main/see

    /** 房管列表 (ApiService2's room/roomManagerList). */
    @FormUrlEncoded
    @POST("room/roomManagerList")
    fun roomManagerList(@Field("roomNo") roomNo: Int, @Field("pageNo") pageNo: Int, @Field("pageSize") pageSize: Int): Observable<ApiResult<com.rendalia.tianmi.bean.personal.BlackListBean>>

    /** 搭讪 from a member's card in a room: chatUp with where it came from. */
    @FormUrlEncoded
    @POST("privateChat/chatUp")
    fun chatUp(@Field("chatMemberId") memberId: Int, @Field("chatUpSource") chatUpSource: Int): Observable<ApiResult<Any>>

    // The same paths read into the live room's beans (bean.studio.*, bean.personal.MemberDetailBean),
    // which the shared declarations (giftList, memberBagDetail, memberDetail, memberSearch) read
    // into other beans.
    @FormUrlEncoded
    @POST("gift/list")
    fun liveGiftList(@Field("giftSource") giftSource: Int): Observable<ApiResult<List<com.rendalia.tianmi.bean.studio.gift.GiftListBean>>>

    /**
     * Posts from exactly as given; memberBagDetail posts the same single field to this path and
     * reads the list into bean.gift.GiftListBean instead.
     */
    @FormUrlEncoded
    @POST("memberBag/bagDetail")
    fun liveBagDetail(@Field("from") from: Int): Observable<ApiResult<List<com.rendalia.tianmi.bean.studio.gift.GiftListBean>>>

    /**
     * Sends only memberId. selfInfo, memberDetail and queryMemberDetail post the same field to
     * this path, so all four hit one server call.
     */
    @FormUrlEncoded
    @POST("member/memberDetail")
    fun liveMemberDetail(@Field("memberId") memberId: Int): Observable<ApiResult<com.rendalia.tianmi.bean.personal.MemberDetailBean>>

    /**
     * The caller builds the whole body, including its content type and the search fields.
     * memberSearch posts the same kind of body to this path and reads SearchRespInfo.
     */
    @POST("member/indexSearch")
    fun liveMemberSearch(@Body body: RequestBody): Observable<ApiResult<com.rendalia.tianmi.bean.studio.info.IndexSearchBean>>

    /** 黑名单 (the body form of memberBlackList). */
    @POST("member/blackList")
    fun memberBlackList(@Body body: RequestBody): Observable<ApiResult<BlackListBean>>

    /**
     * A POST with no parameters, so Retrofit sends it with an empty body; the reply is a list of
     * quick messages for the live room.
     */
    @POST("common/quickMessageList")
    fun commonGetQuickMessageList(): Observable<ApiResult<List<com.rendalia.tianmi.bean.studio.QuickMessageInfo>>>

    /**
     * Posts the box id; the reply is a list, so one opening can yield several HostOpenBox entries.
     */
    @FormUrlEncoded
    @POST("mission/hostOpenBox")
    fun doHostOpenBox(@Field("id") id: Int): Observable<ApiResult<List<com.rendalia.tianmi.bean.mission.HostOpenBox>>>

    /**
     * Pages with pageNo and pageSize. The reply uses GuardInfoP, the same bean that
     * guardBuyConfigInfos and guardMemberProfilePictureList read, so one bean type serves bonus,
     * purchase and profile-picture replies.
     */
    @FormUrlEncoded
    @POST("guard/diamondBonusInfo")
    fun getGuardDiamondBonusInfo(@Field("pageNo") pageNo: Int, @Field("pageSize") pageSize: Int): Observable<ApiResult<com.rendalia.tianmi.bean.studio.shouhu.GuardInfoP>>

    /**
     * Reads into FanMemberListBean, the bean that fanMemberList, followMemberList and
     * memberFansList also use, so friend, fan and follow lists share one row shape.
     */
    @POST("contacts/friendMemberList")
    fun memberFriendsList(@Body body: RequestBody): Observable<ApiResult<com.rendalia.tianmi.bean.personal.FanMemberListBean>>

    /**
     * The flag goes as its decimal text, for example barrageEnable=1; the reply is an
     * EncryptedInfo, as for several other room and guard actions here.
     */
    @FormUrlEncoded
    @POST("room/barrageEnable")
    fun roomBarrageEnable(@Field("barrageEnable") barrageEnable: Int): Observable<ApiResult<com.rendalia.tianmi.bean.studio.audio.EncryptedInfo>>

    /**
     * Takes only roomNo; the reply lists every lucky entry of that room as IMRoomLuckyInfosBean.
     */
    @FormUrlEncoded
    @POST("room/roomLuckyInfos")
    fun roomGetRoomLuckyInfos(@Field("roomNo") roomNo: Int): Observable<ApiResult<List<com.rendalia.tianmi.bean.studio.im.IMRoomLuckyInfosBean>>>

    /**
     * Both roomNo and redBagId are non-null Ints, so each grab request carries both fields.
     */
    @FormUrlEncoded
    @POST("room/grabRedBag")
    fun roomGrabRedBag(@Field("roomNo") roomNo: Int, @Field("redBagId") redBagId: Int): Observable<ApiResult<com.rendalia.tianmi.bean.studio.treasure.GrabRedBagBean>>

    /** 开播条件 (the same reply as zegoConfigs). */
    @POST("room/createRoomCondition")
    fun roomCreateCondition(): Observable<ApiResult<com.rendalia.tianmi.bean.studio.info.CreateRoomConditionBean>>

    /**
     * The caller supplies the full room-creation body; the reply payload is untyped, so no bean is
     * read from it.
     */
    @POST("room/create")
    fun roomCreate(@Body body: RequestBody): Observable<ApiResult<Any>>

    /**
     * roomRefer is nullable: Retrofit leaves a null Field out of the form, so a join without a
     * referrer sends only roomId, roomNo, isInvited and slideFlag. The reply RoomGoInitBean holds
     * the room's initial state.
     */
    @FormUrlEncoded
    @POST("room/join")
    fun roomJoin(@Field("roomId") roomId: Int, @Field("roomNo") roomNo: Int, @Field("isInvited") isInvited: Int, @Field("roomRefer") roomRefer: Int?, @Field("slideFlag") slideFlag: Int): Observable<ApiResult<com.rendalia.tianmi.bean.studio.info.RoomGoInitBean>>

    /**
     * Exit, detail, heartbeat, stop and autoStop all take caller-built bodies, so their field
     * names are set where each body is built, not here.
     */
    @POST("room/exit")
    fun roomExit(@Body body: RequestBody): Observable<ApiResult<Any>>

    /**
     * Reads the room into RespLiveItemBean, a different bean from the LiveItemBean rows of
     * relativeRooms and liveRecommend.
     */
    @POST("room/detail")
    fun roomDetail(@Body body: RequestBody): Observable<ApiResult<com.rendalia.tianmi.bean.studio.info.RespLiveItemBean>>

    /**
     * The heartbeat reply is untyped; only success or failure of the ApiResult is available to
     * callers.
     */
    @POST("room/heartbeat")
    fun roomHeartbeat(@Body body: RequestBody): Observable<ApiResult<Any>>

    /**
     * roomStop is the only stop call with a typed reply, RoomStopInfoBean; autoStop below posts to
     * its own path and returns an untyped payload.
     */
    @POST("room/stop")
    fun roomStop(@Body body: RequestBody): Observable<ApiResult<com.rendalia.tianmi.bean.studio.info.RoomStopInfoBean>>

    /**
     * Posts a caller-built body to room/autoStop, a separate path from roomStop's room/stop.
     */
    @POST("room/autoStop")
    fun autoStop(@Body body: RequestBody): Observable<ApiResult<Any>>

    /**
     * roomNo is a String here but an Int in most room calls; form encoding sends both as text, so
     * 1024 and "1024" both become roomNo=1024. The Any? payload may be null.
     */
    @FormUrlEncoded
    @POST("room/hostLeave")
    fun roomHostLeave(@Field("roomNo") roomNo: String): Observable<ApiResult<Any?>>

    /**
     * Same single field as roomHostLeave, but the reply is read into EncryptedInfo rather than
     * left untyped.
     */
    @FormUrlEncoded
    @POST("room/hostComeback")
    fun roomHostComeback(@Field("roomNo") roomNo: String): Observable<ApiResult<com.rendalia.tianmi.bean.studio.audio.EncryptedInfo>>

    /**
     * Returns rooms related to the given one as LiveItemBean rows, the same row type as
     * liveRecommend.
     */
    @FormUrlEncoded
    @POST("room/relativeRooms")
    fun roomRelativeRooms(@Field("roomNo") roomNo: Int): Observable<ApiResult<List<com.rendalia.tianmi.bean.studio.info.LiveItemBean>>>

    /**
     * token is nullable, and a null Field is left out, so calling with null posts an empty form;
     * memberLabelList takes the same field but requires it.
     */
    @FormUrlEncoded
    @POST("room/labelList")
    fun roomLabelList(@Field("token") token: String?): Observable<ApiResult<List<com.rendalia.tianmi.bean.studio.info.RoomLabelListBeen>>>

    /**
     * Barrage sending reads its reply into the same studio GiftGiveBean as giftSend and
     * sendLiveBgGift.
     */
    @POST("room/sendBarrage")
    fun roomSendBarrage(@Body body: RequestBody): Observable<ApiResult<com.rendalia.tianmi.bean.studio.gift.GiftGiveBean>>

    /**
     * A POST with no parameters, so the request carries an empty body; the reply is the list of
     * welcome messages.
     */
    @POST("room/welcomeMessageList")
    fun welcomeMessageList(): Observable<ApiResult<List<com.rendalia.tianmi.bean.studio.WelcomeMessageInfo>>>

    /**
     * Body form of the viewer list, read into the same RoomMemberViewersBean as liveRoomMemberList
     * and liveRoomMemberVipList.
     */
    @POST("room/roomUserListV2")
    fun liveRoomUserListV2(@Body body: RequestBody): Observable<ApiResult<com.rendalia.tianmi.bean.personal.RoomMemberViewersBean>>

    /**
     * Sends roomId and roomNo together with the page, so a caller must know both identifiers of
     * the room.
     */
    @FormUrlEncoded
    @POST("room/roomMemberViewers")
    fun liveRoomMemberList(@Field("roomId") roomId: Int, @Field("roomNo") roomNo: Int, @Field("pageNo") pageNo: Int, @Field("pageSize") pageSize: Int): Observable<ApiResult<com.rendalia.tianmi.bean.personal.RoomMemberViewersBean>>

    /**
     * The same four fields as liveRoomMemberList against the VIP viewer path, read into the same
     * bean.
     */
    @FormUrlEncoded
    @POST("room/roomMemberVipViewers")
    fun liveRoomMemberVipList(@Field("roomId") roomId: Int, @Field("roomNo") roomNo: Int, @Field("pageNo") pageNo: Int, @Field("pageSize") pageSize: Int): Observable<ApiResult<com.rendalia.tianmi.bean.personal.RoomMemberViewersBean>>

    /**
     * Setting and cancelling a manager both take caller-built bodies and return no typed payload.
     */
    @POST("room/setManager")
    fun roomSetManager(@Body body: RequestBody): Observable<ApiResult<Any>>

    /**
     * Counterpart of roomSetManager on room/cancelManager, with the same body style and untyped
     * reply.
     */
    @POST("room/cancelManager")
    fun roomCancelManager(@Body body: RequestBody): Observable<ApiResult<Any>>

    /**
     * Muting takes a body, while cancelShutUp below takes form fields, so the two sides of the
     * action are built differently.
     */
    @POST("room/mute")
    fun roomShutUp(@Body body: RequestBody): Observable<ApiResult<Any>>

    /**
     * memberId is a String here, unlike the Int memberId of most calls; on the wire both are plain
     * text.
     */
    @FormUrlEncoded
    @POST("room/cancelMute")
    fun cancelShutUp(@Field("roomNo") roomNo: Int, @Field("memberId") memberId: String): Observable<ApiResult<Any>>

    /**
     * The mute list is read into BlackListBean, the same bean as roomManagerList, kickOutList and
     * memberBlackList.
     */
    @FormUrlEncoded
    @POST("room/muteList")
    fun shutUpInfoList(@Field("roomNo") roomNo: Int, @Field("pageNo") pageNo: Int, @Field("pageSize") pageSize: Int): Observable<ApiResult<com.rendalia.tianmi.bean.personal.BlackListBean>>

    /**
     * Kicking out takes a body, and cancelKickOutRoom takes roomNo and a String memberId as form
     * fields.
     */
    @POST("room/kickOutRoom")
    fun roomKickOut(@Body body: RequestBody): Observable<ApiResult<Any>>

    /**
     * Counterpart of roomKickOut, with the same field pair as cancelShutUp.
     */
    @FormUrlEncoded
    @POST("room/cancelKickOutRoom")
    fun cancelKickOutRoom(@Field("roomNo") roomNo: Int, @Field("memberId") memberId: String): Observable<ApiResult<Any>>

    /**
     * Pages the kicked-out members of one room into BlackListBean.
     */
    @FormUrlEncoded
    @POST("room/kickOutList")
    fun kickOutList(@Field("roomNo") roomNo: Int, @Field("pageNo") pageNo: Int, @Field("pageSize") pageSize: Int): Observable<ApiResult<com.rendalia.tianmi.bean.personal.BlackListBean>>

    /**
     * disableMember and disableGlobal send the same two fields to different paths, so the path
     * alone selects the scope.
     */
    @FormUrlEncoded
    @POST("room/superAdmin/disableMember")
    fun superAdminDisableMember(@Field("memberId") memberId: Int, @Field("roomNo") roomNo: Int): Observable<ApiResult<Any>>

    /**
     * Same fields as superAdminDisableMember, posted to room/superAdmin/disableGlobal.
     */
    @FormUrlEncoded
    @POST("room/superAdmin/disableGlobal")
    fun superAdminDisableGlobal(@Field("memberId") memberId: Int, @Field("roomNo") roomNo: Int): Observable<ApiResult<Any>>

    /**
     * disableMinute is a count of minutes sent as text, for example disableMinute=30.
     */
    @FormUrlEncoded
    @POST("room/superAdmin/roomDisable")
    fun superAdminRoomDisable(@Field("roomNo") roomNo: Int, @Field("disableMinute") disableMinute: Int): Observable<ApiResult<Any>>

    /**
     * giftSend and sendLiveBgGift post caller-built bodies to gift/give and gift/giveBaggage, and
     * both read the studio GiftGiveBean.
     */
    @POST("gift/give")
    fun giftSend(@Body body: RequestBody): Observable<ApiResult<com.rendalia.tianmi.bean.studio.gift.GiftGiveBean>>

    /**
     * The baggage path takes its gifts from the bag, whose contents liveBagDetail lists.
     */
    @POST("gift/giveBaggage")
    fun sendLiveBgGift(@Body body: RequestBody): Observable<ApiResult<com.rendalia.tianmi.bean.studio.gift.GiftGiveBean>>

    /**
     * No parameters, so the POST carries an empty body; the reply is a list of studio
     * GiftListBean.
     */
    @POST("gift/fansGiftList")
    fun fansGiftList(): Observable<ApiResult<List<com.rendalia.tianmi.bean.studio.gift.GiftListBean>>>

    /**
     * Returns a single GiftListBean, not a list, unlike the other gift-list calls.
     */
    @POST("gift/guideGiftInfo")
    fun queryGuideGiftInfo(): Observable<ApiResult<com.rendalia.tianmi.bean.studio.gift.GiftListBean>>

    /**
     * useTopCard and buyRoomTopCard send the same roomNo and topCardId pair to different paths and
     * both read EncryptedInfo.
     */
    @FormUrlEncoded
    @POST("room/useTopCard")
    fun useTopCard(@Field("roomNo") roomNo: Int, @Field("topCardId") topCardId: Int): Observable<ApiResult<com.rendalia.tianmi.bean.studio.audio.EncryptedInfo>>

    /**
     * Same fields as useTopCard, posted to room/buyTopCard.
     */
    @FormUrlEncoded
    @POST("room/buyTopCard")
    fun buyRoomTopCard(@Field("roomNo") roomNo: Int, @Field("topCardId") topCardId: Int): Observable<ApiResult<com.rendalia.tianmi.bean.studio.audio.EncryptedInfo>>

    /**
     * The top-card options, whose ids are the topCardId values the two calls above take.
     */
    @POST("room/topCardConfigList")
    fun roomTopCardConfigList(): Observable<ApiResult<com.rendalia.tianmi.bean.studio.baog.RoomTopCardConfigResultBeen>>

    /**
     * The first-charge and daily-charge reward lists are fetched by parameterless POSTs with empty
     * bodies.
     */
    @POST("charge/firstChargeGiftList")
    fun chargeFirstChargeGiftList(): Observable<ApiResult<List<com.rendalia.tianmi.bean.studio.FirstRechargeRewardInfo>>>

    /**
     * Same shape as chargeFirstChargeGiftList, read into DailyRechargeRewardInfo rows.
     */
    @POST("charge/dailyChargeGiftList")
    fun chargeDailyChargeGiftList(): Observable<ApiResult<List<com.rendalia.tianmi.bean.studio.DailyRechargeRewardInfo>>>

    /**
     * Reads into DayChargeBean from consumption.pay, not the studio package.
     */
    @POST("charge/dayChargeListInfo")
    fun queryDayChargeListInfo(): Observable<ApiResult<com.rendalia.tianmi.bean.consumption.pay.DayChargeBean>>

    /**
     * A parameterless POST whose reply is read into AccountSignatureBean.
     */
    @POST("common/accountConfigs")
    fun commonAccountConfigs(): Observable<ApiResult<com.rendalia.tianmi.bean.AccountSignatureBean>>

    /**
     * The payload is a bare Int, the fee for the given action type, with no wrapping bean.
     */
    @FormUrlEncoded
    @POST("common/actionFee")
    fun commonActionFee(@Field("type") type: Int): Observable<ApiResult<Int>>

    /**
     * Same reply bean as getGuardDiamondBonusInfo, keyed by room.
     */
    @FormUrlEncoded
    @POST("guard/buyConfigInfos")
    fun guardBuyConfigInfos(@Field("roomNo") roomNo: Int): Observable<ApiResult<com.rendalia.tianmi.bean.studio.shouhu.GuardInfoP>>

    /**
     * guardId is one of the options returned by guardBuyConfigInfos for the same roomNo.
     */
    @FormUrlEncoded
    @POST("guard/buy")
    fun buyGuard(@Field("roomNo") roomNo: Int, @Field("guardId") guardId: Int): Observable<ApiResult<com.rendalia.tianmi.bean.studio.audio.EncryptedInfo>>

    /**
     * The page field is named pageNum here, unlike the pageNo that the other paged calls send.
     */
    @FormUrlEncoded
    @POST("guard/memberProfilePictureList")
    fun guardMemberProfilePictureList(@Field("pageNum") pageNum: Int, @Field("pageSize") pageSize: Int, @Field("roomNo") roomNo: Int): Observable<ApiResult<com.rendalia.tianmi.bean.studio.shouhu.GuardInfoP>>

    /**
     * Posts to guard/receiveDiamondBonus, a different path from the VIP receiveDiamondBonus on
     * /vipApi.
     */
    @POST("guard/receiveDiamondBonus")
    fun receiveGuardDiamondBonus(): Observable<ApiResult<Any>>

    /**
     * Caller-built body; the reply is read into FansBrandListDto.
     */
    @POST("fans/brandList")
    fun fansBrandList(@Body body: RequestBody): Observable<ApiResult<com.rendalia.tianmi.bean.studio.info.FansBrandListDto>>

    /**
     * Same path as fanMemberList without the leading slash. Retrofit resolves a leading slash from
     * the host root, so the two differ only if the base URL has a path.
     */
    @POST("contacts/fanMemberList")
    fun memberFansList(@Body body: RequestBody): Observable<ApiResult<com.rendalia.tianmi.bean.personal.FanMemberListBean>>

    /**
     * Takes only roomNo and returns the ranking rows for invitations in that room.
     */
    @FormUrlEncoded
    @POST("room/inviteRankingList")
    fun inviteRankingList(@Field("roomNo") roomNo: Int): Observable<ApiResult<List<com.rendalia.tianmi.bean.personal.RankingForInvitationBean>>>

    /**
     * Returns bare ContentBean rows, the row type nested in RoomMemberViewersBean, instead of a
     * paged wrapper.
     */
    @FormUrlEncoded
    @POST("room/private/applyJoinList")
    fun roomPrivateQueryApplyJoinList(@Field("pageNo") pageNo: Int, @Field("pageSize") pageSize: Int): Observable<ApiResult<List<com.rendalia.tianmi.bean.personal.RoomMemberViewersBean.ContentBean>>>

    /**
     * Accepting a join request takes a caller-built body; the reply is untyped.
     */
    @POST("room/private/applyJoinPass")
    fun roomPrivateApplyJoinPass(@Body body: RequestBody): Observable<ApiResult<Any>>

    /**
     * giveAmount is sent with roomId and roomNo; the Any? payload may be null.
     */
    @FormUrlEncoded
    @POST("room/private/applyJoinCovertRoom")
    fun roomPrivateApplyJoinCovertRoom(@Field("roomId") roomId: Int, @Field("roomNo") roomNo: Int, @Field("giveAmount") giveAmount: Int): Observable<ApiResult<Any?>>

    /**
     * The host's wish list, with no parameters.
     */
    @POST("wish/hostWishList")
    fun queryHostWishList(): Observable<ApiResult<List<com.rendalia.tianmi.bean.wish.WishItem>>>

    /**
     * Today's wish progress for one room, read into WishProcessBeen.
     */
    @FormUrlEncoded
    @POST("wish/hostWishToday")
    fun queryHostWishToday(@Field("roomNo") roomNo: Int): Observable<ApiResult<com.rendalia.tianmi.bean.wish.WishProcessBeen>>

    /**
     * taskId picks the task to add; the reply is an EncryptedInfo.
     */
    @FormUrlEncoded
    @POST("wish/addWishTask")
    fun addWishTask(@Field("taskId") taskId: Int): Observable<ApiResult<com.rendalia.tianmi.bean.studio.audio.EncryptedInfo>>

    /**
     * applyLink and cancelLinkApply both read LinkPersonalBean, so applying and cancelling report
     * the same per-person state.
     */
    @POST("live/mic/applyLink")
    fun liveMicApplyLink(@Body body: RequestBody): Observable<ApiResult<com.rendalia.tianmi.bean.studio.link.LinkPersonalBean>>

    /**
     * Caller-built body; the reply is read into ApplyListBean.
     */
    @POST("live/mic/applyLinkList")
    fun liveMicApplyLinkList(@Body body: RequestBody): Observable<ApiResult<com.rendalia.tianmi.bean.studio.link.ApplyListBean>>

    /**
     * Counterpart of liveMicApplyLink; reads the same LinkPersonalBean.
     */
    @POST("live/mic/cancelLinkApply")
    fun liveMicCancelLinkApply(@Body body: RequestBody): Observable<ApiResult<com.rendalia.tianmi.bean.studio.link.LinkPersonalBean>>

    /**
     * Opening and closing a link take bodies and return untyped payloads.
     */
    @POST("live/mic/openLink")
    fun liveMicOpenLink(@Body body: RequestBody): Observable<ApiResult<Any>>

    /**
     * Counterpart of liveMicOpenLink, with the same body style and untyped reply.
     */
    @POST("live/mic/closeLink")
    fun liveMicCloseLink(@Body body: RequestBody): Observable<ApiResult<Any>>

    /**
     * Lists the current links as ConnectRoomListBean rows.
     */
    @POST("live/mic/linkingList")
    fun liveMicLinkingList(@Body body: RequestBody): Observable<ApiResult<List<com.rendalia.tianmi.bean.studio.link.ConnectRoomListBean>>>

    /**
     * Switching to voice and switching to video are symmetric body calls on separate paths.
     */
    @POST("live/mic/changeToVoice")
    fun liveMicChangeToVoiceMode(@Body body: RequestBody): Observable<ApiResult<Any>>

    /**
     * Counterpart of liveMicChangeToVoiceMode on live/mic/changeToVideo.
     */
    @POST("live/mic/changeToVideo")
    fun liveMicChangeToVideoMode(@Body body: RequestBody): Observable<ApiResult<Any>>

    /**
     * info, match, start, reset and acceptInvite all read PKStartBean, so every PK step that
     * starts or restores a match yields the same bean.
     */
    @FormUrlEncoded
    @POST("live/pk/info")
    fun pkInfo(@Field("roomNo") roomNo: Int): Observable<ApiResult<com.rendalia.tianmi.bean.studio.pk.PKStartBean>>

    /**
     * No parameters; the matching call is cancelled by livePkCancelMatch.
     */
    @POST("live/pk/match")
    fun livePkMatch(): Observable<ApiResult<com.rendalia.tianmi.bean.studio.pk.PKStartBean>>

    /**
     * Parameterless POST with an empty body and an untyped reply.
     */
    @POST("live/pk/cancelMatch")
    fun livePkCancelMatch(): Observable<ApiResult<Any>>

    /**
     * Parameterless; reads the same PKStartBean as pkInfo.
     */
    @POST("live/pk/start")
    fun livePkStart(): Observable<ApiResult<com.rendalia.tianmi.bean.studio.pk.PKStartBean>>

    /**
     * Parameterless POST to live/pk/close with an untyped reply.
     */
    @POST("live/pk/close")
    fun livePkCloseV2(): Observable<ApiResult<Any>>

    /**
     * Parameterless; reads PKStartBean.
     */
    @POST("live/pk/reset")
    fun pkReset(): Observable<ApiResult<com.rendalia.tianmi.bean.studio.pk.PKStartBean>>

    /**
     * The reply IMApiRespEncryptInfo carries the invitation; cancelInvite and acceptInvite below
     * take an inviteId.
     */
    @FormUrlEncoded
    @POST("live/pk/invite")
    fun livePkInvite(@Field("memberId") memberId: Int, @Field("inviteSource") inviteSource: Int): Observable<ApiResult<com.rendalia.tianmi.bean.studio.im.IMApiRespEncryptInfo>>

    /**
     * inviteId identifies the invitation to withdraw.
     */
    @FormUrlEncoded
    @POST("live/pk/cancelInvite")
    fun livePkCancelInvite(@Field("inviteId") inviteId: Int): Observable<ApiResult<Any>>

    /**
     * Accepting reads PKStartBean, like the other calls that begin a match.
     */
    @FormUrlEncoded
    @POST("live/pk/acceptInvite")
    fun livePkAcceptInvite(@Field("inviteId") inviteId: Int): Observable<ApiResult<com.rendalia.tianmi.bean.studio.pk.PKStartBean>>

    /**
     * inviteList and beInviteList page the sent and received invitations with the same fields and
     * row type.
     */
    @FormUrlEncoded
    @POST("live/pk/inviteList")
    fun livePkInviteList(@Field("pageNo") pageNo: Int, @Field("pageSize") pageSize: Int): Observable<ApiResult<List<com.rendalia.tianmi.bean.studio.pk.PKInviteInfo>>>

    /**
     * Same fields and row type as livePkInviteList, for invitations received.
     */
    @FormUrlEncoded
    @POST("live/pk/beInviteList")
    fun livePkBeInviteList(@Field("pageNo") pageNo: Int, @Field("pageSize") pageSize: Int): Observable<ApiResult<List<com.rendalia.tianmi.bean.studio.pk.PKInviteInfo>>>

    /**
     * The history reply is one PKHistoryBean, not a list of rows.
     */
    @FormUrlEncoded
    @POST("live/pk/history")
    fun livePkHistory(@Field("pageNo") pageNo: Int, @Field("pageSize") pageSize: Int): Observable<ApiResult<com.rendalia.tianmi.bean.studio.pk.PKHistoryBean>>


    // /contacts/*********************************

    /**
     * 粉丝列表
     */
    @FormUrlEncoded
    @POST("/contacts/fanMemberList")
    fun fanMemberList(
        @Field("pageNo") pageNo: Int,
        @Field("pageSize") pageSize: Int,
        @Field("roomNo") roomNo: Int
    ): Observable<ApiResult<FanMemberListBean>>

    /**
     * 关注列表
     */
    @FormUrlEncoded
    @POST("/contacts/followMemberList")
    fun followMemberList(
        @Field("pageNo") pageNo: Int,
        @Field("pageSize") pageSize: Int,
        @Field("roomNo") roomNo: Int
    ): Observable<ApiResult<FanMemberListBean>>

    /**
     * The leading slash resolves from the host root; the payload is a bare Int.
     */
    @POST("/contacts/LiveRemind")
    fun memberSetLiveRemind(@Body body: RequestBody): Observable<ApiResult<Int>>

    // /member/*********************************

    @GET("member/cancelAccount")
    fun cancelAccount(): Observable<ApiResult<Any>>

    /**
     * All four fields are required Strings and are sent on every call.
     */
    @FormUrlEncoded
    @POST("member/bindBankCard")
    fun bindBankCard(
        @Field("account") account: String,
        @Field("realName") realName: String,
        @Field("idCard") idCard: String,
        @Field("bankName") bankName: String,
    ): Observable<ApiResult<Any>>

    /**
     * familyId is a required String, sent as the only field.
     */
    @FormUrlEncoded
    @POST("member/bindUnion")
    fun bindUnion(
        @Field("familyId") familyId: String,
    ): Observable<ApiResult<Any>>

    /**
     * bindZfb and memberBindZFB post to the same member/bindZfb path with different field sets:
     * account with code here, account with realName, idCard and phone there.
     */
    @FormUrlEncoded
    @POST("member/bindZfb")
    fun bindZfb(
        @Field("account") account: String,
        @Field("code") code: String,
    ): Observable<ApiResult<Any>>

    /**
     * Same path as bindZfb, sending account, realName, idCard and phone instead of a code.
     */
    @FormUrlEncoded
    @POST("member/bindZfb")
    fun memberBindZFB(
        @Field("account") account: String,
        @Field("realName") realName: String,
        @Field("idCard") idCard: String,
        @Field("phone") phone: String,
    ): Observable<ApiResult<Any>>

    /**
     * The name, ID number and familyId are sent as strings; a null familyId is left out.
     */
    @FormUrlEncoded
    @POST("member/identityVerify")
    fun verifyIDCard(
        @Field("name") name: String,
        @Field("idCardNumber") idCardNumber: String,
        @Field("familyId") familyId: String?,
    ): Observable<ApiResult<Any>>

    /**
     * Form overload of memberBlackList; Kotlin picks it by its String and Int arguments, while the
     * RequestBody overload posts a body to the same path.
     */
    @FormUrlEncoded
    @POST("member/blackList")
    fun memberBlackList(@Field("pageNo") pageNo: String, @Field("pageSize") pageSize: Int): Observable<ApiResult<BlackListBean>>

    /**
     * Sends phone and code, both required; the reply is untyped.
     */
    @FormUrlEncoded
    @POST("member/checkCode")
    fun memberCheckCode(@Field("phone") phone: String, @Field("code") code: String): Observable<ApiResult<Any>>

    /**
     * Same two fields as memberCheckCode, posted to member/thirdBindPhone.
     */
    @FormUrlEncoded
    @POST("member/thirdBindPhone")
    fun thirdBindPhone(@Field("phone") phone: String, @Field("code") code: String): Observable<ApiResult<Any>>

    /**
     * 社交账号 (facebook, google, whatsapp): the reply's content holds them as JSON.
     */
    @FormUrlEncoded
    @POST("member/getMemberSocialAccount")
    fun getMemberSocialAccount(@Field("memberId") memberId: Int): Observable<ApiResult<com.rendalia.tianmi.bean.account.SocicalAccountBean>>

    /**
     * All three fields are non-null Strings, so every upload sends facebook, google and whatsapp
     * together.
     */
    @FormUrlEncoded
    @POST("member/uploadSocialAccount")
    fun uploadSocialAccount(@Field("facebook") facebook: String, @Field("google") google: String, @Field("whatsapp") whatsapp: String): Observable<ApiResult<Any>>

    /**
     * The payload is a bare String; the leading slash resolves this path from the host root.
     */
    @FormUrlEncoded
    @POST("/member/getBankInfo")
    fun memberGetBankInfo(@Field("cardNo") cardNo: String): Observable<ApiResult<String>>

    /**
     * Same path and body style as liveMemberSearch, read into SearchRespInfo.
     */
    @POST("member/indexSearch")
    fun memberSearch(@Body body: RequestBody): Observable<ApiResult<SearchRespInfo>>

    /**
     * member/update is declared three times: a free-form body here, gender alone and four profile
     * fields below. The two form variants read AwardGoldBean.
     */
    @POST("member/update")
    fun memberUpdate(@Body body: RequestBody): Observable<ApiResult<Any>>

    /**
     * Sends only gender, as decimal text.
     */
    @FormUrlEncoded
    @POST("member/update")
    fun memberUpdateGender(@Field("gender") gender: Int): Observable<ApiResult<AwardGoldBean>>

    /**
     * 更新 gender, profilePicture, nickName, birthday
     * @param gender 用户性别
     * @param profilePicture 头像地址
     * @param nickName 昵称
     * @param birthdayTimestamp 生日时间戳
     */
    @FormUrlEncoded
    @POST("member/update")
    fun memberUpdateInfo(@Field("gender") gender: Int,
                         @Field("profilePicture") profilePicture: String,
                         @Field("nickName") nickName: String,
                         @Field("birthday") birthdayTimestamp: Long
    ): Observable<ApiResult<AwardGoldBean>>

    /**
     * 用户微信更新
     * @param wechat 微信号
     */
    @FormUrlEncoded
    @POST("wechat/updateWechat")
    fun memberUpdateWechat(@Field("wechat") wechat: String): Observable<ApiResult<Any>>

    /**
     * 私聊设置 - 设置备注
     * @param otherMemberId 被备注人ID
     * @param aliasName 别名
     */
    @FormUrlEncoded
    @POST("privateChat/aliasNameSet")
    fun memberUpdateOtherAliasName(@Field("otherMemberId") otherMemberId: Int, @Field("aliasName") aliasName: String): Observable<ApiResult<Any>>

    /**
     * The URL is sent as a single form field; removal and likes use the calls below.
     */
    @FormUrlEncoded
    @POST("member/uploadVoiceSignature")
    fun uploadVoiceSignature(@Field("voiceSignatureUrl") voiceSignatureUrl: String): Observable<ApiResult<Any>>

    /**
     * 删除语音签名；路径同 ApiService2.memberRemoveVoiceSignature
     */
    @POST("member/removeVoiceSignature")
    fun removeVoiceSignature(): Observable<ApiResult<Any>>

    /**
     * Liking and cancelling a like send the same memberId field to two paths.
     */
    @FormUrlEncoded
    @POST("member/likeVoiceSignature")
    fun likeVoiceSignature(@Field("memberId") memberId: Int): Observable<ApiResult<Any>>

    /**
     * Counterpart of likeVoiceSignature.
     */
    @FormUrlEncoded
    @POST("member/cancelLikeVoiceSignature")
    fun cancelLikeVoiceSignature(@Field("memberId") memberId: Int): Observable<ApiResult<Any>>

    /**
     * A GET with no query; the payload is a list of Strings.
     */
    @GET("member/voiceSignatureTemplate")
    fun voiceSignatureTemplate(): Observable<ApiResult<List<String>>>

    /**
     * A GET with no query and an untyped reply.
     */
    @GET("member/logout")
    fun logout(): Observable<ApiResult<Any>>

    /**
     * @metho 查询自己
     */
    @FormUrlEncoded
    @POST("member/memberDetail")
    fun selfInfo(@Field("memberId") memberId: Int = self().id): Observable<ApiResult<SelfUserInfo>>

    /**
     * Same path as selfInfo, read into UserInfo rather than SelfUserInfo.
     */
    @FormUrlEncoded
    @POST("member/memberDetail")
    fun memberDetail(@Field("memberId") memberId: Int): Observable<ApiResult<UserInfo>>

    /**
     * The same call as memberDetail, for the IM's user cache.
     */
    @FormUrlEncoded
    @POST("member/memberDetail")
    fun queryMemberDetail(@Field("memberId") memberId: Int): Observable<ApiResult<UserInfo>>

    /**
     * A GET, so memberId travels in the query string, for example ?memberId=42.
     */
    @GET("member/quickMemberDetail")
    fun quickMemberInfo(@Query("memberId") memberId: Int): Observable<ApiResult<QuickMemberDetailBean>>

    /**
     * videoId is a String here, while setCoverVideo takes an Int.
     */
    @FormUrlEncoded
    @POST("member/removeVideo")
    fun removeVideo(@Field("videoId") videoId: String): Observable<ApiResult<Any>>

    /**
     * 投诉举报
     */
    @FormUrlEncoded
    @POST("report/create")
    fun reportCreate(@Field("reportType") reportType: String,
                     @Field("remark") remark: String,
                     @Field("imgUrls") imgUrls: List<String>,
                     @Field("reportId") reportId: Int,
                     @Field("source") source: Int
    ): Observable<ApiResult<Any>>

    /**
     * 举报用户(个人主页)，参数由 ApiArgs.getReportParams 构造；路径同 reportCreate
     */
    @POST("report/create")
    fun report(@Body body: RequestBody): Observable<ApiResult<Any>>

    /**
     * 举报动态，参数由 ApiArgs.getDoReportDynamicRB 构造(reportId 为动态 id)；路径同 reportCreate
     */
    @POST("report/create")
    fun dynamicReport(@Body body: RequestBody): Observable<ApiResult<Any>>

    /**
     * 删除动态、动态点赞，参数由 ApiArgs.getDeleteDynamicRB / getDoDynamicPraiseRB 构造
     */
    @POST("dynamic/dynamicApi/deleteDynamic")
    fun dynamicDelete(@Body body: RequestBody): Observable<ApiResult<Any>>

    /**
     * Body form of dynamic/dynamicApi/dynamicPraise; dynamicPraiseNew posts form fields to the
     * same path, and both read DynamicPraise.
     */
    @POST("dynamic/dynamicApi/dynamicPraise")
    fun dynamicPraise(@Body body: RequestBody): Observable<ApiResult<DynamicPraise>>

    /**
     * 用户收礼贡献榜，参数由 ApiArgs.giftContributionListParams 构造(type, roomNo)
     */
    @POST("gift/giftContributionList")
    fun giftContributionList(@Body body: RequestBody): Observable<ApiResult<ContributionBean>>

    /**
     * 私密照片列表
     */
    @FormUrlEncoded
    @POST("member/privateImageList")
    fun getMemberPrivateImage(@Field("pageNo") pageNo: Int, @Field("pageSize") pageSize: Int, @Field("memberId") memberId: Int): Observable<ApiResult<List<MemberPrivateImageBean>>>

    /**
     * 上传私密照片，imgs 为逗号分隔的地址
     */
    @FormUrlEncoded
    @POST("member/uploadPrivateImages")
    fun uploadPrivateImages(@Field("imgs") imgs: String): Observable<ApiResult<Any>>

    /**
     * 积分商城商品列表
     */
    @FormUrlEncoded
    @POST("pointsMall/productList")
    fun pointsMall(@Field("mallType") mallType: Int): Observable<ApiResult<List<MallItemBean>>>

    /**
     * 积分兑换，useFlag 1 兑换后立即使用
     */
    @FormUrlEncoded
    @POST("pointsMall/exchange")
    fun pointsExchange(@Field("productId") productId: Int, @Field("useFlag") useFlag: Int): Observable<ApiResult<Any>>

    /**
     * 我的装备；路径同 ApiService2.getMyEquipments
     */
    @FormUrlEncoded
    @POST("equipmentApi/getMyEquipments")
    fun myEquipments(@Field("equipmentType") equipmentType: Int, @Field("expireFlag") expireFlag: Int): Observable<ApiResult<EquipmentMineBeen>>

    /**
     * 使用装备；路径同 ApiService2.useEquipment
     */
    @FormUrlEncoded
    @POST("equipmentApi/useEquipment")
    fun equipmentUse(@Field("equipmentId") equipmentId: Int): Observable<ApiResult<Any>>

    /**
     * 我的头像挂件(装备类型 3)；路径同 myEquipments
     */
    @FormUrlEncoded
    @POST("equipmentApi/getMyEquipments")
    fun myPendants(@Field("pageNo") pageNo: Int, @Field("pageSize") pageSize: Int,
                   @Field("equipmentType") equipmentType: Int = 3, @Field("expireFlag") expireFlag: Int = 0): Observable<ApiResult<PendantBean>>

    /**
     * 取下装备；路径同 ApiService2.notUseEquipment
     */
    @FormUrlEncoded
    @POST("equipmentApi/notUseEquipment")
    fun equipmentNotUse(@Field("equipmentId") equipmentId: Int): Observable<ApiResult<Any>>

    /**
     * @detail 账号相册列表
     */
    @FormUrlEncoded
    @POST("member/headImageList")
    fun albumImageList(@Field("memberId") memberId: Int): Observable<ApiResult<ArrayList<Pic>>>

    /**
     * imageUrls is one String, so several URLs must already be joined by the caller.
     */
    @FormUrlEncoded
    @POST("member/uploadHeadImage")
    fun uploadHeadImage(@Field("imageUrls") imageUrls: String): Observable<ApiResult<Any>>

    /**
     * Both id lists go as single Strings; a call can keep some images and delete others in one
     * request.
     */
    @FormUrlEncoded
    @POST("member/updateHeadImage")
    fun updateHeadImage(@Field("imageIds") imageIds: String,
                        @Field("delImageIds") delImageIds: String
    ): Observable<ApiResult<Any>>

    /**
     * The video URL is the only field; videoListV2 lists the results.
     */
    @FormUrlEncoded
    @POST("member/uploadVideo")
    fun uploadVideo(@Field("videoUrl") videoUrl: String): Observable<ApiResult<Any>>

    /**
     * Sends videoStatus as a form field; videoListV2 below takes no parameters.
     */
    @Deprecated("v2")
    @FormUrlEncoded
    @POST("member/videoList")
    fun videoList(@Field("videoStatus") videoStatus: Int): Observable<ApiResult<ArrayList<VideoBean>>>

    /**
     * A parameterless POST with an empty body, read into the same VideoBean list as videoList.
     */
    @POST("member/videoListV2")
    fun videoListV2(): Observable<ApiResult<ArrayList<VideoBean>>>

    /**
     * videoId is an Int here, unlike the String of removeVideo.
     */
    @FormUrlEncoded
    @POST("member/setCoverVideo")
    fun setCoverVideo(@Field("videoId") videoId: Int): Observable<ApiResult<Any>>

    /**
     * deviceNo, systemModel and accountBuyFlag default to AppUtils.deviceId, Build.MODEL and 0.
     * The defaults are evaluated at each call that leaves them out, so the three login calls send
     * the same device fields.
     */
    @POST("/member/login/wechat")
    @FormUrlEncoded
    fun loginByThirdWx(
        @Field("code") code: String,
        @Field("flag") flag: Int,
        @Field("deviceNo") deviceNo: String = AppUtils.deviceId,
        @Field("systemModel") systemModel: String = Build.MODEL,
        @Field("accountBuyFlag") accountBuyFlag: Int = 0,
    ): Observable<ApiResult<LoginDataBean>>

    /**
     * Adds account to the code and flag of the WeChat login, with the same three device defaults.
     */
    @POST("/member/login/qq")
    @FormUrlEncoded
    fun loginByThirdQQ(
        @Field("code") code: String,
        @Field("account") account: String,
        @Field("flag") flag: Int,
        @Field("deviceNo") deviceNo: String = AppUtils.deviceId,
        @Field("systemModel") systemModel: String = Build.MODEL,
        @Field("accountBuyFlag") accountBuyFlag: Int = 0,
    ): Observable<ApiResult<LoginDataBean>>

    /**
     * Posts to login; phone, code and flag come from the caller and the device fields are
     * defaulted.
     */
    @POST("login")
    @FormUrlEncoded
    fun loginByPhoneSmsCode(
        @Field("phone") phone: String,
        @Field("code") code: String,
        @Field("flag") flag: Int,
        @Field("deviceNo") deviceNo: String = AppUtils.deviceId,
        @Field("systemModel") systemModel: String = Build.MODEL,
        @Field("accountBuyFlag") accountBuyFlag: Int = 0,
    ): Observable<ApiResult<LoginDataBean>>

    /**
     * The Kotlin parameter is phoneToken but the field sent is phone; no device fields are sent.
     */
    @POST("login/phoneQuick")
    @FormUrlEncoded
    fun loginByQuick(
        @Field("phone") phoneToken: String,
        @Field("flag") flag: Int,
    ): Observable<ApiResult<LoginDataBean>>

    /**
     * All three fields are required; codeSource is sent as its decimal text.
     */
    @FormUrlEncoded
    @POST("member/register/send")
    fun registerSentSmsCode(
        @Field("phone") phone: String,
        @Field("areaCode") areaCode: String,
        @Field("codeSource") codeSource: Int
    ): Observable<ApiResult<Any>>


    /**
     * Registration takes a caller-built body and reads the same LoginDataBean as the login calls.
     */
    @POST("member/register")
    fun register(@Body body: RequestBody): Observable<ApiResult<LoginDataBean>>

    /**
     * Same path as liveBagDetail, read into bean.gift.GiftListBean.
     */
    @FormUrlEncoded
    @POST("memberBag/bagDetail")
    fun memberBagDetail(@Field("from") from: Int): Observable<ApiResult<List<GiftListBean>>>

    /**
     * All five fields are required Ints and are sent on every call; the reply is the
     * private-letter GiftGiveBean.
     */
    @FormUrlEncoded
    @POST("memberBag/sendGift")
    fun sendPrivateLetterBagGift(
        @Field("amount") amount: Int, // 礼物数量
        @Field("giftId") giftId: Int,
        @Field("receiveMemberId") receiveMemberId: Int,
        @Field("sendSource") sendSource: Int,
        @Field("relationType") relationType: Int,
    ): Observable<ApiResult<GiftGiveBean>>


    /**
     * Sends the profile picture and the live-person image together, both required.
     */
    @FormUrlEncoded
    @POST("member/realPersonCheck")
    fun memberRealPersonCheck(
        @Field("profilePicture") profilePicture: String,
        @Field("realPersonImg") realPersonImg: String,
    ): Observable<ApiResult<Any>>


    /**
     * The Kotlin parameter is memberId but the field sent is chatMemberId.
     */
    @FormUrlEncoded
    @POST("privateChat/privateDeatil")
    fun privateDeatil(@Field("chatMemberId") memberId: Int): Observable<ApiResult<PrivateDetailBean>>

    /**
     * Takes chatMemberId; the reply is untyped.
     */
    @FormUrlEncoded
    @POST("privateChat/privateCheckBalance")
    fun privateCheckBalance(@Field("chatMemberId") chatMemberId: Int): Observable<ApiResult<Any>>

    /**
     * The members of the conversations (comma-joined ids), as friends and strangers.
     */
    @FormUrlEncoded
    @POST("privateChat/privateLetterList")
    fun queryPrivateLetterList(@Field("memberIds") memberIds: String): Observable<ApiResult<ConversationListBean>>

    /**
     * msgSource defaults to 0, so callers that leave it out still send msgSource=0; privateType is
     * filled from the Kotlin parameter named type.
     */
    @FormUrlEncoded
    @POST("privateChat/privateDeduction")
    fun privateDeduction(@Field("chatMemberId") memberId: Int,
                         @Field("content") content: String,
                         @Field("localPath") localPath: String,
                         @Field("privateType") type: Int,
                         @Field("localMsgId") localMsgId: Int,
                         @Field("msgSource") msgSource: Int = 0,
    ): Observable<ApiResult<Any>>

    /**
     * memberId and receiveSource are nullable and left out when null. clientStatus is worked out
     * per call: 1 if AppLifecycle.isForeground() returns true, else 2. clientTime is taken when
     * the call is made, so a background call with a null memberId sends reportType, clientStatus=2
     * and clientTime only.
     */
    @FormUrlEncoded
    @POST("call/reportTime")
    fun t1v1ReportTime(@Field("memberId") memberId: Int?,
                       @Field("reportType") reportType: Int,
                       @Field("receiveSource") receiveSource: Int?,
                       @Field("clientStatus") clientStatus: Int = if (AppLifecycle.isForeground()) 1 else 2,
                       @Field("clientTime") clientTime: Long = System.currentTimeMillis()
    ): Observable<ApiResult<Any>>

    // /WALLET*******************************

    @POST("charge/getChargeData")
    fun chargeDataV2(): Observable<ApiResult<ChargeDataBean>>

    /**
     * Caller-built body; the reply is ProductListBean.
     */
    @POST("charge/getProductList")
    fun chargeProductList(@Body body: RequestBody): Observable<ApiResult<ProductListBean>>

    /**
     * The Kotlin parameter moneyUni fills the field moneyUnit; the payload is a bare String.
     */
    @FormUrlEncoded
    @POST("charge/getOrderNo")
    fun chargeGooglePayOrderNo(
        @Field("changeId") changeId: Int,
        @Field("money") money: String,
        @Field("buyAmount") buyAmount: Int,
        @Field("payType") payType: Int,
        @Field("moneyUnit") moneyUni: String
    ): Observable<ApiResult<String>>

    /**
     * Parameterless POST read into QuickRechargeBean.
     */
    @POST("charge/getQuickProductList")
    fun chargeQuickProductList(): Observable<ApiResult<QuickRechargeBean>>

    /**
     * productId is a String here; the reply AliPayOrderInfo carries the order.
     */
    @POST("alipay/createOrder")
    @FormUrlEncoded
    fun alipayCreateOrder(@Field("productId") productId: String): Observable<ApiResult<AliPayOrderInfo>>

    /**
     * sweetPeaRecord, goldRecord and charmRecord send the same type, pageNo and pageSize to
     * different paths and share the WalletDetailRecordBean row.
     */
    @FormUrlEncoded
    @POST("charge/sweetPeaRecord")
    fun sweetPeaRecord(@Field("type") type: Int,
                       @Field("pageNo") pageNo: Int,
                       @Field("pageSize") pageSize: Int
    ): Observable<ApiResult<List<WalletDetailRecordBean>>>

    /**
     * A GET with no query, read into ExchangeListBean.
     */
    @GET("charge/exchangeProductList")
    fun chargeExchangeProductList(): Observable<ApiResult<ExchangeListBean>>

    /**
     * Caller-built body; the products come from chargeExchangeProductList.
     */
    @POST("charge/exchangeDiamond")
    fun chargeExchangeDiamond(@Body body: RequestBody): Observable<ApiResult<Any>>

    // wallet: calls of main/money and its helpers that nothing declared. The paths follow
    // the calls' names beside the paths of the same kind (charge/..., inviteApi/..., withdraw/...).
    @POST("charge/diamondLog")
    fun chargeDiamondLog(@Body body: RequestBody): Observable<ApiResult<OrderHistoryPageBean>>

    /**
     * Caller-built body, read into CoinToDiamondLogBean.
     */
    @POST("charge/coinsToDiamondHistory")
    fun chargeCoinsToDiamondHistory(@Body body: RequestBody): Observable<ApiResult<CoinToDiamondLogBean>>

    /**
     * Sends the same five fields as chargeGooglePayOrderNo to a different path and reads
     * CodaPayOrderNoBean instead of a bare String.
     */
    @FormUrlEncoded
    @POST("charge/getCodaPayOrderNo")
    fun chargeCodaPayBean(@Field("changeId") changeId: Int, @Field("money") money: String, @Field("buyAmount") buyAmount: Int,
                          @Field("payType") payType: Int, @Field("moneyUnit") moneyUnit: String): Observable<ApiResult<CodaPayOrderNoBean>>

    /**
     * Parameterless POST read into GoldWithdrawRuleBean.
     */
    @POST("charge/queryGoldRule")
    fun chargeQueryGoldRule(): Observable<ApiResult<GoldWithdrawRuleBean>>

    /**
     * Parameterless POST read into StartInitUserBean; versionStartInitSys is the system-side call
     * and sends a version.
     */
    @POST("version/startInitUser")
    fun versionStartInitUser(): Observable<ApiResult<StartInitUserBean>>

    /**
     * Parameterless POST read into InviteIncomeBean.
     */
    @POST("inviteApi/inviteIncomeDetail")
    fun inviteIncomeDetail(): Observable<ApiResult<InviteIncomeBean>>

    /**
     * type is sent with the page fields and picks which invite rows come back.
     */
    @FormUrlEncoded
    @POST("inviteApi/inviteDetailList")
    fun inviteDetailList(@Field("pageNo") pageNo: Int, @Field("pageSize") pageSize: Int, @Field("type") type: Int): Observable<ApiResult<List<InviteUserBean>>>

    /**
     * month is nullable and left out when null, so a null month posts an empty form.
     */
    @FormUrlEncoded
    @POST("income/privateChatIncomeDetail")
    fun privateChatIncomeDetail(@Field("month") month: String?): Observable<ApiResult<List<ChatIncomeInfo>>>

    /**
     * month is nullable and left out when null; type and the page fields are always sent.
     */
    @FormUrlEncoded
    @POST("income/privateChatGiftIncomeDetail")
    fun privateChatGiftIncomeDetail(@Field("month") month: String?, @Field("type") type: Int, @Field("pageNo") pageNo: Int,
                                    @Field("pageSize") pageSize: Int): Observable<ApiResult<List<ChatGiftIncomeInfo>>>

    /**
     * time is nullable and left out when null; type and the page fields are always sent.
     */
    @FormUrlEncoded
    @POST("income/incomeList")
    fun incomeList(@Field("type") type: Int, @Field("time") time: String?, @Field("pageNo") pageNo: Int,
                   @Field("pageSize") pageSize: Int): Observable<ApiResult<List<IncomeVoiceAndVideoBean>>>

    /**
     * Pages the task income rows into TaskIncomeBean.
     */
    @FormUrlEncoded
    @POST("mission/incomeDetail")
    fun missionIncomeDetail(@Field("pageNo") pageNo: Int, @Field("pageSize") pageSize: Int): Observable<ApiResult<List<TaskIncomeBean>>>

    /**
     * Parameterless POST read into FamilyIncomeDetailBeen.
     */
    @POST("family/incomeDetail")
    fun familyIncomeDetail(): Observable<ApiResult<FamilyIncomeDetailBeen>>

    /**
     * type with the page fields; rows are FamilyIncomeItemBeen.
     */
    @FormUrlEncoded
    @POST("family/memberDetailList")
    fun familyMemberDetailList(@Field("type") type: Int, @Field("pageNo") pageNo: Int, @Field("pageSize") pageSize: Int): Observable<ApiResult<List<FamilyIncomeItemBeen>>>

    /**
     * Parameterless POST read into CashInfoBeen.
     */
    @POST("withdraw/queryUsdBalance")
    fun queryUsdBalance(): Observable<ApiResult<CashInfoBeen>>

    /**
     * exchangeUsd is an Int, so only whole amounts can be exchanged.
     */
    @FormUrlEncoded
    @POST("withdraw/usdExchangeDiamond")
    fun usdExchangeDiamond(@Field("exchangeUsd") exchangeUsd: Int): Observable<ApiResult<Any>>

    /**
     * appealId is a String, sent as the only field.
     */
    @FormUrlEncoded
    @POST("withdraw/appealDetail")
    fun memberWithdrawAppealDetail(@Field("appealId") appealId: String): Observable<ApiResult<MemberWithdrawAppealDetailBean>>

    /**
     * Same three fields as inviteDetailList, with CashWithDrawHistoryItemBeen rows.
     */
    @FormUrlEncoded
    @POST("withdraw/withDrawLog")
    fun withDrawLog(@Field("pageNo") pageNo: Int, @Field("pageSize") pageSize: Int, @Field("type") type: Int): Observable<ApiResult<List<CashWithDrawHistoryItemBeen>>>

    /**
     * Same fields and row bean as sweetPeaRecord.
     */
    @FormUrlEncoded
    @POST("charge/goldRecord")
    fun goldRecord(@Field("type") type: Int,
                   @Field("pageNo") pageNo: Int,
                   @Field("pageSize") pageSize: Int
    ): Observable<ApiResult<List<WalletDetailRecordBean>>>

    /**
     * Same fields and row bean as sweetPeaRecord.
     */
    @FormUrlEncoded
    @POST("charge/charmRecord")
    fun charmRecord(@Field("type") type: Int,
                    @Field("pageNo") pageNo: Int,
                    @Field("pageSize") pageSize: Int
    ): Observable<ApiResult<List<WalletDetailRecordBean>>>

    /**
     * withdrawUsd is a whole-number Int; the leading slash resolves the path from the host root.
     */
    @FormUrlEncoded
    @POST("/withdraw/apply")
    fun withDrawApply(@Field("withdrawUsd") withdrawUsd: Int,
                      @Field("withdrawType") withdrawType: Int
    ): Observable<ApiResult<Any>>

    /**
     * Parameterless POST; signIn below posts to the V2 path and reads CommonSignInV2Bean.
     */
    @POST("sign/commonSignIn")
    fun signCommonSignIn(): Observable<ApiResult<SignSuccesInfo>>

    /**
     * A GET with no query; signInInfos reads the V2 path.
     */
    @GET("sign/querySignInfo")
    fun signQuerySignInfo(): Observable<ApiResult<SignRewardRespInfo>>

    /**
     * One-field overload of chatUp; the two-field one also sends chatUpSource to the same path.
     */
    @FormUrlEncoded
    @POST("privateChat/chatUp")
    fun chatUp(@Field("chatMemberId") memberId: Int): Observable<ApiResult<Any>>

    /**
     * All four fields are required Strings besides chatType, so unused media fields still go in
     * the form.
     */
    @FormUrlEncoded
    @POST("privateChat/chatUpSet")
    fun chatUpSet(@Field("chatType") chatType: Int,
                  @Field("chatContent") chatContent: String,
                  @Field("imgUrl") imgUrl: String,
                  @Field("videoUrl") videoUrl: String
    ): Observable<ApiResult<Any>>

    /**
     * type defaults to 0, so chatUpSetList() posts type=0.
     */
    @FormUrlEncoded
    @POST("privateChat/chatUpSetList")
    fun chatUpSetList(
        @Field("type") type: Int = 0
    ): Observable<ApiResult<List<ChatupBean>>>

    /**
     * 推荐可聊
     */
    @GET("privateChat/recommendChatUpGirlList")
    fun chatUpOneKeyList(): Observable<ApiResult<ChatupOneKeyInfo>>

    /**
     * 新手特惠
     */
    @GET("privateChat/newFreeChatUpGirlList")
    fun chatUpNewFreeList(): Observable<ApiResult<ChatupOneKeyInfo>>

    /**
     * chatMemberId is one String, so the batch of ids goes in one field.
     */
    @FormUrlEncoded
    @POST("privateChat/batchChatUp")
    fun chatUpOneKeySent(@Field("chatMemberId") chatMemberId: String): Observable<ApiResult<Any>>

    /**
     * Takes a chatUpId from the chatUpSetList rows.
     */
    @FormUrlEncoded
    @POST("privateChat/deleteChatUp")
    fun deleteChatUp(@Field("chatUpId") chatUpId: Int): Observable<ApiResult<Any>>

    /**
     * Sends memberId as the only field; the reply is untyped.
     */
    @FormUrlEncoded
    @POST("privateChat/closeRemind")
    fun closeRemind(@Field("memberId") memberId: Int): Observable<ApiResult<Any>>

    /**
     * @method 亲密号列表
     * @param pageNo  第几页
     * @param pageSize 每页条数
     */
    @GET("privateChat/intimacyFriend")
    fun intimacyFriendList(@Query("pageNo") pageNo : Int,
                    @Query("pageSize") pageSize : Int): Observable<ApiResult<List<CloseFriendInfo>>>


    /**
     * 查询是否可以操作聊天
     */
    @FormUrlEncoded
    @POST("member/checkChaterStatus")
    fun checkChaterStatus(@Field("memberId") memberId: String): Observable<ApiResult<ConversationStatusBean>>

    /**
     * 获取当前登录用户的最新系统消息
     */
    @GET("system/message/lastMessage")
    fun lastMessage(): Observable<ApiResult<LastMessageBean>>

    /**
     * A GET with pageNo and pageSize in the query string.
     */
    @GET("system/message/list")
    fun querySystemMsgList(@Query("pageNo") pageNo : Int,
                    @Query("pageSize") pageSize : Int): Observable<ApiResult<SystemMsgListBean>>

    /**
     * A GET with no query; the payload is a list of AssetBean.
     */
    @GET("version/clientProfileList")
    fun clientProfileList(): Observable<ApiResult<List<AssetBean>>>

    // My events list (personal/activitys)
    @GET("version/bannerActivityList")
    fun queryBannerActivityList(): Observable<ApiResult<List<com.rendalia.tianmi.bean.BannerBean>>>


    // / FEEDBACK*****************************

    /**
     * 意见反馈
     */
    @POST("feedback/report")
    fun feedback(@Body body: RequestBody): Observable<ApiResult<Any>>


    // / GIFT*****************************

    @FormUrlEncoded
    @POST("gift/chatSendGift")
    fun chatSendGift(@Field("memberId") memberId: Int,
                     @Field("giftId") giftId: Int,
                     @Field("amount") amount: Int,
                     @Field("source") source: Int?,
                     @Field("anchorInteractId") anchorInteractId: Int = 0): Observable<ApiResult<GiftGiveBean>>

    /**
     * modelType defaults to 0, so giftList always sends it, unlike liveGiftList on the same path.
     */
    @FormUrlEncoded
    @POST("gift/list")
    fun giftList(@Field("giftSource") giftSource: Int,
                 @Field("modelType") modelType: Int = 0
    ): Observable<ApiResult<List<GiftListBean>>>

    // / HEARTBEAT*******************************
    @FormUrlEncoded
    @POST("member/reportActive")
    fun heartbeat(@Field("busType") busType: Int): Observable<ApiResult<HeartbeatInfo>>

    // / HOME PAGE*******************************

    @FormUrlEncoded
    @POST("square/api/page")
    fun homeFriendsList(@Field("lastMemberId") lastMemberId: Int?,
                        @Field("pageNo") pageNo: Int,
                        @Field("pageSize") pageSize: Int): Observable<ApiResult<List<HomeFriendsBean>>>

    /**
     * @param pageNo 页号
     * @param pageSize 每页条目数
     */
    /**
     * 首页顶部: the online count and the quick-match card
     */
    @GET("square/api/homeTopData")
    fun homeTopData(): Observable<ApiResult<com.rendalia.tianmi.bean.peer1v1.HomeFriendsTopBean>>

    /**
     * A GET with pageNo and pageSize in the query string.
     */
    @GET("square/api/niceMaleMemberList")
    fun homeBestFriendsList(@Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int): Observable<ApiResult<List<HomeFriendsBean>>>


    /**
     * 查询最近联系人
     * @param pageNo 页号
     * @param pageSize 每页条目数
     */
    @GET("square/api/contactMemberList")
    fun homeTalkedFriendsList(@Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int): Observable<ApiResult<List<HomeFriendsBean>>>

    /**
     * Form-posted paging, unlike the GET paging of homeBestFriendsList.
     */
    @FormUrlEncoded
    @POST("square/api/newMemberList")
    fun homeNewMemberList(@Field("pageNo") pageNo: Int, @Field("pageSize") pageSize: Int): Observable<ApiResult<List<HomeFriendsBean>>>

    @Deprecated("好像没用过")
    @GET("square/api/getTopMessage")
    fun getTopMessage(): Observable<ApiResult<TopMessageBean>>

    // / Setting*******************************
    @GET("visitor/openFeedback")
    fun visitorOpenFeedback(): Observable<ApiResult<Any>>

    /**
     * Posts a body to /version/info, the same path as requestAppVersion resolved from the host
     * root.
     */
    @POST("/version/info")
    @Deprecated("")
    fun versionInfo(@Body body: RequestBody): Observable<ApiResult<VersionInfoBean>>

    /**
     * Same path as versionInfo without the leading slash and without a body.
     */
    @POST("version/info")
    fun requestAppVersion(): Observable<ApiResult<VersionInfoBean>>

    /**
     * version is an Int sent as text; the leading slash resolves from the host root.
     */
    @FormUrlEncoded
    @POST("/version/startInitSys")
    fun versionStartInitSys(@Field("version") version: Int): Observable<ApiResult<StartInitSysBean>>

    /**
     * Parameterless POST read into RechargeSignAwardInfo.
     */
    @POST("sign/rechargeSignAwardInfo")
    fun rechargeSignAwardInfo(): Observable<ApiResult<RechargeSignAwardInfo>>

    /**
     * Parameterless POST with an untyped reply.
     */
    @POST("sign/rechargeSign")
    fun rechargeSign(): Observable<ApiResult<Any>>

    /**
     * Form variant of /vipApi/buyVip; vipBuy posts a body to the same path and reads
     * VipSubscriptionCallbackBean instead of a String.
     */
    @FormUrlEncoded
    @POST("/vipApi/buyVip")
    fun buyVip(@Field("vipId") vipId: Int, @Field("buyMethod") buyMethod: String): Observable<ApiResult<String>>

    /**
     * A GET whose payload is a list of Strings.
     */
    @GET("/vipApi/buyVipRecord")
    fun buyVipRecord(): Observable<ApiResult<List<String>>>

    /**
     * VIP 钻石奖励信息
     */
    @GET("/vipApi/getDiamondBonusInfo")
    fun getDiamondBonusInfo(): Observable<ApiResult<VipRewardBean>>

    /**
     * 领取 VIP 钻石奖励
     */
    @POST("/vipApi/receiveDiamondBonus")
    fun receiveDiamondBonus(): Observable<ApiResult<Any>>

    /**
     * VIP 升级可折算天数
     */
    @FormUrlEncoded
    @POST("/vipApi/vipUpgradeDay")
    fun vipUpgradeDay(@Field("vipId") vipId: Int): Observable<ApiResult<UpgradeDayBean>>

    /**
     * VIP 档位列表
     */
    @GET("/vipApi/vipDetailList")
    fun vipDetailList(): Observable<ApiResult<List<VipDetailBean>>>

    /**
     * 购买 VIP，参数由 ApiArgs.buildSelectVipDetail 构造；路径同 buyVip
     */
    @POST("/vipApi/buyVip")
    fun vipBuy(@Body body: RequestBody): Observable<ApiResult<VipSubscriptionCallbackBean>>

    /**
     * A GET read into VipUserBean.
     */
    @GET("/vipApi/getVipNameList")
    fun getVipNameList(): Observable<ApiResult<VipUserBean>>

    /**
     * Reads the same SignSuccesInfo as signCommonSignIn.
     */
    @POST("/vipApi/receiveVideoTicket")
    fun receiveVideoTicket(): Observable<ApiResult<SignSuccesInfo>>

    /**
     * The RankTypeInfo entries describe the ranking types that rankingList takes.
     */
    @GET("ranking/rankingTitleList")
    fun rankingTitleList(): Observable<ApiResult<List<RankTypeInfo>>>

    /**
     * All four values go in the query, for example
     * ?rankingType=1&rankingRange=2&pageNo=1&pageSize=20.
     */
    @GET("ranking/rankingList")
    fun rankingList(@Query("rankingType") rankingType: Int,
                    @Query("rankingRange") rankingRange: Int,
                    @Query("pageNo") pageNo: Int,
                    @Query("pageSize") pageSize: Int
    ): Observable<ApiResult<RankListInfo>>

    /**
     * Gift rankings, received (energy) and sent; each row comes as a list of values.
     */
    @GET("ranking/giftEnergyListV3")
    fun giftEnergyListV3(@Query("rankingType") rankingType: Int,
                         @Query("pageNo") pageNo: Int,
                         @Query("pageSize") pageSize: Int
    ): Observable<ApiResult<List<List<Any?>>>>

    /**
     * Same query fields and row form as giftEnergyListV3: each row is a list whose values the
     * caller reads by position.
     */
    @GET("ranking/giftGiveRankingV3")
    fun giftGiveRankingV3(@Query("rankingType") rankingType: Int,
                          @Query("pageNo") pageNo: Int,
                          @Query("pageSize") pageSize: Int
    ): Observable<ApiResult<List<List<Any?>>>>

    /**
     * The followed users who are live now, and the recommended rooms.
     */
    @GET("room/followMemberLive")
    fun roomFollowMemberLive(@Query("pageSize") pageSize: Int, @Query("pageNo") pageNo: Int): Observable<ApiResult<com.rendalia.tianmi.bean.studio.info.LiveListPageBean>>

    /**
     * A GET whose payload is LiveItemBean rows.
     */
    @GET("room/liveRecommend")
    fun liveRecommend(): Observable<ApiResult<List<com.rendalia.tianmi.bean.studio.info.LiveItemBean>>>

    /**
     * The gifts a girl gets for going live (the start-live guide).
     */
    @GET("room/liveAwardGift")
    fun liveAwardGift(): Observable<ApiResult<MutableList<com.rendalia.tianmi.bean.personal.GuideGiftBean>>>

    // / INVITE*******************************

    @GET("inviteApi/inviteQrCodeUrl")
    fun inviteQrCodeUrl(): Observable<ApiResult<ShareInvitationBean>>

    // / ROOM****************************

    @Deprecated("unused 用 follow2接口. 可以删除")
    @POST("/room/follow")
    fun roomFollow(@Body body: RequestBody) : Observable<ApiResult<Void>>

    /**
     * Relative form of room/follow with a typed FollowFlagBean reply.
     */
    @POST("room/follow")
    fun roomFollow2(@Body body: RequestBody) : Observable<ApiResult<FollowFlagBean>>

    /**
     * The reply is a single BlackListBean.ContentBean row for the blocked user.
     */
    @POST("room/blackUser")
    fun roomBlackUser(@Body body: RequestBody) : Observable<ApiResult<BlackListBean.ContentBean>>

    /**
     * 取消关注
     */
    @Deprecated("用 roomCancelFollow2")
    @POST("/room/cancelFollow")
    fun roomCancelFollow(@Body body: RequestBody) : Observable<ApiResult<Void>>
    /**
     * Relative path, unlike roomCancelFollow's /room/cancelFollow, with an untyped reply.
     */
    @POST("room/cancelFollow")
    fun roomCancelFollow2(@Body body: RequestBody): Observable<ApiResult<Any>>

    /**
     * roomCancelBlackUser and roomUnBlackUser are identical declarations on room/cancelBlack.
     */
    @POST("room/cancelBlack")
    fun roomCancelBlackUser(@Body body: RequestBody) : Observable<ApiResult<Any>>

    /**
     * Identical to roomCancelBlackUser.
     */
    @POST("room/cancelBlack")
    fun roomUnBlackUser(@Body body: RequestBody) : Observable<ApiResult<Any>>

    /**
     * 开播记录 (pageNo, pageSize)
     */
    @POST("room/roomHistory")
    fun roomHistory(@Body body: RequestBody): Observable<ApiResult<com.rendalia.tianmi.bean.studio.info.RoomHistoryBean>>

    /**
     * The reply type is nullable EncryptedInfo, so the payload may be null.
     */
    @POST("upload/saveUploadRecord")
    @FormUrlEncoded
    fun uFileSaveUploadRecord(@Field("url") url: String): Observable<ApiResult<EncryptedInfo?>>


    /**
     * Parameterless POST read into RongCloudTokenInfo.
     */
    @POST("member/getRongCloudToken")
    fun rongCloudToken(): Observable<ApiResult<RongCloudTokenInfo>>


    // / ******************* 和 t1v1 有关的接口 ***************************

    @GET("call/boyMatchData")
    fun t1v1BoyMatchData(): Observable<ApiResult<T1v1MalePriceInfo>>

    /**
     * @detail 获取设置的视频的单价的范围
     */
    @GET("call/getVideoPriceRange")
    fun t1v1GetVideoPriceRange(): Observable<ApiResult<T1v1VideoPriceInfo>>

    /**
     * videoPrice is an Int; t1v1GetVideoPriceRange returns the range for it.
     */
    @FormUrlEncoded
    @POST("call/configVideoPrice")
    fun t1v1ConfigVideoPrice(@Field("videoPrice") videoPrice: Int): Observable<ApiResult<Any>>

    // The older call settings and call list (yole/vvcall)
    @GET("call/callConfigDetail")
    fun callConfigDetail(@Query("memberId") memberId: Int): Observable<ApiResult<com.rendalia.tianmi.bean.peer1v1.CallConfigBean>>

    /**
     * Every field is nullable and left out when null, so a call can change one price by passing
     * null for the rest.
     */
    @FormUrlEncoded
    @POST("call/callConfig")
    fun callConfig(@Field("voicePrice") voicePrice: Int?, @Field("videoPrice") videoPrice: Int?, @Field("chatPrice") chatPrice: Int?,
                   @Field("showList") showList: Int?, @Field("callProfilePicture") callProfilePicture: String?): Observable<ApiResult<Any>>

    /**
     * A GET with page fields in the query.
     */
    @GET("call/callMemberList")
    fun queryCallMemberList(@Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int): Observable<ApiResult<List<com.rendalia.tianmi.bean.peer1v1.MemberCallBean>>>

    /**
     * A GET read into T1v1FemaleOnlineTextInfo.
     */
    @GET("call/girlMatchData")
    fun t1v1GirlMatchData(): Observable<ApiResult<T1v1FemaleOnlineTextInfo>>

    /**
     * fakeId is nullable and left out when null; memberId, callType and inviteSource are always
     * sent.
     */
    @FormUrlEncoded
    @POST("call/invite")
    fun t1v1SenderInvite(@Field("memberId") memberId: Int,
                          @Field("callType") callType: Int,
                          @Field("inviteSource") inviteSource: Int,
                          @Field("fakeId") fakeId: Int?
    ): Observable<ApiResult<T1v1StatusInfo>>

    /**
     * 匹配
     */
    @FormUrlEncoded
    @POST("call/match")
    fun t1v1SenderMatch(@Field("matchType") matchType: Int): Observable<ApiResult<UserInfo>>

    /**
     * 取消邀请
     */
    @POST("call/cancelInvite")
    fun t1v1SenderCancelInvite(): Observable<ApiResult<Any>>

    /**
     * 接受邀请
     */
    @FormUrlEncoded
    @POST("call/acceptInvite")
    fun t1v1ReceiverAcceptInvite(@Field("clientTime") clientTime: Long = System.currentTimeMillis()): Observable<ApiResult<T1v1StatusInfo?>>

    /**
     * A GET read into UserStreamVerifyInfo.
     */
    @GET("call/verifyInfo")
    fun t1v1VerifyInfo(): Observable<ApiResult<UserStreamVerifyInfo>>

    /**
     * clientTime defaults to the call-time millisecond clock, like acceptInvite.
     */
    @FormUrlEncoded
    @POST("call/refuseInvite")
    fun t1v1ReceiverRefuseInvite(@Field("clientTime") clientTime: Long = System.currentTimeMillis()): Observable<ApiResult<Any>>

    /**
     * Parameterless POST; the payload may be null.
     */
    @POST("call/start")
    fun t1v1Started(): Observable<ApiResult<T1v1StatusInfo?>>

    /**
     * Parameterless POST with an untyped reply.
     */
    @POST("call/close")
    fun t1v1Close(): Observable<ApiResult<Any>>

    /**
     * A GET read into T1v1GirlInviteInfo.
     */
    @GET("call/girlInviteRemind")
    fun t1v1AutoGirlInviteRemind(): Observable<ApiResult<T1v1GirlInviteInfo>>

    /**
     * A GET on the member path, read into T1v1FreeTimeInfo.
     */
    @GET("member/freeVideoInformation")
    fun memberFreeVideoInformation(): Observable<ApiResult<T1v1FreeTimeInfo>>


    /**
     * A GET whose payload is T1v1FemaleOnlineBoyInfo rows.
     */
    @GET("call/onlineBoyList")
    fun t1v1OnlineBoyList(): Observable<ApiResult<List<T1v1FemaleOnlineBoyInfo>>>

    /**
     * Pages the match history through query fields.
     */
    @GET("call/matchLog")
    fun t1v1MatchedHistory(@Query("pageNo") pageNo : Int,
                    @Query("pageSize") pageSize : Int
    ): Observable<ApiResult<List<T1v1MatchedHistoryInfo>>>

    /**
     * Same call/match path as t1v1SenderMatch but with no fields and an untyped reply.
     */
    @POST("call/match")
    fun t1v1ReceiverMatch(): Observable<ApiResult<Any>>

    /**
     * Parameterless POST on call/cancelMatch.
     */
    @POST("call/cancelMatch")
    fun t1v1ReceiverCancelMatch(): Observable<ApiResult<Any>>

    /**
     * A GET read into T1v1GroupInviteConditionInfo.
     */
    @GET("call/quickInviteCondition")
    fun t1v1GroupInviteCondition(): Observable<ApiResult<T1v1GroupInviteConditionInfo>>

    /**
     * Both ids go in the query string; the nullable VvCallMessage payload may be absent.
     */
    @GET("call/refuseFakeInvite")
    fun t1v1FakeInviteRefuse(@Query("memberId") memberId: Int, @Query("fakeId") fakeId: Int): Observable<ApiResult<VvCallMessage?>>

    /**
     * A GET with an untyped reply.
     */
    @GET("video/featuredVideoCondition")
    fun featuredVideoCondition(): Observable<ApiResult<Any>>

    // /hobby
    @GET("memberHobby/getHobbyInfos")
    fun hobbyInfoList(@Query("hobbyType") hobbyType: Int): Observable<ApiResult<UserHobbyListInfo>>

    @FormUrlEncoded
    @POST(" memberHobby/save")
    fun hobbySave(@Field("hobbyIds") hobbyIds: String, @Field("hobbyType") hobbyType: Int): Observable<ApiResult<Any>>

    /**
     * A GET whose payload is UserLabelInfo rows.
     */
    @GET("memberLabel/list")
    fun labelInfoList(): Observable<ApiResult<List<UserLabelInfo>>>

    /**
     * The label names in every language (MemberLabels keeps them).
     */
    @FormUrlEncoded
    @POST("memberLabel/labelList")
    fun memberLabelList(@Field("token") token: String): Observable<ApiResult<MutableList<com.rendalia.tianmi.bean.personal.MemberLabelListBean>>>

    /**
     * The Kotlin parameter is named hobbyIds but the field sent is labelIds.
     */
    @FormUrlEncoded
    @POST(" memberLabel/save")
    fun labelSave(@Field("labelIds") hobbyIds: String): Observable<ApiResult<Any>>



    // / INTERACTIVE*******************************

    @GET("interact/configList")
    fun getInteractConfigList(): Observable<ApiResult<List<InteractiveTemplateLBean>>>

    /**
     * A GET with memberId in the query; the payload is InteractiveBean rows.
     */
    @GET("interact/anchorInteractConfig")
    fun interactAnchorInteractConfig(@Query("memberId") memberId: Int): Observable<ApiResult<List<InteractiveBean>>>

    /**
     * Pairs an interactId with a giftId.
     */
    @FormUrlEncoded
    @POST("interact/anchorInteractSave")
    fun interactAnchorInteractSave(@Field("interactId") interactId: Int,
                                   @Field("giftId") giftId: Int): Observable<ApiResult<Any>>

    /**
     * anchorInteractId is the same id chatSendGift takes.
     */
    @FormUrlEncoded
    @POST("interact/anchorInteractRemove")
    fun interactAnchorInteractRemove(@Field("anchorInteractId") anchorInteractId: Int): Observable<ApiResult<Any>>


    // / DYNAMIC********************

    @FormUrlEncoded
    @POST("dynamic/dynamicApi/personalDynamicList")
    fun dynamicPersonalList(@Field("memberId") memberId: Int,
                            @Field("pageNo") pageNo: Int,
                            @Field("pageSize") pageSize: Int
    ): Observable<ApiResult<List<DynamicItemBean>>>

    @FormUrlEncoded
    @POST(" member/saveMemberViewRecord")
    fun memberRecordViewed(@Field("roomOwnerId") memberId: Int): Observable<ApiResult<Any>>

    /**
     * A GET resolved from the host root; the payload is a list of Strings.
     */
    @GET("/dynamic/dynamicApi/memberDynamicPreview")
    fun memberDynamicPreview(@Query("memberId") memberId: Int): Observable<ApiResult<List<String>>>

    // / 任务中心 *******************************

    @POST("mission/hostMissionList")
    fun hostMissionList(): Observable<ApiResult<FristTaskBean>>

    /**
     * Same path as missionReceiveGift; this one sends a Long id and reads ReceiveRewardBean rows,
     * the other an Int id and ReceiveMissionGiftBean rows. Both go as decimal text.
     */
    @FormUrlEncoded
    @POST("mission/receiveMissionGift")
    fun receiveMissionGift(@Field("missionRecordId") missionRecordId: Long): Observable<ApiResult<List<ReceiveRewardBean>>>

    // 观众任务、签到、主播每日任务、主播发广播（直播间任务）
    @POST("mission/memberMissionList")
    fun memberMissionList(): Observable<ApiResult<com.rendalia.tianmi.bean.mission.TaskParentBean>>

    /**
     * Int overload of the receiveMissionGift path, read into ArrayList of ReceiveMissionGiftBean.
     */
    @FormUrlEncoded
    @POST("mission/receiveMissionGift")
    fun missionReceiveGift(@Field("missionRecordId") missionRecordId: Int): Observable<ApiResult<ArrayList<com.rendalia.tianmi.bean.mission.ReceiveMissionGiftBean>>>

    /**
     * A GET read into WatchOpenMissionConfigBean.
     */
    @GET("mission/queryWatchOpenConfig")
    fun missionQueryWatchOpenConfig(): Observable<ApiResult<com.rendalia.tianmi.bean.mission.WatchOpenMissionConfigBean>>

    /**
     * Parameterless POST read into DayMissionListBean.
     */
    @POST("mission/hostDayMissionList")
    fun missionHostDayList(): Observable<ApiResult<com.rendalia.tianmi.bean.mission.DayMissionListBean>>

    /**
     * Caller-built body; the payload may be null.
     */
    @POST("mission/hostMissionSendBroadcast")
    fun liveHostMissionSendBroadcast(@Body body: RequestBody): Observable<ApiResult<Any?>>

    /**
     * A GET read into SignInfoBean.
     */
    @GET("sign/querySignInfoV2")
    fun signInInfos(): Observable<ApiResult<com.rendalia.tianmi.bean.mission.sign.SignInfoBean>>

    /**
     * Parameterless POST read into CommonSignInV2Bean.
     */
    @POST("sign/commonSignInV2")
    fun signIn(): Observable<ApiResult<com.rendalia.tianmi.bean.mission.sign.CommonSignInV2Bean>>

    // 直播间宝箱：本期数值、刷新时间、下期奖池
    @GET("mission/currentLuckBox")
    fun currentLuckBox2(): Observable<ApiResult<com.rendalia.tianmi.bean.studio.treasure.TreasureLuckBoxInfo>>

    // 分享后上报
    @POST("share/report")
    fun shareReport(): Observable<ApiResult<Any?>>


    // / IM*******************************
    @FormUrlEncoded
    @POST("api-msg/serverSend")
    fun imMsgServerSend(
            @Field("msgContent") msgContent: String,
            @Field("toMemberId") toMemberId: Int,
            @Field("isIncludeSender") isIncludeSender: Int
    ): Observable<ApiResult<Any>>

    /**
     * A GET with memberId in the query.
     */
    @GET("trueWords/getTrueWordsTemplate")
    fun getTrueWordsTemplate(@Query("memberId") memberId: Int): Observable<ApiResult<TruthTemplateBean>>

    /**
     * The Kotlin parameter truthId fills the field msgId; localMsgId is sent with it.
     */
    @FormUrlEncoded
    @POST("trueWords/sendTrueWords")
    fun sendTrueWords(@Field("memberId") memberId: Int, @Field("msgId") truthId: Int, @Field("localMsgId") localMsgId: Int): Observable<ApiResult<Any>>

    // / 聊天广场 *******************************
    @POST("chatSquare/join")
    fun joinChatSquare(): Observable<ApiResult<ChatRoomJoinBean>>

    /**
     * The members of the chat square of one gender, narrowed by content when it is given.
     */
    @FormUrlEncoded
    @POST("chatSquare/memberList")
    fun chatSquareMemberList(@Field("gender") gender: Int, @Field("content") content: String?, @Field("pageNo") pageNo: Int, @Field("pageSize") pageSize: Int): Observable<ApiResult<List<ChatRoomMemberBean>>>

    /**
     * content is nullable and left out when null, so only the page fields are sent then.
     */
    @FormUrlEncoded
    @POST("chatSquare/search")
    fun chatSquareSearch(@Field("content") content: String?, @Field("pageNo") pageNo: Int, @Field("pageSize") pageSize: Int): Observable<ApiResult<List<ChatRoomMemberBean>>>

    // / 私密直播 (from a private-letter invitation) *******************************
    @FormUrlEncoded
    @POST("room/checkJoinPrivate")
    fun roomCheckJoinPrivate(@Field("roomNo") roomNo: Int, @Field("roomId") roomId: Int): Observable<ApiResult<PrivateCheckBeen>>

    /**
     * Sends roomNo as the only field; roomCheckJoinPrivate above sends it with roomId.
     */
    @FormUrlEncoded
    @POST("room/joinPrivatePurchase")
    fun roomJoinPrivatePurchase(@Field("roomNo") roomNo: Int): Observable<ApiResult<Any>>

    // / 动态 *******************************
    /**
     * @detail 发布动态
     */
    @FormUrlEncoded
    @POST("dynamic/dynamicApi/createDynamic")
    fun releaseDynamic(@Field("dynamicType") dynamicType: Int,
                       @Field("dynamicContent") dynamicContent: String,
                       @Field("imgs") imgs: String,
                       @Field("videoUrl") videoUrl: String,
                       @Field("videoCoverPicture") videoCoverPicture: String
    ): Observable<ApiResult<Any>>

    /**
     * dynamicId is an Int here but a String in dynamicDelete.
     */
    @FormUrlEncoded
    @POST("dynamic/dynamicApi/getDynamicDetail")
    fun dynamicDetail(@Field("dynamicId") dynamicId: Int): Observable<ApiResult<DynamicDetail>>

    /**
     * All four fields are required and always sent, including dynamicId.
     */
    @FormUrlEncoded
    @POST("dynamic/dynamicApi/getMemberDynamiclist")
    fun dynamicListV3(@Field("pageNo") pageNo: Int,
                      @Field("type") type: Int,
                      @Field("dynamicId") dynamicId: Int,
                      @Field("pageSize") pageSize: Int
    ): Observable<ApiResult<List<DynamicItemBean>>>

    /**
     * Form overload of dynamicDelete; Kotlin chooses it for a String argument.
     */
    @FormUrlEncoded
    @POST("dynamic/dynamicApi/deleteDynamic")
    fun dynamicDelete(@Field("dynamicId") dynamicId: String): Observable<ApiResult<Any>>

    /**
     * Parameterless POST read into UnreadMessage.
     */
    @POST("dynamic/dynamicApi/getUnreadDynamicMessageCount")
    fun dynamicMessageCount(): Observable<ApiResult<UnreadMessage>>

    /**
     * Form variant of dynamicPraise on the same path.
     */
    @FormUrlEncoded
    @POST("dynamic/dynamicApi/dynamicPraise")
    fun dynamicPraiseNew(@Field("dynamicId") dynamicId: Int, @Field("type") type: Int): Observable<ApiResult<DynamicPraise>>

    /**
     * commentId is nullable and left out when null; the reply may be null.
     */
    @FormUrlEncoded
    @POST("dynamic/dynamicApi/doComment")
    fun dynamicCreateCommentNew(
        @Field("dynamicId") dynamicId: Int,
        @Field("commentType") commentType: Int,
        @Field("content") content: String,
        @Field("commentId") commentId: Int?
    ): Observable<ApiResult<DynamicComment?>>

    /**
     * Sends commentId as the only field.
     */
    @FormUrlEncoded
    @POST("dynamic/dynamicApi/deleteComment")
    fun dynamicDeleteCommentNew(@Field("commentId") commentId: Int): Observable<ApiResult<Any>>

    /**
     * Paged into PageResult of DynamicMessageDto.
     */
    @FormUrlEncoded
    @POST("dynamic/dynamicApi/getDynamicMessageList")
    fun dynamicMessageList(
        @Field("pageNo") pageNo: Int,
        @Field("pageSize") pageSize: Int
    ): Observable<ApiResult<PageResult<DynamicMessageDto>>>

    /**
     * Caller-built body; rows in the PageResult may be null.
     */
    @POST("dynamic/dynamicApi/dynamicCommentList")
    fun dynamicCommentListV2(@Body body: RequestBody): Observable<ApiResult<PageResult<DynamicComment?>>>

    // old posts: a post's topics, gift and gift ranking (C6); paths named after the calls.
    @POST("dynamic/dynamicApi/dynamicTopicList")
    fun dynamicTopicList(@Body body: RequestBody): Observable<ApiResult<MutableList<com.rendalia.tianmi.bean.circle.Topic>>>

    /**
     * All three fields are Strings, including amount.
     */
    @FormUrlEncoded
    @POST("dynamic/dynamicApi/dynamicSendGift")
    fun dynamicSendGift(@Field("amount") amount: String, @Field("dynamicId") dynamicId: String, @Field("giftId") giftId: String): Observable<ApiResult<com.rendalia.tianmi.bean.studio.gift.GiftGiveBean>>

    /**
     * Rows come as lists of values read by position.
     */
    @POST("dynamic/dynamicApi/getDynamicGiveRanking")
    fun getDynamicGiveRanking(@Body body: RequestBody): Observable<ApiResult<List<List<Any>>>>

    /**
     * Sends memberId; the reply is untyped.
     */
    @FormUrlEncoded
    @POST("wechat/applyFriend")
    fun wechatApplyFriend(@Field("memberId") memberId: Int): Observable<ApiResult<Any>>

    /**
     * refuseFriend and acceptFriend take the applyId from wechatApplyList rows.
     */
    @FormUrlEncoded
    @POST("wechat/refuseFriend")
    fun wechatRefuseFriend(@Field("applyId") applyId: Int): Observable<ApiResult<Any>>

    /**
     * Counterpart of wechatRefuseFriend.
     */
    @FormUrlEncoded
    @POST("wechat/acceptFriend")
    fun wechatAcceptFriend(@Field("applyId") applyId: Int): Observable<ApiResult<Any>>

    /**
     * pageSize defaults to 20, so wechatApplyList(1) sends ?pageNo=1&pageSize=20.
     */
    @GET("wechat/applyList")
    fun wechatApplyList(@Query("pageNo") pageNo: Int, @Query("pageSize") pageSize : Int = 20): Observable<ApiResult<List<WechatApplyInfo>>>

    /**
     * 查看来访记录
     */
    @FormUrlEncoded
    @POST("member/myVisitorRecord")
    fun memberVisitorRecord(@Field("pageNo") pageNo: Int, @Field("pageSize") pageSize: Int = 20): Observable<ApiResult<List<MineVisitorInfo>>>


    /**
     * type and status are both required Ints.
     */
    @FormUrlEncoded
    @POST("member/preventHarassSet")
    fun preventHarassSet(@Field("type") type: Int,@Field("status") status: Int): Observable<ApiResult<Any>>

    /**
     * 防骚扰状态查询接口
     */
    @GET("member/preventHarassSetStatus")
    fun preventHarassSetStatus(): Observable<ApiResult<IndexOrderStatusBean>>

    /**
     * Same path as roomCreateCondition, read into ZegoConfigsInfo instead.
     */
    @POST("room/createRoomCondition")
    fun zegoConfigs(): Observable<ApiResult<com.rendalia.tianmi.bean.studio.info.ZegoConfigsInfo>>

    // games: the in-room games (G1-G4). Their paths are named after the calls; the stand-in server answers them.
    @GET("game/queryRoomGameInfo")
    fun queryRoomGameInfo(@Query("gameType") gameType: Int): Observable<ApiResult<com.rendalia.tianmi.bean.studio.game.RewardsBeen>>

    /**
     * A GET with no query, read into the same RewardsBeen as queryRoomGameInfo.
     */
    @GET("game/queryLuckyTurntableItemList")
    fun queryLuckyTurntableItemList(): Observable<ApiResult<com.rendalia.tianmi.bean.studio.game.RewardsBeen>>

    /**
     * Sends gameType and roomNo; the reply is GameDrawRequestBean.
     */
    @FormUrlEncoded
    @POST("game/roomGameDrawRequest")
    fun apiRoomGameDrawRequest(@Field("gameType") gameType: Int, @Field("roomNo") roomNo: Int): Observable<ApiResult<com.rendalia.tianmi.bean.studio.game.GameDrawRequestBean>>

    /**
     * Caller-built body, read into CrazyResultBeen like playCrazyFruit.
     */
    @POST("game/playCrazyCar")
    fun playCrazyCar(@Body body: RequestBody): Observable<ApiResult<com.rendalia.tianmi.bean.studio.game.CrazyResultBeen>>

    /**
     * A GET whose payload is CrazyItemListBean rows.
     */
    @GET("game/queryCrazyCarItemList")
    fun queryCrazyCarItemList(): Observable<ApiResult<List<com.rendalia.tianmi.bean.studio.game.CrazyItemListBean>>>

    /**
     * The payload is a bare list of Ints.
     */
    @GET("game/crazyPriceList")
    fun crazyPriceList(): Observable<ApiResult<List<Int>>>

    /**
     * Same reply bean as playCrazyCar.
     */
    @POST("game/playCrazyFruit")
    fun playCrazyFruit(@Body body: RequestBody): Observable<ApiResult<com.rendalia.tianmi.bean.studio.game.CrazyResultBeen>>

    /**
     * drawTime is sent with roomNo as an Int field.
     */
    @FormUrlEncoded
    @POST("game/playCrazyDiamond")
    fun playCrazyDiamond(@Field("roomNo") roomNo: Int, @Field("drawTime") drawTime: Int): Observable<ApiResult<com.rendalia.tianmi.bean.studio.game.DiamondDrawResultBeen>>

    /**
     * Same row bean as queryCrazyCarItemList.
     */
    @GET("game/queryCrazyFruitItemList")
    fun queryCrazyFruitItemList(): Observable<ApiResult<List<com.rendalia.tianmi.bean.studio.game.CrazyItemListBean>>>

    /**
     * A GET read into LotteryBean.
     */
    @GET("game/getGiftTurntableItemList")
    fun getGiftTurntableItemList(): Observable<ApiResult<com.rendalia.tianmi.bean.studio.game.LotteryBean>>

    /**
     * Sends roomNo and type.
     */
    @FormUrlEncoded
    @POST("game/giftTurntableDrawRequest")
    fun giftTurntableDrawRequest(@Field("roomNo") roomNo: Int, @Field("type") type: Int): Observable<ApiResult<com.rendalia.tianmi.bean.studio.game.LotteryAwardInfoBean>>

    /**
     * All three values go in the query string.
     */
    @GET("game/giftTurntableDrawRecordList")
    fun giftTurntableDrawRecordList(@Query("type") type: Int, @Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int): Observable<ApiResult<List<com.rendalia.tianmi.bean.studio.game.LotteryRecordInfoBean>>>

    /**
     * Paged through query fields into LuckTurntableRecordBeen rows.
     */
    @GET("game/luckyTurntableDrawRecordList")
    fun luckyTurntableDrawRecordList(@Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int): Observable<ApiResult<List<com.rendalia.tianmi.bean.studio.game.LuckTurntableRecordBeen>>>

    /**
     * recordId picks the record whose detail rows are listed.
     */
    @GET("game/luckyTurntableDrawDetailList")
    fun luckyTurntableDrawDetailList(@Query("recordId") recordId: Int, @Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int): Observable<ApiResult<List<com.rendalia.tianmi.bean.studio.game.DiamondRecordDetailBeen>>>

    /**
     * joinAmount is a String while type and join are Ints.
     */
    @FormUrlEncoded
    @POST("game/roundTable/init")
    fun initRoundTable(@Field("roomNo") roomNo: Int, @Field("joinAmount") joinAmount: String, @Field("type") type: Int, @Field("join") join: Int): Observable<ApiResult<EncryptedInfo>>

    /**
     * A GET with roomNo in the query.
     */
    @GET("game/roundTable/info")
    fun getRoundTableInfo(@Query("roomNo") roomNo: Int): Observable<ApiResult<com.rendalia.tianmi.bean.studio.game.TurntableNewB>>

    /**
     * close, exit, join, start and outerRevive all send roomNo alone and read EncryptedInfo.
     */
    @FormUrlEncoded
    @POST("game/roundTable/close")
    fun closeRoundTable(@Field("roomNo") roomNo: Int): Observable<ApiResult<EncryptedInfo>>

    /**
     * Same single field and reply bean as closeRoundTable.
     */
    @FormUrlEncoded
    @POST("game/roundTable/exit")
    fun exitRoundTable(@Field("roomNo") roomNo: Int): Observable<ApiResult<EncryptedInfo>>

    /**
     * Same single field and reply bean as closeRoundTable.
     */
    @FormUrlEncoded
    @POST("game/roundTable/join")
    fun joinRoundTable(@Field("roomNo") roomNo: Int): Observable<ApiResult<EncryptedInfo>>

    /**
     * Same single field and reply bean as closeRoundTable.
     */
    @FormUrlEncoded
    @POST("game/roundTable/start")
    fun startRoundTable(@Field("roomNo") roomNo: Int): Observable<ApiResult<EncryptedInfo>>

    /**
     * Same single field and reply bean as closeRoundTable.
     */
    @FormUrlEncoded
    @POST("game/roundTable/outerRevive")
    fun outerRevive(@Field("roomNo") roomNo: Int): Observable<ApiResult<EncryptedInfo>>

    /**
     * A GET whose payload is TurntablePriceBeen rows.
     */
    @GET("game/roundTable/priceList")
    fun getRoundTablePriceList(): Observable<ApiResult<List<com.rendalia.tianmi.bean.studio.game.TurntablePriceBeen>>>
}
