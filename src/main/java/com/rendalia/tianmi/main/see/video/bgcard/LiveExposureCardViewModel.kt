/*
 * Loads the top card configuration list into observable state and sends buy requests. Both run on
 * the IO scheduler and deliver their results on the main thread. Config results are unwrapped by
 * ApiResultMapTransformer before they reach the LiveData. Buy results stay as a raw ApiResult, so
 * the callback can branch on the error code.
 */
package com.rendalia.tianmi.main.see.video.bgcard

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.rendalia.tianmi.basic.api.ApiResultMapTransformer
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.api.ApiResult
import com.rendalia.tianmi.bean.studio.audio.EncryptedInfo
import com.rendalia.tianmi.bean.studio.baog.RoomTopCardConfigResultBeen
import com.rendalia.tianmi.tools.others.api

/**
 * 直播间曝光卡
 */
class LiveExposureCardViewModel : ViewModel() {
    val roomTopCardConfigResultBeen: MutableLiveData<RoomTopCardConfigResultBeen> = MutableLiveData()

    fun getRoomTopCardInfo() {
        api.roomTopCardConfigList().map(ApiResultMapTransformer()).subscribeOnIO().observeOnMain().subscribe(object : ObserverAdapter<RoomTopCardConfigResultBeen>() {
            override fun onNext(t: RoomTopCardConfigResultBeen) {
                // postValue also works from the main thread; if several values are posted before
                // observers run, they receive only the latest.
                roomTopCardConfigResultBeen.postValue(t)
            }
        })
    }

    fun buyRoomTopCard(context: Context, owner: LifecycleOwner, roomNo: Int, topCardId: Int, callback: (ApiResult<EncryptedInfo>) -> Unit) {
        api.buyRoomTopCard(
            roomNo, topCardId
        ).subscribeOnIO().observeOnMain().subscribe(BuyRoomTopCardObserver(callback, context, owner))
    }
}
