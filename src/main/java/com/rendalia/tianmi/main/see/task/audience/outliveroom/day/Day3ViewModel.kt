/*
 * Holds the daily mission list for observers and wraps three requests: sign-in and gift claim hand
 * their result to a caller's callback, while the mission list request fills dayTaskData. After a
 * gift claim succeeds, the caller marks that mission collected through updateCollectStatus, which
 * edits the held list in place and emits it again. The list request must therefore have delivered
 * first, or there is nothing to update.
 */
package com.rendalia.tianmi.main.see.task.audience.outliveroom.day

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
import com.rendalia.tianmi.bean.mission.sign.CommonSignInV2Bean
import com.rendalia.tianmi.main.personal.account.AppUserViewModel
import com.rendalia.tianmi.tools.others.api

class Day3ViewModel : ViewModel() {
    val dayTaskData = MutableLiveData<TaskParentBean>()

    fun sign(owner: LifecycleOwner, callback: (data: CommonSignInV2Bean) -> Unit) {
        api.signIn()
                .map(ApiResultMapTransformer())
                .subscribeOnIO()
                .observeOnMain()
                .subscribe(object : ObserverAdapter<CommonSignInV2Bean>() {
                    override fun onNext(t: CommonSignInV2Bean) {
                        callback(t)
                    }
                }.apply { bindLifecycle(owner) })
    }

    fun reqDayNewTaskData() {
        api.memberMissionList()
            .map(ApiResultMapTransformer())
            .subscribeOnIO().observeOnMain()
            .subscribe(object : ObserverAdapter<TaskParentBean>() {
                override fun onNext(t: TaskParentBean) {
                    dayTaskData.value = t
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // Setting the current value again makes LiveData notify observers even though
                    // nothing changed, so a failed refresh still reaches the screen. If no list
                    // has arrived yet, observers get null.
                    dayTaskData.value = dayTaskData.value
                }
            })
    }

    fun reqMissionGiftReceive(missionRecordId: Int, owner: LifecycleOwner, callback: (giftReceiveBeans: ArrayList<ReceiveMissionGiftBean>) -> Unit) {
        api.missionReceiveGift(missionRecordId)
            .map(ApiResultMapTransformer())
            .subscribeOnIO().observeOnMain()
            .subscribe(object : ObserverAdapter<ArrayList<ReceiveMissionGiftBean>>() {
                override fun onNext(gifts: ArrayList<ReceiveMissionGiftBean>) {
                    callback(gifts)
                    // After the callback runs, the user's own info is requested again.
                    AppUserViewModel.get().requestSelfInfo()
                }

                override fun onError(e: Throwable) {
                }
            }.apply { bindLifecycle(owner) })
    }

    fun updateCollectStatus(missionIdentify: String) {
        val beans = dayTaskData.value?.missionList
        beans?.forEach {
            if (it.missionIdentify == missionIdentify) {
                // mark the matching mission as collected
                it.missionFlag = 3
            }
        }
        // Posting the same object makes observers rebind the list with the changed flag. When no
        // list is held, the loop is skipped and null is posted. postValue may be called from any
        // thread and is delivered later on the main thread.
        dayTaskData.postValue(dayTaskData.value)
    }
}
