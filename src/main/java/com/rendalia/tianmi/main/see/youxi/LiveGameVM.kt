/*
 * Fetches live-room game data and runs game draws through the shared api client, each call an Rx
 * chain subscribed on IO and observed on main. List and reward queries publish into the four
 * LiveData fields for the UI to observe; both reqRoomGameInfo and reqDiamondGameInfo write
 * gameRewardData, so whichever answer arrives last is what observers see. Play calls bind their
 * subscription to a LifecycleOwner and report back through callbacks or EventBus instead.
 * RestoreViewEvent is posted sticky, so a view that registers later still receives it, while
 * RestoreGoFlagEvent is posted plainly and reaches only current subscribers.
 */
package com.rendalia.tianmi.main.see.youxi

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.rendalia.tianmi.basic.api.ApiResultMapTransformer
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.bindLifecycle
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.api.ApiResult
import com.rendalia.tianmi.bean.studio.game.CrazyItemListBean
import com.rendalia.tianmi.bean.studio.game.CrazyResultBeen
import com.rendalia.tianmi.bean.studio.game.DiamondDrawResultBeen
import com.rendalia.tianmi.bean.studio.game.GameDrawRequestBean
import com.rendalia.tianmi.bean.studio.game.RewardsBeen
import com.rendalia.tianmi.tools.others.api
import com.rendalia.tianmi.tools.others.postEvent
import com.rendalia.tianmi.tools.others.showToast

import okhttp3.RequestBody

import org.greenrobot.eventbus.EventBus

class LiveGameVM : ViewModel() {

    //直播间游戏列表
    val gameRewardData = MutableLiveData<RewardsBeen>()

    //疯狂赛车
    val crazyCarData = MutableLiveData<List<CrazyItemListBean>>()

    //电竞直播 水果机 奖励分钟列表
    val priceData = MutableLiveData<List<Int>>()

    //疯狂水果机
    val crazyFruitData = MutableLiveData<List<CrazyItemListBean>>()

    /**
     * 按游戏类型查询直播间游戏信息
     * */
    fun reqRoomGameInfo(gameType: Int) {
        // ApiResultMapTransformer maps the ApiResult wrapper to its RewardsBeen payload, so onNext
        // receives the unwrapped bean.
        api.queryRoomGameInfo(gameType)
            .map(ApiResultMapTransformer())
            .subscribeOnIO().observeOnMain()
            .subscribe(object : ObserverAdapter<RewardsBeen>() {
                override fun onNext(t: RewardsBeen) {
                    // Assigning value directly relies on observeOnMain, since LiveData.value may
                    // only be set on the main thread.
                    gameRewardData.value = t
                }
            })
    }

    /**
     * 幸运转盘列表
     * */
    fun reqDiamondGameInfo() {
        api.queryLuckyTurntableItemList()
            .map(ApiResultMapTransformer())
            .subscribeOnIO().observeOnMain()
            .subscribe(object : ObserverAdapter<RewardsBeen>() {
                override fun onNext(t: RewardsBeen) {
                    gameRewardData.value = t
                }
            })
    }

    /**
     * Unlike the other play calls this keeps the raw ApiResult so it can branch on errcode itself;
     * every non-success outcome, including a thrown error, ends by posting a sticky
     * RestoreViewEvent.
     */
    fun reqDrawResult(
        owner: LifecycleOwner,
        gameType: Int,
        roomNo: Int,
        rechargeCallback: () -> Unit
    ) {
        val request = api
            .apiRoomGameDrawRequest(gameType, roomNo)
            .subscribeOnIO().observeOnMain()
        request.subscribe(object :
            ObserverAdapter<ApiResult<GameDrawRequestBean>>() {

            override fun onNext(t: ApiResult<GameDrawRequestBean>) {
                if (t.errcode == 0) {
                    val drawRequestBean = t.data
                    // When errcode is 0, data is asserted non-null, and the draw bean goes out
                    // through PlayAnimationEvent rather than a callback or LiveData.
                    PlayAnimationEvent(drawRequestBean!!).postEvent()
                } else if (t.errcode == 4005) {
                    //余额不足，去充值页面
                    EventBus.getDefault().postSticky(RestoreViewEvent())
                    // For errcode 4005 the view is restored first and then the caller's recharge
                    // action runs; no toast is shown in this branch.
                    rechargeCallback.invoke()
                } else {
                    t.msg.showToast()
                    EventBus.getDefault().postSticky(RestoreViewEvent())
                }
            }

            override fun onError(e: Throwable) {
                // super.onError keeps ObserverAdapter's default error handling before the view
                // restore is posted.
                super.onError(e)
                EventBus.getDefault().postSticky(RestoreViewEvent())
            }
        }.apply { bindLifecycle(owner) })
    }

    /**
     * 疯狂赛车
     * @param callback 回调
     * 可能是中奖或者没中
     */
    fun reqPlayCrazyCar(
        owner: LifecycleOwner,
        requestBody: RequestBody,
        callback: (CrazyResultBeen) -> Unit
    ) {
        // On success the unwrapped CrazyResultBeen goes to the callback whether or not it is a
        // win; only an error posts RestoreGoFlagEvent, so after a normal result, resetting the GO
        // state is left to the callback.
        api
            .playCrazyCar(requestBody)
            .map(ApiResultMapTransformer())
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(object : ObserverAdapter<CrazyResultBeen>() {
                override fun onNext(t: CrazyResultBeen) {
                    callback.invoke(t)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    EventBus.getDefault().post(RestoreGoFlagEvent())
                }
            }.apply { bindLifecycle(owner) })
    }

    //游戏列表数据
    fun reqCrazyCarItemList() {
        api
            .queryCrazyCarItemList()
            .map(ApiResultMapTransformer())
            .subscribeOnIO().observeOnMain()
            .subscribe(object : ObserverAdapter<List<CrazyItemListBean>>() {
                override fun onNext(t: List<CrazyItemListBean>) {
                    crazyCarData.value = t
                }
            })
    }

    //电竞直播水果机 随机时长
    fun queryCrazyPriceList() {
        api
            .crazyPriceList()
            .map(ApiResultMapTransformer())
            .subscribeOnIO().observeOnMain()
            .subscribe(object : ObserverAdapter<List<Int>>() {
                override fun onNext(t: List<Int>) {
                    priceData.value = t
                }
            })
    }

    //电竞直播疯狂水果机
    fun reqPlayCrazyFruit(
        owner: LifecycleOwner,
        requestBody: RequestBody,
        callback: (CrazyResultBeen) -> Unit
    ) {
        // Same flow as reqPlayCrazyCar, only against the fruit endpoint.
        api
            .playCrazyFruit(requestBody)
            .map(ApiResultMapTransformer())
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(object : ObserverAdapter<CrazyResultBeen>() {
                override fun onNext(t: CrazyResultBeen) {
                    callback.invoke(t)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    EventBus.getDefault().post(RestoreGoFlagEvent())
                }
            }.apply { bindLifecycle(owner) })
    }

    //疯狂钻石
    fun reqPlayCrazyDiamond(
        owner: LifecycleOwner,
        roomNo: Int,
        drawTime: Int,
        callback: (ApiResult<DiamondDrawResultBeen>) -> Unit
    ) {
        // There is no map step here: the callback gets the whole ApiResult, so checking errcode
        // and data is the caller's job; only a thrown error posts RestoreGoFlagEvent.
        api
            .playCrazyDiamond(roomNo, drawTime)
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(object : ObserverAdapter<ApiResult<DiamondDrawResultBeen>>() {
                override fun onNext(t: ApiResult<DiamondDrawResultBeen>) {
                    callback(t)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    EventBus.getDefault().post(RestoreGoFlagEvent())
                }
            }.apply { bindLifecycle(owner) })
    }

    //疯狂水果机列表数据
    fun reqCrazyFruitItemList() {
        // The result goes to crazyFruitData, kept separate from crazyCarData so both games' lists
        // can be held at once.
        api
            .queryCrazyFruitItemList()
            .map(ApiResultMapTransformer())
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(object : ObserverAdapter<List<CrazyItemListBean>>() {
                override fun onNext(t: List<CrazyItemListBean>) {
                    crazyFruitData.value = t
                }
            })
    }

}
