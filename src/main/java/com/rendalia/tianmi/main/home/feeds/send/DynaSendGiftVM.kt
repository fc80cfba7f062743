/*
 * Loads the gift list for the feed gift panel and sends a gift to a feed post. reqGiftList uses a
 * cached list in shared preferences when its stored version matches the app's gift version, and
 * otherwise fetches from the API and refreshes that cache. Both paths publish through initialGifts
 * and report status through notifyGiftsRequestingStateChanged, which use postValue because they
 * run off the main thread.
 */
package com.rendalia.tianmi.main.home.feeds.send

import android.annotation.SuppressLint
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.rendalia.tianmi.basic.AppConfigs
import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.basic.api.ApiResultMapTransformer
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.bindLifecycle
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.studio.gift.GiftGiveBean
import com.rendalia.tianmi.bean.studio.gift.GiftListBean
import com.rendalia.tianmi.tools.Injections
import com.rendalia.tianmi.tools.others.api
import com.rendalia.tianmi.tools.others.replace
import com.rendalia.tianmi.tools.others.runOnIOThread
import com.rendalia.tianmi.tools.others.spReadString
import com.rendalia.tianmi.tools.others.spWrite
import com.rendalia.tianmi.tools.others.toJson
import com.google.gson.reflect.TypeToken
import io.reactivex.schedulers.Schedulers

class DynaSendGiftVM : ViewModel() {

    /**
     * Gift list for the UI; null means not loaded yet, which reqGiftList and initialGifts both use
     * as their guard against loading again.
     */
    val gifts3 = MutableLiveData<List<GiftListBean>>()
    val giftsLoading3 = MutableLiveData<LoadStatus>()

    fun clearBackpackGiftSelected() {
        if (gifts3.value != null) {
            // Every bean is unchecked, then the first is checked, so a non-empty list keeps
            // exactly one selection; if replace yields null the method returns without touching
            // the LiveData.
            val list = gifts3.value?.replace { bean ->
                bean.isChecked = false
                bean
            } ?: return
            list.firstOrNull()?.isChecked = true
            gifts3.value = list
        }
    }

    /**
     * 请求礼物信息, 并缓存
     */
    fun reqGiftList() {
        if (gifts3.value != null) {
            return
        }
        val spVersion = spReadString("version_dynamic_gift", "gifts")
        // The cache is used only when the stored version equals giftVersion; a cached "[]" passes
        // the non-empty string check and is parsed and published as an empty list.
        if (spVersion == AppConfigs.get().giftVersion) {
            val json = spReadString("cache_dynamic_gift", "gifts")
            if (!json.isNullOrEmpty()) {
                runOnIOThread {
                    val rs: List<GiftListBean> =
                        Injections.gson.fromJson(json, object : TypeToken<List<GiftListBean>>() {}.type)
                    initialGifts(rs)
                    notifyGiftsRequestingStateChanged(LoadStatus.SUCCESS)
                }
                return
            }
        }
        api.liveGiftList(1)
            .map(ApiResultMapTransformer())
            .subscribeOnIO()
            .observeOn(Schedulers.io())
            .doOnSubscribe {
                notifyGiftsRequestingStateChanged(LoadStatus.LOADING)
            }
            .doOnError {
                notifyGiftsRequestingStateChanged(LoadStatus.FAILURE)
            }
            .doOnComplete {
                notifyGiftsRequestingStateChanged(LoadStatus.SUCCESS)
            }
            .subscribe(object : ObserverAdapter<List<GiftListBean>>() {
                override fun onNext(t: List<GiftListBean>) {
                    // Version and JSON are written together so the next version check matches this
                    // cached list.
                    spWrite("version_dynamic_gift", AppConfigs.get().giftVersion, "gifts")
                    spWrite("cache_dynamic_gift", t.toJson(), "gifts")
                    initialGifts(t)
                }
            })
    }

    internal fun initialGifts(data: List<GiftListBean>) {
        if (gifts3.value == null) {
            gifts3.postValue(initialSelectedFirst(data))
        }
    }

    internal fun notifyGiftsRequestingStateChanged(state: LoadStatus) {
        // Posts only when the state differs from the current value, so an identical status is not
        // emitted again.
        if (giftsLoading3.value != state) {
            giftsLoading3.postValue(state)
        }
    }

    private fun initialSelectedFirst(data: List<GiftListBean>): List<GiftListBean> {
        if (data.isEmpty()) {
            return data
        }
        // Mutates the first bean in place and returns the same list.
        data.first().isChecked = true
        return data
    }

    /**
     * 赠送礼物
     * @param dynamicId 动态id
     * @param sentCount 礼物数量
     */
    @SuppressLint("CheckResult")
    fun reqDynamicSendGift(
        owner: LifecycleOwner,
        sentCount: Int,
        gift: GiftListBean,
        dynamicId: String,
        callback: (GiftGiveBean) -> Unit
    ) {
        // Count and gift id are sent as strings; the callback runs only from onNext on the main
        // thread, with the observer bound to owner through bindLifecycle.
        api.dynamicSendGift(sentCount.toString(), dynamicId, gift.id.toString())
            .map(ApiResultMapTransformer())
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(object : ObserverAdapter<GiftGiveBean>() {
                override fun onNext(t: GiftGiveBean) {
                    callback(t)
                }
            }.apply { bindLifecycle(owner) })
    }

}
