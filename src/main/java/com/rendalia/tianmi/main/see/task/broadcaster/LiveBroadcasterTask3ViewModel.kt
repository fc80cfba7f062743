/*
 * Loads the host's daily mission list into broadcasterTask and keeps a count of remaining
 * broadcasts for each mission in timesMap, keyed by missionIdentify. A send request first checks
 * that count. On a reply with errcode 0, it lowers the count by one, copies it into the matching
 * items of the current list and re-posts the list so observers redraw. Gift receiving is separate:
 * results go straight to the caller's callback, and the subscription is bound to the given
 * lifecycle owner.
 */
package com.rendalia.tianmi.main.see.task.broadcaster

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.api.ApiArgs
import com.rendalia.tianmi.basic.api.ApiResultComposeTransformer
import com.rendalia.tianmi.basic.api.ApiResultMapTransformer
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.bindLifecycle
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.basic.api.ServerException
import com.rendalia.tianmi.bean.api.ApiResult
import com.rendalia.tianmi.bean.mission.DayMissionInfo
import com.rendalia.tianmi.bean.mission.DayMissionListBean
import com.rendalia.tianmi.bean.mission.ReceiveMissionGiftBean
import com.rendalia.tianmi.tools.logger.DebugLog
import com.rendalia.tianmi.tools.others.api
import com.rendalia.tianmi.tools.others.getString
import com.rendalia.tianmi.tools.others.showToast

class LiveBroadcasterTask3ViewModel : ViewModel() {
    /**
     * Holds the last fetched list, and updateSendCountData changes its items in place before
     * posting the same object again.
     */
    val broadcasterTask: MutableLiveData<DayMissionListBean> = MutableLiveData()

    // 记录主播广播剩余的次数
    val timesMap = mutableMapOf<String, Int>()

    /**
     * 获取主播任务
     */
    fun reqHostDayMissionList() {
        api
            .missionHostDayList()
            .map(ApiResultMapTransformer())
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(object : ObserverAdapter<DayMissionListBean>() {
                override fun onNext(t: DayMissionListBean) {
                    broadcasterTask.postValue(t)
                    // timesMap is refreshed only when missionList is non-null and non-empty, so an
                    // empty reply leaves earlier counts in the map.
                    t.missionList?.takeIf { it.isNotEmpty() }?.let {
                        saveSendBroadcastTimes(t.missionList)
                    }
                }
            })
    }

    /**
     * 记录
     */
    private fun saveSendBroadcastTimes(list: List<DayMissionInfo>?) {
        list?.forEach {
            // If two items share a missionIdentify, the count of the later item wins.
            timesMap.put(it.missionIdentify, it.leftBroadcastCount)
        }
    }

    private fun updateSendCountData(missionIdentify: String) {
        broadcasterTask.value?.missionList?.takeIf { it.isNotEmpty() }?.forEach {
            // Items whose identify has no entry in timesMap keep their current leftBroadcastCount.
            if (it.missionIdentify == missionIdentify && timesMap.containsKey(missionIdentify)) {
                timesMap[missionIdentify]?.let { newValue ->
                    it.leftBroadcastCount = newValue
                }
            }
        }
        // 主动推送一次当前值
        broadcasterTask.postValue(broadcasterTask.value)
    }

    /**
     * 主播发广播(点击按钮发)
     */
    fun reqHostMissionSendBroadcast(roomId: String, missionIdentify: String) {
        // A mission with no entry in timesMap is never blocked here, and only an entry equal to 0
        // stops the request before it is sent.
        if (timesMap.containsKey(missionIdentify) && timesMap[missionIdentify] == 0) {
            showToast(getString(R.string.live_broadcaster_task_send_run_out))
            return
        }
        val body = ApiArgs.get().requestHostMissionSendBroadcast(roomId, missionIdentify)
        api
            .liveHostMissionSendBroadcast(body)
            .compose(ApiResultComposeTransformer())
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(object : ObserverAdapter<ApiResult<*>>() {
                override fun onNext(t: ApiResult<*>) {
                    // Example: a count of 3 becomes 2 and the list item shows 2. Once it reaches
                    // 0, the next click only shows the run-out toast.
                    if (t.errcode == 0 && timesMap.containsKey(missionIdentify)) {
                        timesMap[missionIdentify] = timesMap[missionIdentify]?.minus(1)!!
                        updateSendCountData(missionIdentify)
                    }
                    DebugLog.d("主播点击发广播接口提交上报")
                }

                override fun onError(e: Throwable) {
                    // Errors that are not ServerException produce no toast or log.
                    if (e is ServerException) {
                        showToast(e.respTip)
                        DebugLog.d("主播点击发广播接口提交上报结果:" + e.respTip)
                    }
                }
            })
    }

    /**
     * 领取任务礼物
     */
    fun reqMissionGiftReceive(missionRecordId: Int, owner: LifecycleOwner, callback: (data: ArrayList<ReceiveMissionGiftBean>) -> Unit) {
        // bindLifecycle ties this observer to owner through the apply block on the subscriber.
        api
                .missionReceiveGift(missionRecordId)
                .map(ApiResultMapTransformer())
                .subscribeOnIO()
                .observeOnMain()
                .subscribe(object : ObserverAdapter<ArrayList<ReceiveMissionGiftBean>>(){
                    override fun onNext(gifts: ArrayList<ReceiveMissionGiftBean>) {
                        callback.invoke(gifts)
                    }

                    // Failures are swallowed, so callback runs only when gifts arrive.
                    override fun onError(e: Throwable) {}
                }.apply { bindLifecycle(owner) })
    }

}
