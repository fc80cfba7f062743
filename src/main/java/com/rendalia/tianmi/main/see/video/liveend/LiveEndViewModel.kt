/*
 * Fetches and keeps, per room number, the list of related rooms shown when a live ends. It
 * publishes that list and a per-room load state through two LiveData maps. A request runs the API
 * call on the IO scheduler and delivers on the main thread. On success or failure it writes the
 * load state first and the room list second, both keyed by room number.
 */
package com.rendalia.tianmi.main.see.video.liveend

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.basic.api.ApiResultMapTransformer
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.studio.info.LiveItemBean
import com.rendalia.tianmi.tools.others.api
import com.rendalia.tianmi.tools.others.insertOrReplace

class LiveEndViewModel : ViewModel() {
    val similarRooms = MutableLiveData<Map<Int, List<LiveItemBean>>>() // 相似房间
    val loading = MutableLiveData<Map<Int, LoadStatus>>()

    fun requestLiveEndSimilarRooms(roomNo: Int) {
        // Skips the request when a non-empty list is already stored for this room; an empty list,
        // stored after a failure or an empty result, lets a later call retry.
        if (!similarRooms.value?.get(roomNo).isNullOrEmpty()) return
        // Marks only this room as loading; other rooms' entries in the map keep their state.
        loading.value = loading.value.orEmpty().insertOrReplace(roomNo, LoadStatus.LOADING)
        api.roomRelativeRooms(roomNo).map(ApiResultMapTransformer())
                .subscribeOnIO()
                .observeOnMain()
                .subscribe(object : ObserverAdapter<List<LiveItemBean>>() {
                    override fun onNext(t: List<LiveItemBean>) {
                        loading.value = loading.value.orEmpty().insertOrReplace(roomNo, LoadStatus.SUCCESS)
                        similarRooms.value = similarRooms.value.orEmpty().insertOrReplace(roomNo, t)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // On failure an empty list is stored, so observers still get a value for
                        // the room and the guard at the top allows another attempt.
                        loading.value = loading.value.orEmpty().insertOrReplace(roomNo, LoadStatus.FAILURE)
                        similarRooms.value = similarRooms.value.orEmpty().insertOrReplace(roomNo, listOf())
                    }
                })
    }
}
