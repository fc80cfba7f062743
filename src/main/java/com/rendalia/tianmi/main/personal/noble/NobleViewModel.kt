/*
 * Holds the VIP screen's state and makes its VIP network calls. The reward, the detail list and
 * the loading state go out through LiveData. The bonus claim, upgrade info and purchase answer
 * through callbacks whose subscriptions are bound to the caller's lifecycle. Most requests run on
 * IO and deliver on the main thread, but the detail list is observed on IO and published with
 * postValue. A successful purchase also updates the shared user held by AppUserViewModel. The
 * detail list is cached in shared preferences, and the cached copy is posted alongside a fresh
 * request.
 */
package com.rendalia.tianmi.main.personal.noble

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.basic.api.ApiArgs
import com.rendalia.tianmi.basic.api.ApiResultMapTransformer
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.bindLifecycle
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.api.ApiResult
import com.rendalia.tianmi.bean.consumption.vip.UpgradeDayBean
import com.rendalia.tianmi.bean.consumption.vip.VipDetailBean
import com.rendalia.tianmi.bean.consumption.vip.VipRewardBean
import com.rendalia.tianmi.bean.consumption.vip.VipSubscriptionCallbackBean
import com.rendalia.tianmi.main.personal.account.AppUserViewModel
import com.rendalia.tianmi.tools.others.api
import com.rendalia.tianmi.tools.others.fromJson
import com.rendalia.tianmi.tools.others.runOnIOThread
import com.rendalia.tianmi.tools.others.runOnUIThread
import com.rendalia.tianmi.tools.others.self
import com.rendalia.tianmi.tools.others.spReadString
import com.rendalia.tianmi.tools.others.spWrite
import com.rendalia.tianmi.tools.others.toJson
import com.google.gson.reflect.TypeToken
import io.reactivex.schedulers.Schedulers

class NobleViewModel : ViewModel() {

    val loading = MutableLiveData<LoadStatus>()  // 加载状态

    val vipDetailInfos = MutableLiveData<List<VipDetailBean>>()  // vip详情

    val buySuccessEvent = MutableLiveData<Any?>()

    val vipRewardBean = MutableLiveData<VipRewardBean>()

    // VIP 页面被导入到某个IDX显示
    private val vipIdx = MutableLiveData<Int>()

    /**
     * Writes only when the index changes, so repeating the same index does not notify observers
     * again.
     */
    fun vipIdx(idx: Int) {
        val i = vipIdx.value
        if (i == null || i != idx) {
            vipIdx.value = idx
        }
    }

    /**
     * The unwrapped bean is posted to vipRewardBean; on an error onNext is not reached and the
     * previous value stays.
     */
    fun getDiamondBonusInfo() {
        api.getDiamondBonusInfo()
            .map(ApiResultMapTransformer())
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(object : ObserverAdapter<VipRewardBean>() {
                override fun onNext(t: VipRewardBean) {
                    vipRewardBean.postValue(t)
                }
            })
    }

    /**
     * Passes the ApiResult through unmapped so the caller can read its error code; this code
     * invokes callback only from onNext, never on a failed request.
     */
    fun receiveDiamondBonus(owner: LifecycleOwner, callback: (ApiResult<*>) -> Unit) {
        api.receiveDiamondBonus()
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(object : ObserverAdapter<ApiResult<*>>() {
                override fun onNext(t: ApiResult<*>) {
                    callback(t)
                }
            }.bindLifecycle(owner))
    }

    // 获取VIP升级副本信息
    fun requestVipUpgrade(owner: LifecycleOwner, vipId: Int,  callback: (UpgradeDayBean) -> Unit) {
        // Because of ApiResultMapTransformer, callback receives only the unwrapped UpgradeDayBean.
        api.vipUpgradeDay(vipId)
            .map(ApiResultMapTransformer())
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(object : ObserverAdapter<UpgradeDayBean>() {
                override fun onNext(t: UpgradeDayBean) {
                    callback(t)
                }
            }.bindLifecycle(owner))
    }

    /**
     * The callback gets errcode and expireTime on success, errcode and null on a server error, and
     * -10086 and null when the request itself fails.
     */
    fun requestVipBuy(
        owner: LifecycleOwner,
        vipDetail: VipDetailBean,
        callback: (code: Int, expireTime: Long?) -> Unit) {

            api
            .vipBuy(ApiArgs.get().buildSelectVipDetail(vipDetail.id))
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(object : ObserverAdapter<ApiResult<VipSubscriptionCallbackBean>>() {
                override fun onNext(t: ApiResult<VipSubscriptionCallbackBean>) {
                    // On success the local user gets the new vipLevel and expiry at once, and
                    // requestSelfInfo then reloads it. The non-null assertions on t.data assume
                    // the server always sends data with errcode 0.
                    if (t.errcode == 0) {
                        AppUserViewModel.get().set(
                            self().copy(vipLevel = t.data!!.vipLevel)
                        )
                        AppUserViewModel.get().updateUserVipExpireTime(t.data!!.expireTime)
                        AppUserViewModel.get().requestSelfInfo()
                        callback(t.errcode, t.data!!.expireTime)
                    } else {
                        callback(t.errcode, null)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // Failed requests still reach the caller, so the screen is never left waiting
                    // without an answer.
                    callback(-10086, null)
                }
            }.bindLifecycle(owner))
    }

    /**
     * Once a list has been set, later calls return at once and make no request.
     */
    fun requestVipDetail() {
        if (vipDetailInfos.value != null) return

        // Kept as a lambda so it runs after the cache check below. Since it observes on IO, every
        // update uses postValue, and each successful response overwrites the cache.
        val requestVipDetail = {
            loading.postValue(LoadStatus.LOADING)
            api
                .vipDetailList()
                .map(ApiResultMapTransformer())
                .subscribeOnIO()
                .observeOn(Schedulers.io())
                .subscribe(object : ObserverAdapter<List<VipDetailBean>>() {
                    override fun onNext(t: List<VipDetailBean>) {
                        spWrite(PaySubsProducts.spKeyData, t.toJson(), PaySubsProducts.spFolder)
                        loading.postValue(LoadStatus.SUCCESS)
                        vipDetailInfos.postValue(t)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        loading.postValue(LoadStatus.FAILURE)
                    }
                })
        }

        // A non-empty cache is parsed on an IO thread and posted as SUCCESS, so the screen can
        // show stored data while the request is in flight; if parsing gives null, nothing is
        // posted.
        val cache = spReadString(PaySubsProducts.spKeyData, PaySubsProducts.spFolder)
        if (cache != null && cache.isNotEmpty()) {
            runOnIOThread {
                val list = fromJson<List<VipDetailBean>>(cache, object : TypeToken<List<VipDetailBean>>() {}.type)
                if (list != null) {
                    loading.postValue(LoadStatus.SUCCESS)
                    vipDetailInfos.postValue(list)
                }
            }
        }

        // 不需要等待则直接请求，服务器接口更新后，下次自然会拿到新的
        requestVipDetail()
    }

    /**
     * Sets a non-null value and then null on the main thread, so active observers see one non-null
     * pulse while observers attaching later receive only null.
     */
    fun buySuccessEvent() {
        runOnUIThread {
            buySuccessEvent.value = Any()  // 非null
            buySuccessEvent.value = null
        }
    }

}
