package com.rendalia.tianmi.basic.api

import androidx.lifecycle.Lifecycle
import com.rendalia.tianmi.basic.RespAnyOrNull
import com.rendalia.tianmi.bean.TodayFateBean
import com.rendalia.tianmi.bean.TodayFateBeanResp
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
import com.rendalia.tianmi.bean.hd.GqImageInfo
import com.rendalia.tianmi.bean.hd.RespGqImageInfo
import com.rendalia.tianmi.bean.hd.RespZqImageInfo
import com.rendalia.tianmi.bean.hd.ZqImageInfo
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
import com.rendalia.tianmi.bean.wallet.HyGiftBean
import com.rendalia.tianmi.bean.wallet.HyGiftBeanResp
import com.rendalia.tianmi.bean.wallet.RechargeBean
import com.rendalia.tianmi.bean.wallet.RechargeBeanResp
import com.jiandanlangman.requester.Requester

/**
 * Each method here only fixes an endpoint path, a method, its params and the class the reply is
 * parsed into. The same path can appear more than once with different reply classes:
 * "game/dragonBoat/homePage" is used three times and "game/dragonBoat/cpList" twice. Picking a
 * method only picks how that reply is parsed.
 */
class ApiService2(private val lifecycle: Lifecycle) {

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
        // The adapter is built before the state check, so it exists even when nothing is sent. Its
        // tag labels the request below.
        val listener1 = ApiRespListenerAdapter(lifecycle, listener)
        // If the lifecycle is already destroyed, no request is built or started, and the caller's
        // listener gets no callback at all. A null result from getLifecycle() does not equal
        // DESTROYED, so the request still goes out in that case.
        if (getLifecycle()?.currentState != Lifecycle.State.DESTROYED) {
            // Only RequestType.POST makes a post request. Every other value falls through to get.
            val request = if (type == RequestType.POST) {
                Requester.post(url, listener1.tag)
            } else {
                Requester.get(url, listener1.tag)
            }
            // Params are copied one by one in the map's iteration order, which is insertion order
            // for mapOf. Null values are passed on as they are. An empty map sends the request
            // without params.
            for (key in params.keys) {
                request.addParam(key, params[key])
            }
            // The compiler does not check that respClass matches the listener's T, because
            // respClass is Class<*>. Each caller must pair them by hand, as dwRankList pairs
            // QxRankBeanResp with ApiRespListener<QxRankBean>.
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
    fun getNationalDayCpList(pageNo: Int, pageSize: Int = 20, memberId: Int, listener: ApiRespListener<List<NationalDayCpBean>>) = request("game/dragonBoat/cpList", RequestType.GET,
        mapOf("pageNo" to pageNo, "pageSize" to pageSize, "memberId" to memberId),
        NationalDayCpBeanListResp::class.java, listener)

    /**
     * 获取国庆热度榜
     */
    fun getCpFirstPage(listener: ApiRespListener<NationalDayInfoBean>) = request("game/dragonBoat/cpFirstPage", RequestType.GET,
        emptyMap(),
        NationalDayInfoBeanResp::class.java, listener)


}
