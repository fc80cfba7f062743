/*
 * Fetches the gift turntable list once, caches it in lotteryBean and publishes one of its items
 * through lotteryItemBean. It also sends draw requests, whose results go straight to a caller's
 * callback. Requests run on the IO scheduler and deliver on the main thread, where the cache and
 * the LiveData are written. While the cache is null, each call fetches again.
 */
package com.rendalia.tianmi.main.see.video.lottery.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.rendalia.tianmi.basic.api.ApiResultMapTransformer
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.api.ApiResult
import com.rendalia.tianmi.bean.studio.game.LotteryAwardInfoBean
import com.rendalia.tianmi.bean.studio.game.LotteryBean
import com.rendalia.tianmi.bean.studio.game.LotteryItemBean
import com.rendalia.tianmi.tools.others.api

class LotteryViewModel : ViewModel() {

    /**
     * Written with the value setter, so when the list is already cached getLotteryInfoData must be
     * called on the main thread.
     */
    val lotteryItemBean = MutableLiveData<LotteryItemBean>()

    /**
     * Stays null after a failed fetch, so the next call retries. Two calls made before the first
     * reply both fetch, and the later reply replaces the cache.
     */
    private var lotteryBean: LotteryBean? = null

    // Loads the turntable list once, then publishes the item for the given type (0: first, 1: second)
    fun getLotteryInfoData(type: Int) {
        if (lotteryBean != null) {
            when (type) {
                // A type other than 0 or 1, or a list that is too short, publishes nothing. For
                // example, a one-item list with type 1 gives getOrNull(1) == null and leaves the
                // previous value in place.
                0 -> if (lotteryBean?.itemList?.firstOrNull() != null) {
                    lotteryItemBean.value = lotteryBean?.itemList?.firstOrNull()
                }
                1 -> if (lotteryBean?.itemList?.getOrNull(1) != null) {
                    lotteryItemBean.value = lotteryBean?.itemList?.getOrNull(1)
                }
            }

        } else {
            api.getGiftTurntableItemList()
                .map(ApiResultMapTransformer())
                .subscribeOnIO()
                .observeOnMain()
                .subscribe(object : ObserverAdapter<LotteryBean>() {
                    override fun onNext(t: LotteryBean) {
                        // The list is cached before the item is chosen, so later calls of either
                        // type skip the request.
                        lotteryBean = t
                        when (type) {
                            0 -> if (lotteryBean?.itemList?.firstOrNull() != null) {
                                lotteryItemBean.value = lotteryBean?.itemList?.firstOrNull()
                            }
                            1 -> if (lotteryBean?.itemList?.getOrNull(1) != null) {
                                lotteryItemBean.value = lotteryBean?.itemList?.getOrNull(1)
                            }
                        }
                    }
                })
        }
    }

    /**
     * No ApiResultMapTransformer is applied here, so the callback gets the raw ApiResult and must
     * check errcode itself.
     */
    fun getLotteryAwardInfoData(
        roomNo: Int,
        type: Int,
        callback: (ApiResult<LotteryAwardInfoBean>) -> Unit
    ) =
        api.giftTurntableDrawRequest(roomNo, type)
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(object : ObserverAdapter<ApiResult<LotteryAwardInfoBean>>() {
                // Server results are forwarded unchanged, whether they report success or an error
                // code.
                override fun onNext(t: ApiResult<LotteryAwardInfoBean>) {
                    callback(t)
                }

                // A failed request reaches the callback as an error result, so the draw ends.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    callback(ApiResult<LotteryAwardInfoBean>().apply { errcode = -1 })
                }
            })
}
