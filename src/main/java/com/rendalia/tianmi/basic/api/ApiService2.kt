/*
 * Wraps each server endpoint in one Kotlin method. A method fixes a path, chooses GET or POST,
 * copies its arguments into a parameter map and starts a Requester request. The reply is parsed
 * into a Resp class and handed to an ApiRespListenerAdapter, which wraps the caller's
 * ApiRespListener together with this class's lifecycle. Several private request overloads and send
 * do this building; they differ in argument order, in whether they take a raw ApiRespListener or
 * an already wrapped RequesterRespListener, and in whether the response class comes as a Class
 * object or a reified type. Many methods repeat the same steps inline. Apart from feedback and the
 * four methods that return an unstarted Request, every method compares lifecycle's state with
 * DESTROYED first and sends nothing when they match; a null lifecycle never holds a request back.
 */
package com.rendalia.tianmi.basic.api

import android.os.Build
import androidx.lifecycle.Lifecycle
import com.jiandanlangman.requester.ParsedData
import com.jiandanlangman.requester.Request
import com.jiandanlangman.requester.Requester
import com.rendalia.tianmi.basic.AppLifecycle
import com.rendalia.tianmi.basic.BaseResponseBean
import com.rendalia.tianmi.basic.RespAnyOrNull
import com.rendalia.tianmi.basic.RespInt
import com.rendalia.tianmi.basic.RespListString
import com.rendalia.tianmi.basic.RespListStringOrNull
import com.rendalia.tianmi.basic.RespString
import com.rendalia.tianmi.bean.AssetBean
import com.rendalia.tianmi.bean.AuthBindStatusInfo
import com.rendalia.tianmi.bean.BeautyGirlListInfo
import com.rendalia.tianmi.bean.BestFriendZPResultInfo
import com.rendalia.tianmi.bean.BestFriendsRankListInfo
import com.rendalia.tianmi.bean.BestFriendsZpInfo
import com.rendalia.tianmi.bean.ChatUpV3Info
import com.rendalia.tianmi.bean.CloseFriendInfo
import com.rendalia.tianmi.bean.GameMiningBaseInfo
import com.rendalia.tianmi.bean.GameMiningHistoryInfo
import com.rendalia.tianmi.bean.GameResultInfo
import com.rendalia.tianmi.bean.GirlNewGuideInfo
import com.rendalia.tianmi.bean.HDHouseInfo
import com.rendalia.tianmi.bean.HDQiXiStateInfo
import com.rendalia.tianmi.bean.HDStateInfo
import com.rendalia.tianmi.bean.HomeFriendsBean
import com.rendalia.tianmi.bean.HomeLiveRoomListInfo
import com.rendalia.tianmi.bean.HomeTabInfo
import com.rendalia.tianmi.bean.HomeTabInfoListResp
import com.rendalia.tianmi.bean.ImageInfo
import com.rendalia.tianmi.bean.ImageInfoV2
import com.rendalia.tianmi.bean.PaoDaoInfo
import com.rendalia.tianmi.bean.PaoDaoTipBeanResp
import com.rendalia.tianmi.bean.PartyInfo
import com.rendalia.tianmi.bean.QuickMemberDetailBean
import com.rendalia.tianmi.bean.RecommendFamilyInfo
import com.rendalia.tianmi.bean.RedEnvelopeDetailInfo
import com.rendalia.tianmi.bean.RespAuthBindStatusInfo
import com.rendalia.tianmi.bean.RespBeautyGirlListInfo
import com.rendalia.tianmi.bean.RespBestFriendZPResultInfo
import com.rendalia.tianmi.bean.RespBestFriendsRankListInfo
import com.rendalia.tianmi.bean.RespBestFriendsZpInfo
import com.rendalia.tianmi.bean.RespChatUpV3Info
import com.rendalia.tianmi.bean.RespGameMiningBaseInfo
import com.rendalia.tianmi.bean.RespGameResultInfo
import com.rendalia.tianmi.bean.RespGirlNewGuideInfo
import com.rendalia.tianmi.bean.RespHDQiXiStateInfo
import com.rendalia.tianmi.bean.RespHDStateInfo
import com.rendalia.tianmi.bean.RespHeartLevelInfo
import com.rendalia.tianmi.bean.RespHomeLiveRoomListInfo
import com.rendalia.tianmi.bean.RespListAssetBean
import com.rendalia.tianmi.bean.RespListCloseFriendInfo
import com.rendalia.tianmi.bean.RespListGameMiningHistoryInfo
import com.rendalia.tianmi.bean.RespListHDHouseInfo
import com.rendalia.tianmi.bean.RespListHDQiXiItemInfo
import com.rendalia.tianmi.bean.RespListHomeFriendsBean
import com.rendalia.tianmi.bean.RespListImageInfo
import com.rendalia.tianmi.bean.RespListPaoDaoInfo
import com.rendalia.tianmi.bean.RespListPartyInfo
import com.rendalia.tianmi.bean.RespListSelfMiningPlayHistoryInfo
import com.rendalia.tianmi.bean.RespListUnreplyInfo
import com.rendalia.tianmi.bean.RespListUserLabelInfo
import com.rendalia.tianmi.bean.RespPaoDaoInfo
import com.rendalia.tianmi.bean.RespQuickMemberDetailBean
import com.rendalia.tianmi.bean.RespRecommendFamilyInfo
import com.rendalia.tianmi.bean.RespRedEnvelopeDetailInfo
import com.rendalia.tianmi.bean.RespRongCloudTokenInfo
import com.rendalia.tianmi.bean.RespSearchRespInfo
import com.rendalia.tianmi.bean.RespSelfMiningPlayingInfo
import com.rendalia.tianmi.bean.RespShareInvitationBean
import com.rendalia.tianmi.bean.RespSignRewardRespInfo
import com.rendalia.tianmi.bean.RespSignSuccesInfo
import com.rendalia.tianmi.bean.RespUserHobbyListInfo
import com.rendalia.tianmi.bean.RespVvCallMessage
import com.rendalia.tianmi.bean.RespZegoConfigsInfo
import com.rendalia.tianmi.bean.RespZpResultInfo
import com.rendalia.tianmi.bean.RongCloudTokenInfo
import com.rendalia.tianmi.bean.SearchRespInfo
import com.rendalia.tianmi.bean.SelfMiningPlayHistoryInfo
import com.rendalia.tianmi.bean.SelfMiningPlayingInfo
import com.rendalia.tianmi.bean.ShareInvitationBean
import com.rendalia.tianmi.bean.SignRewardRespInfo
import com.rendalia.tianmi.bean.SignSuccesInfo
import com.rendalia.tianmi.bean.TodayFateBean
import com.rendalia.tianmi.bean.TodayFateBeanResp
import com.rendalia.tianmi.bean.UnreplyInfo
import com.rendalia.tianmi.bean.UserHobbyListInfo
import com.rendalia.tianmi.bean.UserLabelInfo
import com.rendalia.tianmi.bean.ZegoConfigsInfo
import com.rendalia.tianmi.bean.ZpResultInfo
import com.rendalia.tianmi.bean.chatup.ChatUpCoverBean
import com.rendalia.tianmi.bean.chatup.ChatupBean
import com.rendalia.tianmi.bean.chatup.ChatupOneKeyInfo
import com.rendalia.tianmi.bean.chatup.RespChatUpCoverBean
import com.rendalia.tianmi.bean.chatup.RespChatupOneKeyInfo
import com.rendalia.tianmi.bean.chatup.RespListChatupBean
import com.rendalia.tianmi.bean.circle.DynamicComment
import com.rendalia.tianmi.bean.circle.DynamicItemBean
import com.rendalia.tianmi.bean.circle.DynamicMessageDto
import com.rendalia.tianmi.bean.circle.DynamicPraise
import com.rendalia.tianmi.bean.circle.PageResult
import com.rendalia.tianmi.bean.circle.RespDynamicComment
import com.rendalia.tianmi.bean.circle.RespDynamicItemBean
import com.rendalia.tianmi.bean.circle.RespDynamicPraise
import com.rendalia.tianmi.bean.circle.RespListDynamicComment
import com.rendalia.tianmi.bean.circle.RespListDynamicItemBean
import com.rendalia.tianmi.bean.circle.RespListDynamicMessageDto
import com.rendalia.tianmi.bean.circle.RespUnreadMessage
import com.rendalia.tianmi.bean.consumption.pay.ChargeDataBean
import com.rendalia.tianmi.bean.consumption.pay.ProductListBean
import com.rendalia.tianmi.bean.consumption.pay.RespChargeDataBean
import com.rendalia.tianmi.bean.consumption.pay.RespProductListBean
import com.rendalia.tianmi.bean.consumption.pay.WXPayEntry
import com.rendalia.tianmi.bean.consumption.pay.WxPayBean
import com.rendalia.tianmi.bean.conversation.LastMessageBean
import com.rendalia.tianmi.bean.conversation.OnlineUserBean
import com.rendalia.tianmi.bean.conversation.OnlineUserBeanResp
import com.rendalia.tianmi.bean.conversation.PrivateDetailBean
import com.rendalia.tianmi.bean.conversation.RespLastMessageBean
import com.rendalia.tianmi.bean.conversation.RespListVideoBean
import com.rendalia.tianmi.bean.conversation.RespPrivateDetailBean
import com.rendalia.tianmi.bean.conversation.RespSystemMsgListBean
import com.rendalia.tianmi.bean.conversation.RespTruthTemplateBean
import com.rendalia.tianmi.bean.conversation.TruthTemplateBean
import com.rendalia.tianmi.bean.conversation.SystemMsgListBean
import com.rendalia.tianmi.bean.conversation.VideoBean
import com.rendalia.tianmi.bean.fateinvite.CallInviteOrderInfoBean
import com.rendalia.tianmi.bean.fateinvite.CallInviteOrderMemberListBean
import com.rendalia.tianmi.bean.fateinvite.CallInviteOrderMemberListResp
import com.rendalia.tianmi.bean.fateinvite.FateInvDatailsBean
import com.rendalia.tianmi.bean.fateinvite.FateInvListBeanResp
import com.rendalia.tianmi.bean.fateinvite.FateInvSettingBean
import com.rendalia.tianmi.bean.fateinvite.FateInvSettingBeanResp
import com.rendalia.tianmi.bean.DescribeTextBean
import com.rendalia.tianmi.bean.DescribeTextBeanResp
import com.rendalia.tianmi.bean.fateinvite.CallInviteOrderInfoResp
import com.rendalia.tianmi.bean.fateinvite.CreateInviteOrderBean
import com.rendalia.tianmi.bean.fateinvite.CreateInviteOrderResp
import com.rendalia.tianmi.bean.game.DayGrandPrizeBean
import com.rendalia.tianmi.bean.game.DayGrandPrizeBeanResp
import com.rendalia.tianmi.bean.game.GameHistoryBean
import com.rendalia.tianmi.bean.game.GameHistoryBeanResp
import com.rendalia.tianmi.bean.game.GameInfo
import com.rendalia.tianmi.bean.game.GameMainBean
import com.rendalia.tianmi.bean.game.GameMainBeanResp
import com.rendalia.tianmi.bean.game.GamePrizeResultBean
import com.rendalia.tianmi.bean.game.GamePrizeResultBeanResp
import com.rendalia.tianmi.bean.game.GameWeekBean
import com.rendalia.tianmi.bean.game.GameWeekBeanResp
import com.rendalia.tianmi.bean.game.OpenHistoryBean
import com.rendalia.tianmi.bean.game.OpenHistoryBeanResp
import com.rendalia.tianmi.bean.game.RespGameInfo
import com.rendalia.tianmi.bean.gift.GiftListBean
import com.rendalia.tianmi.bean.gift.RespGiftListBean
import com.rendalia.tianmi.bean.gift.RespListGiftListBean
import com.rendalia.tianmi.bean.giftwall.GiftWallBean
import com.rendalia.tianmi.bean.giftwall.GiftWallBeanResp
import com.rendalia.tianmi.bean.giftwall.GiftWallSettingBean
import com.rendalia.tianmi.bean.giftwall.GiftWallSettingBeanResp
import com.rendalia.tianmi.bean.glamourstar.GlamourStarBean
import com.rendalia.tianmi.bean.glamourstar.GlamourStarBeanResp
import com.rendalia.tianmi.bean.glamourstar.GlamourStarDialogBean
import com.rendalia.tianmi.bean.glamourstar.GlamourStarDialogBeanResp
import com.rendalia.tianmi.bean.glamourstar.GlamourStarNewAnchorBean
import com.rendalia.tianmi.bean.glamourstar.GlamourStarNewAnchorBeanResp
import com.rendalia.tianmi.bean.glamourstar.GlamourStarTabBean
import com.rendalia.tianmi.bean.glamourstar.GlamourStarTabBeanResp
import com.rendalia.tianmi.bean.glamourstar.GlamourStarWindowBean
import com.rendalia.tianmi.bean.glamourstar.GlamourStarWindowListResp
import com.rendalia.tianmi.bean.group.GroupDetailInfo
import com.rendalia.tianmi.bean.group.GroupDetailListInfo
import com.rendalia.tianmi.bean.group.GroupEnterInfo
import com.rendalia.tianmi.bean.group.GroupMemberInfo
import com.rendalia.tianmi.bean.group.GroupOnlineMemberInfo
import com.rendalia.tianmi.bean.group.GroupTypeBean
import com.rendalia.tianmi.bean.group.GroupTypeBeanResp
import com.rendalia.tianmi.bean.group.RecommendGroupDetailInfo
import com.rendalia.tianmi.bean.group.RespGroupDetailInfo
import com.rendalia.tianmi.bean.group.RespGroupEnterInfo
import com.rendalia.tianmi.bean.group.RespGroupEnterInfoOrNull
import com.rendalia.tianmi.bean.group.RespListGroupDetailListInfo
import com.rendalia.tianmi.bean.group.RespListGroupMemberInfo
import com.rendalia.tianmi.bean.group.RespListGroupOnlineMemberInfo
import com.rendalia.tianmi.bean.group.RespSearchListGroupDetailListInfo
import com.rendalia.tianmi.bean.groupchat.ApplyResultBean
import com.rendalia.tianmi.bean.groupchat.ApplyResultBeanResp
import com.rendalia.tianmi.bean.groupchat.GroupApplyUserBean
import com.rendalia.tianmi.bean.groupchat.GroupApplyUserBeanResp
import com.rendalia.tianmi.bean.groupchat.GroupCreateResultBean
import com.rendalia.tianmi.bean.groupchat.GroupCreateResultBeanResp
import com.rendalia.tianmi.bean.groupchat.GroupDismissApplyInfoBen
import com.rendalia.tianmi.bean.groupchat.GroupDismissApplyInfoBenResp
import com.rendalia.tianmi.bean.groupchat.GroupSettingBean
import com.rendalia.tianmi.bean.groupchat.GroupSettingBeanResp
import com.rendalia.tianmi.bean.groupchat.GroupUserCardBean
import com.rendalia.tianmi.bean.groupchat.GroupUserCardBeanResp
import com.rendalia.tianmi.bean.groupchat.PrestigeRankBean
import com.rendalia.tianmi.bean.groupchat.PrestigeRankBeanResp
import com.rendalia.tianmi.bean.hd.GqDetailInfo
import com.rendalia.tianmi.bean.hd.GqImageInfo
import com.rendalia.tianmi.bean.hd.GqRankListInfo
import com.rendalia.tianmi.bean.hd.HDGqStateInfo
import com.rendalia.tianmi.bean.hd.HDZqStateInfo
import com.rendalia.tianmi.bean.hd.RespGqDetailInfo
import com.rendalia.tianmi.bean.hd.RespGqImageInfo
import com.rendalia.tianmi.bean.hd.RespGqRankListInfo
import com.rendalia.tianmi.bean.hd.RespHDGqStateInfo
import com.rendalia.tianmi.bean.hd.RespHDZqStateInfo
import com.rendalia.tianmi.bean.hd.RespImageInfoV2OrNull
import com.rendalia.tianmi.bean.hd.RespZqDetailInfo
import com.rendalia.tianmi.bean.hd.RespZqImageInfo
import com.rendalia.tianmi.bean.hd.RespZqRankListInfo
import com.rendalia.tianmi.bean.hd.TimeGiftPackBean
import com.rendalia.tianmi.bean.hd.TimeGiftPackBeanResp
import com.rendalia.tianmi.bean.hd.ZqDetailInfo
import com.rendalia.tianmi.bean.hd.ZqImageInfo
import com.rendalia.tianmi.bean.hd.ZqRankListInfo
import com.rendalia.tianmi.bean.hd.invitation.InvitationDetailedBean
import com.rendalia.tianmi.bean.hd.invitation.InvitationDetailedListResp
import com.rendalia.tianmi.bean.hd.invitation.InvitationInfoBean
import com.rendalia.tianmi.bean.hd.invitation.InvitationInfoBeanResp
import com.rendalia.tianmi.bean.hd.love.AngleDataBeanResp
import com.rendalia.tianmi.bean.hd.love.LoveHistoryBean
import com.rendalia.tianmi.bean.hd.love.LoveHistoryBeanResp
import com.rendalia.tianmi.bean.hd.love.LoveHistoryDiaryBean
import com.rendalia.tianmi.bean.hd.love.LoveHistoryDiaryBeanListResp
import com.rendalia.tianmi.bean.hd.love.LoveHutDetailsBean
import com.rendalia.tianmi.bean.hd.love.LoveHutDetailsBeanResp
import com.rendalia.tianmi.bean.hd.love.LoveLevelBoxBean
import com.rendalia.tianmi.bean.hd.love.LoveLevelBoxListResp
import com.rendalia.tianmi.bean.hd.love.LoveTaskInfo
import com.rendalia.tianmi.bean.hd.love.LoveTaskInfoResp
import com.rendalia.tianmi.bean.hd.love.LoveZpInfo
import com.rendalia.tianmi.bean.hd.love.LoveZpInfoResp
import com.rendalia.tianmi.bean.hd.love.RewardItemBeanResp
import com.rendalia.tianmi.bean.hd.love.anniversaryday.AnniversaryDayInfoBean
import com.rendalia.tianmi.bean.hd.love.anniversaryday.AnniversaryDayInfoBeanResp
import com.rendalia.tianmi.bean.hd.love.anniversaryday.AnniversaryDayRewardBean
import com.rendalia.tianmi.bean.hd.love.anniversaryday.AnniversaryDayRewardBeanResp
import com.rendalia.tianmi.bean.hd.nationalDay.NationalDayCpBean
import com.rendalia.tianmi.bean.hd.nationalDay.NationalDayCpBeanListResp
import com.rendalia.tianmi.bean.hd.nationalDay.NationalDayInfoBean
import com.rendalia.tianmi.bean.hd.nationalDay.NationalDayInfoBeanResp
import com.rendalia.tianmi.bean.hd.qx.QxBgBean
import com.rendalia.tianmi.bean.hd.qx.QxBgBeanResp
import com.rendalia.tianmi.bean.hd.qx.QxRankBean
import com.rendalia.tianmi.bean.hd.qx.QxRankBeanResp
import com.rendalia.tianmi.bean.hd.zq.ZqCpItemBean
import com.rendalia.tianmi.bean.hd.zq.ZqCpListBeanResp
import com.rendalia.tianmi.bean.im.SuperFateBean
import com.rendalia.tianmi.bean.im.SuperFateBeanResp
import com.rendalia.tianmi.bean.live.LiveRoomDetail
import com.rendalia.tianmi.bean.live.LiveUserInfoBean
import com.rendalia.tianmi.bean.live.LiveUserInfoBeanResp
import com.rendalia.tianmi.bean.live.RespRoomExtraInfo
import com.rendalia.tianmi.bean.live.RespRoomExtraListInfo
import com.rendalia.tianmi.bean.live.RoomContentBean
import com.rendalia.tianmi.bean.live.RoomContributionUserBean
import com.rendalia.tianmi.bean.live.RoomContributionUserBeanResp
import com.rendalia.tianmi.bean.live.RoomExtraInfo
import com.rendalia.tianmi.bean.live.RoomManageUserBean
import com.rendalia.tianmi.bean.live.RoomManageUserBeanResp
import com.rendalia.tianmi.bean.live.RoomMemberListInfo
import com.rendalia.tianmi.bean.live.RoomUserBeanResp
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
import com.rendalia.tianmi.bean.login.AwardGoldBean
import com.rendalia.tianmi.bean.login.LoginDataBean
import com.rendalia.tianmi.bean.login.RespAwardGoldBean
import com.rendalia.tianmi.bean.login.RespLoginDataBean
import com.rendalia.tianmi.bean.noble.NobleBagBean
import com.rendalia.tianmi.bean.noble.NobleBagBeanListResp
import com.rendalia.tianmi.bean.noble.NobleBagDetailsBean
import com.rendalia.tianmi.bean.noble.NobleBagDetailsBeanResp
import com.rendalia.tianmi.bean.noble.NobleDetailsBean
import com.rendalia.tianmi.bean.noble.NobleDetailsBeanResp
import com.rendalia.tianmi.bean.noble.NoblePrivilegeBean
import com.rendalia.tianmi.bean.noble.NoblePrivilegeBeanResp
import com.rendalia.tianmi.bean.personal.BannerBean
import com.rendalia.tianmi.bean.personal.BlackListBean
import com.rendalia.tianmi.bean.personal.FanMemberListBean
import com.rendalia.tianmi.bean.personal.MineVisitorInfo
import com.rendalia.tianmi.bean.personal.RespBlackListBean
import com.rendalia.tianmi.bean.personal.RespBlackListContentBean
import com.rendalia.tianmi.bean.personal.RespFanMemberListBean
import com.rendalia.tianmi.bean.personal.RespListBannerBean
import com.rendalia.tianmi.bean.personal.RespListBannerInfo
import com.rendalia.tianmi.bean.personal.RespListMineVisitorInfo
import com.rendalia.tianmi.bean.personal.RespSelfUserInfo
import com.rendalia.tianmi.bean.personal.RespStartInitSysBean
import com.rendalia.tianmi.bean.personal.RespUserInfo
import com.rendalia.tianmi.bean.personal.RespVersionInfoBean
import com.rendalia.tianmi.bean.personal.SelfUserInfo
import com.rendalia.tianmi.bean.personal.StartInitSysBean
import com.rendalia.tianmi.bean.personal.UserInfo
import com.rendalia.tianmi.bean.personal.VersionInfoBean
import com.rendalia.tianmi.bean.rank.RankListInfo
import com.rendalia.tianmi.bean.rank.RankTypeInfo
import com.rendalia.tianmi.bean.rank.RespListRankTypeInfo
import com.rendalia.tianmi.bean.rank.RespRankListInfo
import com.rendalia.tianmi.bean.t1v1.FeaturedVideoBean
import com.rendalia.tianmi.bean.t1v1.GirlPriceInfo
import com.rendalia.tianmi.bean.t1v1.RespGirlPriceInfo
import com.rendalia.tianmi.bean.t1v1.RespListT1v1FemaleOnlineBoyInfo
import com.rendalia.tianmi.bean.t1v1.RespListT1v1MatchedHistoryInfo
import com.rendalia.tianmi.bean.t1v1.RespT1v1BoySuperInviteInfo
import com.rendalia.tianmi.bean.t1v1.RespT1v1FreeTimeInfo
import com.rendalia.tianmi.bean.t1v1.RespT1v1GirlInviteInfo
import com.rendalia.tianmi.bean.t1v1.RespT1v1GroupInviteConditionInfo
import com.rendalia.tianmi.bean.t1v1.RespT1v1MalePriceInfo
import com.rendalia.tianmi.bean.t1v1.RespT1v1FemaleOnlineTextInfo
import com.rendalia.tianmi.bean.t1v1.T1v1FemaleOnlineTextInfo
import com.rendalia.tianmi.bean.t1v1.RespT1v1StatusInfo
import com.rendalia.tianmi.bean.t1v1.RespUserStreamVerifyInfo
import com.rendalia.tianmi.bean.t1v1.T1v1BoySuperInviteInfo
import com.rendalia.tianmi.bean.t1v1.T1v1FemaleOnlineBoyInfo
import com.rendalia.tianmi.bean.t1v1.T1v1FreeTimeInfo
import com.rendalia.tianmi.bean.t1v1.T1v1GirlInviteInfo
import com.rendalia.tianmi.bean.t1v1.T1v1GroupInviteConditionInfo
import com.rendalia.tianmi.bean.t1v1.T1v1MalePriceInfo
import com.rendalia.tianmi.bean.t1v1.T1v1MatchedHistoryInfo
import com.rendalia.tianmi.bean.t1v1.T1v1StatusInfo
import com.rendalia.tianmi.bean.t1v1.UserStreamVerifyInfo
import com.rendalia.tianmi.bean.task.FristTaskBean
import com.rendalia.tianmi.bean.task.ReceiveRewardBean
import com.rendalia.tianmi.bean.task.RespFristTaskBean
import com.rendalia.tianmi.bean.task.RespListReceiveRewardBean
import com.rendalia.tianmi.bean.vip.RespVipUserBean
import com.rendalia.tianmi.bean.vip.VipUserBean
import com.rendalia.tianmi.bean.voice.ApplyListInfo
import com.rendalia.tianmi.bean.voice.RespListApplyListInfo
import com.rendalia.tianmi.bean.voice.RespListSeatInfo
import com.rendalia.tianmi.bean.voice.RespSeatInfo
import com.rendalia.tianmi.bean.voice.SeatInfo
import com.rendalia.tianmi.bean.wallet.ExchangeListBean
import com.rendalia.tianmi.bean.wallet.HyGiftBean
import com.rendalia.tianmi.bean.wallet.HyGiftBeanResp
import com.rendalia.tianmi.bean.wallet.QuickRechargeBean
import com.rendalia.tianmi.bean.wallet.RechargeBean
import com.rendalia.tianmi.bean.wallet.RechargeBeanResp
import com.rendalia.tianmi.bean.wallet.RechargeSignAwardInfo
import com.rendalia.tianmi.bean.wallet.RespExchangeListBean
import com.rendalia.tianmi.bean.wallet.RespListWalletDetailRecordBean
import com.rendalia.tianmi.bean.wallet.RespQuickRechargeBean
import com.rendalia.tianmi.bean.wallet.RespRechargeSignAwardInfo
import com.rendalia.tianmi.bean.wallet.WalletDetailRecordBean
import com.rendalia.tianmi.main.letter.template.VvCallMessage
import com.rendalia.tianmi.main.live.LiveController
import com.rendalia.tianmi.main.personal.profile.userinfo.album.Pic
import com.rendalia.tianmi.main.personal.profile.userinfo.album.RespListPic
import com.rendalia.tianmi.sdk.location.LocationHelper
import com.rendalia.tianmi.tools.Util
import com.rendalia.tianmi.tools.encrypted.EncryptUtil

/**
 * lifecycle is handed to every ApiRespListenerAdapter built here and read again on each call. It
 * may be null; then every DESTROYED comparison fails and requests are always sent.
 */
class ApiService2(val lifecycle: Lifecycle?) {

    /**
     * Starts a request whose response class is only known at run time (the helpers below that
     * take a Class<*>); the class and the listener are paired by each endpoint.
     */
    @Suppress("UNCHECKED_CAST")
    private fun Request.start(clazz: Class<*>, listener: RequesterRespListener<*>) =
        start(clazz as Class<BaseResponseBean<Any?>>, listener as RequesterRespListener<BaseResponseBean<Any?>>)

    /**
     * The POST-by-default helper in the named form some endpoints use.
     */
    private fun <T> request(path: String, params: Map<String, Any?>, requestType: RequestType = RequestType.POST, apiRespListener: ApiRespListener<T>, respJsonBeanClass: Class<*>) =
        request(path, params, respJsonBeanClass, apiRespListener, requestType)

    /**
     * The same with the params as pairs and the response class as the first type argument.
     */
    private inline fun <reified R, T> request(url: String, params: Array<Pair<String, Any?>>, requestType: RequestType = RequestType.POST, listener: ApiRespListener<T>) =
        request(url, mapOf(*params), R::class.java, listener, requestType)



    /**
     * Sends the request unless the lifecycle is already destroyed; the response is parsed as [R].
     */
    internal inline fun <T, reified R : BaseResponseBean<T>> request(requestType: RequestType, url: String, params: Map<String, Any?>, listener: RequesterRespListener<R>) {
        // A request asked for after the owner is destroyed is dropped here: nothing is built or
        // started, and this method makes no callback.
        if (lifecycle?.currentState == Lifecycle.State.DESTROYED) {
            return
        }
        // Requester.post and Requester.get both receive the listener's tag, so the request carries
        // the same tag as the listener that will get its reply.
        val request: Request = if (requestType == RequestType.POST) {
            Requester.post(url, listener.tag)
        } else {
            Requester.get(url, listener.tag)
        }.also {
            // Every key is copied with addParam in the map's iteration order. A null value is
            // passed to addParam as it is, not skipped.
            params.keys.forEach { key ->
                it.addParam(key, params[key])
            }
        }
        // R is reified, so R::class.java is the concrete Resp class the reply is parsed into, e.g.
        // RespZegoConfigsInfo for zegoConfigs.
        request.start(R::class.java, listener)
    }

    /**
     * 获取融云token
     *
     */
    fun rongCloudToken(listener: ApiRespListener<RongCloudTokenInfo>) {
        // The adapter is created inside also and serves as the RequesterRespListener for the
        // reified helper. The token payload type comes first, its Resp class second, and the empty
        // map means no parameters.
        ApiRespListenerAdapter(lifecycle, listener).also {
            request<RongCloudTokenInfo, RespRongCloudTokenInfo>(RequestType.POST, "member/getRongCloudToken", mapOf(), it)
            // also is inline, so this return ends rongCloudToken itself; the same also-and-return
            // shape closes each method from here through hobbyInfoList.
            return
        }
    }

    /**
     * appIsBackground is not sent as a boolean: true becomes the string "1" and false becomes "0".
     * The reply is parsed as RespAnyOrNull, so no payload is expected.
     */
    fun noticeMemberReportClientStatus(appIsBackground: Boolean, listener: ApiRespListener<Any>) {
        ApiRespListenerAdapter(lifecycle, listener).also {
            request<Any, RespAnyOrNull>(RequestType.POST, "notice/member/reportClientStatus", mapOf(
                "appIsBackground" to if (appIsBackground) "1" else "0"
            ), it)
            return
        }
    }

    /**
     * 举报
     */
    fun report(refer: Int, referId: Int, reportType: String, remark: String, imageUrls: List<String>, listener: ApiRespListener<Any?>) {
        // Argument and key names differ: referId is sent as reportId and refer as source.
        // imageUrls is flattened with joinToString(","), so ["a.jpg", "b.jpg"] goes out as
        // "a.jpg,b.jpg".
        ApiRespListenerAdapter(lifecycle, listener).also {
            request<Any, RespAnyOrNull>(RequestType.POST, "report/create", mapOf(
                "reportType" to reportType,
                "remark" to remark,
                "imgUrls" to imageUrls.joinToString(","),
                "reportId" to referId,
                "source" to refer
            ), it)
            return
        }
    }

    /**
     * 创建运营反馈信息
     *
     */
    fun operation(title: String, remark: String, listener: ApiRespListener<Any>) {
        // Title and remark are the whole payload, posted to the operation feedback path; the reply
        // carries no typed data.
        ApiRespListenerAdapter(lifecycle, listener).also {
            request<Any, RespAnyOrNull>(RequestType.POST, "monitor/feedback/operation", mapOf(
                "title" to title,
                "remark" to remark
            ), it)
            return
        }
    }

    /**
     * 反馈
     */
    fun feedback(body: String, listener: ApiRespListener<Any>) {
        // Sends a raw body instead of form parameters. toByteArray encodes body as UTF-8, matching
        // the charset in the Content-Type header. lifecycle is never consulted, so this request
        // starts in every lifecycle state.
        val apiRespListenerAdapter = ApiRespListenerAdapter(lifecycle, listener)
        // The adapter object itself is given to Requester.post as the tag, where other methods
        // pass adapter.tag. The chain adds both headers, sets the body and starts the request in
        // one expression.
        Requester.post("feedback/report", apiRespListenerAdapter)
                .addHeader("Accept", "application/json")
                .addHeader("Content-Type", "application/json; charset=UTF-8")
                .setBody(body.toByteArray()).start(RespAnyOrNull::class.java, apiRespListenerAdapter)
    }

    /**
     * 签到-- 查询签到信息接口
     *
     */
    fun signQuerySignInfo(listener: ApiRespListener<SignRewardRespInfo>) {
        // Reads sign-in status with a GET and no parameters; the reply is parsed as
        // RespSignRewardRespInfo.
        ApiRespListenerAdapter(lifecycle, listener).also {
            request<SignRewardRespInfo, RespSignRewardRespInfo>(RequestType.GET, "sign/querySignInfo", mapOf(), it)
            return
        }
    }

    /**
     * 用户签到接口
     *
     */
    fun signCommonSignIn(listener: ApiRespListener<SignSuccesInfo>) {
        // Performs the sign-in as a POST with no parameters; the result arrives as a
        // SignSuccesInfo.
        ApiRespListenerAdapter(lifecycle, listener).also {
            request<SignSuccesInfo, RespSignSuccesInfo>(RequestType.POST, "sign/commonSignIn", mapOf(), it)
            return
        }
    }

    /**
     * 签到-- 查询签到信息接口 -V2
     *
     */
    fun signQuerySignInfoV2(listener: ApiRespListener<SignRewardRespInfo>) {
        // Same shape as signQuerySignInfo on the V2 path, sharing its reply class.
        ApiRespListenerAdapter(lifecycle, listener).also {
            request<SignRewardRespInfo, RespSignRewardRespInfo>(RequestType.GET, "sign/querySignInfoV2", mapOf(), it)
            return
        }
    }

    /**
     * 用户签到接口-V2
     *
     */
    fun signCommonSignInV2(listener: ApiRespListener<SignSuccesInfo>) {
        // V2 counterpart of signCommonSignIn, posting with no parameters and the same reply class.
        ApiRespListenerAdapter(lifecycle, listener).also {
            request<SignSuccesInfo, RespSignSuccesInfo>(RequestType.POST, "sign/commonSignInV2", mapOf(), it)
            return
        }
    }

    /**
     * 我的  他人信息
     */
    fun selfInfo(memberId: Int = Util.self().id, listener: ApiRespListener<SelfUserInfo>) {
        // memberId defaults to Util.self().id, which is evaluated on each call that omits it.
        // memberDetail uses the same member/memberDetail path; this variant parses the reply as
        // RespSelfUserInfo, giving a SelfUserInfo.
        ApiRespListenerAdapter(lifecycle, listener).also {
            request<SelfUserInfo, RespSelfUserInfo>(RequestType.POST, "member/memberDetail", mapOf(
                "memberId" to memberId
            ), it)
            return
        }
    }

    /**
     * 获取用户信息
     *
     */
    fun memberDetail(memberId: Int, listener: ApiRespListener<UserInfo>) {
        // Same POST and single memberId parameter as selfInfo, but memberId has no default and the
        // reply is parsed as RespUserInfo into a UserInfo.
        ApiRespListenerAdapter(lifecycle, listener).also {
            request<UserInfo, RespUserInfo>(RequestType.POST, "member/memberDetail", mapOf(
                "memberId" to memberId
            ), it)
            return
        }
    }

    /**
     * 主页部分信息
     */
    fun quickMemberInfo(memberId: String, listener: ApiRespListener<QuickMemberDetailBean>) {
        // memberId is a String here and travels as a GET parameter, unlike the Int ids sent by
        // POST in memberDetail.
        ApiRespListenerAdapter(lifecycle, listener).also {
            request<QuickMemberDetailBean, RespQuickMemberDetailBean>(RequestType.GET, "member/quickMemberDetail", mapOf(
                    "memberId" to memberId
            ), it)
            return
        }
    }

    /**
     * 添加用户浏览记录接口
     */
    fun memberRecordViewed(memberId: Int, listener: ApiRespListener<Any>) {
        // The id argument is sent under the key roomOwnerId, not memberId.
        ApiRespListenerAdapter(lifecycle, listener).also {
            request<Any, RespAnyOrNull>(RequestType.POST, "member/saveMemberViewRecord", mapOf(
                "roomOwnerId" to memberId
            ), it)
            return
        }
    }

    /**
     * 用户访问记录
     */
    fun memberVisitorRecord(pageNo: Int, pageSize: Int = 20, listener: ApiRespListener<List<MineVisitorInfo>>) {
        // pageSize defaults to 20, so memberVisitorRecord(3, listener = l) asks for page 3 with 20
        // entries per page.
        ApiRespListenerAdapter(lifecycle, listener).also {
            request<List<MineVisitorInfo>, RespListMineVisitorInfo>(RequestType.POST, "member/myVisitorRecord", mapOf(
                "pageNo" to pageNo,
                "pageSize" to pageSize
            ), it)
            return
        }
    }

    /**
     * POST with no parameters to room/createRoomCondition; the reply is parsed by its Resp wrapper
     * into the config bean.
     */
    fun zegoConfigs(listener: ApiRespListener<ZegoConfigsInfo>) {
        ApiRespListenerAdapter(lifecycle, listener).also {
            request<ZegoConfigsInfo, RespZegoConfigsInfo>(RequestType.POST, "room/createRoomCondition", mapOf(), it)
            return
        }
    }

    /**
     * 获取用户标签列表
     */
    fun labelInfoList(listener: ApiRespListener<List<UserLabelInfo>>) {
        // GET with no parameters; the reply is a list, parsed as RespListUserLabelInfo.
        ApiRespListenerAdapter(lifecycle, listener).also {
            request<List<UserLabelInfo>, RespListUserLabelInfo>(RequestType.GET, "memberLabel/list", mapOf(), it)
            return
        }
    }

    /**
     * 保存用户标签
     */
    fun labelSave(labelIds: String, listener: ApiRespListener<Any>) {
        // labelIds is passed as one String with no joining done here, unlike report, which joins
        // its list itself.
        ApiRespListenerAdapter(lifecycle, listener).also {
            request<Any, RespAnyOrNull>(RequestType.POST, "memberLabel/save", mapOf(
                "labelIds" to labelIds
            ), it)
            return
        }
    }

    /**
     *  用户兴趣爱好列表
     */
    fun hobbyInfoList(hobbyType: Int, listener: ApiRespListener<UserHobbyListInfo>) {
        // hobbyType is the only parameter of this GET; the reply is parsed as
        // RespUserHobbyListInfo.
        ApiRespListenerAdapter(lifecycle, listener).also {
            request<UserHobbyListInfo, RespUserHobbyListInfo>(RequestType.GET, "memberHobby/getHobbyInfos", mapOf(
                    "hobbyType" to hobbyType
            ), it)
            return
        }
    }



    /**
     * Class-based helper: POST unless type says otherwise, with the reply parsed into clazz.
     * hobbySave, the member/update variants, chatUpSet and similar methods call it directly, and
     * both forwarding overloads near the top of the class end up here.
     */
    private fun <T> request(url: String, params: Map<String, Any?>, clazz: Class<*>, listener: ApiRespListener<T>, type: RequestType = RequestType.POST) {
        // The adapter is built before the lifecycle test, so it exists even for a call that then
        // sends nothing.
        val adapter: RequesterRespListener<*> = ApiRespListenerAdapter(lifecycle, listener)
        // No request is sent once the owner's lifecycle is destroyed
        if (lifecycle?.currentState == Lifecycle.State.DESTROYED)
            return
        // type chooses the builder, and the adapter's tag goes with the request.
        val request: Request = if (type == RequestType.POST)
            Requester.post(url, adapter.tag)
        else
            Requester.get(url, adapter.tag)
        // Keys go in the map's iteration order; for mapOf and linkedMapOf that is the order the
        // pairs were written.
        for (key in params.keys)
            request.addParam(key, params[key])
        request.start(clazz, adapter)
    }

    /**
     * Uses the Class-based helper with its default POST; hobbyIds travels as one String next to
     * hobbyType.
     */
    fun hobbySave(hobbyIds: String, hobbyType: Int, listener: ApiRespListener<Any>) {
        request("memberHobby/save", mapOf(
                "hobbyIds" to hobbyIds,
                "hobbyType" to hobbyType,
        ), RespAnyOrNull::class.java, listener)
    }

    /**
     * Partial profile update: every field argument is optional, and only the ones given with
     * content are sent, so the server receives only the fields the caller supplied.
     */
    fun memberUpdate(profilePicture: String? = null, nickName: String? = null, birthdayTimestamp: Long? = null
        , height: String? = null, weight: String? = null, job: String? = null, province: String? = null
        , city: String? = null, memberDescribe: String? = null, homeTown: String? = null, livingSituation: String? = null
        , attractivePart: String? = null, moodState: String? = null, marriageBefore: String? = null, acceptAppointment: String? = null
        , monthSalary: String? = null, hasHouse: String? = null, hasCar: String? = null, listener: ApiRespListener<Any>) {
        // linkedMapOf keeps insertion order, so parameters are added in the order of the checks
        // below, starting with profilePicture.
        request("member/update", linkedMapOf<String, Any?>().apply {
            // isNullOrEmpty skips both null and empty strings. A call with only nickName = "Ann"
            // sends the single key nickName, and an empty string can never be sent to blank a
            // field through this method.
            if (!profilePicture.isNullOrEmpty())
                put("profilePicture", profilePicture)
            if (!nickName.isNullOrEmpty())
                put("nickName", nickName)
            // The timestamp is the only non-String input. It is sent as its decimal text, so
            // 946684800000L becomes "946684800000", and null leaves the key out.
            if (birthdayTimestamp != null)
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
     * Reuses member/update with gender and inviteCode always present. The reply is read as
     * RespAwardGoldBean, so the listener gets an AwardGoldBean rather than the untyped reply
     * memberUpdate expects.
     */
    fun memberUpdateGender(gender: Int, inviteCode: String, listener: ApiRespListener<AwardGoldBean>) {
        request("member/update", mapOf(
                "gender" to gender,
                "inviteCode" to inviteCode
        ), RespAwardGoldBean::class.java, listener)
    }

    /**
     * All four fields are sent every time. birthday goes as the Long value itself, not the string
     * form memberUpdate builds.
     */
    fun memberUpdateInfo(gender: Int, profilePicture: String, nickName: String, birthdayTimestamp: Long, listener: ApiRespListener<AwardGoldBean>) {
        request("member/update", mapOf(
                "gender" to gender,
                "profilePicture" to profilePicture,
                "nickName" to nickName,
                "birthday" to birthdayTimestamp
        ), RespAwardGoldBean::class.java, listener)
    }

    /**
     * Sends otherMemberId and aliasName to privateChat/aliasNameSet; the reply carries no typed
     * data.
     */
    fun memberUpdateOtherAliasName(otherMemberId: Int, aliasName: String, listener: ApiRespListener<Any>) {
        request("privateChat/aliasNameSet", mapOf(
                "otherMemberId" to otherMemberId,
                "aliasName" to aliasName
        ), RespAnyOrNull::class.java, listener)
    }

    /**
     * familyId may be null and stays in the map, so addParam is called with null for it rather
     * than the key being left out.
     */
    fun verifyIDCard(name: String, idCardNumber: String, familyId: String?, listener: ApiRespListener<Any?>) {
        request("member/identityVerify", mapOf(
                "name" to name,
                "idCardNumber" to idCardNumber,
                "familyId" to familyId
        ), RespAnyOrNull::class.java, listener)
    }

    /**
     * Sends only name and idCardNumber to the change path; there is no familyId here, unlike
     * verifyIDCard.
     */
    fun updateIdCard(name: String, idCardNumber: String, listener: ApiRespListener<Any?>) {
        request("member/identityVerifyChange", mapOf(
                "name" to name,
                "idCardNumber" to idCardNumber
        ), RespAnyOrNull::class.java, listener)
    }

    /**
     * Builds exactly the same request as roomUnBlackUser: POST room/cancelBlack with roomNo,
     * memberId and blackType, reply parsed as RespAnyOrNull. roomNo and memberId may be null and
     * are still sent.
     */
    fun roomCancelBlackUser(roomNo: String?, memberId: String?, blackType: String, listener: ApiRespListener<Any>) {
        request("room/cancelBlack", mapOf(
                "roomNo" to roomNo,
                "memberId" to memberId,
                "blackType" to blackType
        ), RespAnyOrNull::class.java, listener)
    }

    /**
     * Same three parameters as the cancel calls but on room/blackUser. The reply is parsed as
     * RespBlackListContentBean, so the listener gets a single BlackListBean.ContentBean.
     */
    fun roomBlackUser(roomNo: String?, memberId: String?, blackType: String, listener: ApiRespListener<BlackListBean.ContentBean>) {
        request("room/blackUser", mapOf(
                "roomNo" to roomNo,
                "memberId" to memberId,
                "blackType" to blackType
        ), RespBlackListContentBean::class.java, listener)
    }

    /**
     * Identical to roomCancelBlackUser in path, parameters and reply class.
     */
    fun roomUnBlackUser(roomNo: String?, memberId: String?, blackType: String, listener: ApiRespListener<Any>) {
        request("room/cancelBlack", mapOf(
                "roomNo" to roomNo,
                "memberId" to memberId,
                "blackType" to blackType
        ), RespAnyOrNull::class.java, listener)
    }

    /**
     * All four values are sent as given; the reply is a list of DynamicItemBean parsed through
     * RespListDynamicItemBean, the same class dynamicPersonalList uses.
     */
    fun dynamicListV3(pageNo: Int, type: Int, dynamicId: Int, pageSize: Int, listener: ApiRespListener<List<DynamicItemBean>>) {
        request("dynamic/dynamicApi/getMemberDynamiclist", mapOf(
                "pageNo" to pageNo,
                "type" to type,
                "dynamicId" to dynamicId,
                "pageSize" to pageSize
        ), RespListDynamicItemBean::class.java, listener)
    }

    /**
     * Paged with pageNo and pageSize. Unlike the dynamic list, the reply is one BlackListBean, not
     * a list.
     */
    fun memberBlackList(pageNo: Int, pageSize: Int, listener: ApiRespListener<BlackListBean>) {
        request("member/blackList", mapOf(
                "pageNo" to pageNo,
                "pageSize" to pageSize
        ), RespBlackListBean::class.java, listener)
    }

    /**
     * The explicit mapOf<String, Any?> matches the helper's params type; the reply is a list of
     * GiftListBean.
     */
    fun giftList(giftSource: Int, modelType: Int, memberId: Int, listener: ApiRespListener<List<GiftListBean>>) {
        request("gift/list", mapOf<String, Any?>(
                "giftSource" to giftSource,
                "modelType" to modelType,
                "memberId" to memberId
        ), RespListGiftListBean::class.java, listener)
    }

    /**
     * roomNo, giftId and amount are posted to gift/give; nothing is parsed from the reply.
     */
    fun sendGiftByLive(roomNo: String, giftId: Int, amount: Int, listener: ApiRespListener<Any>) {
        request("gift/give", mapOf<String, Any?>(
                "roomNo" to roomNo,
                "giftId" to giftId,
                "amount" to amount
        ), RespAnyOrNull::class.java, listener)
    }



    /**
     * 聊天1v1或私聊送礼
     * @param source: 送礼来源
     * @param anchorInteractId: 电话ID
     */
    fun sendGiftBy1v1OrPrivateChat(memberId: Int, giftId: Int, amount: Int, source: Int, anchorInteractId: Int, listener: ApiRespListener<Any?>) {
        // The five arguments become form parameters under their own names; anchorInteractId is
        // always sent and no value of it is treated specially.
        val params = mapOf(
            "memberId" to memberId,
            "giftId" to giftId,
            "amount" to amount,
            "source" to source,
            "anchorInteractId" to anchorInteractId
        )
        // The adapter is made whether or not the request goes out; it is used below only when the
        // lifecycle is still alive.
        val listener1 = ApiRespListenerAdapter(lifecycle, listener)
        // 生命周期已销毁时不再发起请求
        if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            // Inline form of the helpers: POST gift/chatSendGift with the adapter's tag, then one
            // addParam per key in map order.
            val request = Requester.post("gift/chatSendGift", listener1.tag)
            for (key in params.keys) {
                request.addParam(key, params[key])
            }
            // RespAnyOrNull matches the listener's Any? type: no payload is expected.
            request.start(RespAnyOrNull::class.java, listener1)
        }
    }

    /**
     * 请求送礼接口
     * @param amount  赠送数量
     * @param giftId  礼物ID
     * @param receiveMemberId  接收礼物用户
     * @param sendSource  礼物来源
     * @param relationType 送礼方式
     */
    fun sendBagGiftBy1v1OrPrivateChat(
        amount: Int,
        giftId: Int,
        receiveMemberId: Int,
        sendSource: Int,
        relationType: Int,
        listener: ApiRespListener<Any?>
    ) {
        // One of three callers of memberBag/sendGift. This one sends the receiver, sendSource and
        // relationType from the caller, with no roomNo or familyId.
        val params = mapOf<String, Any?>(
            "amount" to amount,
            "giftId" to giftId,
            "receiveMemberId" to receiveMemberId,
            "sendSource" to sendSource,
            "relationType" to relationType,
        )
        // Built before the state check, like the other inline methods, so its tag is at hand when
        // the request is built.
        val listener1 = ApiRespListenerAdapter(lifecycle, listener)
        if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request = Requester.post("memberBag/sendGift", listener1.tag)
            for (key in params.keys) {
                request.addParam(key, params[key])
            }
            request.start(RespAnyOrNull::class.java, listener1)
        }
    }

    /**
     * 群聊送礼
     */
    fun sendGiftByGroup(
        memberId: Int,
        giftId: Int,
        amount: Int,
        familyId: Int,
        listener: ApiRespListener<Any?>
    ) {
        // memberId and familyId both go out. The path gift/familySendGift differs from
        // sendBagGiftByGroupChat, which uses memberBag/sendGift.
        val params = mapOf<String, Any?>(
            "memberId" to memberId,
            "giftId" to giftId,
            "amount" to amount,
            "familyId" to familyId
        )
        val listener1 = ApiRespListenerAdapter(lifecycle, listener)
        if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request = Requester.post("gift/familySendGift", listener1.tag)
            for (key in params.keys) {
                request.addParam(key, params[key])
            }
            request.start(RespAnyOrNull::class.java, listener1)
        }
    }

    /**
     * 礼物使用权限
     */
    fun giftUsePermission(giftId: Int, listener: ApiRespListener<Any?>) {
        // Permission check for one gift, sent as a GET with giftId; no payload is parsed from the
        // reply.
        val params = mapOf<String, Any?>(
            "giftId" to giftId
        )
        val listener1 = ApiRespListenerAdapter(lifecycle, listener)
        if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            // A GET, unlike the gift-sending calls around it, which all POST.
            val request = Requester.get("noble/giftUsePermission", listener1.tag)
            for (key in params.keys) {
                request.addParam(key, params[key])
            }
            request.start(RespAnyOrNull::class.java, listener1)
        }
    }

    /**
     * 直播间送礼
     * @param roomNo  直播间号
     * @param relationType  送礼方式
     */
    fun sendBagGiftByLive(
        roomNo: String,
        receiveMemberId: Int,
        giftId: Int,
        relationType: Int,
        amount: Int,
        listener: ApiRespListener<Any?>
    ) {
        // Live-room bag gift: sendSource is fixed to 0 here, while the chat and group variants
        // take it from the caller, and roomNo is added to name the room.
        val params = mapOf<String, Any?>(
            "receiveMemberId" to receiveMemberId,
            "amount" to amount,
            "giftId" to giftId,
            "roomNo" to roomNo,
            "sendSource" to 0,
            "relationType" to relationType
        )
        val listener1 = ApiRespListenerAdapter(lifecycle, listener)
        if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request = Requester.post("memberBag/sendGift", listener1.tag)
            for (key in params.keys) {
                request.addParam(key, params[key])
            }
            request.start(RespAnyOrNull::class.java, listener1)
        }
    }

    /**
     * 群聊送礼
     * @param groupId  群ID
     * @param receiveMemberId  被送礼用户ID
     * @param sendSource 礼物来源
     * @param relationType  送礼方式
     */
    fun sendBagGiftByGroupChat(
        groupId: Int,
        amount: Int,
        giftId: Int,
        receiveMemberId: Int,
        sendSource: Int,
        relationType: Int,
        listener: ApiRespListener<Any?>
    ) {
        // groupId is sent under the key familyId; otherwise the parameters match
        // sendBagGiftBy1v1OrPrivateChat.
        val params = mapOf<String, Any?>(
            "amount" to amount,
            "giftId" to giftId,
            "receiveMemberId" to receiveMemberId,
            "sendSource" to sendSource,
            "relationType" to relationType,
            "familyId" to groupId
        )
        val listener1 = ApiRespListenerAdapter(lifecycle, listener)
        if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request = Requester.post("memberBag/sendGift", listener1.tag)
            for (key in params.keys) {
                request.addParam(key, params[key])
            }
            request.start(RespAnyOrNull::class.java, listener1)
        }
    }

    /**
     * 服务发送IM消息
     */
    fun imMsgServerSend(
        msgContent: String,
        toMemberId: Int,
        isIncludeSender: Int,
        listener: ApiRespListener<Any?>
    ) {
        // msgContent is passed as an already built String; isIncludeSender is an Int flag sent
        // unchanged.
        val params = mapOf(
            "msgContent" to msgContent,
            "toMemberId" to toMemberId,
            "isIncludeSender" to isIncludeSender
        )
        val listener1 = ApiRespListenerAdapter(lifecycle, listener)
        if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request = Requester.post("api-msg/serverSend", listener1.tag)
            for (key in params.keys) {
                request.addParam(key, params[key])
            }
            request.start(RespAnyOrNull::class.java, listener1)
        }
    }


    /**
     *  获取排行榜类型列表
     */
    fun rankingTitleList(listener: ApiRespListener<List<RankTypeInfo>>) {
        // No parameters, so the request starts straight after it is built; the reply is a list of
        // RankTypeInfo.
        val listener1 = ApiRespListenerAdapter(lifecycle, listener)
        if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request = Requester.get("ranking/rankingTitleList", listener1.tag)
            request.start(RespListRankTypeInfo::class.java, listener1)
        }
    }

    /**
     * 获取排行榜
     * @param rankingType：排行榜类型
     * @param rankingRange：排行范围
     */
    fun rankingList(
        rankingType: Int,
        rankingRange: Int,
        pageNo: Int,
        pageSize: Int,
        listener: ApiRespListener<RankListInfo>
    ) {
        // Two filters and two paging values, all Ints, added in the order shown.
        val params = mapOf<String, Any?>(
            "rankingType" to rankingType,
            "rankingRange" to rankingRange,
            "pageNo" to pageNo,
            "pageSize" to pageSize,
        )
        val listener1 = ApiRespListenerAdapter(lifecycle, listener)
        if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request = Requester.get("ranking/rankingList", listener1.tag)
            for (key in params.keys) {
                request.addParam(key, params[key])
            }
            request.start(RespRankListInfo::class.java, listener1)
        }
    }


    /**
     * 请求发送匹配邀请
     */
    fun t1v1BoyMatchV3(
        listener: ApiRespListener<T1v1GirlInviteInfo>
    ) {
        // GET with no parameters. The reply class RespT1v1GirlInviteInfo is the same one
        // t1v1AutoGirlInviteRemind uses.
        val listener1 = ApiRespListenerAdapter(lifecycle, listener)
        if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request = Requester.get("api/destinyMatch/sendMatchInviteV2", listener1.tag)
            request.start(RespT1v1GirlInviteInfo::class.java, listener1)
        }
    }

    /**
     * 拒绝匹配邀请
     */
    fun t1v1GirlRefuseMatchV3(
        listener: ApiRespListener<Any?>
    ) {
        // POST with no parameters and an untyped reply.
        val listener1 = ApiRespListenerAdapter(lifecycle, listener)
        if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request = Requester.post("api/destinyMatch/refuseMatchInvite", listener1.tag)
            request.start(RespAnyOrNull::class.java, listener1)
        }
    }

    /**
     * 匹配开关
     * @param enable：开关状态
     */
    fun apiDestinyMatchMatchEnable(
        enable: Int,
        listener: ApiRespListener<Any?>
    ) {
        // enable is sent as an Int rather than a boolean, so the caller supplies the exact number
        // to send.
        val params = mapOf<String, Any?>(
            "enable" to enable
        )
        val listener1 = ApiRespListenerAdapter(lifecycle, listener)
        if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request = Requester.post("api/destinyMatch/matchEnable", listener1.tag)
            for (key in params.keys) {
                request.addParam(key, params[key])
            }
            request.start(RespAnyOrNull::class.java, listener1)
        }
    }

    /**
     * 代理发起超级推荐
     */
    fun t1v1ProxyBoySuperRecommend(
        memberId: Int,
        listener: ApiRespListener<Any?>
    ) {
        // Sends one memberId to call/proxyBoySuperRecommend; the reply is parsed as RespAnyOrNull.
        val params = mapOf<String, Any?>(
            "memberId" to memberId
        )
        val listener1 = ApiRespListenerAdapter(lifecycle, listener)
        if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request = Requester.post("call/proxyBoySuperRecommend", listener1.tag)
            for (key in params.keys) {
                request.addParam(key, params[key])
            }
            request.start(RespAnyOrNull::class.java, listener1)
        }
    }

    /**
     * 请求超级推荐
     */
    fun t1v1BoySuperRecommend(
        listener: ApiRespListener<T1v1BoySuperInviteInfo>
    ) {
        // POST with no parameters; the reply becomes a T1v1BoySuperInviteInfo.
        val listener1 = ApiRespListenerAdapter(lifecycle, listener)
        if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request = Requester.post("call/boySuperRecommend", listener1.tag)
            request.start(RespT1v1BoySuperInviteInfo::class.java, listener1)
        }
    }

    /**
     * 快速邀请通话
     */
    fun callQuickInvite(
        listener: ApiRespListener<Any?>
    ) {
        // A GET with no parameters and an untyped reply.
        val listener1 = ApiRespListenerAdapter(lifecycle, listener)
        if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request = Requester.get("call/quickInvite", listener1.tag)
            request.start(RespAnyOrNull::class.java, listener1)
        }
    }

    /**
     *  获取快速邀请条件
     */
    fun t1v1GroupInviteCondition(
        listener: ApiRespListener<T1v1GroupInviteConditionInfo>
    ) {
        // GET with no parameters; parsed as RespT1v1GroupInviteConditionInfo.
        val listener1 = ApiRespListenerAdapter(lifecycle, listener)
        if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request = Requester.get("call/quickInviteCondition", listener1.tag)
            request.start(RespT1v1GroupInviteConditionInfo::class.java, listener1)
        }
    }

    /**
     * 用户设置模拟超级推荐开关
     * @param fakeRecommendEnable 开关状态
     */
    fun fakeRecommendEnableUpdate(
        fakeRecommendEnable: Int, listener: ApiRespListener<Any?>
    ) {
        // The argument fakeRecommendEnable is sent under the key recommendEnable.
        val params = mapOf<String, Any?>(
            "recommendEnable" to fakeRecommendEnable
        )
        val listener1 = ApiRespListenerAdapter(lifecycle, listener)
        if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request = Requester.post("member/fakeRecommendEnableUpdate", listener1.tag)
            for (key in params.keys) {
                request.addParam(key, params[key])
            }
            request.start(RespAnyOrNull::class.java, listener1)
        }
    }

    /**
     * 女主播自动匹配邀请提醒
     */
    fun t1v1AutoGirlInviteRemind(
        listener: ApiRespListener<T1v1GirlInviteInfo>
    ) {
        // GET call/girlInviteRemind, parsed with the same reply class as t1v1BoyMatchV3.
        val listener1 = ApiRespListenerAdapter(lifecycle, listener)
        if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request = Requester.get("call/girlInviteRemind", listener1.tag)
            request.start(RespT1v1GirlInviteInfo::class.java, listener1)
        }
    }


    /**
     * Casts the star-typed listener to ApiRespListener<Any> only so the adapter constructor
     * accepts it. The cast is unchecked and erased at run time, so the same object is wrapped and
     * its real payload type is not verified here.
     */
    @Suppress("UNCHECKED_CAST")
    private fun apiRespListener(apiRespListener: ApiRespListener<*>): RequesterRespListener<*> {
        return ApiRespListenerAdapter(lifecycle, apiRespListener as ApiRespListener<Any>)
    }

    // Builds and starts the request, skipped once the lifecycle is destroyed.
    private fun request(
        url: String,
        type: RequestType,
        params: Map<String, Any?>,
        dataClass: Class<*>,
        listener: RequesterRespListener<*>
    ) {
        // Same gate as the other helpers: a destroyed lifecycle ends the call, a null one does
        // not.
        if (lifecycle?.currentState == Lifecycle.State.DESTROYED)
            return
        val request = if (type == RequestType.POST)
            Requester.post(url, listener.tag)
        else
            Requester.get(url, listener.tag)
        // Entries are destructured and added in map order. The listener arrives already wrapped,
        // so only its tag is read here.
        params.forEach { (key, value) ->
            request.addParam(key, value)
        }
        // dataClass is the Resp class named by the calling method, e.g. RespT1v1StatusInfo for
        // t1v1Started.
        request.start(dataClass, listener)
    }

    /**
     * 获取男嘉宾价格信息
     */fun t1v1BoyMatchData(listener: ApiRespListener<T1v1MalePriceInfo>) {
        // GET with an empty map. The listener is wrapped through apiRespListener and the reply
        // parsed as RespT1v1MalePriceInfo.
        request(url = "call/boyMatchData", type = RequestType.GET, params = mapOf(), dataClass = RespT1v1MalePriceInfo::class.java, listener = apiRespListener(listener))
    }

    /**
     * 女嘉宾匹配页的在线文案（ApiService.t1v1GirlMatchData 的同一路径）
     */fun t1v1GirlMatchData(listener: ApiRespListener<T1v1FemaleOnlineTextInfo>) {
        // Same empty GET shape as t1v1BoyMatchData, parsed as RespT1v1FemaleOnlineTextInfo.
        request(url = "call/girlMatchData", type = RequestType.GET, params = mapOf(), dataClass = RespT1v1FemaleOnlineTextInfo::class.java, listener = apiRespListener(listener))
    }

    /**
     * 男嘉宾列表
     */ fun t1v1OnlineBoyList(listener: ApiRespListener<List<T1v1FemaleOnlineBoyInfo>>) {
        // GET with no parameters; the reply is a list parsed as RespListT1v1FemaleOnlineBoyInfo.
        request(url = "call/onlineBoyList", type = RequestType.GET, params = mapOf(), dataClass = RespListT1v1FemaleOnlineBoyInfo::class.java, listener = apiRespListener(listener))
    }

    /**
     * 匹配记录
     */ fun t1v1MatchedHistory(pageNo: Int, pageSize: Int, listener: ApiRespListener<List<T1v1MatchedHistoryInfo>>) {
        // Only paging is sent; both values are required, with no default pageSize here.
        request(url = "call/matchLog", type = RequestType.GET, params = mapOf("pageNo" to pageNo, "pageSize" to pageSize), dataClass = RespListT1v1MatchedHistoryInfo::class.java, listener = apiRespListener(listener))
    }

    /**
     * 开始1v1通话
     */fun t1v1Started(listener: ApiRespListener<T1v1StatusInfo>) {
        // POST with no parameters. The reply is the same T1v1StatusInfo type that t1v1SenderInvite
        // and t1v1ReceiverAcceptInvite deliver.
        request(url = "call/start", type = RequestType.POST, params = mapOf(), dataClass = RespT1v1StatusInfo::class.java, listener = apiRespListener(listener))
    }

    /**
     * 发起约会
     */ fun t1v1SenderFateMatch(listener: ApiRespListener<CreateInviteOrderBean>) {
        // Creates an invite order with orderSource fixed at 1 and no price or camera options.
        // callCreateInviteOrder uses the same path with orderSource 2 and those options.
        request(url = "call/createInviteOrder", type = RequestType.POST, params = mapOf("orderSource" to 1), dataClass = CreateInviteOrderResp::class.java, listener = apiRespListener(listener))
    }

    /**
     * 取消约会
     */ fun t1v1SenderFateCancelMatch(orderId: Int, listener: ApiRespListener<Any>) {
        // cancelSource is fixed at 1, while callCancelInviteOrder lets the caller choose it.
        request(url = "call/cancelInviteOrder", type = RequestType.POST, params = mapOf("orderId" to orderId,  "cancelSource" to 1), dataClass = RespAnyOrNull::class.java, listener = apiRespListener(listener))
    }

    /**
     * 缘分邀请 (fate invite): a boy's paid order, the girls' hall and the settings
     */ fun callCreateInviteOrder(callPrice: Int, hideCamera: Int, anonymous: Int, listener: ApiRespListener<CreateInviteOrderBean>) {
        // orderSource is 2 here, next to callPrice, hideCamera and anonymous, all Ints. The reply
        // class CreateInviteOrderResp is shared with t1v1SenderFateMatch.
        request(url = "call/createInviteOrder", type = RequestType.POST, params = mapOf("orderSource" to 2, "callPrice" to callPrice, "hideCamera" to hideCamera, "anonymous" to anonymous), dataClass = CreateInviteOrderResp::class.java, listener = apiRespListener(listener))
    }

    /**
     * Like t1v1SenderFateCancelMatch, except that cancelSource comes from the caller: passing 2
     * sends cancelSource=2.
     */
    fun callCancelInviteOrder(orderId: Int, cancelSource: Int, listener: ApiRespListener<Any?>) {
        request(url = "call/cancelInviteOrder", type = RequestType.POST, params = mapOf("orderId" to orderId, "cancelSource" to cancelSource), dataClass = RespAnyOrNull::class.java, listener = apiRespListener(listener))
    }

    /**
     * The listener is declared with out CallInviteOrderInfoBean?, so a listener typed for the bean
     * or for its nullable form can be passed. apiRespListener accepts either because it takes
     * ApiRespListener<*>.
     */
    fun callInviteOrderInfo(listener: ApiRespListener<out CallInviteOrderInfoBean?>) {
        request(url = "call/inviteOrderInfo", type = RequestType.GET, params = mapOf(), dataClass = CallInviteOrderInfoResp::class.java, listener = apiRespListener(listener))
    }

    /**
     * orderId is the only parameter; the reply is parsed as CallInviteOrderMemberListResp, the
     * class the ticket list below also uses.
     */
    fun callInviteOrderMemberList(orderId: Int, listener: ApiRespListener<CallInviteOrderMemberListBean>) {
        request(url = "call/inviteOrderMemberList", type = RequestType.GET, params = mapOf("orderId" to orderId), dataClass = CallInviteOrderMemberListResp::class.java, listener = apiRespListener(listener))
    }

    /**
     * Sends no orderId, unlike callInviteOrderMemberList, but uses the same reply class.
     */
    fun callInviteOrderTicketMemberList(listener: ApiRespListener<CallInviteOrderMemberListBean>) {
        request(url = "call/inviteOrderTicketMemberList", type = RequestType.GET, params = mapOf(), dataClass = CallInviteOrderMemberListResp::class.java, listener = apiRespListener(listener))
    }

    /**
     * GET with no parameters; FateInvListBeanResp yields a list of FateInvDatailsBean.
     */
    fun inviteOrderList(listener: ApiRespListener<List<FateInvDatailsBean>>) {
        request(url = "call/inviteOrderList", type = RequestType.GET, params = mapOf(), dataClass = FateInvListBeanResp::class.java, listener = apiRespListener(listener))
    }

    /**
     * POSTs the orderId alone; no reply data is parsed.
     */
    fun inviteOrderApply(orderId: Int, listener: ApiRespListener<Any?>) {
        request(url = "call/inviteOrderApply", type = RequestType.POST, params = mapOf("orderId" to orderId), dataClass = RespAnyOrNull::class.java, listener = apiRespListener(listener))
    }

    /**
     * memberId is the only parameter of this GET; parsed into FateInvSettingBean.
     */
    fun getFateInvSetting(memberId: Int, listener: ApiRespListener<FateInvSettingBean>) {
        request(url = "call/inviteOrderSetting", type = RequestType.GET, params = mapOf("memberId" to memberId), dataClass = FateInvSettingBeanResp::class.java, listener = apiRespListener(listener))
    }

    /**
     * Both setting values are sent together, so changing one still requires passing the current
     * value of the other.
     */
    fun setFateInvSetting(inviteOrderAutoApply: Int, inviteOrderIgnore: Int, listener: ApiRespListener<Any?>) {
        request(url = "call/setInviteOrderSetting", type = RequestType.POST, params = mapOf("inviteOrderAutoApply" to inviteOrderAutoApply, "inviteOrderIgnore" to inviteOrderIgnore), dataClass = RespAnyOrNull::class.java, listener = apiRespListener(listener))
    }

    /**
     * busType is the only parameter; the reply comes back as a DescribeTextBean.
     */
    fun getActivityContent(busType: Int, listener: ApiRespListener<DescribeTextBean>) {
        request(url = "activity/getActivityContent", type = RequestType.GET, params = mapOf("busType" to busType), dataClass = DescribeTextBeanResp::class.java, listener = apiRespListener(listener))
    }

    /**
     * 检查约会是否下单
     */ fun t1v1SenderFateMatchCheckOrdering(listener: ApiRespListener<CallInviteOrderInfoBean>) {
        // Sends exactly the request callInviteOrderInfo sends; only the listener type differs,
        // being the non-null CallInviteOrderInfoBean.
        request(url = "call/inviteOrderInfo", type = RequestType.GET, params = mapOf(), dataClass = CallInviteOrderInfoResp::class.java, listener = apiRespListener(listener))
    }

    /**
     * 寻找1v1对象
     * @param matchType Int
     */ fun t1v1SenderMatch(matchType: Int, listener: ApiRespListener<UserInfo>) {
        // POST call/match with matchType; the reply is parsed into a UserInfo. t1v1ReceiverMatch
        // uses the same path with no payload expected.
        request(url = "call/match", type = RequestType.POST, params = mapOf("matchType" to matchType), dataClass = RespUserInfo::class.java, listener = apiRespListener(listener))
    }

    /**
     * 发起通话
     * @param callType Int
     */ fun t1v1SenderInvite(memberId: Int, callType: Int, inviteSource: Int, fakeId: Int?, fateInviteOrderId: Int, hideCamera: Int, listener: ApiRespListener<T1v1StatusInfo>) {
        // Six parameters. fateInviteOrderId is sent under the key orderId, and fakeId is nullable
        // and sent even when null.
        request(
            url = "call/invite",
            type = RequestType.POST,
            params = mapOf("memberId" to memberId, "callType" to callType, "inviteSource" to inviteSource, "fakeId" to fakeId, "orderId" to fateInviteOrderId, "hideCamera" to hideCamera),
            dataClass = RespT1v1StatusInfo::class.java,
            listener = apiRespListener(listener)
        )
    }

    /**
     * 匹配小姐姐
     */ fun t1v1ReceiverMatch(listener: ApiRespListener<Any>) {
        // Same path as t1v1SenderMatch but with no matchType and an untyped reply.
        request(url = "call/match", type = RequestType.POST, params = mapOf(), dataClass = RespAnyOrNull::class.java, listener = apiRespListener(listener))
    }

    /**
     * 匹配的时候，取消通话
     */ fun t1v1ReceiverCancelMatch(source: String, listener: ApiRespListener<Any>) {
        // source is a String here, sent unchanged to call/cancelMatch.
        request(url = "call/cancelMatch", type = RequestType.POST, params = mapOf("source" to source), dataClass = RespAnyOrNull::class.java, listener = apiRespListener(listener))
    }

    /**
     * 接收邀请
     * @param clientTime Long
     */ fun t1v1ReceiverAcceptInvite(clientTime: Long = System.currentTimeMillis(), listener: ApiRespListener<T1v1StatusInfo>) {
        // clientTime defaults to System.currentTimeMillis(), evaluated when the call is made, so a
        // default call sends the moment of calling in milliseconds.
        request(url = "call/acceptInvite", type = RequestType.POST, params = mapOf("clientTime" to clientTime), dataClass = RespT1v1StatusInfo::class.java, listener = apiRespListener(listener))
    }

    /**
     * 取消邀请
     */ fun t1v1SenderCancelInvite(listener: ApiRespListener<Any>) {
        // follow is fixed at 0 and is the only parameter sent.
        request(url = "call/cancelInvite", type = RequestType.POST, params = mapOf("follow" to 0), dataClass = RespAnyOrNull::class.java, listener = apiRespListener(listener))
    }

    /**
     * 1v1拒绝邀请
     */ fun t1v1ReceiverRefuseInvite(clientTime: Long = System.currentTimeMillis(), listener: ApiRespListener<Any>) {
        // Also fixes follow at 0, and adds clientTime, which defaults to the current time in
        // milliseconds.
        request(url = "call/refuseInvite", type = RequestType.POST, params = mapOf("follow" to 0, "clientTime" to clientTime), dataClass = RespAnyOrNull::class.java, listener = apiRespListener(listener))
    }

    /**
     * 1v1事件统计
     * @param memberId Int?
     * @param reportType Int
     * @param receiveSource Int?
     * @param clientStatus Int
     * @param clientTime Long
     */ fun t1v1ReportTime(
        memberId: Int?,
        reportType: Int,
        receiveSource: Int?,
        clientStatus: Int = if (AppLifecycle.isForeground()) 1 else 2,
        clientTime: Long = System.currentTimeMillis(),
        listener: ApiRespListener<Any>
    ) {
        // clientStatus defaults to 1 when AppLifecycle reports the app in the foreground and to 2
        // otherwise. memberId and receiveSource may be null and are sent as null.
        request(
            url = "call/reportTime",
            type = RequestType.POST,
            params = mapOf(
                "memberId" to memberId,
                "reportType" to reportType,
                "receiveSource" to receiveSource,
                "clientStatus" to clientStatus,
                "clientTime" to clientTime
            ),
            dataClass = RespAnyOrNull::class.java,
            listener = apiRespListener(listener)
        )
    }

    /**
     * 关闭1v1通话
     * @param closeReason Int
     */ fun t1v1Close(closeReason: Int, listener: ApiRespListener<Any>) {
        // closeReason is the only parameter; the reply carries no data.
        request(url = "call/close", type = RequestType.POST, params = mapOf("closeReason" to closeReason), dataClass = RespAnyOrNull::class.java, listener = apiRespListener(listener))
    }

    /**
     * 配置视频价格
     * @param videoPrice Int
     */ fun t1v1ConfigVideoPrice(videoPrice: Int, listener: ApiRespListener<Any?>) {
        // videoPrice is sent under the key videoPe to call/setVideoPe.
        request(url = "call/setVideoPe", type = RequestType.POST, params = mapOf("videoPe" to videoPrice), dataClass = RespAnyOrNull::class.java, listener = apiRespListener(listener))
    }

    /**
     * 1v1拒绝不是本人
     */fun t1v1FakeInviteRefuse(memberId: Int, fakeId: Int, listener: ApiRespListener<VvCallMessage>) {
         // A GET carrying memberId, fakeId and follow=0; the reply is parsed as RespVvCallMessage.
         request(url = "call/refuseFakeInvite", type = RequestType.GET, params = mapOf("memberId" to memberId, "fakeId" to fakeId, "follow" to 0), dataClass = RespVvCallMessage::class.java, listener = apiRespListener(listener))
    }



    /**
     * Reads the video price range with an inline build. The map is empty and type is GET, so the
     * request carries no parameters.
     */
    fun t1v1GetVideoPriceRange(listener: ApiRespListener<GirlPriceInfo>) {
        val map = emptyMap<String, Any?>()
        val type = RequestType.GET
        val listener1 = ApiRespListenerAdapter(lifecycle, listener)
        // From here the steps match the private helpers: builder by type, tag from the adapter,
        // parameters copied, then start.
        if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request: Request = if (type == RequestType.POST) {
                Requester.post("call/getVideoPeRangeV2", listener1.tag)
            } else {
                Requester.get("call/getVideoPeRangeV2", listener1.tag)
            }
            for (s in map.keys) {
                request.addParam(s, map[s])
            }
            // The reply is parsed as RespGirlPriceInfo, the same class
            // privateChatGetChatPriceRange uses.
            request.start(RespGirlPriceInfo::class.java, listener1)
        }
    }

    /**
     * POSTs chatPe to privateChat/setChatPe; the reply carries no data.
     */
    fun privateChatGetChatPrice(chatPe: Int, listener: ApiRespListener<Any?>) {
        val map = mapOf<String, Any?>("chatPe" to chatPe)
        val type = RequestType.POST
        val listener1 = ApiRespListenerAdapter(lifecycle, listener)
        if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request: Request = if (type == RequestType.POST) {
                Requester.post("privateChat/setChatPe", listener1.tag)
            } else {
                Requester.get("privateChat/setChatPe", listener1.tag)
            }
            for (s in map.keys) {
                request.addParam(s, map[s])
            }
            request.start(RespAnyOrNull::class.java, listener1)
        }
    }

    /**
     * GET with no parameters, giving the same GirlPriceInfo reply type as t1v1GetVideoPriceRange
     * but from the chat range path.
     */
    fun privateChatGetChatPriceRange(listener: ApiRespListener<GirlPriceInfo>) {
        val map = emptyMap<String, Any?>()
        val type = RequestType.GET
        val listener1 = ApiRespListenerAdapter(lifecycle, listener)
        if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request: Request = if (type == RequestType.POST) {
                Requester.post("privateChat/getChatPeRange", listener1.tag)
            } else {
                Requester.get("privateChat/getChatPeRange", listener1.tag)
            }
            for (s in map.keys) {
                request.addParam(s, map[s])
            }
            request.start(RespGirlPriceInfo::class.java, listener1)
        }
    }

    /**
     * GET member/freeVideoInformation with no parameters, parsed as RespT1v1FreeTimeInfo.
     */
    fun memberFreeVideoInformation(listener: ApiRespListener<T1v1FreeTimeInfo>) {
        val map = emptyMap<String, Any?>()
        val type = RequestType.GET
        val listener1 = ApiRespListenerAdapter(lifecycle, listener)
        if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request: Request = if (type == RequestType.POST) {
                Requester.post("member/freeVideoInformation", listener1.tag)
            } else {
                Requester.get("member/freeVideoInformation", listener1.tag)
            }
            for (s in map.keys) {
                request.addParam(s, map[s])
            }
            request.start(RespT1v1FreeTimeInfo::class.java, listener1)
        }
    }

    /**
     * GET call/verifyInfo with no parameters; the reply becomes a UserStreamVerifyInfo.
     */
    fun t1v1VerifyInfo(listener: ApiRespListener<UserStreamVerifyInfo>) {
        val map = emptyMap<String, Any?>()
        val type = RequestType.GET
        val listener1 = ApiRespListenerAdapter(lifecycle, listener)
        if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request: Request = if (type == RequestType.POST) {
                Requester.post("call/verifyInfo", listener1.tag)
            } else {
                Requester.get("call/verifyInfo", listener1.tag)
            }
            for (s in map.keys) {
                request.addParam(s, map[s])
            }
            request.start(RespUserStreamVerifyInfo::class.java, listener1)
        }
    }

    /**
     * Five order fields are posted to charge/getOrderNo; money and moneyUnit are Strings, the rest
     * Ints. The reply is parsed with a class other than the listener's payload type, and that
     * class's parse result is what the listener gets.
     */
    fun chargeGooglePayOrderNo(changeId:Int, money:String, buyAmount:Int,payType:Int, moneyUnit:String, listener: ApiRespListener<WXPayEntry>) {
        val map = mapOf<String, Any?>(
            "changeId" to changeId,
            "money" to money,
            "buyAmount" to buyAmount,
            "payType" to payType,
            "moneyUnit" to moneyUnit
        )
        val type = RequestType.POST
        val listener1 = ApiRespListenerAdapter(lifecycle, listener)
        if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request: Request = if (type == RequestType.POST) {
                Requester.post("charge/getOrderNo", listener1.tag)
            } else {
                Requester.get("charge/getOrderNo", listener1.tag)
            }
            for (s in map.keys) {
                request.addParam(s, map[s])
            }
            request.start(WxPayBean::class.java, listener1)
        }
    }

    /**
     * phoneSign is computed from phone by EncryptUtil.encryptPhone at call time and sent beside
     * the plain number. areaCode is nullable and is sent even when null.
     */
    fun registerSentSmsCode(phone:String,areaCode:String?,codeSource:Int, listener: ApiRespListener<Any?>) {
        val map = mapOf<String, Any?>(
            "phone" to phone,
            "phoneSign" to EncryptUtil.encryptPhone(phone),
            "areaCode" to areaCode,
            "codeSource" to codeSource
        )
        val type = RequestType.POST
        val listener1 = ApiRespListenerAdapter(lifecycle, listener)
        if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request: Request = if (type == RequestType.POST) {
                Requester.post("member/register/send", listener1.tag)
            } else {
                Requester.get("member/register/send", listener1.tag)
            }
            for (s in map.keys) {
                request.addParam(s, map[s])
            }
            request.start(RespAnyOrNull::class.java, listener1)
        }
    }

    /**
     * phone and flag go to login/phoneQuick; the reply is the same LoginDataBean the other login
     * methods deliver.
     */
    fun loginByQuick(phone:String,flag:Int, listener: ApiRespListener<LoginDataBean>) {
        val map = mapOf<String, Any?>("phone" to phone, "flag" to flag)
        val type = RequestType.POST
        val listener1 = ApiRespListenerAdapter(lifecycle, listener)
        if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request: Request = if (type == RequestType.POST) {
                Requester.post("login/phoneQuick", listener1.tag)
            } else {
                Requester.get("login/phoneQuick", listener1.tag)
            }
            for (s in map.keys) {
                request.addParam(s, map[s])
            }
            request.start(RespLoginDataBean::class.java, listener1)
        }
    }

    /**
     * Posts the phone and the code to member/checkCode; no reply data is parsed.
     */
    fun memberCheckCode(phone:String,code:String, listener: ApiRespListener<Any>) {
        val map = mapOf<String, Any?>("phone" to phone, "code" to code)
        val type = RequestType.POST
        val listener1 = ApiRespListenerAdapter(lifecycle, listener)
        if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request: Request = if (type == RequestType.POST) {
                Requester.post("member/checkCode", listener1.tag)
            } else {
                Requester.get("member/checkCode", listener1.tag)
            }
            for (s in map.keys) {
                request.addParam(s, map[s])
            }
            request.start(RespAnyOrNull::class.java, listener1)
        }
    }

    /**
     * Four identity and account fields posted together; none is checked for emptiness here.
     */
    fun bindBankCard(account:String,realName:String,idCard:String,bankName:String, listener: ApiRespListener<Any?>) {
        val map = mapOf<String, Any?>(
            "account" to account,
            "realName" to realName,
            "idCard" to idCard,
            "bankName" to bankName
        )
        val type = RequestType.POST
        val listener1 = ApiRespListenerAdapter(lifecycle, listener)
        if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request: Request = if (type == RequestType.POST) {
                Requester.post("member/bindBankCard", listener1.tag)
            } else {
                Requester.get("member/bindBankCard", listener1.tag)
            }
            for (s in map.keys) {
                request.addParam(s, map[s])
            }
            request.start(RespAnyOrNull::class.java, listener1)
        }
    }

    /**
     * POST with no parameters; the reply is a ChargeDataBean.
     */
    fun chargeDataV2(listener: ApiRespListener<ChargeDataBean>) {
        val map = emptyMap<String, Any?>()
        val type = RequestType.POST
        val listener1 = ApiRespListenerAdapter(lifecycle, listener)
        if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request: Request = if (type == RequestType.POST) {
                Requester.post("charge/getChargeData", listener1.tag)
            } else {
                Requester.get("charge/getChargeData", listener1.tag)
            }
            for (s in map.keys) {
                request.addParam(s, map[s])
            }
            request.start(RespChargeDataBean::class.java, listener1)
        }
    }

    /**
     * The Int parameter named type is sent as the form field type, so the request kind is held in
     * type1 to keep the two apart.
     */
    fun chargeExchangeDiamond(exchangeId:Int,type:Int,withdrawType:Int, listener: ApiRespListener<Any>) {
        val map = mapOf<String, Any?>(
            "exchangeId" to exchangeId,
            "type" to type,
            "withdrawType" to withdrawType
        )
        val type1 = RequestType.POST
        val listener1 = ApiRespListenerAdapter(lifecycle, listener)
        if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request: Request = if (type1 == RequestType.POST) {
                Requester.post("charge/exchangeDiamond", listener1.tag)
            } else {
                Requester.get("charge/exchangeDiamond", listener1.tag)
            }
            for (s in map.keys) {
                request.addParam(s, map[s])
            }
            request.start(RespAnyOrNull::class.java, listener1)
        }
    }

    /**
     * content is sent with the paging values; the reply is one SearchRespInfo, not a list.
     */
    fun memberSearch(content:String,pageNo:Int,pageSize:Int, listener: ApiRespListener<SearchRespInfo>) {
        val map = mapOf<String, Any?>(
            "content" to content,
            "pageNo" to pageNo,
            "pageSize" to pageSize
        )
        val type = RequestType.POST
        val listener1 = ApiRespListenerAdapter(lifecycle, listener)
        if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request: Request = if (type == RequestType.POST) {
                Requester.post("member/indexSearch", listener1.tag)
            } else {
                Requester.get("member/indexSearch", listener1.tag)
            }
            for (s in map.keys) {
                request.addParam(s, map[s])
            }
            request.start(RespSearchRespInfo::class.java, listener1)
        }
    }

    /**
     * POST with no parameters; parsed as RespProductListBean.
     */
    fun chargeProductList(listener: ApiRespListener<ProductListBean>) {
        val map = emptyMap<String, Any?>()
        val type = RequestType.POST
        val listener1 = ApiRespListenerAdapter(lifecycle, listener)
        if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request: Request = if (type == RequestType.POST) {
                Requester.post("charge/getProductList", listener1.tag)
            } else {
                Requester.get("charge/getProductList", listener1.tag)
            }
            for (s in map.keys) {
                request.addParam(s, map[s])
            }
            request.start(RespProductListBean::class.java, listener1)
        }
    }

    /**
     * GET with no parameters; the list of PaoDaoInfo comes through PaoDaoTipBeanResp, the same
     * class getInviteTips uses.
     */
    fun chargeGetRechargeTipList(listener: ApiRespListener<List<PaoDaoInfo>>) {
        val map = emptyMap<String, Any?>()
        val type = RequestType.GET
        val listener1 = ApiRespListenerAdapter(lifecycle, listener)
        if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request: Request = if (type == RequestType.POST) {
                Requester.post("charge/getRechargeTipList", listener1.tag)
            } else {
                Requester.get("charge/getRechargeTipList", listener1.tag)
            }
            for (s in map.keys) {
                request.addParam(s, map[s])
            }
            request.start(PaoDaoTipBeanResp::class.java, listener1)
        }
    }

    /**
     * POST with no parameters, parsed into QuickRechargeBean.
     */
    fun chargeQuickProductList(listener: ApiRespListener<QuickRechargeBean>) {
        val map = emptyMap<String, Any?>()
        val type = RequestType.POST
        val listener1 = ApiRespListenerAdapter(lifecycle, listener)
        if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request: Request = if (type == RequestType.POST) {
                Requester.post("charge/getQuickProductList", listener1.tag)
            } else {
                Requester.get("charge/getQuickProductList", listener1.tag)
            }
            for (s in map.keys) {
                request.addParam(s, map[s])
            }
            request.start(RespQuickRechargeBean::class.java, listener1)
        }
    }

    /**
     * GET with no parameters; the reply is an ExchangeListBean.
     */
    fun chargeExchangeProductList(listener: ApiRespListener<ExchangeListBean>) {
        val map = emptyMap<String, Any?>()
        val type = RequestType.GET
        val listener1 = ApiRespListenerAdapter(lifecycle, listener)
        if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request: Request = if (type == RequestType.POST) {
                Requester.post("charge/exchangeProductList", listener1.tag)
            } else {
                Requester.get("charge/exchangeProductList", listener1.tag)
            }
            for (s in map.keys) {
                request.addParam(s, map[s])
            }
            request.start(RespExchangeListBean::class.java, listener1)
        }
    }

    /**
     * Same four-field shape as bindBankCard, with phone in place of bankName, posted to its own
     * bind path.
     */
    fun memberBindZFB(account:String,realName:String,idCard:String,phone:String, listener: ApiRespListener<Any?>) {
        val map = mapOf<String, Any?>(
            "account" to account,
            "realName" to realName,
            "idCard" to idCard,
            "phone" to phone
        )
        val type = RequestType.POST
        val listener1 = ApiRespListenerAdapter(lifecycle, listener)
        if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request: Request = if (type == RequestType.POST) {
                Requester.post("member/bindZfb", listener1.tag)
            } else {
                Requester.get("member/bindZfb", listener1.tag)
            }
            for (s in map.keys) {
                request.addParam(s, map[s])
            }
            request.start(RespAnyOrNull::class.java, listener1)
        }
    }

    // Each method builds its parameters, then starts a request unless
    // the lifecycle is destroyed.



    fun logout(listener: ApiRespListener<Any?>) {
        // Empty map and a fixed GET, so the copy loop below adds nothing.
        val params = mapOf<String, Any?>()
        val type = RequestType.GET
        val adapter = ApiRespListenerAdapter(lifecycle, listener)
        // A null result from lifecycle still starts the request, because null is never equal
        // to DESTROYED. Only a destroyed lifecycle skips it, and in that case nothing here calls
        // the listener.
        if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request: Request = if (type == RequestType.POST) {
                Requester.post("member/logout", adapter.tag)
            } else {
                Requester.get("member/logout", adapter.tag)
            }
            for (key in params.keys) {
                request.addParam(key, params[key])
            }
            request.start(RespAnyOrNull::class.java, adapter)
        }
    }

    /**
     * systemModel defaults to Build.MODEL and accountBuyFlag to 0, so a call giving only phone,
     * code and flag still sends all five keys.
     */
    fun loginByPhoneSmsCode(phone: String, code: String, flag: Int, systemModel: String = Build.MODEL, accountBuyFlag: Int = 0, listener: ApiRespListener<LoginDataBean>) {
        // Mixed String and Int values make this a Map<String, Any>; keys go out in the order
        // phone, code, flag, systemModel, accountBuyFlag.
        val params = mapOf("phone" to phone, "code" to code, "flag" to flag, "systemModel" to systemModel, "accountBuyFlag" to accountBuyFlag)
        val type = RequestType.POST
        val adapter = ApiRespListenerAdapter(lifecycle, listener)
        if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request: Request = if (type == RequestType.POST) {
                Requester.post("login", adapter.tag)
            } else {
                Requester.get("login", adapter.tag)
            }
            for (key in params.keys) {
                request.addParam(key, params[key])
            }
            request.start(RespLoginDataBean::class.java, adapter)
        }
    }

    /**
     * Same login shape without the phone: code, flag and the two defaulted values go to this
     * method's own login path.
     */
    fun loginByThirdWx(code: String, flag: Int, systemModel: String = Build.MODEL, accountBuyFlag: Int = 0, listener: ApiRespListener<LoginDataBean>) {
        val params = mapOf("code" to code, "flag" to flag, "systemModel" to systemModel, "accountBuyFlag" to accountBuyFlag)
        val type = RequestType.POST
        val adapter = ApiRespListenerAdapter(lifecycle, listener)
        if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request: Request = if (type == RequestType.POST) {
                Requester.post("member/login/wechat", adapter.tag)
            } else {
                Requester.get("member/login/wechat", adapter.tag)
            }
            for (key in params.keys) {
                request.addParam(key, params[key])
            }
            request.start(RespLoginDataBean::class.java, adapter)
        }
    }

    /**
     * Adds account to the third-party login parameters and posts to its own path; the reply type
     * is shared with the other logins.
     */
    fun loginByThirdQQ(code: String, account: String, flag: Int, systemModel: String = Build.MODEL, accountBuyFlag: Int = 0, listener: ApiRespListener<LoginDataBean>) {
        val params = mapOf("code" to code, "account" to account, "flag" to flag, "systemModel" to systemModel, "accountBuyFlag" to accountBuyFlag)
        val type = RequestType.POST
        val adapter = ApiRespListenerAdapter(lifecycle, listener)
        if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request: Request = if (type == RequestType.POST) {
                Requester.post("member/login/qq", adapter.tag)
            } else {
                Requester.get("member/login/qq", adapter.tag)
            }
            for (key in params.keys) {
                request.addParam(key, params[key])
            }
            request.start(RespLoginDataBean::class.java, adapter)
        }
    }

    /**
     * The Int parameter is named type, so the request kind lives in requestType; type is the only
     * parameter of this GET.
     */
    fun versionBannerList(type: Int, listener: ApiRespListener<List<BannerBean>>) {
        val params = mapOf("type" to type)
        val requestType = RequestType.GET
        val adapter = ApiRespListenerAdapter(lifecycle, listener)
        if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request: Request = if (requestType == RequestType.POST) {
                Requester.post("version/bannerList", adapter.tag)
            } else {
                Requester.get("version/bannerList", adapter.tag)
            }
            for (key in params.keys) {
                request.addParam(key, params[key])
            }
            request.start(RespListBannerInfo::class.java, adapter)
        }
    }

    /**
     * version is an Int sent by POST; the reply is a StartInitSysBean.
     */
    fun versionStartInitSys(version: Int, listener: ApiRespListener<StartInitSysBean>) {
        val params = mapOf("version" to version)
        val type = RequestType.POST
        val adapter = ApiRespListenerAdapter(lifecycle, listener)
        if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request: Request = if (type == RequestType.POST) {
                Requester.post("version/startInitSys", adapter.tag)
            } else {
                Requester.get("version/startInitSys", adapter.tag)
            }
            for (key in params.keys) {
                request.addParam(key, params[key])
            }
            request.start(RespStartInitSysBean::class.java, adapter)
        }
    }

    /**
     * from is the only parameter; the reply uses the same gift list class as giftList.
     */
    fun memberBagDetail(from: Int, listener: ApiRespListener<List<GiftListBean>>) {
        val params = mapOf("from" to from)
        val type = RequestType.POST
        val adapter = ApiRespListenerAdapter(lifecycle, listener)
        if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request: Request = if (type == RequestType.POST) {
                Requester.post("memberBag/bagDetail", adapter.tag)
            } else {
                Requester.get("memberBag/bagDetail", adapter.tag)
            }
            for (key in params.keys) {
                request.addParam(key, params[key])
            }
            request.start(RespListGiftListBean::class.java, adapter)
        }
    }

    /**
     * roomNo is an Int here, not the String the room methods use.
     */
    fun followMemberList(pageNo: Int, pageSize: Int, roomNo: Int, listener: ApiRespListener<FanMemberListBean>) {
        val params = mapOf("pageNo" to pageNo, "pageSize" to pageSize, "roomNo" to roomNo)
        val type = RequestType.POST
        val adapter = ApiRespListenerAdapter(lifecycle, listener)
        if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request: Request = if (type == RequestType.POST) {
                Requester.post("contacts/followMemberList", adapter.tag)
            } else {
                Requester.get("contacts/followMemberList", adapter.tag)
            }
            for (key in params.keys) {
                request.addParam(key, params[key])
            }
            request.start(RespFanMemberListBean::class.java, adapter)
        }
    }

    /**
     * Same three parameters and reply class as followMemberList; only the path differs.
     */
    fun fanMemberList(pageNo: Int, pageSize: Int, roomNo: Int, listener: ApiRespListener<FanMemberListBean>) {
        val params = mapOf("pageNo" to pageNo, "pageSize" to pageSize, "roomNo" to roomNo)
        val type = RequestType.POST
        val adapter = ApiRespListenerAdapter(lifecycle, listener)
        if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request: Request = if (type == RequestType.POST) {
                Requester.post("contacts/fanMemberList", adapter.tag)
            } else {
                Requester.get("contacts/fanMemberList", adapter.tag)
            }
            for (key in params.keys) {
                request.addParam(key, params[key])
            }
            request.start(RespFanMemberListBean::class.java, adapter)
        }
    }

    /**
     * Both values are Ints; the reply is parsed as RespInt, so the listener receives an Int.
     */
    fun memberSetLiveRemind(roomOwnerId: Int, remindStatus: Int, listener: ApiRespListener<Int>) {
        val params = mapOf("roomOwnerId" to roomOwnerId, "remindStatus" to remindStatus)
        val type = RequestType.POST
        val adapter = ApiRespListenerAdapter(lifecycle, listener)
        if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request: Request = if (type == RequestType.POST) {
                Requester.post("contacts/LiveRemind", adapter.tag)
            } else {
                Requester.get("contacts/LiveRemind", adapter.tag)
            }
            for (key in params.keys) {
                request.addParam(key, params[key])
            }
            request.start(RespInt::class.java, adapter)
        }
    }

    /**
     * roomNo and content, both Strings, posted to room/sendMsg.
     */
    fun roomSendMsg(roomNo: String, content: String, listener: ApiRespListener<Any?>) {
        val params = mapOf("roomNo" to roomNo, "content" to content)
        val type = RequestType.POST
        val adapter = ApiRespListenerAdapter(lifecycle, listener)
        if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request: Request = if (type == RequestType.POST) {
                Requester.post("room/sendMsg", adapter.tag)
            } else {
                Requester.get("room/sendMsg", adapter.tag)
            }
            for (key in params.keys) {
                request.addParam(key, params[key])
            }
            request.start(RespAnyOrNull::class.java, adapter)
        }
    }

    /**
     * Only roomOwnerId is sent, while roomFollow2 also sends roomNo.
     */
    fun roomCancelFollow2(roomOwnerId: Int, listener: ApiRespListener<Any?>) {
        val params = mapOf("roomOwnerId" to roomOwnerId)
        val type = RequestType.POST
        val adapter = ApiRespListenerAdapter(lifecycle, listener)
        if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request: Request = if (type == RequestType.POST) {
                Requester.post("room/cancelFollow", adapter.tag)
            } else {
                Requester.get("room/cancelFollow", adapter.tag)
            }
            for (key in params.keys) {
                request.addParam(key, params[key])
            }
            request.start(RespAnyOrNull::class.java, adapter)
        }
    }

    /**
     * roomNo is nullable and sent as null when missing.
     */
    fun roomFollow2(roomOwnerId: Int, roomNo: String?, listener: ApiRespListener<Any?>) {
        val params = mapOf("roomOwnerId" to roomOwnerId, "roomNo" to roomNo)
        val type = RequestType.POST
        val adapter = ApiRespListenerAdapter(lifecycle, listener)
        if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request: Request = if (type == RequestType.POST) {
                Requester.post("room/follow", adapter.tag)
            } else {
                Requester.get("room/follow", adapter.tag)
            }
            for (key in params.keys) {
                request.addParam(key, params[key])
            }
            request.start(RespAnyOrNull::class.java, adapter)
        }
    }

    /**
     * The argument paramsUrl is sent under the key url.
     */
    fun uFileSaveUploadRecord(paramsUrl: String, listener: ApiRespListener<Any?>) {
        val params = mapOf("url" to paramsUrl)
        val type = RequestType.POST
        val adapter = ApiRespListenerAdapter(lifecycle, listener)
        if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request: Request = if (type == RequestType.POST) {
                Requester.post("upload/saveUploadRecord", adapter.tag)
            } else {
                Requester.get("upload/saveUploadRecord", adapter.tag)
            }
            for (key in params.keys) {
                request.addParam(key, params[key])
            }
            request.start(RespAnyOrNull::class.java, adapter)
        }
    }


    /**
     * All five values stay in the map even when imgs, videoUrl or videoCoverPicture are null, so
     * addParam sees those nulls.
     */
    fun releaseDynamic(dynamicType: Int, dynamicContent: String, imgs: String?, videoUrl: String?, videoCoverPicture: String?, listener: ApiRespListener<Any?>) {
        val params = mapOf("dynamicType" to dynamicType, "dynamicContent" to dynamicContent, "imgs" to imgs, "videoUrl" to videoUrl, "videoCoverPicture" to videoCoverPicture)
        val requestType = RequestType.POST
        val adapter = ApiRespListenerAdapter(lifecycle, listener)
        if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request: Request = if (requestType == RequestType.POST) {
                Requester.post("dynamic/dynamicApi/createDynamic", adapter.tag)
            } else {
                Requester.get("dynamic/dynamicApi/createDynamic", adapter.tag)
            }
            for (key in params.keys) {
                request.addParam(key, params[key])
            }
            request.start(RespAnyOrNull::class.java, adapter)
        }
    }

    /**
     * commentId is the only parameter; the reply is untyped.
     */
    fun dynamicDeleteCommentNew(commentId: Int, listener: ApiRespListener<Any?>) {
        val params = mapOf("commentId" to commentId)
        val type = RequestType.POST
        val adapter = ApiRespListenerAdapter(lifecycle, listener)
        if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request: Request = if (type == RequestType.POST) {
                Requester.post("dynamic/dynamicApi/deleteComment", adapter.tag)
            } else {
                Requester.get("dynamic/dynamicApi/deleteComment", adapter.tag)
            }
            for (key in params.keys) {
                request.addParam(key, params[key])
            }
            request.start(RespAnyOrNull::class.java, adapter)
        }
    }

    /**
     * Both ids and the paging values are sent. RespListDynamicComment yields a
     * PageResult<DynamicComment>, not a bare list.
     */
    fun dynamicCommentListV2(dynamicId: Int, commentId: Int, pageNo: Int, pageSize: Int, listener: ApiRespListener<PageResult<DynamicComment>>) {
        val params = mapOf("dynamicId" to dynamicId, "commentId" to commentId, "pageNo" to pageNo, "pageSize" to pageSize)
        val type = RequestType.POST
        val adapter = ApiRespListenerAdapter(lifecycle, listener)
        if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request: Request = if (type == RequestType.POST) {
                Requester.post("dynamic/dynamicApi/dynamicCommentList", adapter.tag)
            } else {
                Requester.get("dynamic/dynamicApi/dynamicCommentList", adapter.tag)
            }
            for (key in params.keys) {
                request.addParam(key, params[key])
            }
            request.start(RespListDynamicComment::class.java, adapter)
        }
    }

    /**
     * Request methods for dynamics, heart levels, activity tips, love home and
     * dragon boat. Each method builds its parameters, picks POST or GET, and
     * starts the request unless the lifecycle is destroyed.
     */


        /**
         * 删除动态(用户)
         */
        fun dynamicDelete(dynamicId:Int, listener: ApiRespListener<Any?>) {
            // Deletes by dynamicId with a POST; no reply data is parsed.
            val params = mapOf(
                "dynamicId" to dynamicId,
            )
            val requestType = RequestType.POST
            val listener1: RequesterRespListener<*> = ApiRespListenerAdapter(lifecycle, listener)
            if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
                val request: Request = if (requestType == RequestType.POST) {
                    Requester.post("dynamic/dynamicApi/deleteDynamic", listener1.tag)
                } else {
                    Requester.get("dynamic/dynamicApi/deleteDynamic", listener1.tag)
                }
                for (key in params.keys) {
                    request.addParam(key, params[key])
                }
                request.start(RespAnyOrNull::class.java, listener1)
            }
        }
    
        /**
         * 评论留言(用户)
         */
        fun dynamicCreateCommentNew(dynamicId:Int, commentType:Int, content:String, commentId:Int?, listener: ApiRespListener<DynamicComment>) {
            // commentId is nullable and always in the map; with null, addParam receives null for
            // it.
            val params = mapOf(
                "dynamicId" to dynamicId,
                "commentType" to commentType,
                "content" to content,
                "commentId" to commentId,
            )
            val requestType = RequestType.POST
            val listener1: RequesterRespListener<*> = ApiRespListenerAdapter(lifecycle, listener)
            if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
                val request: Request = if (requestType == RequestType.POST) {
                    Requester.post("dynamic/dynamicApi/doComment", listener1.tag)
                } else {
                    Requester.get("dynamic/dynamicApi/doComment", listener1.tag)
                }
                for (key in params.keys) {
                    request.addParam(key, params[key])
                }
                request.start(RespDynamicComment::class.java, listener1)
            }
        }
    
        /**
         * 点赞/取消点赞(用户)
         */
        fun dynamicPraiseNew(dynamicId:Int, type:Int, listener: ApiRespListener<DynamicPraise?>) {
            // type is passed through as given, so the caller decides between the two actions. The
            // listener accepts a null DynamicPraise.
            val params = mapOf(
                "dynamicId" to dynamicId,
                "type" to type,
            )
            val requestType = RequestType.POST
            val listener1: RequesterRespListener<*> = ApiRespListenerAdapter(lifecycle, listener)
            if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
                val request: Request = if (requestType == RequestType.POST) {
                    Requester.post("dynamic/dynamicApi/dynamicPraise", listener1.tag)
                } else {
                    Requester.get("dynamic/dynamicApi/dynamicPraise", listener1.tag)
                }
                for (key in params.keys) {
                    request.addParam(key, params[key])
                }
                request.start(RespDynamicPraise::class.java, listener1)
            }
        }
    
        /**
         * 动态详情(用户)
         */
        fun dynamicDetail(dynamicId:Int, listener: ApiRespListener<DynamicItemBean>) {
            // Single dynamicId by POST; the reply is parsed as RespDynamicItemBean.
            val params = mapOf(
                "dynamicId" to dynamicId,
            )
            val requestType = RequestType.POST
            val listener1: RequesterRespListener<*> = ApiRespListenerAdapter(lifecycle, listener)
            if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
                val request: Request = if (requestType == RequestType.POST) {
                    Requester.post("dynamic/dynamicApi/getDynamicDetail", listener1.tag)
                } else {
                    Requester.get("dynamic/dynamicApi/getDynamicDetail", listener1.tag)
                }
                for (key in params.keys) {
                    request.addParam(key, params[key])
                }
                request.start(RespDynamicItemBean::class.java, listener1)
            }
        }
    
        /**
         * 分页查看用户接收的消息(用户)
         */
        fun dynamicMessageList(pageNo:Int, pageSize:Int, listener: ApiRespListener<PageResult<DynamicMessageDto>>) {
            // Paging only; the reply wraps DynamicMessageDto entries in a PageResult.
            val params = mapOf(
                "pageNo" to pageNo,
                "pageSize" to pageSize,
            )
            val requestType = RequestType.POST
            val listener1: RequesterRespListener<*> = ApiRespListenerAdapter(lifecycle, listener)
            if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
                val request: Request = if (requestType == RequestType.POST) {
                    Requester.post("dynamic/dynamicApi/getDynamicMessageList", listener1.tag)
                } else {
                    Requester.get("dynamic/dynamicApi/getDynamicMessageList", listener1.tag)
                }
                for (key in params.keys) {
                    request.addParam(key, params[key])
                }
                request.start(RespListDynamicMessageDto::class.java, listener1)
            }
        }
    
        /**
         * 查看用户的未读消息条数(用户)
         */
        fun dynamicMessageCount( listener: ApiRespListener<com.rendalia.tianmi.bean.circle.UnreadMessage>) {
            // The map is empty, so nothing is added; the reply is parsed as RespUnreadMessage.
            val params = mapOf<String, Any?>(
            )
            val requestType = RequestType.POST
            val listener1: RequesterRespListener<*> = ApiRespListenerAdapter(lifecycle, listener)
            if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
                val request: Request = if (requestType == RequestType.POST) {
                    Requester.post("dynamic/dynamicApi/getUnreadDynamicMessageCount", listener1.tag)
                } else {
                    Requester.get("dynamic/dynamicApi/getUnreadDynamicMessageCount", listener1.tag)
                }
                for (key in params.keys) {
                    request.addParam(key, params[key])
                }
                request.start(RespUnreadMessage::class.java, listener1)
            }
        }
    
        /**
         * 分页查看个人已发布的动态(用户)
         */
        fun dynamicPersonalList(memberId:Int, pageNo:Int, pageSize:Int, listener: ApiRespListener<List<DynamicItemBean>>) {
            // memberId plus paging; the reply type matches dynamicListV3.
            val params = mapOf(
                "memberId" to memberId,
                "pageNo" to pageNo,
                "pageSize" to pageSize,
            )
            val requestType = RequestType.POST
            val listener1: RequesterRespListener<*> = ApiRespListenerAdapter(lifecycle, listener)
            if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
                val request: Request = if (requestType == RequestType.POST) {
                    Requester.post("dynamic/dynamicApi/personalDynamicList", listener1.tag)
                } else {
                    Requester.get("dynamic/dynamicApi/personalDynamicList", listener1.tag)
                }
                for (key in params.keys) {
                    request.addParam(key, params[key])
                }
                request.start(RespListDynamicItemBean::class.java, listener1)
            }
        }
    
        /**
         * 本模块基础信息
         */
        fun apiHeartLevelGetHeartLevelBaseInfo( listener: ApiRespListener<com.rendalia.tianmi.bean.HeartLevelInfo>) {
            // GET with an empty map, parsed as RespHeartLevelInfo.
            val params = mapOf<String, Any?>(
            )
            val requestType = RequestType.GET
            val listener1: RequesterRespListener<*> = ApiRespListenerAdapter(lifecycle, listener)
            if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
                val request: Request = if (requestType == RequestType.POST) {
                    Requester.post("api/heartLevel/getHeartLevelBaseInfo", listener1.tag)
                } else {
                    Requester.get("api/heartLevel/getHeartLevelBaseInfo", listener1.tag)
                }
                for (key in params.keys) {
                    request.addParam(key, params[key])
                }
                request.start(RespHeartLevelInfo::class.java, listener1)
            }
        }
    
        /**
         * 上报推送点击
         */
        fun apiPushFeedbackClick(feedbackData:String, listener: ApiRespListener<Any> = object : ApiRespListener<Any>(){}) {
            // The listener has a default: a fresh anonymous ApiRespListener that overrides
            // nothing, so apiPushFeedbackClick(data) is a valid call when the result is not
            // needed.
            val params = mapOf(
                "feedbackData" to feedbackData,
            )
            val requestType = RequestType.POST
            val listener1: RequesterRespListener<*> = ApiRespListenerAdapter(lifecycle, listener)
            if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
                val request: Request = if (requestType == RequestType.POST) {
                    Requester.post("api-push/feedbackClick", listener1.tag)
                } else {
                    Requester.get("api-push/feedbackClick", listener1.tag)
                }
                for (key in params.keys) {
                    request.addParam(key, params[key])
                }
                request.start(RespAnyOrNull::class.java, listener1)
            }
        }
    
        /**
         * 获取通用活动提醒
         */
        fun getActivityTipsCommon( listener: ApiRespListener<ImageInfoV2?>) {
            // GET with no parameters; the listener accepts a null ImageInfoV2, matching
            // RespImageInfoV2OrNull.
            val params = mapOf<String, Any?>(
            )
            val requestType = RequestType.GET
            val listener1: RequesterRespListener<*> = ApiRespListenerAdapter(lifecycle, listener)
            if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
                val request: Request = if (requestType == RequestType.POST) {
                    Requester.post("square/api/getActivityTips/common", listener1.tag)
                } else {
                    Requester.get("square/api/getActivityTips/common", listener1.tag)
                }
                for (key in params.keys) {
                    request.addParam(key, params[key])
                }
                request.start(RespImageInfoV2OrNull::class.java, listener1)
            }
        }
    
        /**
         * 获取家园规则
         */
        fun loveHomeMyRuleList(ruleType:Int, listener: ApiRespListener<List<ImageInfo>>) {
            // ruleType is sent by GET; the reply is a list of ImageInfo.
            val params = mapOf(
                "ruleType" to ruleType,
            )
            val requestType = RequestType.GET
            val listener1: RequesterRespListener<*> = ApiRespListenerAdapter(lifecycle, listener)
            if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
                val request: Request = if (requestType == RequestType.POST) {
                    Requester.post("game/loveHome/ruleImages", listener1.tag)
                } else {
                    Requester.get("game/loveHome/ruleImages", listener1.tag)
                }
                for (key in params.keys) {
                    request.addParam(key, params[key])
                }
                request.start(RespListImageInfo::class.java, listener1)
            }
        }
    
        /**
         * 获取礼物详情
         */
        fun loveHomeGiftInfo( listener: ApiRespListener<com.rendalia.tianmi.bean.gift.GiftListBean>) {
            // GET with no parameters; the reply is a single GiftListBean via RespGiftListBean.
            val params = mapOf<String, Any?>(
            )
            val requestType = RequestType.GET
            val listener1: RequesterRespListener<*> = ApiRespListenerAdapter(lifecycle, listener)
            if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
                val request: Request = if (requestType == RequestType.POST) {
                    Requester.post("game/loveHome/giftInfo", listener1.tag)
                } else {
                    Requester.get("game/loveHome/giftInfo", listener1.tag)
                }
                for (key in params.keys) {
                    request.addParam(key, params[key])
                }
                request.start(RespGiftListBean::class.java, listener1)
            }
        }
    
        /**
         * 解散家园
         */
        fun loveHomeDismiss(homeUuid:String, listener: ApiRespListener<Any>) {
            // homeUuid is the only parameter; POST with no reply data.
            val params = mapOf(
                "homeUuid" to homeUuid,
            )
            val requestType = RequestType.POST
            val listener1: RequesterRespListener<*> = ApiRespListenerAdapter(lifecycle, listener)
            if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
                val request: Request = if (requestType == RequestType.POST) {
                    Requester.post("game/loveHome/dismiss", listener1.tag)
                } else {
                    Requester.get("game/loveHome/dismiss", listener1.tag)
                }
                for (key in params.keys) {
                    request.addParam(key, params[key])
                }
                request.start(RespAnyOrNull::class.java, listener1)
            }
        }
    
        /**
         * 获取宝箱信息
         */
        fun gameDragonBoatBoxInfo(boxId:Int,  listener: ApiRespListener<com.rendalia.tianmi.bean.PaoDaoInfo>) {
            // GET with boxId only; the reply is a PaoDaoInfo.
            val params = mapOf(
                "boxId" to boxId,
            )
            val requestType = RequestType.GET
            val listener1: RequesterRespListener<*> = ApiRespListenerAdapter(lifecycle, listener)
            if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
                val request: Request = if (requestType == RequestType.POST) {
                    Requester.post("game/dragonBoat/boxInfo", listener1.tag)
                } else {
                    Requester.get("game/dragonBoat/boxInfo", listener1.tag)
                }
                for (key in params.keys) {
                    request.addParam(key, params[key])
                }
                request.start(RespPaoDaoInfo::class.java, listener1)
            }
        }
    
        /**
         * 开宝箱
         */
        fun zqHdOpenBox(dbUuid:String, boxId:Int, listener: ApiRespListener<Any>) {
            // Same POST path and parameters as gameDragonBoatOpenBox and gameHdGqOpenBox; this
            // variant reads no reply data.
            val params = mapOf(
                "dbUuid" to dbUuid,
                "boxId" to boxId,
            )
            val requestType = RequestType.POST
            val listener1: RequesterRespListener<*> = ApiRespListenerAdapter(lifecycle, listener)
            if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
                val request: Request = if (requestType == RequestType.POST) {
                    Requester.post("game/dragonBoat/openBox", listener1.tag)
                } else {
                    Requester.get("game/dragonBoat/openBox", listener1.tag)
                }
                for (key in params.keys) {
                    request.addParam(key, params[key])
                }
                request.start(RespAnyOrNull::class.java, listener1)
            }
        }
    
        /**
         * 开宝箱
         */
        fun gameDragonBoatOpenBox(dbUuid:String, boxId:Int,  listener: ApiRespListener<com.rendalia.tianmi.bean.PaoDaoInfo>) {
            // Same request as zqHdOpenBox; here the reply is parsed as RespPaoDaoInfo.
            val params = mapOf(
                "dbUuid" to dbUuid,
                "boxId" to boxId,
            )
            val requestType = RequestType.POST
            val listener1: RequesterRespListener<*> = ApiRespListenerAdapter(lifecycle, listener)
            if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
                val request: Request = if (requestType == RequestType.POST) {
                    Requester.post("game/dragonBoat/openBox", listener1.tag)
                } else {
                    Requester.get("game/dragonBoat/openBox", listener1.tag)
                }
                for (key in params.keys) {
                    request.addParam(key, params[key])
                }
                request.start(RespPaoDaoInfo::class.java, listener1)
            }
        }
    
        /**
         * 获取我的龙舟列表
         */
        fun dragonBoatMyDragonBoatList(memberId:Int?,pageNo:Int, pageSize:Int, listener: ApiRespListener<List<com.rendalia.tianmi.bean.HDQiXiItemInfo>>) {
            // memberId is included only when it is neither null nor 0: memberId = 7 sends
            // memberId, pageNo and pageSize, while null or 0 sends only the two paging values.
            val params = if (memberId != null && memberId != 0){
                mapOf(
                    "memberId" to memberId,
                    "pageNo" to pageNo,
                    "pageSize" to pageSize,
                )
            }else{
                mapOf(
                    "pageNo" to pageNo,
                    "pageSize" to pageSize,
                )
            }
            val requestType = RequestType.GET
            // The adapter wraps the typed listener, so one RequesterRespListener<*> serves every
            // response class in this file.
            val listener1: RequesterRespListener<*> = ApiRespListenerAdapter(lifecycle, listener)
            if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
                val request: Request = if (requestType == RequestType.POST) {
                    Requester.post("game/dragonBoat/myDragonBoatList", listener1.tag)
                } else {
                    Requester.get("game/dragonBoat/myDragonBoatList", listener1.tag)
                }
                for (key in params.keys) {
                    request.addParam(key, params[key])
                }
                request.start(RespListHDQiXiItemInfo::class.java, listener1)
            }
        }
    
        /**
         * 获取活动提醒
         */
        fun squareApiGetActivityTips( listener: ApiRespListener<ImageInfoV2>) {
            // Like getActivityTipsCommon but on square/api/getActivityTips; both parse
            // RespImageInfoV2OrNull.
            val params = mapOf<String, Any?>(
            )
            val requestType = RequestType.GET
            val listener1: RequesterRespListener<*> = ApiRespListenerAdapter(lifecycle, listener)
            if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
                val request: Request = if (requestType == RequestType.POST) {
                    Requester.post("square/api/getActivityTips", listener1.tag)
                } else {
                    Requester.get("square/api/getActivityTips", listener1.tag)
                }
                for (key in params.keys) {
                    request.addParam(key, params[key])
                }
                request.start(RespImageInfoV2OrNull::class.java, listener1)
            }
        }

    /*
     * Request functions for dragon boat, love home and family voice mic actions.
     * Each one builds a parameter map, picks POST or GET and starts the request
     * unless the lifecycle is destroyed.
     */


    fun gameDragonBoatReceiveMissionAward(
        memberId: Int?,
        missionType: Int,
        listener: ApiRespListener<Any?>
    ) {
        // memberId may be null and is still put in the map beside missionType.
        val params = mapOf(
            "memberId" to memberId,
            "missionType" to missionType,
        )
        val requestType = RequestType.POST
        val realListener = ApiRespListenerAdapter(lifecycle, listener)
        if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            // A one-line if/else picks the builder, and realListener.tag tags the request.
            val request = if (requestType == RequestType.POST) Requester.post("game/dragonBoat/receiveMissionAward", realListener.tag)
            else Requester.get("game/dragonBoat/receiveMissionAward", realListener.tag)
            // forEach over entries, so each key and its value reach addParam together, in map
            // order.
            params.forEach {
                request.addParam(it.key, it.value)
            }
            request.start(RespAnyOrNull::class.java, realListener)
        }
    }

    /**
     * GET with memberId; the listener accepts a null HDGqStateInfo.
     */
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
     * Same GET path as gameDragonBoatCpDetail, but with a non-null memberId and the reply parsed
     * as RespGqDetailInfo.
     */
    fun gameDragonBoatCpDetailGq(
        memberId: Int,
        listener: ApiRespListener<GqDetailInfo>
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
     * Third caller of game/dragonBoat/openBox, with the same dbUuid and boxId keys as the others
     * and an untyped reply.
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
     * memberId is nullable and sent as null when missing; the reply is parsed as RespZqDetailInfo.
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

    /**
     * GET with memberId; parsed as RespHDZqStateInfo, and the listener accepts null.
     */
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

    /**
     * GET with memberId; parsed as RespHDQiXiStateInfo, and the listener accepts null.
     */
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
     * The other member's id goes as otherMemberId; the listener accepts a null HDStateInfo.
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
     * Paged GET; the listener's type allows a null list.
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
     * micIndex is the only parameter; POST with no reply data.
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

    /**
     * Mirror of familyVoiceLockMic on familyVoice/unlockMic, with the same micIndex key.
     */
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

    /**
     * familyId and inviteId are posted together; the reply is untyped.
     */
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
     * Same two ids as familyVoiceRefuseMicInvite, but the reply is parsed as RespSeatInfo and may
     * be null.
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
     * inviteMemberId is the only parameter; no familyId is sent.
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
     * Only familyId is sent; POST with no reply data.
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

    /**
     * Paged POST with familyId; the list may be null.
     */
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
     * Posts voiceEnable to familyVoice/setting and parses the reply as a nullable GroupEnterInfo.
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
     * Same familyVoice/setting path as familyVoiceSettingVoiceEnable, but sends applyAudit instead
     * and reads no reply data.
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



    // 页面已销毁时不再发起请求
    private inline fun <reified T : ParsedData> request(path: String, params: Map<String, Any?> = emptyMap(), method: RequestType = RequestType.POST, listener: RequesterRespListener<T>) {
        // Defaults let callers omit params (empty) and method (POST). T is reified and bounded by
        // ParsedData, so only parse classes of that kind can be named as the type argument.
        if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request: Request = if (method == RequestType.POST) {
                Requester.post(path, listener.tag)
            } else {
                Requester.get(path, listener.tag)
            }
            for (key in params.keys) {
                request.addParam(key, params[key])
            }
            // T::class.java is the Resp class given as the explicit type argument, e.g.
            // RespListSeatInfo for familyVoiceMicList.
            request.start(T::class.java, listener)
        }
    }

    //获取家族麦位列表
    fun familyVoiceMicList(familyId: Int, listener: ApiRespListener<List<SeatInfo>>) {
        // familyId by GET, with the adapter built inline in the call.
        val params = mapOf<String, Any?>("familyId" to familyId)
        request<RespListSeatInfo>("familyVoice/micList", params, RequestType.GET, ApiRespListenerAdapter(lifecycle, listener))
    }

    //获取家族申请上麦列表
    fun familyVoiceMicApplyList(listener: ApiRespListener<List<ApplyListInfo>>) {
        // No parameters; the reply lists ApplyListInfo.
        val params = emptyMap<String, Any?>()
        request<RespListApplyListInfo>("familyVoice/micApplyList", params, RequestType.GET, ApiRespListenerAdapter(lifecycle, listener))
    }

    //连麦申请
    fun familyVoiceConnectMicApply(familyId: Int, micIndex: Int, listener: ApiRespListener<Any?>) {
        // familyId and micIndex are posted together; Pair(a, b) builds the same pair as a to b.
        val params = mapOf<String, Any?>(Pair("familyId", familyId), Pair("micIndex", micIndex))
        request<RespAnyOrNull>("familyVoice/connectMicApply", params, RequestType.POST, ApiRespListenerAdapter(lifecycle, listener))
    }

    //拒绝连麦申请
    fun familyVoiceRefuseMicApply(memberId: Int, listener: ApiRespListener<Any?>) {
        // Refuses by memberId alone, with no familyId.
        val params = mapOf<String, Any?>(Pair("memberId", memberId))
        request<RespAnyOrNull>("familyVoice/refuseMicApply", params, RequestType.POST, ApiRespListenerAdapter(lifecycle, listener))
    }

    //同意连麦申请
    fun familyVoiceAcceptMicApply(memberId: Int, listener: ApiRespListener<Any?>) {
        // Accepts by memberId alone, mirroring familyVoiceRefuseMicApply.
        val params = mapOf<String, Any?>(Pair("memberId", memberId))
        request<RespAnyOrNull>("familyVoice/acceptMicApply", params, RequestType.POST, ApiRespListenerAdapter(lifecycle, listener))
    }

    //下麦接口
    fun familyVoiceLeaveMic(familyId: Int, listener: ApiRespListener<Any?>) {
        // familyId only, POST, untyped reply.
        val params = mapOf<String, Any?>(Pair("familyId", familyId))
        request<RespAnyOrNull>("familyVoice/leaveMic", params, RequestType.POST, ApiRespListenerAdapter(lifecycle, listener))
    }

    // 禁麦

    fun familyVoiceMute(familyId: Int, memberId: Int, listener: ApiRespListener<Any?>) {
        // familyId and memberId are both required.
        val params = mapOf<String, Any?>(Pair("familyId", familyId), Pair("memberId", memberId))
        request<RespAnyOrNull>("familyVoice/mute", params, RequestType.POST, ApiRespListenerAdapter(lifecycle, listener))
    }

    //取消禁麦

    fun familyVoiceCancelMute(familyId: Int, memberId: Int, listener: ApiRespListener<Any?>) {
        // Same two parameters as familyVoiceMute, on familyVoice/cancelMute.
        val params = mapOf<String, Any?>(Pair("familyId", familyId), Pair("memberId", memberId))
        request<RespAnyOrNull>("familyVoice/cancelMute", params, RequestType.POST, ApiRespListenerAdapter(lifecycle, listener))
    }

    //踢下麦
    fun familyVoiceKickMic(memberId: Int, listener: ApiRespListener<Any?>) {
        // Only memberId, while mute and cancel mute also send familyId.
        val params = mapOf<String, Any?>(Pair("memberId", memberId))
        request<RespAnyOrNull>("familyVoice/kickMic", params, RequestType.POST, ApiRespListenerAdapter(lifecycle, listener))
    }

    //清除麦位的金币
    fun familyVoiceClearMicPoints(familyId: Int, memberId: Int, listener: ApiRespListener<Any?>) {
        // familyId and memberId, POST, untyped reply.
        val params = mapOf<String, Any?>(Pair("familyId", familyId), Pair("memberId", memberId))
        request<RespAnyOrNull>("familyVoice/clearMicPoints", params, RequestType.POST, ApiRespListenerAdapter(lifecycle, listener))
    }


    //首页家族推荐接口
    fun familyGetRecommendFamily(listener: ApiRespListener<RecommendFamilyInfo>) {
        // GET with no parameters; the reply is a RecommendFamilyInfo.
        val params = emptyMap<String, Any?>()
        request<RespRecommendFamilyInfo>("family/getRecommendFamily", params, RequestType.GET, ApiRespListenerAdapter(lifecycle, listener))
    }

    //获取系统消息列表
    fun querySystemMsgList(pageNo: Int, pageSize: Int, listener: ApiRespListener<SystemMsgListBean>) {
        // Paged GET; the reply is one SystemMsgListBean.
        val params = mapOf<String, Any?>(Pair("pageNo", pageNo), Pair("pageSize", pageSize))
        request<RespSystemMsgListBean>("system/message/list", params, RequestType.GET, ApiRespListenerAdapter(lifecycle, listener))
    }

    //提现申请接口
    fun withDrawApply(withdrawUsd: Int, withdrawType: Int, balanceType: Int, listener: ApiRespListener<Any?>) {
        // withdrawUsd, withdrawType and balanceType are all Ints, posted unchanged.
        val params = mapOf<String, Any?>(
                Pair("withdrawUsd", withdrawUsd),
                Pair("withdrawType", withdrawType),
                Pair("balanceType", balanceType)
        )
        request<RespAnyOrNull>("withdraw/apply", params, RequestType.POST, ApiRespListenerAdapter(lifecycle, listener))
    }

    // 获取银行卡信息接口
    fun memberGetBankInfo(cardNo: String, listener: ApiRespListener<String>) {
        // cardNo goes by POST; the reply is parsed as RespString, so the listener gets a String.
        val params = mapOf<String, Any?>(
                Pair("cardNo", cardNo)
        )
        request<RespString>("member/getBankInfo", params, RequestType.POST, ApiRespListenerAdapter(lifecycle, listener))
    }

    //查询未读消息列表
    fun privateChatUnreadMessageList(pageNo: Int, pageSize: Int, listener: ApiRespListener<List<UnreplyInfo>>) {
        // Paged GET; the reply lists UnreplyInfo.
        val params = mapOf<String, Any?>(Pair("pageNo", pageNo), Pair("pageSize", pageSize))
        request<RespListUnreplyInfo>("privateChat/unreadMessageList", params, RequestType.GET, ApiRespListenerAdapter(lifecycle, listener))
    }


    //搭讪 chatMemberId:被搭讪的userId
    fun chatUp(chatMemberId: Int, listener: ApiRespListener<Any?>) {
        // Posts the single chatMemberId; no reply data is parsed.
        val params = mapOf<String, Any?>(Pair("chatMemberId", chatMemberId))
        request<RespAnyOrNull>("privateChat/chatUp", params, RequestType.POST, ApiRespListenerAdapter(lifecycle, listener))
    }


    //搭讪一键列表接口
    fun chatUpOneKeyList(listener: ApiRespListener<ChatupOneKeyInfo>) {
        // GET with no parameters, parsed into ChatupOneKeyInfo.
        val params = emptyMap<String, Any?>()
        request<RespChatupOneKeyInfo>("privateChat/recommendChatUpGirlList", params, RequestType.GET, ApiRespListenerAdapter(lifecycle, listener))
    }

    //新人免费搭讪一键列表接口
    fun chatUpNewFreeList(listener: ApiRespListener<ChatupOneKeyInfo>) {
        // Same reply class as chatUpOneKeyList, read from a different list path.
        val params = emptyMap<String, Any?>()
        request<RespChatupOneKeyInfo>("privateChat/newFreeChatUpGirlList", params, RequestType.GET, ApiRespListenerAdapter(lifecycle, listener))
    }

    //批量发送搭讪
    fun chatUpOneKeySent(chatMemberId: String, listener: ApiRespListener<Any?>) {
        // chatMemberId is a String here, carrying whatever the caller built for the batch, unlike
        // the Int in chatUp.
        val params = mapOf<String, Any?>(Pair("chatMemberId", chatMemberId))
        request<RespAnyOrNull>("privateChat/batchChatUp", params, RequestType.POST, ApiRespListenerAdapter(lifecycle, listener))
    }



    /**
     * Sends the request unless the lifecycle is already destroyed; the response
     * is parsed as [R] and handed to the listener.
     */
    private inline fun <reified R : Any, T> String.request(
        type: RequestType,
        listener: ApiRespListener<T>,
        vararg params: Pair<String, Any?>,
    ) {
        // mapOf(*params) keeps the pairs' order and lets a later duplicate win: ("a" to 1, "a" to
        // 2) sends a=2 only.
        val map = mapOf(*params)
        // The cast to RequesterRespListener<*> lets the one adapter be started with any reified R.
        val listener1 = ApiRespListenerAdapter(lifecycle, listener) as RequesterRespListener<*>
        if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            // The receiver string is the path, so "privateChat/closeRemind".request(...) builds a
            // request for that path.
            val request = if (type == RequestType.POST)
                Requester.post(this, listener1.tag)
            else
                Requester.get(this, listener1.tag)
            for (s in map.keys) {
                request.addParam(s, map[s])
            }
            // R is the first explicit type argument at each call site, e.g.
            // RespListHomeFriendsBean for the home friend lists.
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
        // With no location the method returns here: no request is built and the listener is not
        // called. Otherwise lat and lng from that location are added after the paging values.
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
        // type picks the endpoint: 0 sends to privateChat/privateDeduction, and any other value,
        // e.g. 1, sends to family/sendGroupMsg.
        val method: String = if(type == 0) "privateChat/privateDeduction" else "family/sendGroupMsg"

        // chatMemberId is sent twice, as chatMemberId and as familyId, so one parameter set serves
        // both endpoints. noticeMemberIds may be null, and quickFlag defaults to 0.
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



    //三方绑定手机号
    fun thirdBindPhone(phone:String,code:String,listener:ApiRespListener<Any>){
        // Class-based helper with its default POST; phone and code go together.
        request("member/thirdBindPhone",
            mapOf("phone" to phone,"code" to code),
            RespAnyOrNull::class.java, listener)
    }

    //申请注销
    fun cancelAccount(listener:ApiRespListener<Any>){
        // A GET with an empty map; the fifth argument overrides the helper's POST default.
        request("member/cancelAccount",
            mapOf<String,Any>(),
            RespAnyOrNull::class.java, listener,
            RequestType.GET)
    }

    //绑定工会
    fun bindUnion(familyId:String,listener:ApiRespListener<Any>){
        // familyId is a String here, sent by POST.
        request("member/bindUnion",
            mapOf("familyId" to familyId),
            RespAnyOrNull::class.java, listener)
    }

    /**
     * 真心话模板 (the retrofit client's trueWords/getTrueWordsTemplate)
     */
    fun getTrueWordsTemplate(memberId: Int, listener: ApiRespListener<TruthTemplateBean>) {
        // memberId by GET; the reply is a TruthTemplateBean.
        request("trueWords/getTrueWordsTemplate",
            mapOf("memberId" to memberId),
            RespTruthTemplateBean::class.java, listener,
            RequestType.GET)
    }

    //获取系统消息最新一条
    fun lastMessage(listener:ApiRespListener<LastMessageBean>){
        // GET with no parameters; parsed as RespLastMessageBean.
        request("system/message/lastMessage",
            mapOf<String,Any>(),
            RespLastMessageBean::class.java, listener,
            RequestType.GET)
    }

    fun videoListV2(listener: ApiRespListener<ArrayList<VideoBean>>) {
        // POST by default. The listener wants an ArrayList, filled from RespListVideoBean.
        request("member/videoListV2",
            mapOf<String,Any>(),
            RespListVideoBean::class.java, listener
        )
    }

    fun removeVideo(videoId: String, listener: ApiRespListener<Any>) {
        // videoId is a String here, while setCoverVideo takes an Int.
        request("member/removeVideo",
            mapOf("videoId" to videoId),
            RespAnyOrNull::class.java, listener
        )
    }

    fun setCoverVideo(videoId: Int, listener: ApiRespListener<Any>) {
        // videoId is an Int; POST by default.
        request("member/setCoverVideo",
            mapOf("videoId" to videoId),
            RespAnyOrNull::class.java, listener
        )
    }

    fun uploadVideo(videoUrl: String, listener: ApiRespListener<Any>) {
        // videoUrl is the only parameter; POST by default.
        request(
            "member/uploadVideo",
            mapOf("videoUrl" to videoUrl),
            RespAnyOrNull::class.java, listener
        )
    }


    //聊Up设置
    fun chatUpSet(chatType:Int,chatContent:String,
                  imgUrl:String,
                  videoUrl:String,
                  voiceUrl:String,
                  chatVersion:Int,listener: ApiRespListener<Any?>){
        // All six values are sent every time, with no filtering; chatVersion is an Int.
        request("privateChat/chatUpSet",mapOf(
            "chatType" to chatType,
            "chatContent" to chatContent,
            "imgUrl" to imgUrl,
            "videoUrl" to videoUrl,
            "voiceUrl" to voiceUrl,
            "chatVersion" to chatVersion), RespAnyOrNull::class.java,listener)
    }

    //更新语音签名
    fun uploadVoiceSignature(voiceSignatureUrl: String, time:Int, listener: ApiRespListener<Any>) {
        // The time is appended to the URL as a query part before sending: url "a" and time 12 give
        // "a?time=12".
        request(
            "member/uploadVoiceSignature",
            mapOf("voiceSignatureUrl" to "$voiceSignatureUrl?time=$time"),
            RespAnyOrNull::class.java, listener
        )
    }

    fun memberRemoveVoiceSignature(listener: ApiRespListener<Any>) {
        // Empty map, POST by default, untyped reply.
        request(
            "member/removeVoiceSignature",
            mapOf(),
            RespAnyOrNull::class.java, listener
        )
    }

    fun voiceSignatureTemplate(listener: ApiRespListener<List<String>>) {
        // GET; the reply is a list of Strings via RespListString.
        request(
            "member/voiceSignatureTemplate",
            mapOf(),
            RespListString::class.java , listener, RequestType.GET
        )
    }

    //聊Up列表
    fun chatUpSetList(type: Int, listener: ApiRespListener<List<ChatupBean>>){
        // type is the only parameter; the reply lists ChatupBean.
        request("privateChat/chatUpSetList",
            mapOf("type" to type),
            RespListChatupBean::class.java,listener)
    }

    //聊Up删除
    fun deleteChatUp(chatUpId: Int, listener: ApiRespListener<Any>){
        // chatUpId by POST; untyped reply.
        request("privateChat/deleteChatUp",
            mapOf("chatUpId" to chatUpId),
            RespAnyOrNull::class.java,listener)
    }

    //砂糖豆明细
    fun sweetPeaRecord(type: Int, pageNo: Int, pageSize: Int, listener: ApiRespListener<List<WalletDetailRecordBean>>){
        // type, pageNo and pageSize, with the same reply class as charmRecord and goldRecord.
        request("charge/sweetPeaRecord",
            mapOf(
                "type" to type,
                "pageNo" to pageNo,
                "pageSize" to pageSize),
            RespListWalletDetailRecordBean::class.java,listener)
    }

    //魅力明细
    fun charmRecord(type: Int, pageNo: Int, pageSize: Int, listener: ApiRespListener<List<WalletDetailRecordBean>>){
        // Same shape as sweetPeaRecord on charge/charmRecord.
        request("charge/charmRecord",
            mapOf(
                "type" to type,
                "pageNo" to pageNo,
                "pageSize" to pageSize),
            RespListWalletDetailRecordBean::class.java,listener)
    }


    //金币明细
    fun goldRecord(type: Int, pageNo: Int, pageSize: Int, listener: ApiRespListener<List<WalletDetailRecordBean>>){
        // Same shape again on charge/goldRecord.
        request("charge/goldRecord",
            mapOf(
                "type" to type,
                "pageNo" to pageNo,
                "pageSize" to pageSize),
            RespListWalletDetailRecordBean::class.java,listener)
    }

    fun clientProfileList(listener: ApiRespListener<List<AssetBean>>){
        // GET with no parameters; the reply lists AssetBean.
        request("version/clientProfileList",
            mapOf<String,Any>(),
            RespListAssetBean::class.java,listener, RequestType.GET)
    }

    //游客 反馈入口
    fun visitorOpenFeedback(listener: ApiRespListener<Any>){
        // GET with no parameters and an untyped reply.
        request("visitor/openFeedback",
            mapOf<String,Any>(),
            RespAnyOrNull::class.java,listener, RequestType.GET)
    }

    // Request methods for missions, members, invitations, videos, VIP and
    // game friend-sign features. Each method builds its parameters, skips the
    // request when the lifecycle is destroyed, and starts it with a listener.


    fun requestAppVersion(listener: ApiRespListener<VersionInfoBean>) {
        // No parameters; requestType is POST.
        val tempParams = mapOf<String, Any?>()
        val requestType  = RequestType.POST
        // The adapter is built from the constructor's lifecycle before the destroyed check, so it
        // exists even when the request is skipped. The check itself reads lifecycle.
        val tempListener = ApiRespListenerAdapter(this.lifecycle, listener)
        // The local val shadows the property for the rest of the method, so the state test works
        // on one snapshot of it.
        val lifecycle = lifecycle
        if (lifecycle?.currentState == Lifecycle.State.DESTROYED)
            return
        // let exposes the adapter's tag as it, and requestType then picks post or get with that
        // tag.
        val request = tempListener.tag.let { if (requestType == RequestType.POST) Requester.post("version/info", it) else Requester.get("version/info", it) }
        for (p in tempParams.keys)
            request.addParam(p, tempParams[p])
        // The reply is parsed as RespVersionInfoBean.
        request.start(RespVersionInfoBean::class.java, tempListener)
    }

    /**
     * POST with no parameters; the reply is a RechargeSignAwardInfo.
     */
    fun rechargeSignAwardInfo(listener: ApiRespListener<RechargeSignAwardInfo>) {
        val tempParams = mapOf<String, Any?>()
        val requestType  = RequestType.POST
        val tempListener = ApiRespListenerAdapter(this.lifecycle, listener)
        val lifecycle = lifecycle
        if (lifecycle?.currentState == Lifecycle.State.DESTROYED)
            return
        val request = tempListener.tag.let { if (requestType == RequestType.POST) Requester.post("sign/rechargeSignAwardInfo", it) else Requester.get("sign/rechargeSignAwardInfo", it) }
        for (p in tempParams.keys)
            request.addParam(p, tempParams[p])
        request.start(RespRechargeSignAwardInfo::class.java, tempListener)
    }

    /**
     * POST with no parameters and an untyped reply, on the same sign/ prefix as
     * rechargeSignAwardInfo.
     */
    fun rechargeSign(listener: ApiRespListener<Any>) {
        val tempParams = mapOf<String, Any?>()
        val requestType  = RequestType.POST
        val tempListener = ApiRespListenerAdapter(this.lifecycle, listener)
        val lifecycle = lifecycle
        if (lifecycle?.currentState == Lifecycle.State.DESTROYED)
            return
        val request = tempListener.tag.let { if (requestType == RequestType.POST) Requester.post("sign/rechargeSign", it) else Requester.get("sign/rechargeSign", it) }
        for (p in tempParams.keys)
            request.addParam(p, tempParams[p])
        request.start(RespAnyOrNull::class.java, tempListener)
    }

    /**
     * boxId is nullable; a null is still put in the map.
     */
    fun missionReceiveMissionBox(boxId: Int?, listener: ApiRespListener<Any>) {
        val tempParams = mapOf<String, Any?>("boxId" to boxId)
        val requestType  = RequestType.POST
        val tempListener = ApiRespListenerAdapter(this.lifecycle, listener)
        val lifecycle = lifecycle
        if (lifecycle?.currentState == Lifecycle.State.DESTROYED)
            return
        val request = tempListener.tag.let { if (requestType == RequestType.POST) Requester.post("mission/receiveMissionBox", it) else Requester.get("mission/receiveMissionBox", it) }
        for (p in tempParams.keys)
            request.addParam(p, tempParams[p])
        request.start(RespAnyOrNull::class.java, tempListener)
    }

    /**
     * missionIdentify is nullable and sent even when null.
     */
    fun missionMissionDoneNotice(missionIdentify: String?, listener: ApiRespListener<Any>) {
        val tempParams = mapOf<String, Any?>("missionIdentify" to missionIdentify)
        val requestType  = RequestType.POST
        val tempListener = ApiRespListenerAdapter(this.lifecycle, listener)
        val lifecycle = lifecycle
        if (lifecycle?.currentState == Lifecycle.State.DESTROYED)
            return
        val request = tempListener.tag.let { if (requestType == RequestType.POST) Requester.post("mission/missionDoneNotice", it) else Requester.get("mission/missionDoneNotice", it) }
        for (p in tempParams.keys)
            request.addParam(p, tempParams[p])
        request.start(RespAnyOrNull::class.java, tempListener)
    }

    /**
     * GET with no parameters; the reply is a GirlNewGuideInfo.
     */
    fun missionHeartLevelMissionList(listener: ApiRespListener<GirlNewGuideInfo>) {
        val tempParams = mapOf<String, Any?>()
        val requestType  = RequestType.GET
        val tempListener = ApiRespListenerAdapter(this.lifecycle, listener)
        val lifecycle = lifecycle
        if (lifecycle?.currentState == Lifecycle.State.DESTROYED)
            return
        val request = tempListener.tag.let { if (requestType == RequestType.POST) Requester.post("mission/heartLevelMissionList", it) else Requester.get("mission/heartLevelMissionList", it) }
        for (p in tempParams.keys)
            request.addParam(p, tempParams[p])
        request.start(RespGirlNewGuideInfo::class.java, tempListener)
    }

    /**
     * POST with no parameters, parsed as RespFristTaskBean, which memberMissionList also uses.
     */
    fun hostMissionList(listener: ApiRespListener<FristTaskBean>) {
        val tempParams = mapOf<String, Any?>()
        val requestType  = RequestType.POST
        val tempListener = ApiRespListenerAdapter(this.lifecycle, listener)
        val lifecycle = lifecycle
        if (lifecycle?.currentState == Lifecycle.State.DESTROYED)
            return
        val request = tempListener.tag.let { if (requestType == RequestType.POST) Requester.post("mission/hostMissionList", it) else Requester.get("mission/hostMissionList", it) }
        for (p in tempParams.keys)
            request.addParam(p, tempParams[p])
        request.start(RespFristTaskBean::class.java, tempListener)
    }

    /**
     * Same reply class as hostMissionList, read from mission/memberMissionList.
     */
    fun memberMissionList(listener: ApiRespListener<FristTaskBean>) {
        val tempParams = mapOf<String, Any?>()
        val requestType  = RequestType.POST
        val tempListener = ApiRespListenerAdapter(this.lifecycle, listener)
        val lifecycle = lifecycle
        if (lifecycle?.currentState == Lifecycle.State.DESTROYED)
            return
        val request = tempListener.tag.let { if (requestType == RequestType.POST) Requester.post("mission/memberMissionList", it) else Requester.get("mission/memberMissionList", it) }
        for (p in tempParams.keys)
            request.addParam(p, tempParams[p])
        request.start(RespFristTaskBean::class.java, tempListener)
    }

    /**
     * missionRecordId is a Long; the reply lists ReceiveRewardBean.
     */
    fun receiveMissionGift(missionRecordId: Long, listener: ApiRespListener<List<ReceiveRewardBean>>) {
        val tempParams = mapOf<String, Any?>("missionRecordId" to missionRecordId)
        val requestType  = RequestType.POST
        val tempListener = ApiRespListenerAdapter(this.lifecycle, listener)
        val lifecycle = lifecycle
        if (lifecycle?.currentState == Lifecycle.State.DESTROYED)
            return
        val request = tempListener.tag.let { if (requestType == RequestType.POST) Requester.post("mission/receiveMissionGift", it) else Requester.get("mission/receiveMissionGift", it) }
        for (p in tempParams.keys)
            request.addParam(p, tempParams[p])
        request.start(RespListReceiveRewardBean::class.java, tempListener)
    }

    /**
     * POST with no parameters; the reply is an AuthBindStatusInfo.
     */
    fun memberCheckIdentityVerify(listener: ApiRespListener<AuthBindStatusInfo>) {
        val tempParams = mapOf<String, Any?>()
        val requestType  = RequestType.POST
        val tempListener = ApiRespListenerAdapter(this.lifecycle, listener)
        val lifecycle = lifecycle
        if (lifecycle?.currentState == Lifecycle.State.DESTROYED)
            return
        val request = tempListener.tag.let { if (requestType == RequestType.POST) Requester.post("member/checkIdentityVerify", it) else Requester.get("member/checkIdentityVerify", it) }
        for (p in tempParams.keys)
            request.addParam(p, tempParams[p])
        request.start(RespAuthBindStatusInfo::class.java, tempListener)
    }

    /**
     * Both image values are Strings posted together.
     */
    fun memberRealPersonCheck(profilePicture: String, realPersonImg: String, listener: ApiRespListener<Any?>) {
        val tempParams = mapOf<String, Any?>(
            "profilePicture" to profilePicture,
            "realPersonImg" to realPersonImg
        )
        val requestType  = RequestType.POST
        val tempListener = ApiRespListenerAdapter(this.lifecycle, listener)
        val lifecycle = lifecycle
        if (lifecycle?.currentState == Lifecycle.State.DESTROYED)
            return
        val request = tempListener.tag.let { if (requestType == RequestType.POST) Requester.post("member/realPersonCheck", it) else Requester.get("member/realPersonCheck", it) }
        for (p in tempParams.keys)
            request.addParam(p, tempParams[p])
        request.start(RespAnyOrNull::class.java, tempListener)
    }

    /**
     * GET with no parameters; parsed as RespShareInvitationBean.
     */
    fun inviteQrCodeUrl(listener: ApiRespListener<ShareInvitationBean>) {
        val tempParams = mapOf<String, Any?>()
        val requestType  = RequestType.GET
        val tempListener = ApiRespListenerAdapter(this.lifecycle, listener)
        val lifecycle = lifecycle
        if (lifecycle?.currentState == Lifecycle.State.DESTROYED)
            return
        val request = tempListener.tag.let { if (requestType == RequestType.POST) Requester.post("inviteApi/inviteQrCodeUrl", it) else Requester.get("inviteApi/inviteQrCodeUrl", it) }
        for (p in tempParams.keys)
            request.addParam(p, tempParams[p])
        request.start(RespShareInvitationBean::class.java, tempListener)
    }

    /**
     * filterIds is a single String passed through; the reply is a BeautyGirlListInfo.
     */
    fun videoFeaturedVideoV2(filterIds: String, listener: ApiRespListener<BeautyGirlListInfo>) {
        val tempParams = mapOf<String, Any?>("filterIds" to filterIds)
        val requestType  = RequestType.GET
        val tempListener = ApiRespListenerAdapter(this.lifecycle, listener)
        val lifecycle = lifecycle
        if (lifecycle?.currentState == Lifecycle.State.DESTROYED)
            return
        val request = tempListener.tag.let { if (requestType == RequestType.POST) Requester.post("video/featuredVideoV2", it) else Requester.get("video/featuredVideoV2", it) }
        for (p in tempParams.keys)
            request.addParam(p, tempParams[p])
        request.start(RespBeautyGirlListInfo::class.java, tempListener)
    }

    /**
     * The parameters are fixed: pageSize 10 and index 0 with a constant filterIds, so every call
     * sends the same request.
     */
    fun videoFeaturedVideo(listener: ApiRespListener<List<FeaturedVideoBean.FeaturedVideoDatasBean>>) {
        val tempParams = mapOf<String, Any?>(
            "filterIds" to "",
            "pageSize" to 10,
            "index" to 0
        )
        val requestType  = RequestType.GET
        val tempListener = ApiRespListenerAdapter(this.lifecycle, listener)
        val lifecycle = lifecycle
        if (lifecycle?.currentState == Lifecycle.State.DESTROYED)
            return
        val request = tempListener.tag.let { if (requestType == RequestType.POST) Requester.post("video/featuredVideo", it) else Requester.get("video/featuredVideo", it) }
        for (p in tempParams.keys)
            request.addParam(p, tempParams[p])
        // Here the reply class is FeaturedVideoBean itself, and the listener receives a list of
        // FeaturedVideoDatasBean.
        request.start(FeaturedVideoBean::class.java, tempListener)
    }

    /**
     * GET with no parameters and an untyped reply.
     */
    fun featuredVideoCondition(listener: ApiRespListener<Any>) {
        val tempParams = mapOf<String, Any?>()
        val requestType  = RequestType.GET
        val tempListener = ApiRespListenerAdapter(this.lifecycle, listener)
        val lifecycle = lifecycle
        if (lifecycle?.currentState == Lifecycle.State.DESTROYED)
            return
        val request = tempListener.tag.let { if (requestType == RequestType.POST) Requester.post("video/featuredVideoCondition", it) else Requester.get("video/featuredVideoCondition", it) }
        for (p in tempParams.keys)
            request.addParam(p, tempParams[p])
        request.start(RespAnyOrNull::class.java, tempListener)
    }

    /**
     * Returns an unstarted GET on the same path as videoFeaturedVideo, tagged with the caller's
     * tag. The caller adds parameters and starts it, and no lifecycle check is made here.
     */
    fun featuredVideo(tag: Any): Request {
        return Requester.get("video/featuredVideo", tag)
    }

    /**
     * Another unstarted GET, on memberBag/signGift, left for the caller to fill in and start.
     */
    fun getXiaoXinXin(tag: Any): Request {
        return Requester.get("memberBag/signGift", tag)
    }

    /**
     * GET with no parameters; parsed as RespVipUserBean.
     */
    fun getVipNameList(listener: ApiRespListener<VipUserBean>) {
        val tempParams = mapOf<String, Any?>()
        val requestType  = RequestType.GET
        val tempListener = ApiRespListenerAdapter(this.lifecycle, listener)
        val lifecycle = lifecycle
        if (lifecycle?.currentState == Lifecycle.State.DESTROYED)
            return
        val request = tempListener.tag.let { if (requestType == RequestType.POST) Requester.post("vipApi/getVipNameList", it) else Requester.get("vipApi/getVipNameList", it) }
        for (p in tempParams.keys)
            request.addParam(p, tempParams[p])
        request.start(RespVipUserBean::class.java, tempListener)
    }

    /**
     * POST with no parameters; the reply class is shared with signCommonSignIn.
     */
    fun receiveVideoTicket(listener: ApiRespListener<SignSuccesInfo>) {
        val tempParams = mapOf<String, Any?>()
        val requestType  = RequestType.POST
        val tempListener = ApiRespListenerAdapter(this.lifecycle, listener)
        val lifecycle = lifecycle
        if (lifecycle?.currentState == Lifecycle.State.DESTROYED)
            return
        val request = tempListener.tag.let { if (requestType == RequestType.POST) Requester.post("vipApi/receiveVideoTicket", it) else Requester.get("vipApi/receiveVideoTicket", it) }
        for (p in tempParams.keys)
            request.addParam(p, tempParams[p])
        request.start(RespSignSuccesInfo::class.java, tempListener)
    }

    /**
     * GET with no parameters; RespListStringOrNull gives a list of Strings.
     */
    fun buyVipRecord(listener: ApiRespListener<List<String>>) {
        val tempParams = mapOf<String, Any?>()
        val requestType  = RequestType.GET
        val tempListener = ApiRespListenerAdapter(this.lifecycle, listener)
        val lifecycle = lifecycle
        if (lifecycle?.currentState == Lifecycle.State.DESTROYED)
            return
        val request = tempListener.tag.let { if (requestType == RequestType.POST) Requester.post("vipApi/buyVipRecord", it) else Requester.get("vipApi/buyVipRecord", it) }
        for (p in tempParams.keys)
            request.addParam(p, tempParams[p])
        request.start(RespListStringOrNull::class.java, tempListener)
    }

    /**
     * POST with no parameters; the reply is a BestFriendZPResultInfo.
     */
    fun gameFriendSignLottery(listener: ApiRespListener<BestFriendZPResultInfo>) {
        val tempParams = mapOf<String, Any?>()
        val requestType  = RequestType.POST
        val tempListener = ApiRespListenerAdapter(this.lifecycle, listener)
        val lifecycle = lifecycle
        if (lifecycle?.currentState == Lifecycle.State.DESTROYED)
            return
        val request = tempListener.tag.let { if (requestType == RequestType.POST) Requester.post("game/friendSign/lottery", it) else Requester.get("game/friendSign/lottery", it) }
        for (p in tempParams.keys)
            request.addParam(p, tempParams[p])
        request.start(RespBestFriendZPResultInfo::class.java, tempListener)
    }

    /**
     * GET with no parameters; the reply is a BestFriendsZpInfo.
     */
    fun gameFriendSignRule(listener: ApiRespListener<BestFriendsZpInfo>) {
        val tempParams = mapOf<String, Any?>()
        val requestType  = RequestType.GET
        val tempListener = ApiRespListenerAdapter(this.lifecycle, listener)
        val lifecycle = lifecycle
        if (lifecycle?.currentState == Lifecycle.State.DESTROYED)
            return
        val request = tempListener.tag.let { if (requestType == RequestType.POST) Requester.post("game/friendSign/rule", it) else Requester.get("game/friendSign/rule", it) }
        for (p in tempParams.keys)
            request.addParam(p, tempParams[p])
        request.start(RespBestFriendsZpInfo::class.java, tempListener)
    }

    // Request methods for game sign-in, lucky draw, room lists and room management;
    // each sends its parameters through Requester unless the lifecycle is already destroyed.


    fun gameFriendSignAwardNotice(
        timestamp: Long,
        listener: ApiRespListener<List<PaoDaoInfo>>
    ) {
        // timestamp is a Long sent by GET; the reply lists PaoDaoInfo like the other history-tip
        // calls.
        val params = mapOf("timestamp" to timestamp)

        val requestType = RequestType.GET
        // path is kept in a local so both branches below name the same endpoint.
        val path = "game/friendSign/awardNotice"
        val respListener = ApiRespListenerAdapter(lifecycle, listener)
        val getLifecycle = lifecycle
        // The state comes from lifecycle, not from the lifecycle passed to the constructor. A
        // null result compares unequal to DESTROYED, so the request is still sent. Only an
        // explicit DESTROYED state skips it, and then nothing is started and no response reaches
        // respListener.
        if (getLifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request =
                if (requestType == RequestType.POST) Requester.post(path, respListener.tag)
                else Requester.get(path, respListener.tag)
            // let only scopes the request as it; adding parameters and starting happen inside.
            request.let {
                for (key in params.keys) {
                    it.addParam(key, params[key])
                }
                it.start(RespListPaoDaoInfo::class.java, respListener)
            }
        }
    }

    fun gameFriendSignRanking(
        listener: ApiRespListener<BestFriendsRankListInfo>
    ) {
        // Empty map, GET; parsed as RespBestFriendsRankListInfo.
        val params = mapOf<String, Any?>()

        val requestType = RequestType.GET
        val path = "game/friendSign/ranking"
        val respListener = ApiRespListenerAdapter(lifecycle, listener)
        val getLifecycle = lifecycle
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
        // Empty map, GET; the reply is a GameInfo, the same type eggInfo delivers.
        val params = mapOf<String, Any?>()

        val requestType = RequestType.GET
        val path = "game/luckLottery/zpInfo"
        val respListener = ApiRespListenerAdapter(lifecycle, listener)
        val getLifecycle = lifecycle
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
        // anchorId is read from LiveController.roomInfo at call time. When roomInfo's value or its
        // anchorInfo is null, the key is still sent with null.
        val params = mapOf(
            "id" to id,
            "anchorId" to LiveController.roomInfo.value?.anchorInfo?.id,
            "sourceType" to sourceType,
            "targetId" to targetId
        )

        val requestType = RequestType.POST
        val path = "game/luckLottery/zpLuckyDraw"
        val respListener = ApiRespListenerAdapter(lifecycle, listener)
        val getLifecycle = lifecycle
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
    /**
     * timestamp by GET, with the same reply class as gameFriendSignAwardNotice.
     */
    fun gameLuckLotteryHistoryTip(
        timestamp: Long,
        listener: ApiRespListener<List<PaoDaoInfo>>
    ) {
        val params = mapOf("timestamp" to timestamp)

        val requestType = RequestType.GET
        val path = "game/luckLottery/zpLuckyDrawHistoryTip"
        val respListener = ApiRespListenerAdapter(lifecycle, listener)
        val getLifecycle = lifecycle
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
     * Returns an unstarted POST on vipApi/buyVip; the caller adds parameters and starts it, and no
     * lifecycle check is made here.
     */
    fun buyVIP(tag: Any): Request {
        return Requester.post("vipApi/buyVip", tag)
    }

    fun roomPageList(
        roomType: Int,
        pageNo: Int,
        pageSize: Int,
        listener: ApiRespListener<HomeLiveRoomListInfo>
    ) {
        // roomType and paging, POSTed to room/page; parsed as RespHomeLiveRoomListInfo.
        val params = mapOf(
            "roomType" to roomType,
            "pageNo" to pageNo,
            "pageSize" to pageSize
        )

        val requestType = RequestType.POST
        val path = "room/page"
        val respListener = ApiRespListenerAdapter(lifecycle, listener)
        val getLifecycle = lifecycle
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

    fun roomTopMemberList(
        roomNo: String,
        pageSize: Int = 3,
        listener: ApiRespListener<RoomMemberListInfo>
    ) {
        // pageNo is fixed at 1 and pageSize defaults to 3, so a default call asks for the first
        // three entries. roomMemberList uses the same path with a different reply class.
        val params = mapOf(
            "roomNo" to roomNo,
            "pageNo" to 1,
            "pageSize" to pageSize
        )

        val requestType = RequestType.POST
        val path = "room/roomMemberList"
        val respListener = ApiRespListenerAdapter(lifecycle, listener)
        val getLifecycle = lifecycle
        if (getLifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request =
                if (requestType == RequestType.POST) Requester.post(path, respListener.tag)
                else Requester.get(path, respListener.tag)
            request.let {
                for (key in params.keys) {
                    it.addParam(key, params[key])
                }
                it.start(RespRoomExtraListInfo::class.java, respListener)
            }
        }
    }

    fun roomExtraInfo(
        roomNo: String,
        listener: ApiRespListener<RoomExtraInfo>
    ) {
        // roomNo only, POST; the reply is a RoomExtraInfo.
        val params = mapOf("roomNo" to roomNo)

        val requestType = RequestType.POST
        val path = "room/extraInfo"
        val respListener = ApiRespListenerAdapter(lifecycle, listener)
        val getLifecycle = lifecycle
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
        // Paging POSTed to privateChat/onlineFriend; parsed with OnlineUserBeanResp.
        val params = mapOf(
            "pageNo" to pageNo,
            "pageSize" to pageSize
        )

        val requestType = RequestType.POST
        val path = "privateChat/onlineFriend"
        val respListener = ApiRespListenerAdapter(lifecycle, listener)
        val getLifecycle = lifecycle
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

    fun setManager(
        memberId: Int,
        listener: ApiRespListener<Any?>
    ) {
        // memberId to room/setManager; familySetManager sends the same key to family/setManager.
        val params = mapOf("memberId" to memberId)

        val requestType = RequestType.POST
        val path = "room/setManager"
        val respListener = ApiRespListenerAdapter(lifecycle, listener)
        val getLifecycle = lifecycle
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

    fun cancelManager(
        memberId: Int,
        listener: ApiRespListener<Any?>
    ) {
        // Reverse of setManager on room/cancelManager, with the same single memberId.
        val params = mapOf("memberId" to memberId)

        val requestType = RequestType.POST
        val path = "room/cancelManager"
        val respListener = ApiRespListenerAdapter(lifecycle, listener)
        val getLifecycle = lifecycle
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
        // roomNo and memberId posted to room/kickOutRoom; untyped reply.
        val params = mapOf(
            "roomNo" to roomNo,
            "memberId" to memberId
        )

        val requestType = RequestType.POST
        val path = "room/kickOutRoom"
        val respListener = ApiRespListenerAdapter(lifecycle, listener)
        val getLifecycle = lifecycle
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

    fun muteUser(roomNo: String, memberId: Int, listener: ApiRespListener<Any?>) {
        // Same two parameters as kickOutRoom, on room/mute.
        val params = mapOf(
            "roomNo" to roomNo,
            "memberId" to memberId
        )

        val requestType = RequestType.POST
        val path = "room/mute"
        val respListener = ApiRespListenerAdapter(lifecycle, listener)
        val getLifecycle = lifecycle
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
        // Reverse of muteUser on room/cancelMute.
        val params = mapOf(
            "roomNo" to roomNo,
            "memberId" to memberId
        )

        val requestType = RequestType.POST
        val path = "room/cancelMute"
        val respListener = ApiRespListenerAdapter(lifecycle, listener)
        val getLifecycle = lifecycle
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
        // Empty map, GET; the reply lists NobleBagBean via NobleBagBeanListResp.
        val params = mapOf<String, Any?>()

        val requestType = RequestType.GET
        val path = "equipmentApi/titleList"
        val respListener = ApiRespListenerAdapter(lifecycle, listener)
        val getLifecycle = lifecycle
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

    fun getMyEquipments(pageNo: Int,
                           pageSize: Int,
                           equipmentType: Int ,
                           expireFlag: Int,
                           listener: ApiRespListener<NobleBagDetailsBean>) {

        // Four Ints, paging plus equipmentType and expireFlag; the reply is a NobleBagDetailsBean.
        val params = mapOf(
            "pageNo" to pageNo,
            "pageSize" to pageSize,
            "equipmentType" to equipmentType,
            "expireFlag" to expireFlag,
        )

        val requestType = RequestType.POST
        val path = "equipmentApi/getMyEquipments"
        val respListener = ApiRespListenerAdapter(lifecycle, listener)
        val getLifecycle = lifecycle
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
    fun useEquipment(equipmentId: Int, listener: ApiRespListener<Any?>) {
        // equipmentId by POST; notUseEquipment sends the same key to the reverse path.
        val params = mapOf("equipmentId" to equipmentId)

        val requestType = RequestType.POST
        val path = "equipmentApi/useEquipment"
        val respListener = ApiRespListenerAdapter(lifecycle, listener)
        val getLifecycle = lifecycle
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

    fun roomManagerList(pageNo: Int,
                        pageSize: Int,
                        listener: ApiRespListener<List<RoomManageUserBean>>) {
        // Paging POSTed to room/roomManagerList; the reply lists RoomManageUserBean.
        val params = mapOf(
            "pageNo" to pageNo,
            "pageSize" to pageSize
        )

        val requestType = RequestType.POST
        val path = "room/roomManagerList"
        val respListener = ApiRespListenerAdapter(lifecycle, listener)
        val getLifecycle = lifecycle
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



    /**
     * Builds and starts a request for [path], unless the owning lifecycle is already destroyed.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <R> send(path: String, params: Map<String, Any?>, listener: RequesterRespListener<*>, type: RequestType = RequestType.POST, respType: Class<R>) {
        // Same destroyed-state gate as the request helpers. Unlike them, send receives an already
        // wrapped listener, and type defaults to POST.
        if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request: Request = if (type == RequestType.POST) {
                Requester.post(path, listener.tag)
            } else {
                Requester.get(path, listener.tag)
            }
            for (key in params.keys) {
                request.addParam(key, params[key])
            }
            // respType is the Class<R> given by name at each call site, e.g. RespListBannerBean
            // for roomBannerList.
            request.start(respType, listener)
        }
    }

    /**
     * roomNo by GET; the listener is wrapped inline.
     */
    fun roomBannerList(roomNo: String, listener: ApiRespListener<List<BannerBean>>) =
        send("version/roomBannerList", params = mapOf("roomNo" to roomNo), listener = ApiRespListenerAdapter(lifecycle, listener), type = RequestType.GET, respType = RespListBannerBean::class.java)


    /**
     * POST by default with roomNo and paging; parsed as RoomUserBeanResp into a RoomContentBean.
     */
    fun roomMemberList(roomNo: String, pageNo: Int, pageSize: Int, listener: ApiRespListener<RoomContentBean>) = send("room/roomMemberList", params = mapOf("roomNo" to roomNo, "pageNo" to pageNo, "pageSize" to pageSize), listener = ApiRespListenerAdapter(lifecycle, listener), respType = RoomUserBeanResp::class.java)

    /**
     * anchorId is a String here; POST by default.
     */
    fun roomMemberRanking(type: Int, roomNo: String, anchorId: String, listener: ApiRespListener<List<RoomContributionUserBean>>) = send("gift/roomMemberRanking", params = mapOf("type" to type, "roomNo" to roomNo, "anchorId" to anchorId), listener = ApiRespListenerAdapter(lifecycle, listener), respType = RoomContributionUserBeanResp::class.java)

    /**
     * GET with roomNo and memberId; parsed as LiveUserInfoBeanResp.
     */
    fun roomMemberDetail(roomNo: String, memberId: Int, listener: ApiRespListener<LiveUserInfoBean>) = send("room/memberDetail", params = mapOf("roomNo" to roomNo, "memberId" to memberId), listener = ApiRespListenerAdapter(lifecycle, listener), type = RequestType.GET, respType = LiveUserInfoBeanResp::class.java)

    /**
     * Reverse of useEquipment with the same equipmentId key, POST by default.
     */
    fun notUseEquipment(equipmentId: Int, listener: ApiRespListener<Any?>) = send("equipmentApi/notUseEquipment", params = mapOf("equipmentId" to equipmentId), listener = ApiRespListenerAdapter(lifecycle, listener), respType = RespAnyOrNull::class.java)


    /**
     * Empty map, POST by default, untyped reply.
     */
    fun sendCustomerMsg(listener: ApiRespListener<Any?>) = send("/privateChat/sendCustomerMsg", params = emptyMap<String, Any?>(), listener = ApiRespListenerAdapter(lifecycle, listener), respType = RespAnyOrNull::class.java)

    /**
     * GET with no parameters; the reply lists ChatUpCoverBean.
     */
    fun coverList(listener: ApiRespListener<List<ChatUpCoverBean>>) = send("privateChat/coverList", params = emptyMap<String, Any?>(), listener = ApiRespListenerAdapter(lifecycle, listener), type = RequestType.GET, respType = RespChatUpCoverBean::class.java)

    /**
     * coverUrl and coverType, POST by default.
     */
    fun chatUpCoverSet(coverUrl: String, coverType: Int, listener: ApiRespListener<Any?>) = send("privateChat/chatUpCoverSet", params = mapOf("coverUrl" to coverUrl, "coverType" to coverType), listener = ApiRespListenerAdapter(lifecycle, listener), respType = RespAnyOrNull::class.java)


    /**
     * timestamp and lastRecordId by GET; the reply uses the shared PaoDaoInfo list class.
     */
    fun gameGoldenMinerAwardHistoryTip(timestamp: Long,lastRecordId:Int, listener: ApiRespListener<List<PaoDaoInfo>>) = send("game/goldenMiner/awardHistoryTip", type = RequestType.GET, params = mapOf("timestamp" to timestamp, "lastRecordId" to lastRecordId), listener = ApiRespListenerAdapter(lifecycle, listener), respType = RespListPaoDaoInfo::class.java)

    /**
     * GET with no parameters; lists GameMiningHistoryInfo.
     */
    fun gameGoldenMinerOpenAwardHistory(listener: ApiRespListener<List<GameMiningHistoryInfo>>) = send("game/goldenMiner/openAwardHistory", type = RequestType.GET, params = emptyMap<String, Any?>(), listener = ApiRespListenerAdapter(lifecycle, listener), respType = RespListGameMiningHistoryInfo::class.java)

    /**
     * No type is given, so this one is a POST with rangeType and paging.
     */
    fun gameGoldenMinerMemberAwardHistory(rangeType: Int, pageNo: Int, pageSize: Int, listener: ApiRespListener<List<SelfMiningPlayHistoryInfo>>) = send("game/goldenMiner/memberAwardhistory", params = mapOf("rangeType" to rangeType, "pageNo" to pageNo, "pageSize" to pageSize), listener = ApiRespListenerAdapter(lifecycle, listener), respType = RespListSelfMiningPlayHistoryInfo::class.java)


    /**
     * GET with no parameters, parsed as RespGameMiningBaseInfo.
     */
    fun gameGoldenMinerBaseInfo(listener: ApiRespListener<GameMiningBaseInfo>) = send("game/goldenMiner/baseInfo", type = RequestType.GET, params = emptyMap<String, Any?>(), listener = ApiRespListenerAdapter(lifecycle, listener), respType = RespGameMiningBaseInfo::class.java)

    /**
     * GET with no parameters; gameGoldenMinerBet delivers the same SelfMiningPlayingInfo type.
     */
    fun gameGoldenMinerBetInfo(listener: ApiRespListener<SelfMiningPlayingInfo>) = send("game/goldenMiner/betInfo", type = RequestType.GET, params = emptyMap<String, Any?>(), listener = ApiRespListenerAdapter(lifecycle, listener), respType = RespSelfMiningPlayingInfo::class.java)

    /**
     * POST by default with id, awardId and buttonId.
     */
    fun gameGoldenMinerBet(id: Int, awardId: Int, buttonId: Int, listener: ApiRespListener<SelfMiningPlayingInfo>) = send("game/goldenMiner/bet", params = mapOf("id" to id, "awardId" to awardId, "buttonId" to buttonId), listener = ApiRespListenerAdapter(lifecycle, listener), respType = RespSelfMiningPlayingInfo::class.java)

    /**
     * id only, POST by default; parsed into GameResultInfo.
     */
    fun gameGoldenMinerLotteryResult(id: Int, listener: ApiRespListener<GameResultInfo>) = send("game/goldenMiner/lotteryResult", params = mapOf("id" to id), listener = ApiRespListenerAdapter(lifecycle, listener), respType = RespGameResultInfo::class.java)

    /**
     * GET with no parameters; parsed as DayGrandPrizeBeanResp.
     */
    fun grandPrize( listener: ApiRespListener<DayGrandPrizeBean>) = send("game/luckLottery/todayBigPrize", params = emptyMap<String, Any?>(), listener = ApiRespListenerAdapter(lifecycle, listener),type = RequestType.GET, respType = DayGrandPrizeBeanResp::class.java)


    /**
     * GET with no parameters; eggRank uses the same GameWeekBeanResp reply class.
     */
    fun gameWeek(listener: ApiRespListener<List<GameWeekBean>>)= send("game/luckLottery/weekRank", params = emptyMap<String, Any?>(), listener = ApiRespListenerAdapter(lifecycle, listener),type = RequestType.GET, respType = GameWeekBeanResp::class.java)

    /**
     * GET with no parameters; lists OpenHistoryBean.
     */
    fun openPrizeHistory(listener: ApiRespListener<List<OpenHistoryBean>>)= send("game/luckLottery/openAwardHistory", params = emptyMap<String, Any?>(), listener = ApiRespListenerAdapter(lifecycle, listener), type = RequestType.GET, respType = OpenHistoryBeanResp::class.java)

    // API request methods for games, PK battles, fan clubs and private chat. Each method builds its
    // parameters, picks GET or POST and starts the request while the lifecycle is still alive.


    fun gamePrizeResult(listener: ApiRespListener<GamePrizeResultBean>) {
        // An empty mutable map is passed; the named-argument helper forwards to the Class-based
        // one with GET.
        val params = mutableMapOf<String, Any>()

        request(path = "game/luckLottery/gamePrizeResult", params = params, requestType = RequestType.GET, apiRespListener = listener, respJsonBeanClass = GamePrizeResultBeanResp::class.java)
    }

    /**
     * Keys differ from argument names: type goes as rankType and screenType as rangeType.
     */
    fun gameHistory(type: Int, screenType: Int, pageNo: Int, pageSize: Int, listener: ApiRespListener<List<GameHistoryBean>>) {
        val params = mutableMapOf<String, Any>()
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
        // memberId is a String here; requestType stays at the POST default.
        val params = mutableMapOf<String, Any>()
        params["memberId"] = memberId

        request(path = "live/pk/refuseInvite", params = params, apiRespListener = listener, respJsonBeanClass = RespAnyOrNull::class.java)
    }

    /**
     * 接受邀请
     */
    fun acceptInvite(memberId: String, listener: ApiRespListener<Any>) {
        // Same shape as refuseInvite, on live/pk/acceptInvite.
        val params = mutableMapOf<String, Any>()
        params["memberId"] = memberId

        request(path = "live/pk/acceptInvite", params = params, apiRespListener = listener, respJsonBeanClass = RespAnyOrNull::class.java)
    }

    /**
     * pk结束
     */
    fun pkClose(listener: ApiRespListener<Any>) {
        // No parameters; POST by default.
        val params = mutableMapOf<String, Any>()
        request(path = "live/pk/close", params = params, apiRespListener = listener, respJsonBeanClass = RespAnyOrNull::class.java)
    }

    /**
     * pk位置列表
     */
    fun livePkSeatList(anchorId: Int, listener: ApiRespListener<List<PkSeatInfo>>) {
        // anchorId is sent under the key memberId, by GET.
        val params = mutableMapOf<String, Any>()
        params["memberId"] = anchorId
        request(path = "live/pk/seatList", params = params, requestType = RequestType.GET, apiRespListener = listener, respJsonBeanClass = RespListPkSeatInfo::class.java)
    }

    /**
     * pk选人
     */
    fun pkUserList(pkUserType: Int, searchKey: String = "", pageNo: Int, pageSize: Int, listener: ApiRespListener<List<LiveRoomDetail>>) {
        // searchKey has a default, so it is always in the map; the reply lists LiveRoomDetail.
        val params = mutableMapOf<String, Any>()
        params["pkUserType"] = pkUserType
        params["searchKey"] = searchKey
        params["pageNo"] = pageNo
        params["pageSize"] = pageSize

        request(path = "live/pk/pkUserList", params = params, requestType = RequestType.GET, apiRespListener = listener, respJsonBeanClass = PkLiveRoomDetailListResp::class.java)
    }

    /**
     * memberId by GET; the reply is a PkConfigBean.
     */
    fun pkConfig(memberId: Int, listener: ApiRespListener<PkConfigBean>) {
        val params = mutableMapOf<String, Any>()
        params["memberId"] = memberId

        request(path = "live/pk/config", params = params, requestType = RequestType.GET, apiRespListener = listener, respJsonBeanClass = PkConfigBeanResp::class.java)
    }

    /**
     * Both flags are sent every time, so changing one means passing the current value of the
     * other.
     */
    fun pkUpdateConfig(randomPk: Int, invitationPk: Int, listener: ApiRespListener<Any>) {
        val params = mutableMapOf<String, Any>()
        params["randomPk"] = randomPk
        params["invitationPk"] = invitationPk

        request(path = "live/pk/updateConfig", params = params, apiRespListener = listener, respJsonBeanClass = RespAnyOrNull::class.java)
    }

    /**
     * memberId by GET, with the same reply class as roomMemberRanking.
     */
    fun pkContribution(memberId: Int, listener: ApiRespListener<List<RoomContributionUserBean>>) {
        val params = mutableMapOf<String, Any>()
        params["memberId"] = memberId
        request(path = "live/pk/contribution", params = params, requestType = RequestType.GET, apiRespListener = listener, respJsonBeanClass = RoomContributionUserBeanResp::class.java)
    }

    /**
     * Empty map, POST by default; the reply is one LiveRoomDetail via RandomPkLiveRoomDetailResp.
     */
    fun randomPkUser(listener: ApiRespListener<LiveRoomDetail>) {
        val params = mutableMapOf<String, Any>()
        request(path = "live/pk/match", params = params, apiRespListener = listener, respJsonBeanClass = RandomPkLiveRoomDetailResp::class.java)
    }

    /**
     *  俱乐部总览
     */
    fun fansGroupMyJoin(pageNo: Int, pageSize: Int, listener: ApiRespListener<FansGroupMyJoinBean>) {
        // Paging only, POST by default.
        val params = mutableMapOf<String, Any>()
        params["pageNo"] = pageNo
        params["pageSize"] = pageSize
        request(path = "fansClub/fans/myFansClub", params = params, apiRespListener = listener, respJsonBeanClass = FansGroupMyJoinBeanResp::class.java)
    }

    /**
     *  俱乐部基础信息
     *  @param roomNo   房间号
     */
    fun fansGroupBase(roomNo: String, listener: ApiRespListener<FanGroupBaseBean>) {
        // roomNo as a String, POST by default.
        val params = mutableMapOf<String, Any>()
        params["roomNo"] = roomNo
        request(path = "fansClub/fans/baseInfo", params = params, apiRespListener = listener, respJsonBeanClass = FanGroupBaseBeanResp::class.java)
    }

    /**
     *   获取俱乐部用户列表
     *   @param fcUuid   俱乐部uuid
     */
    fun fansGroupUserList(fcUuid: String, pageNo: Int, pageSize: Int, listener: ApiRespListener<List<FansUserBean>>) {
        // fcUuid and paging; the reply lists FansUserBean.
        val params = mutableMapOf<String, Any>()
        params["fcUuid"] = fcUuid
        params["pageNo"] = pageNo
        params["pageSize"] = pageSize
        request(path = "fansClub/fans/fansMemberList", params = params, apiRespListener = listener, respJsonBeanClass = FansGroupUserBeanResp::class.java)
    }

    /**
     *   获取俱乐部用户任务列表
     */
    fun fansGroupUserTask(fcUuid: String, listener: ApiRespListener<FansGroupTaskBean>) {
        // fcUuid only; parsed into FansGroupTaskBean.
        val params = mutableMapOf<String, Any>()
        params["fcUuid"] = fcUuid
        request(path = "fansClub/fans/fansMission", params = params, apiRespListener = listener, respJsonBeanClass = FansGroupTaskBeanResp::class.java)
    }

    /**
     *   修改俱乐部昵称
     */
    fun fansGroupUpdateName(fcUuid: String, fcName: String, listener: ApiRespListener<Any>) {
        // fcUuid and fcName, POST, untyped reply.
        val params = mutableMapOf<String, Any>()
        params["fcUuid"] = fcUuid
        params["fcName"] = fcName
        request(path = "fansClub/fans/setClubName", params = params, apiRespListener = listener, respJsonBeanClass = RespAnyOrNull::class.java)
    }

    /**
     *   设置用户的品牌佩戴状态
     */
    fun setBrandWearStatus(fbUuid: String, fbWearStatus: Int, listener: ApiRespListener<Any>) {
        // fbUuid and fbWearStatus, POST, untyped reply.
        val params = mutableMapOf<String, Any>()
        params["fbUuid"] = fbUuid
        params["fbWearStatus"] = fbWearStatus
        request(path = "fansClub/fans/setBrandWearStatus", params = params, apiRespListener = listener, respJsonBeanClass = RespAnyOrNull::class.java)
    }

    // 单聊推荐位互动列表
    fun privateChatRecommendMemberChatUp(onlineTime: Long?, memberId: Int?, listener: ApiRespListener<ChatUpV3Info>) {
        // The map is typed Any? because both values are nullable; nulls are put and reach addParam
        // as null.
        val params = mutableMapOf<String, Any?>()
        params["onlineTime"] = onlineTime
        params["memberId"] = memberId
        request(path = "privateChat/recommendMemberChatUp", params = params, requestType = RequestType.POST, apiRespListener = listener, respJsonBeanClass = RespChatUpV3Info::class.java)
    }

    // API calls for private chat, red packets and family groups. Each call builds its parameter map,
    // picks GET or POST, and starts the request unless the lifecycle is already destroyed.

    fun privateChatChatUpCondition(memberId: Int, listener: ApiRespListener<Any?>) {
        // Goes through the reified ParsedData helper; with no method argument it is a POST.
        request<RespAnyOrNull>(
            "privateChat/chatUpCondition", mapOf(
                "memberId" to memberId
            ), listener = ApiRespListenerAdapter(lifecycle, listener)
        )
    }

    /**
     * redPacketId by explicit POST; parsed as RespRedEnvelopeDetailInfo.
     */
    fun redPacketReceiveRedPacket(redPacketId: Int, listener: ApiRespListener<RedEnvelopeDetailInfo>) {
        request<RespRedEnvelopeDetailInfo>(
            "redPacket/receiveRedPacket", params = mapOf(
                "redPacketId" to redPacketId
            ), method = RequestType.POST, listener = ApiRespListenerAdapter(lifecycle, listener)
        )
    }

    /**
     * Same id and reply class as redPacketReceiveRedPacket, on the detail path.
     */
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

    /**
     * The map lists totalDiamond before packetCount, so that is the order addParam sees, not the
     * argument order.
     */
    fun redPacketCreateFamilyRedPacket(
        familyId: Int,
        packetCount: Int,
        totalDiamond: Int,
        title: String,
        listener: ApiRespListener<Any?>
    ) {
        request<RespAnyOrNull>(
            "redPacket/createFamilyRedPacket", params = mapOf(
                "familyId" to familyId,
                "totalDiamond" to totalDiamond,
                "packetCount" to packetCount,
                "title" to title
            ), method = RequestType.POST, listener = ApiRespListenerAdapter(lifecycle, listener)
        )
    }

    /**
     * familyId only; with no method argument the helper's POST default applies.
     */
    fun familyGetFamilyGroupConfig(familyId: Int, listener: ApiRespListener<GroupSettingBean>) {
        request<GroupSettingBeanResp>(
            "family/getFamilyGroupConfig", mapOf(
                "familyId" to familyId
            ), listener = ApiRespListenerAdapter(lifecycle, listener)
        )
    }

    /**
     * Every argument is optional, but all five keys are always put, so a null reaches addParam;
     * unlike memberUpdate, nothing is filtered out.
     */
    fun familyUpdate(
        familyCoverUrl: String? = null,
        familyName: String? = null,
        familyNotice: String? = null,
        visitorEnable: Int? = null,
        typeId: Int? = null,
        listener: ApiRespListener<Any?>
    ) {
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

    /**
     * GET with an empty map; parsed with RecommendGroupDetailInfo and delivered as
     * GroupDetailInfo.
     */
    fun familyHomeRecommend(listener: ApiRespListener<GroupDetailInfo>) {
        request<RecommendGroupDetailInfo>(
            "family/homeRecommendTab", mapOf(), listener = ApiRespListenerAdapter(lifecycle, listener), method = RequestType.GET
        )
    }

    /**
     * GET with an empty map; lists GroupTypeBean.
     */
    fun familyTypeList(listener: ApiRespListener<List<GroupTypeBean>>) {
        request<GroupTypeBeanResp>(
            "family/typeList", mapOf(), listener = ApiRespListenerAdapter(lifecycle, listener), method = RequestType.GET
        )
    }

    /**
     * Four Ints posted together; all are required.
     */
    fun familyUpdateApplyLimit(
        realAuthLimit: Int,
        memberLevelLimit: Int,
        financeLevelLimit: Int,
        autoPass: Int,
        listener: ApiRespListener<Any?>
    ) {
        request<RespAnyOrNull>(
            "family/updateApplyLimit", mapOf(
                "realAuthLimit" to realAuthLimit,
                "memberLevelLimit" to memberLevelLimit,
                "financeLevelLimit" to financeLevelLimit,
                "autoPass" to autoPass
            ), method = RequestType.POST, listener = ApiRespListenerAdapter(lifecycle, listener)
        )
    }

    /**
     * familyId by POST to family/quitFamilyGroup.
     */
    fun familyQuitFamilyGroup(familyId: Int, listener: ApiRespListener<Any?>) {
        request<RespAnyOrNull>(
            "family/quitFamilyGroup", mapOf("familyId" to familyId),
            method = RequestType.POST, listener = ApiRespListenerAdapter(lifecycle, listener)
        )
    }

    /**
     * Same shape as familyQuitFamilyGroup, on the visitor path.
     */
    fun familyVisitorQuitFamilyGroup(familyId: Int, listener: ApiRespListener<Any?>) {
        request<RespAnyOrNull>(
            "family/visitorQuitFamilyGroup", mapOf("familyId" to familyId),
            method = RequestType.POST, listener = ApiRespListenerAdapter(lifecycle, listener)
        )
    }

    /**
     * Only dismissReason is sent; no familyId.
     */
    fun familyDismiss(dismissReason: String, listener: ApiRespListener<Any?>) {
        request<RespAnyOrNull>(
            "family/dismiss", mapOf("dismissReason" to dismissReason),
            method = RequestType.POST, listener = ApiRespListenerAdapter(lifecycle, listener)
        )
    }

    /**
     * params is omitted, so the helper's emptyMap default applies; parsed with the same class as
     * familySearchList.
     */
    fun familyHomeRecommendList(listener: ApiRespListener<List<GroupDetailListInfo>>) {
        request<RespSearchListGroupDetailListInfo>(
            "family/homeRecommendList", listener = ApiRespListenerAdapter(lifecycle, listener), method = RequestType.GET
        )
    }

    /**
     * sortType and paging by GET; parsed with RespListGroupDetailListInfo.
     */
    fun familyList(sortType: Int, pageNo: Int, pageSize: Int, listener: ApiRespListener<List<GroupDetailListInfo>>) {
        request<RespListGroupDetailListInfo>(
            "family/list", mapOf("sortType" to sortType, "pageNo" to pageNo, "pageSize" to pageSize), listener = ApiRespListenerAdapter(lifecycle, listener), method = RequestType.GET
        )
    }

    /**
     * searchStr and paging by GET; the reply class is shared with familyHomeRecommendList.
     */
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
     * familyId and inviteFlag posted to family/enterGroupChat; the reply is a GroupEnterInfo.
     */
    fun familyEnterCheck(familyId: Int, inviteFlag: Int, listener: ApiRespListener<GroupEnterInfo>) {
        request<RespGroupEnterInfo>(
            "family/enterGroupChat", mapOf("familyId" to familyId, "inviteFlag" to inviteFlag),
            method = RequestType.POST, listener = ApiRespListenerAdapter(lifecycle, listener)
        )
    }

    /**
     * Empty map, POST.
     */
    fun familySign(listener: ApiRespListener<Any?>) {
        request<RespAnyOrNull>(
            "family/sign", mapOf(),
            method = RequestType.POST, listener = ApiRespListenerAdapter(lifecycle, listener)
        )
    }

    /**
     * familyId by GET; parsed with RespGroupDetailInfo.
     */
    fun familyDetail(familyId: Int, listener: ApiRespListener<GroupDetailInfo>) {
        request<RespGroupDetailInfo>(
            "family/detail", mapOf("familyId" to familyId),
            listener = ApiRespListenerAdapter(lifecycle, listener), method = RequestType.GET
        )
    }

    // Family-related API calls. Each function builds its parameter map, picks GET or POST
    // (POST unless given), and starts the request with the matching response class.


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
        // Pair-array helper: the first type argument is the parse class and the second the
        // listener's payload type, and with no requestType the call is a POST. It forwards mapOf
        // of the pairs to the Class-based helper.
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
        // memberId only, POST.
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
        // Four values by GET; content is sent as given.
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
        // coverUrl and familyName by POST; the reply is a GroupCreateResultBean.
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
        // familyId and inviteFlag by POST; the same keys as familyEnterCheck with a different path
        // and reply.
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
        // familyId and paging by GET; lists GroupApplyUserBean.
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
        // applyId only; applyRefuse sends the same key to the refusal path.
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
        // Mirror of applyAgreed, on family/applyRefuse.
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
        // memberId to family/setManager; room managers go through room/setManager instead.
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
        // Reverse of familySetManager, on family/cancelManager.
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
        // memberId to family/setLeader by POST.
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
        // Reverse of familySetLeader, on family/cancelLeader.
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
        // memberId only, POST.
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
        // memberId only, POST to family/kick.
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
        // memberId and familyId by GET; parsed into GroupUserCardBean.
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
        // familyRankType is written last in the array, so it is the last parameter added even
        // though it is the second argument.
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
        // The empty array becomes an empty map, so the GET carries no parameters.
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
        // familyId by GET; parsed into GroupDismissApplyInfoBen.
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
        // Empty array, POST.
        @Suppress("NON_APPLICABLE_CALL_FOR_BUILDER_INFERENCE")
        request<RespAnyOrNull, Any>(
            url = "family/cancelDismiss",
            params = arrayOf(
            ),
            listener = listener
        )
    }



    // Sends the request unless the owning lifecycle has already been destroyed.
    private fun <T> request(path: String, params: Map<String, Any?>, type: RequestType, respClass: Class<*>, listener: ApiRespListener<T>) {
        // The adapter wraps the caller's listener before the lifecycle test.
        val respListener: RequesterRespListener<*> = ApiRespListenerAdapter(lifecycle, listener)
        // A destroyed lifecycle ends the call here; a null one lets it continue.
        if (lifecycle?.currentState == Lifecycle.State.DESTROYED) return
        // The builder is chosen by type and given the adapter's tag.
        val request: Request = if (type == RequestType.POST) {
            Requester.post(path, respListener.tag)
        } else {
            Requester.get(path, respListener.tag)
        }
        // Keys are copied in map order; a LinkedHashMap caller such as noblePrivacySet keeps its
        // put order.
        for (key in params.keys) {
            request.addParam(key, params[key])
        }
        // respClass is passed on exactly as the calling method named it.
        request.start(respClass, respListener)
    }

    /**
     * GET with an empty map; the same GameInfo type as zpInfo.
     */
    fun eggInfo(listener: ApiRespListener<GameInfo>) {
        request("game/smashGoldenEggs/info", emptyMap(), RequestType.GET, RespGameInfo::class.java, listener)
    }

    /**
     * Same four keys as zpLuckyDraw, on game/smashGoldenEggs/draw.
     */
    fun eggDraw(id: Int, sourceType: Int, targetId: Int, listener: ApiRespListener<ZpResultInfo>) {
        // Read at call time; it is null when LiveController has no room info or no anchor, and the
        // null is still sent.
        val anchorId = LiveController.roomInfo.value?.anchorInfo?.id
        val params = mapOf(
            "id" to id,
            "anchorId" to anchorId,
            "sourceType" to sourceType,
            "targetId" to targetId
        )
        request("game/smashGoldenEggs/draw", params, RequestType.POST, RespZpResultInfo::class.java, listener)
    }
    /**
     * timestamp by GET; the shared PaoDaoInfo list class.
     */
    fun eggHistoryTip(timestamp: Long, listener: ApiRespListener<List<PaoDaoInfo>>) {
        val params = mapOf(
            "timestamp" to timestamp
        )
        request("game/smashGoldenEggs/drawHistoryTip", params, RequestType.GET, RespListPaoDaoInfo::class.java, listener)
    }

    /**
     * GET with no parameters; the reply class is shared with gameWeek.
     */
    fun eggRank(listener: ApiRespListener<List<GameWeekBean>>) {
        request("game/smashGoldenEggs/weekRank", emptyMap(), RequestType.GET, GameWeekBeanResp::class.java, listener)
    }

    /**
     * rangeType and paging by GET; the reply class is shared with gameHistory.
     */
    fun eggHistory(rangeType:Int,pageNo:Int,pageSize:Int,listener: ApiRespListener<List<GameHistoryBean>>) {
        val params= mapOf(
            "rangeType" to rangeType,
            "pageNo" to pageNo,
            "pageSize" to pageSize
        )
        request("game/smashGoldenEggs/record", params, RequestType.GET, GameHistoryBeanResp::class.java, listener)
    }

    /**
     * gameResult is a String passed as given; POST.
     */
    fun reportGameResult(sourceType: Int, gameType: Int, gameResult: String, targetId: Int, listener: ApiRespListener<Any>) {
        val params = mapOf(
            "sourceType" to sourceType,
            "gameType" to gameType,
            "gameResult" to gameResult,
            "targetId" to targetId
        )
        request("game/littleGames/reportGameResult", params, RequestType.POST, RespAnyOrNull::class.java, listener)
    }

    /**
     * gameType by GET; untyped reply.
     */
    fun getGameIsCooling(gameType: Int, listener: ApiRespListener<Any?>) {
        val params = mapOf(
            "gameType" to gameType
        )
        request("game/littleGames/getGameIsCooling", params, RequestType.GET, RespAnyOrNull::class.java, listener)
    }

    /**
     * sourceType by GET; lists GameMainBean.
     */
    fun gamesList(sourceType: Int, listener: ApiRespListener<List<GameMainBean>>) {
        val params = mapOf(
            "sourceType" to sourceType
        )
        request("game/luckLottery/gamesList", params, RequestType.GET, GameMainBeanResp::class.java, listener)
    }

    /**
     * GET with no parameters; parsed into NobleDetailsBean.
     */
    fun nobleInfo(listener: ApiRespListener<NobleDetailsBean>) {
        request("noble/nobleInfo", emptyMap(), RequestType.GET, NobleDetailsBeanResp::class.java, listener)
    }

    /**
     * nobleLevel by GET; parsed into NoblePrivilegeBean.
     */
    fun privilegeList(nobleLevel: Int, listener: ApiRespListener<NoblePrivilegeBean>) {
        val params = mapOf(
            "nobleLevel" to nobleLevel
        )
        request("noble/privilegeList", params, RequestType.GET, NoblePrivilegeBeanResp::class.java, listener)
    }

    /**
     * Each flag is optional; only the non-null ones are sent, while type is always sent.
     */
    fun noblePrivacySet(invisibleEnable: Int? = null, chatUpEnable: Int? = null, nobleEnable: Int? = null, financeLevelEnable: Int? = null, type: Int, listener: ApiRespListener<Any>) {
        val params = LinkedHashMap<String, Any?>()
        // Example: noblePrivacySet(chatUpEnable = 1, type = 2, listener = l) sends chatUpEnable=1
        // and type=2 and nothing else.
        invisibleEnable?.let { params["invisibleEnable"] = it }
        chatUpEnable?.let { params["chatUpEnable"] = it }
        nobleEnable?.let { params["nobleEnable"] = it }
        financeLevelEnable?.let { params["financeLevelEnable"] = it }
        // type is put last, after any flags, and is present on every call.
        params["type"] = type
        request("noble/privacySet", params, RequestType.POST, RespAnyOrNull::class.java, listener)
    }

    /**
     * homeUuid by GET; parsed into LoveHutDetailsBean.
     */
    fun loveMyHomeInfo(homeUuid: String, listener: ApiRespListener<LoveHutDetailsBean>) {
        val params = mapOf(
            "homeUuid" to homeUuid
        )
        request("game/loveHome/myHomeInfo", params, RequestType.GET, LoveHutDetailsBeanResp::class.java, listener)
    }

    /**
     * homeUuid and paging by GET.
     */
    fun loveBuildHomeRecord(homeUuid: String, pageNo: Int, pageSize: Int, listener: ApiRespListener<List<LoveHistoryBean>>) {
        val params = mapOf(
            "homeUuid" to homeUuid,
            "pageNo" to pageNo,
            "pageSize" to pageSize
        )
        request("game/loveHome/buildHomeRecord", params, RequestType.GET, LoveHistoryBeanResp::class.java, listener)
    }

    /**
     * Same three parameters as loveBuildHomeRecord, on game/loveHome/homeDiary.
     */
    fun loveHomeDiary(homeUuid: String, pageNo: Int, pageSize: Int, listener: ApiRespListener<List<LoveHistoryDiaryBean>>) {
        val params = mapOf(
            "homeUuid" to homeUuid,
            "pageNo" to pageNo,
            "pageSize" to pageSize
        )
        request("game/loveHome/homeDiary", params, RequestType.GET, LoveHistoryDiaryBeanListResp::class.java, listener)
    }

    /**
     * homeUuid by GET; lists LoveLevelBoxBean.
     */
    fun loveHomePreciousRecord(homeUuid: String, listener: ApiRespListener<List<LoveLevelBoxBean>>) {
        val params = mapOf(
            "homeUuid" to homeUuid
        )
        request("game/loveHome/homePreciousRecord", params, RequestType.GET, LoveLevelBoxListResp::class.java, listener)
    }

    /**
     * homeUuid and boxId by POST; the reply is one LoveLevelBoxBean.RewardItemBean.
     */
    fun loveOpenHutBox(homeUuid: String, boxId: Int, listener: ApiRespListener<LoveLevelBoxBean.RewardItemBean>) {
        val params = mapOf(
            "homeUuid" to homeUuid,
            "boxId" to boxId
        )
        request("game/loveHome/openHutBox", params, RequestType.POST, RewardItemBeanResp::class.java, listener)
    }

    // Methods that request love-home, invitation, gift-wall and rank data from the server.
    // Each method builds its parameters, picks GET or POST, and starts the request unless
    // the lifecycle is destroyed.

    fun loveTaskInfo(homeUuid: String, listener: ApiRespListener<LoveTaskInfo>) {
        // homeUuid by GET, built inline; parsed with LoveTaskInfoResp.
        val map = mapOf("homeUuid" to homeUuid)
        val type = RequestType.GET
        val listener1 = ApiRespListenerAdapter(lifecycle, listener)
        if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request: Request = if (type == RequestType.POST) {
                Requester.post("game/loveHome/taskInfo", listener1.tag)
            } else {
                Requester.get("game/loveHome/taskInfo", listener1.tag)
            }
            for (s in map.keys) {
                request.addParam(s, map[s])
            }
            request.start(LoveTaskInfoResp::class.java, listener1)
        }
    }

    /**
     * Same homeUuid GET on game/loveHome/zpInfo.
     */
    fun loveZpInfo(homeUuid: String, listener: ApiRespListener<LoveZpInfo>) {
        val map = mapOf("homeUuid" to homeUuid)
        val type = RequestType.GET
        val listener1 = ApiRespListenerAdapter(lifecycle, listener)
        if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request: Request = if (type == RequestType.POST) {
                Requester.post("game/loveHome/zpInfo", listener1.tag)
            } else {
                Requester.get("game/loveHome/zpInfo", listener1.tag)
            }
            for (s in map.keys) {
                request.addParam(s, map[s])
            }
            request.start(LoveZpInfoResp::class.java, listener1)
        }
    }

    /**
     * Also a GET, to game/loveHome/lottery; the reply is a LoveZpInfo.AngleDataBean.
     */
    fun loveZpLuck(homeUuid: String, listener: ApiRespListener<LoveZpInfo.AngleDataBean>) {
        val map = mapOf("homeUuid" to homeUuid)
        val type = RequestType.GET
        val listener1 = ApiRespListenerAdapter(lifecycle, listener)
        if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request: Request = if (type == RequestType.POST) {
                Requester.post("game/loveHome/lottery", listener1.tag)
            } else {
                Requester.get("game/loveHome/lottery", listener1.tag)
            }
            for (s in map.keys) {
                request.addParam(s, map[s])
            }
            request.start(AngleDataBeanResp::class.java, listener1)
        }
    }

    /**
     * timestamp by GET; the shared PaoDaoInfo list class.
     */
    fun loveDrawHistoryTip(timestamp: Long, listener: ApiRespListener<List<PaoDaoInfo>>) {
        val map = mapOf("timestamp" to timestamp)
        val type = RequestType.GET
        val listener1 = ApiRespListenerAdapter(lifecycle, listener)
        if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request: Request = if (type == RequestType.POST) {
                Requester.post("game/loveHome/drawHistoryTip", listener1.tag)
            } else {
                Requester.get("game/loveHome/drawHistoryTip", listener1.tag)
            }
            for (s in map.keys) {
                request.addParam(s, map[s])
            }
            request.start(RespListPaoDaoInfo::class.java, listener1)
        }
    }

    fun loveAnniversaryDay(
        homeUuid: String,
        listener: ApiRespListener<AnniversaryDayRewardBean>
    ) {
        // homeUuid by GET to game/loveHome/anniversaryDay.
        val map = mapOf("homeUuid" to homeUuid)
        val type = RequestType.GET
        val listener1 = ApiRespListenerAdapter(lifecycle, listener)
        if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request: Request = if (type == RequestType.POST) {
                Requester.post("game/loveHome/anniversaryDay", listener1.tag)
            } else {
                Requester.get("game/loveHome/anniversaryDay", listener1.tag)
            }
            for (s in map.keys) {
                request.addParam(s, map[s])
            }
            request.start(AnniversaryDayRewardBeanResp::class.java, listener1)
        }
    }

    fun loveAnniversaryDayInfo(
        homeUuid: String,
        listener: ApiRespListener<AnniversaryDayInfoBean>
    ) {
        // Same homeUuid GET on the anniversaryDayInfo path.
        val map = mapOf("homeUuid" to homeUuid)
        val type = RequestType.GET
        val listener1 = ApiRespListenerAdapter(lifecycle, listener)
        if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request: Request = if (type == RequestType.POST) {
                Requester.post("game/loveHome/anniversaryDayInfo", listener1.tag)
            } else {
                Requester.get("game/loveHome/anniversaryDayInfo", listener1.tag)
            }
            for (s in map.keys) {
                request.addParam(s, map[s])
            }
            request.start(AnniversaryDayInfoBeanResp::class.java, listener1)
        }
    }

    /**
     * memberId by GET; parsed into SuperFateBean.
     */
    fun getSuperFateState(memberId: Int, listener: ApiRespListener<SuperFateBean>) {
        val map = mapOf("memberId" to memberId)
        val type = RequestType.GET
        val listener1 = ApiRespListenerAdapter(lifecycle, listener)
        if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request: Request = if (type == RequestType.POST) {
                Requester.post("call/superFateState", listener1.tag)
            } else {
                Requester.get("call/superFateState", listener1.tag)
            }
            for (s in map.keys) {
                request.addParam(s, map[s])
            }
            request.start(SuperFateBeanResp::class.java, listener1)
        }
    }

    /**
     * Empty map and GET, so the copy loop adds nothing; the reply lists HomeTabInfo.
     */
    fun getHomeTab(listener: ApiRespListener<List<HomeTabInfo>>) {
        val map = emptyMap<String, Any>()
        val type = RequestType.GET
        val listener1 = ApiRespListenerAdapter(lifecycle, listener)
        if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request: Request = if (type == RequestType.POST) {
                Requester.post("square/api/homePageTabList", listener1.tag)
            } else {
                Requester.get("square/api/homePageTabList", listener1.tag)
            }
            for (s in map.keys) {
                request.addParam(s, map[s])
            }
            request.start(HomeTabInfoListResp::class.java, listener1)
        }
    }

    /**
     * 获取限时礼包列表
     */
    fun getDiscountGiftPack(listener: ApiRespListener<List<TimeGiftPackBean>>) {
        // Empty map and GET; lists TimeGiftPackBean.
        val map = emptyMap<String, Any>()
        val type = RequestType.GET
        val listener1 = ApiRespListenerAdapter(lifecycle, listener)
        if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request: Request = if (type == RequestType.POST) {
                Requester.post("giftPack/getDiscountGiftPack", listener1.tag)
            } else {
                Requester.get("giftPack/getDiscountGiftPack", listener1.tag)
            }
            for (s in map.keys) {
                request.addParam(s, map[s])
            }
            request.start(TimeGiftPackBeanResp::class.java, listener1)
        }
    }

    /**
     * 购买限定礼包
     */
    fun buyDiscountGiftPack(tag: Any): Request {
        // Returns an unstarted POST on giftPack/buyDiscountGiftPack for the caller to fill in and
        // start; no lifecycle check is made here.
        return Requester.post("giftPack/buyDiscountGiftPack", tag)
    }

    /**
     * 邀请人获取界面信息
     */
    fun getInvitationInfo(listener: ApiRespListener<InvitationInfoBean>) {
        // Empty map and GET; parsed into InvitationInfoBean.
        val map = emptyMap<String, Any>()
        val type = RequestType.GET
        val listener1 = ApiRespListenerAdapter(lifecycle, listener)
        if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request: Request = if (type == RequestType.POST) {
                Requester.post("inviteApi/invitationInfo", listener1.tag)
            } else {
                Requester.get("inviteApi/invitationInfo", listener1.tag)
            }
            for (s in map.keys) {
                request.addParam(s, map[s])
            }
            request.start(InvitationInfoBeanResp::class.java, listener1)
        }
    }

    /**
     * 获取邀请榜单列表
     */
    fun getInvitationList(
        pageNo: Int,
        pageSize: Int = 20,
        reqType: Int,
        listener: ApiRespListener<List<InvitationDetailedBean>>
    ) {
        // pageSize defaults to 20 in the signature; all three Ints are sent.
        val map = mapOf("pageNo" to pageNo, "pageSize" to pageSize, "reqType" to reqType)
        val type = RequestType.GET
        val listener1 = ApiRespListenerAdapter(lifecycle, listener)
        if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request: Request = if (type == RequestType.POST) {
                Requester.post("inviteApi/invitationDetailedlist", listener1.tag)
            } else {
                Requester.get("inviteApi/invitationDetailedlist", listener1.tag)
            }
            for (s in map.keys) {
                request.addParam(s, map[s])
            }
            request.start(InvitationDetailedListResp::class.java, listener1)
        }
    }

    /**
     * 一键领取
     */
    fun reqInvitationReceive(listener: ApiRespListener<Any>) {
        // Empty map, POST, untyped reply.
        val map = emptyMap<String, Any>()
        val type = RequestType.POST
        val listener1 = ApiRespListenerAdapter(lifecycle, listener)
        if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request: Request = if (type == RequestType.POST) {
                Requester.post("inviteApi/invitationReceive", listener1.tag)
            } else {
                Requester.get("inviteApi/invitationReceive", listener1.tag)
            }
            for (s in map.keys) {
                request.addParam(s, map[s])
            }
            request.start(RespAnyOrNull::class.java, listener1)
        }
    }

    /**
     * 获取邀请氛围弹幕
     */
    fun getInviteTips(listener: ApiRespListener<List<PaoDaoInfo>>) {
        // Empty map and GET; the same PaoDaoTipBeanResp class as chargeGetRechargeTipList.
        val map = emptyMap<String, Any>()
        val type = RequestType.GET
        val listener1 = ApiRespListenerAdapter(lifecycle, listener)
        if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request: Request = if (type == RequestType.POST) {
                Requester.post("inviteApi/inviteTips", listener1.tag)
            } else {
                Requester.get("inviteApi/inviteTips", listener1.tag)
            }
            for (s in map.keys) {
                request.addParam(s, map[s])
            }
            request.start(PaoDaoTipBeanResp::class.java, listener1)
        }
    }

    /**
     * 更新礼物墙状态
     */
    fun tvEnableUpdate(tvEnable: Int, listener: ApiRespListener<Any>) {
        // tvEnable by POST; untyped reply.
        val map = mapOf("tvEnable" to tvEnable)
        val type = RequestType.POST
        val listener1 = ApiRespListenerAdapter(lifecycle, listener)
        if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request: Request = if (type == RequestType.POST) {
                Requester.post("member/tvEnableUpdate", listener1.tag)
            } else {
                Requester.get("member/tvEnableUpdate", listener1.tag)
            }
            for (s in map.keys) {
                request.addParam(s, map[s])
            }
            request.start(RespAnyOrNull::class.java, listener1)
        }
    }

    /**
     * 用户礼物墙设置
     */
    fun tvSetting(listener: ApiRespListener<GiftWallSettingBean>) {
        // Empty map and GET; parsed into GiftWallSettingBean.
        val map = emptyMap<String, Any>()
        val type = RequestType.GET
        val listener1 = ApiRespListenerAdapter(lifecycle, listener)
        if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request: Request = if (type == RequestType.POST) {
                Requester.post("member/tvSetting", listener1.tag)
            } else {
                Requester.get("member/tvSetting", listener1.tag)
            }
            for (s in map.keys) {
                request.addParam(s, map[s])
            }
            request.start(GiftWallSettingBeanResp::class.java, listener1)
        }
    }

    /**
     * 礼物墙、非好友送礼信息
     */
    fun tvNoticeList(showType: Int, listener: ApiRespListener<GiftWallBean>) {
        // showType by GET; parsed into GiftWallBean.
        val map = mapOf("showType" to showType)
        val type = RequestType.GET
        val listener1 = ApiRespListenerAdapter(lifecycle, listener)
        if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request: Request = if (type == RequestType.POST) {
                Requester.post("square/api/tvNoticeList", listener1.tag)
            } else {
                Requester.get("square/api/tvNoticeList", listener1.tag)
            }
            for (s in map.keys) {
                request.addParam(s, map[s])
            }
            request.start(GiftWallBeanResp::class.java, listener1)
        }
    }

    /**
     * 获取榜单排名
     */
    fun gqRankList(rankType: Int, listener: ApiRespListener<GqRankListInfo>) {
        // rankType by GET to game/dragonBoat/dwRankList; zqRankList and dwRankList send the same
        // request with other reply classes.
        val map = mapOf("rankType" to rankType)
        val type = RequestType.GET
        val listener1 = ApiRespListenerAdapter(lifecycle, listener)
        if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request: Request = if (type == RequestType.POST) {
                Requester.post("game/dragonBoat/dwRankList", listener1.tag)
            } else {
                Requester.get("game/dragonBoat/dwRankList", listener1.tag)
            }
            for (s in map.keys) {
                request.addParam(s, map[s])
            }
            request.start(RespGqRankListInfo::class.java, listener1)
        }
    }

    /**
     * 获取榜单排名
     */
    fun zqRankList(rankType: Int, listener: ApiRespListener<ZqRankListInfo>) {
        // Same request as gqRankList, parsed as RespZqRankListInfo.
        val map = mapOf("rankType" to rankType)
        val type = RequestType.GET
        val listener1 = ApiRespListenerAdapter(lifecycle, listener)
        if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request: Request = if (type == RequestType.POST) {
                Requester.post("game/dragonBoat/dwRankList", listener1.tag)
            } else {
                Requester.get("game/dragonBoat/dwRankList", listener1.tag)
            }
            for (s in map.keys) {
                request.addParam(s, map[s])
            }
            request.start(RespZqRankListInfo::class.java, listener1)
        }
    }



    /**
     * 发起请求；生命周期已销毁时不发送
     */
    private fun <T> request(
        url: String,
        type: RequestType,
        params: Map<String, Any?>,
        respClass: Class<*>,
        listener: ApiRespListener<T>
    ) {
        // The wrapper is created first and is used only if the request goes out.
        val listener1 = ApiRespListenerAdapter(lifecycle, listener)
        // If the lifecycle is already destroyed, no request is built or started, and the caller's
        // listener gets no callback at all. A null result from lifecycle does not equal
        // DESTROYED, so the request still goes out in that case.
        if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            // The caller's URL and the adapter's tag pick the builder. The three homePage-style
            // methods below pass the same URL with different reply classes.
            val request = if (type == RequestType.POST) {
                Requester.post(url, listener1.tag)
            } else {
                Requester.get(url, listener1.tag)
            }
            for (key in params.keys) {
                request.addParam(key, params[key])
            }
            // respClass is the class chosen by the one-line method that called in, e.g.
            // QxBgBeanResp for homePage.
            request.start(respClass, listener1)
        }
    }

    /**
     * 获取排行榜
     * @param rankType 排行榜类型
     */
    fun dwRankList(rankType: Int, listener: ApiRespListener<QxRankBean>) = request("game/dragonBoat/dwRankList", RequestType.GET,
            mapOf("rankType" to rankType),
            QxRankBeanResp::class.java, listener)


    /**
     * 获取首页数据
     */
    fun gameDragonBoatHomePage(listener: ApiRespListener<ZqImageInfo>) = request("game/dragonBoat/homePage", RequestType.GET,
            emptyMap(),
            RespZqImageInfo::class.java, listener)

    /**
     * 获取首页数据
     */
    fun gameDragonBoatHomePageGq(listener: ApiRespListener<GqImageInfo>) = request("game/dragonBoat/homePage", RequestType.GET,
        emptyMap(),
        RespGqImageInfo::class.java, listener)

    /**
     * 获取首页数据
     */
    fun homePage(listener: ApiRespListener<QxBgBean>) = request("game/dragonBoat/homePage", RequestType.GET,
        emptyMap(),
        QxBgBeanResp::class.java, listener)

    /**
     * 绑定邀请码
     */
    fun bindInviteCode(inviteCode: String, listener: ApiRespListener<Any?>) = request("inviteApi/bindInviteCode", RequestType.POST,
        mapOf("inviteCode" to inviteCode),
        RespAnyOrNull::class.java, listener)

    /**
     * 获取充值列表
     */
    fun productList(listener: ApiRespListener<RechargeBean>) = request("product/list", RequestType.GET,
        emptyMap(),
        RechargeBeanResp::class.java, listener)


    /**
     * 获取充值送相关信息接口
     */
    fun getHyGift(listener: ApiRespListener<HyGiftBean>) = request("charge/getHyGift", RequestType.GET,
        emptyMap(),
        HyGiftBeanResp::class.java, listener)

    /**
     * GET with no parameters; parsed into TodayFateBean.
     */
    fun squareTodayFate(listener: ApiRespListener<TodayFateBean>) = request("square/api/todayFate", RequestType.GET,
        emptyMap(),
        TodayFateBeanResp::class.java, listener)


    /**
     * 获取今日魅力之星数据
     */
    fun getGlamourStarTodayTotal(listener: ApiRespListener<List<GlamourStarWindowBean>>) = request("game/glamourStar/todayTotal", RequestType.GET,
        emptyMap(),
        GlamourStarWindowListResp::class.java, listener)

    /**
     * 获取魅力之星tab相关
     */
    fun getGlamourStarTab(listener: ApiRespListener<GlamourStarTabBean>) = request("game/glamourStar/tabs", RequestType.GET,
        emptyMap(),
        GlamourStarTabBeanResp::class.java, listener)

    /**
     * 获取魅力之星tab相关详情
     * @param glamourStartType 魅力之星tab类型
     */
    fun getGlamourStarTaskInfo(glamourStartType: Int, listener: ApiRespListener<GlamourStarBean>) = request("game/glamourStar/taskInfo", RequestType.GET,
        mapOf("glamourStartType" to glamourStartType),
        GlamourStarBeanResp::class.java, listener)

    /**
     * 领取魅力之星任务奖励
     * @param glamourStartType 魅力之星tab类型
     */
    fun taskRewardReceive(glamourStartType: Int, listener: ApiRespListener<Any?>) = request("game/glamourStar/taskRewardReceive", RequestType.POST,
        mapOf("glamourStartType" to glamourStartType),
        RespAnyOrNull::class.java, listener)

    /**
     * 获取完成魅力之星任务提示
     */
    fun getGlamourStarTaskComplete(listener: ApiRespListener<GlamourStarDialogBean>) = request("game/glamourStar/taskComplete", RequestType.GET,
        emptyMap(),
        GlamourStarDialogBeanResp::class.java, listener)


    /**
     * 获取魅力新星任务接口
     */
    fun getGlamourStarNewAnchorInfo(listener: ApiRespListener<GlamourStarNewAnchorBean>) = request("game/glamourStar/newAnchorInfo", RequestType.GET,
        emptyMap(),
        GlamourStarNewAnchorBeanResp::class.java, listener)

    /**
     * 领取新星任务奖励
     * @param taskId 任务id
     */
    fun newAnchorReceive(taskId: String, listener: ApiRespListener<Any?>) = request("game/glamourStar/newAnchorReceive", RequestType.POST,
        mapOf("taskId" to taskId),
        RespAnyOrNull::class.java, listener)


    /**
     * 情侣榜相关
     */

    /**
     * 获取情侣举列表
     */
    fun getCpList(pageNo: Int, pageSize: Int = 20, memberId: Int, listener: ApiRespListener<List<ZqCpItemBean>>) = request("game/dragonBoat/cpList", RequestType.GET,
        mapOf("pageNo" to pageNo, "pageSize" to pageSize, "memberId" to memberId),
        ZqCpListBeanResp::class.java, listener)


    /**
     * 国庆相关
     */
    /**
     * 获取国庆cp榜列表
     */
    fun getNationalDayCpList(pageNo: Int, pageSize: Int = 20, memberId: Int, listener: ApiRespListener<List<NationalDayCpBean>?>) = request("game/dragonBoat/cpList", RequestType.GET,
        mapOf("pageNo" to pageNo, "pageSize" to pageSize, "memberId" to memberId),
        NationalDayCpBeanListResp::class.java, listener)

    /**
     * 获取国庆热度榜
     */
    fun getCpFirstPage(listener: ApiRespListener<NationalDayInfoBean>) = request("game/dragonBoat/cpFirstPage", RequestType.GET,
        emptyMap(),
        NationalDayInfoBeanResp::class.java, listener)
}
