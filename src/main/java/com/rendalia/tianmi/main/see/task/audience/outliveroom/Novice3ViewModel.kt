/*
 * Holds the novice task list in noviceTaskData, fetched on IO and delivered on the main thread. It
 * also claims a mission reward for a record id and marks missions as collected in the cached list,
 * so the UI updates without a new fetch.
 */
package com.rendalia.tianmi.main.see.task.audience.outliveroom

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.rendalia.tianmi.basic.api.ApiResultMapTransformer
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.bindLifecycle
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.mission.ReceiveMissionGiftBean
import com.rendalia.tianmi.bean.mission.TaskParentBean
import com.rendalia.tianmi.main.personal.account.AppUserViewModel
import com.rendalia.tianmi.tools.others.api

class Novice3ViewModel : ViewModel() {
    val noviceTaskData = MutableLiveData<TaskParentBean>()


    //获取新手任务数据三版本的
    fun reqNoviceNewTaskData() {
        // The first result replaces any earlier list.
        api.memberMissionList()
            .map(ApiResultMapTransformer())
            .subscribeOnIO().observeOnMain()
            .subscribe(object : ObserverAdapter<TaskParentBean>() {
                override fun onNext(t: TaskParentBean) {
                    noviceTaskData.value = t
                }

                // A failure sets the previous value again, so the spinner stops.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    noviceTaskData.value = noviceTaskData.value
                }
            })
    }


    //任务奖励领取，
    fun reqMissionGiftReceive(missionRecordId: Int, owner: LifecycleOwner, callback: (ArrayList<ReceiveMissionGiftBean>) -> Unit) {
        // bindLifecycle(owner) ties the subscription to the caller's lifecycle, and the callback
        // runs only when the request succeeds.
        api.missionReceiveGift(
            missionRecordId
        )
            .map(ApiResultMapTransformer())
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(object : ObserverAdapter<ArrayList<ReceiveMissionGiftBean>>() {
                override fun onNext(gifts: ArrayList<ReceiveMissionGiftBean>) {
                    callback.invoke(gifts)
                    // The user's own info is requested again after the callback receives the
                    // gifts.
                    AppUserViewModel.get().requestSelfInfo()
                }
            }.apply { bindLifecycle(owner) })
    }

    //任务领取后更新任务状态
    fun updateCollectStatus(missionIdentify: String) {
        // Every entry whose missionIdentify matches gets its flag set to 3, and a null value or
        // null list changes nothing.
        noviceTaskData.value?.newMissionList?.forEach {
            if (it.missionIdentify == missionIdentify) {
                it.missionFlag = 3
            }
        }
        // The same object is posted again so observers see the change made in place; if no value
        // is held, null is posted.
        noviceTaskData.postValue(noviceTaskData.value)
    }

}
