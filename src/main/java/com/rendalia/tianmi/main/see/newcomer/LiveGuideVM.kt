/*
 * Exposes two LiveData values for the newcomer live guide. The day-charge list is fetched fresh on
 * every call. The guide gift info is loaded at most once per ViewModel, read from
 * SharedPreferences when the stored version matches the remote config, and otherwise fetched and
 * cached. Network requests go through RxJava, subscribing on IO and observing on main.
 */
package com.rendalia.tianmi.main.see.newcomer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.rendalia.tianmi.basic.AppConfigs
import com.rendalia.tianmi.basic.api.ApiResultMapTransformer
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.consumption.pay.DayChargeBean
import com.rendalia.tianmi.bean.studio.gift.GiftListBean
import com.rendalia.tianmi.tools.Injections
import com.rendalia.tianmi.tools.others.api
import com.rendalia.tianmi.tools.others.runOnIOThread
import com.rendalia.tianmi.tools.others.spReadInt
import com.rendalia.tianmi.tools.others.spReadString
import com.rendalia.tianmi.tools.others.spWrite
import com.rendalia.tianmi.tools.others.toJson

import com.google.gson.reflect.TypeToken

class LiveGuideVM: ViewModel() {

    /**
     * Stays null until a load succeeds, and reqGuideGiftInfo treats any non-null value as already
     * loaded.
     */
    val gifts = MutableLiveData<GiftListBean>()

    val dayChargeData = MutableLiveData<DayChargeBean>()

    fun reqDayRechargeList() {
        // There is no onError here, so a failed request leaves dayChargeData at its previous
        // value.
        api.queryDayChargeListInfo()
            .map(ApiResultMapTransformer())
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(object :ObserverAdapter<DayChargeBean>() {
                override fun onNext(t: DayChargeBean) {
                    dayChargeData.value = t
                }
            })
    }
    /**
     * 首先判断数据是否存在 若已有数据 那么就算了 即认为已经请求了
     * 然后检查本地缓存版本号与缓存数据 若可用 那么就读取缓存大礼物信息
     * 若前两者检测不可用 那么请求大礼物信息
     */
    fun reqGuideGiftInfo(){
        if (gifts.value != null) {
            return
        }
        // Example: stored 3 and remote 3 tries the cache, while stored 3 and remote 4 refetches;
        // with nothing stored the default of 0 is compared.
        val localVersion = spReadInt("version_guide_gift", 0, "gifts")
        val remoteVersion = AppConfigs.get().roomGuideGiftInfoID
        if (localVersion == remoteVersion) {
            //可能可用 检测数据
            val value = spReadString("cache_guide_gift", "gifts")
            if (value != null && value.isNotEmpty()) {
                // Gson parsing runs on an IO thread, which is why the result is posted rather than
                // set.
                runOnIOThread {
                    val giftsBean = Injections.gson.fromJson<GiftListBean>(
                        value,
                        object : TypeToken<GiftListBean>() {

                        }.type
                    )
                    gifts.postValue(giftsBean)
                }
                // Returns at once, and gifts is filled later when the posted value is delivered.
                return
            }
        }
        //否则就请求
        api.queryGuideGiftInfo()
            .map(ApiResultMapTransformer())
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(object : ObserverAdapter<GiftListBean>() {
                override fun onNext(t: GiftListBean) {
                    // Version is re-read from AppConfigs when the response arrives and is written
                    // before the data, both in the "gifts" file.
                    spWrite("version_guide_gift", AppConfigs.get().roomGuideGiftInfoID, "gifts")
                    spWrite("cache_guide_gift", t.toJson(), "gifts")
                    gifts.postValue(t)
                }

                // Errors are swallowed, leaving gifts null so a later call retries the request.
                override fun onError(e: Throwable) {
                }
            })
    }
}
