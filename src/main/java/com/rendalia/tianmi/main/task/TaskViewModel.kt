/*
 * Holds the task centre's state as LiveData: the mission list fetched from the server, plus a page
 * index and an item index that callers post and later clear back to null. Network results are
 * delivered on the main thread and written straight into taskList. Claiming a reward calls the
 * server, then marks that mission locally through refreshTaskData and toasts the gifts received.
 */
package com.rendalia.tianmi.main.task

import com.rendalia.tianmi.bean.task.FristTaskBean
import com.rendalia.tianmi.bean.task.ReceiveRewardBean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.rendalia.tianmi.basic.api.ApiResultMapTransformer
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.tools.others.api
import com.rendalia.tianmi.tools.others.showToast

class TaskViewModel : ViewModel() {

    val taskList = MutableLiveData<FristTaskBean>()

    val pageIndex = MutableLiveData<Int>()

    val itemIndex = MutableLiveData<Int>()

    fun postPageIndex(index: Int) {
        pageIndex.value = index
    }

    /**
     * Assigning value requires the main thread; null is the cleared state observers receive.
     */
    fun clearPageIndex() {
        pageIndex.value = null
    }

    fun postItemIndex(index: Int) {
        itemIndex.value = index
    }

    fun clearItemIndex() {
        itemIndex.value = null
    }

    fun reqTaskList() {
        api.hostMissionList().map(ApiResultMapTransformer()).subscribeOnIO().observeOnMain().subscribe(object : ObserverAdapter<FristTaskBean>() {

            override fun onNext(t: FristTaskBean) {
                taskList.value = t
            }

        })
    }

    fun refreshTaskData(missionRecordId: Long) {
        // map returns the same mission objects, so missionFlag is changed in place on the current
        // value; only the outer copy below gives observers a new object.
        val newCommList = taskList.value?.commMission?.missionList?.map {
            if (it.missionRecordId == missionRecordId) {
                it.missionFlag = 3
            }
            it
        }

        val newNewList = taskList.value?.newMission?.missionList?.map {
            if (it.missionRecordId == missionRecordId) {
                it.missionFlag = 3
            }
            it
        }
        // A null taskList leaves the result null, and a null commMission or newMission stays null
        // because copy is only reached through ?.
        taskList.value = taskList.value?.copy(commMission = taskList.value?.commMission?.copy(missionList = newCommList
                ?: emptyList()), newMission = taskList.value?.newMission?.copy(missionList = newNewList
                ?: emptyList()))

    }

    fun receiveReward(missionRecordId: Long) {
        api.receiveMissionGift(missionRecordId).map(ApiResultMapTransformer()).subscribeOnIO().observeOnMain().subscribe(object : ObserverAdapter<List<ReceiveRewardBean>>() {

            override fun onNext(t: List<ReceiveRewardBean>) {
                refreshTaskData(missionRecordId)
                var resTip = mutableListOf<String>()
                // Each gift becomes count then name with no separator, e.g. count 5 and name X
                // give "5X"; entries are joined with commas.
                t.forEach { bean ->
                    resTip.add("${bean.giftCount}${bean.giftName}")
                }
                showToast("领取成功，获得${resTip.joinToString(",")}")
            }

        })
    }

}

/** The one task model the task centre and the web page's jump share. */
val TaskController = TaskViewModel()
