package com.rendalia.tianmi.basic.api

import androidx.lifecycle.Lifecycle
import com.rendalia.tianmi.basic.RespAnyOrNull
import com.rendalia.tianmi.bean.HomeTabInfo
import com.rendalia.tianmi.bean.HomeTabInfoListResp
import com.rendalia.tianmi.bean.PaoDaoInfo
import com.rendalia.tianmi.bean.PaoDaoTipBeanResp
import com.rendalia.tianmi.bean.RespListPaoDaoInfo
import com.rendalia.tianmi.bean.giftwall.GiftWallBean
import com.rendalia.tianmi.bean.giftwall.GiftWallBeanResp
import com.rendalia.tianmi.bean.giftwall.GiftWallSettingBean
import com.rendalia.tianmi.bean.giftwall.GiftWallSettingBeanResp
import com.rendalia.tianmi.bean.hd.GqRankListInfo
import com.rendalia.tianmi.bean.hd.RespGqRankListInfo
import com.rendalia.tianmi.bean.hd.RespZqRankListInfo
import com.rendalia.tianmi.bean.hd.TimeGiftPackBean
import com.rendalia.tianmi.bean.hd.TimeGiftPackBeanResp
import com.rendalia.tianmi.bean.hd.ZqRankListInfo
import com.rendalia.tianmi.bean.hd.invitation.InvitationDetailedBean
import com.rendalia.tianmi.bean.hd.invitation.InvitationDetailedListResp
import com.rendalia.tianmi.bean.hd.invitation.InvitationInfoBean
import com.rendalia.tianmi.bean.hd.invitation.InvitationInfoBeanResp
import com.rendalia.tianmi.bean.hd.love.AngleDataBeanResp
import com.rendalia.tianmi.bean.hd.love.LoveTaskInfo
import com.rendalia.tianmi.bean.hd.love.LoveTaskInfoResp
import com.rendalia.tianmi.bean.hd.love.LoveZpInfo
import com.rendalia.tianmi.bean.hd.love.LoveZpInfoResp
import com.rendalia.tianmi.bean.hd.love.anniversaryday.AnniversaryDayInfoBean
import com.rendalia.tianmi.bean.hd.love.anniversaryday.AnniversaryDayInfoBeanResp
import com.rendalia.tianmi.bean.hd.love.anniversaryday.AnniversaryDayRewardBean
import com.rendalia.tianmi.bean.hd.love.anniversaryday.AnniversaryDayRewardBeanResp
import com.rendalia.tianmi.bean.im.SuperFateBean
import com.rendalia.tianmi.bean.im.SuperFateBeanResp
import com.jiandanlangman.requester.Request
import com.jiandanlangman.requester.Requester

// Methods that request love-home, invitation, gift-wall and rank data from the server.
// Each method builds its parameters, picks GET or POST, and starts the request unless
// the lifecycle is destroyed.
class ApiService2(val lifecycle: Lifecycle?) {
    fun loveTaskInfo(homeUuid: String, listener: ApiRespListener<LoveTaskInfo>) {
        val map = mapOf("homeUuid" to homeUuid)
        // The type is fixed inside each method and only the matching branch below runs, so
        // switching a call between GET and POST means changing this one value.
        val type = RequestType.GET
        // The adapter is built before the lifecycle check, so it exists even when nothing is sent.
        // Its tag is what both Requester.post and Requester.get receive as the request tag.
        val listener1 = ApiRespListenerAdapter(lifecycle, listener)
        // A null lifecycle compares unequal to DESTROYED, so with no lifecycle the request always
        // starts. Only an owner already in DESTROYED skips it, and then nothing is sent and
        // listener1 is never handed to a request.
        if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            val request: Request = if (type == RequestType.POST) {
                Requester.post("game/loveHome/taskInfo", listener1.tag)
            } else {
                Requester.get("game/loveHome/taskInfo", listener1.tag)
            }
            // Keys come from the map itself, so map[s] always finds an entry here. An empty map
            // adds no parameters at all.
            for (s in map.keys) {
                request.addParam(s, map[s])
            }
            // The response class given to start decides how the reply is parsed for listener1.
            request.start(LoveTaskInfoResp::class.java, listener1)
        }
    }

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
     * This sends to the lottery path, not zpInfo, though it takes the same homeUuid parameter. Its
     * result is typed as LoveZpInfo.AngleDataBean rather than LoveZpInfo.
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
     * The timestamp goes out as a Long parameter, unchanged.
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
            // This parses with RespListPaoDaoInfo, while getInviteTips gives the same
            // List<PaoDaoInfo> result through PaoDaoTipBeanResp.
            request.start(RespListPaoDaoInfo::class.java, listener1)
        }
    }

    /**
     * This and loveAnniversaryDayInfo both send only homeUuid by GET. They differ in path and
     * result type: a reward bean here, an info bean there.
     */
    fun loveAnniversaryDay(
        homeUuid: String,
        listener: ApiRespListener<AnniversaryDayRewardBean>
    ) {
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
     * memberId is sent as an Int parameter under the same name.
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

    fun getHomeTab(listener: ApiRespListener<List<HomeTabInfo>>) {
        // There are no parameters, so the loop below adds nothing and only the path is sent.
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
        // There are no parameters; the list comes back through TimeGiftPackBeanResp.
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
        // The request is returned unstarted, with no parameters and no adapter. The caller must
        // add its own parameters and call start. The lifecycle check used by the other methods
        // does not apply here.
        return Requester.post("giftPack/buyDiscountGiftPack", tag)
    }

    /**
     * 邀请人获取界面信息
     */
    fun getInvitationInfo(listener: ApiRespListener<InvitationInfoBean>) {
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
        // mapOf with several pairs keeps insertion order, so parameters are added as pageNo,
        // pageSize, reqType. Because pageSize has a default but comes before reqType, a caller who
        // wants the default of 20 must pass reqType by name.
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
        val map = emptyMap<String, Any>()
        // This call and tvEnableUpdate are the only ones sent as POST. Their result is typed Any
        // and parsed with RespAnyOrNull.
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
            // The same List<PaoDaoInfo> listener type as loveDrawHistoryTip, but parsed with
            // PaoDaoTipBeanResp.
            request.start(PaoDaoTipBeanResp::class.java, listener1)
        }
    }

    /**
     * 更新礼物墙状态
     */
    fun tvEnableUpdate(tvEnable: Int, listener: ApiRespListener<Any>) {
        // tvEnable goes out as a single Int parameter in the POST.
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
        // There are no parameters; the settings come back as GiftWallSettingBean.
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
        // showType is the only parameter, and the same path and response class serve every
        // showType value.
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
        // gqRankList and zqRankList call the same dwRankList path with the same rankType
        // parameter. Only the response class differs, so a reply is parsed as RespGqRankListInfo
        // here and as RespZqRankListInfo below.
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
        // This uses the same path and parameter as gqRankList, and the response is read through
        // RespZqRankListInfo instead.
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

}
