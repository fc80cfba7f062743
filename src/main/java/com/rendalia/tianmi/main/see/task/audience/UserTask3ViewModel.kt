/*
 * Loads the watch-live mission config, taking it either from a SharedPreferences cache or from the
 * network depending on a version check. Both paths post the bean to watchOpenConfigData and hand
 * it to UserTaskHelper.
 */
package com.rendalia.tianmi.main.see.task.audience

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.rendalia.tianmi.basic.AppConfigs
import com.rendalia.tianmi.basic.api.ApiResultMapTransformer
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.mission.WatchOpenMissionConfigBean
import com.rendalia.tianmi.tools.logger.DebugLog
import com.rendalia.tianmi.tools.others.api
import com.rendalia.tianmi.tools.others.fromJson
import com.rendalia.tianmi.tools.others.runOnIOThread
import com.rendalia.tianmi.tools.others.spReadInt
import com.rendalia.tianmi.tools.others.spReadString
import com.rendalia.tianmi.tools.others.spWrite
import com.rendalia.tianmi.tools.others.toJson

class UserTask3ViewModel : ViewModel() {

    private val keyVersion = "missionVersion"
    private val keyData = "missionData"
    private val folder = "liveMission"

    val watchOpenConfigData = MutableLiveData<WatchOpenMissionConfigBean>()


    //获取观看直播任务配置信息
    fun reqWatchOpenConfig() {
        // Defaults to 0 when nothing is cached. Example: local 3 and remote 3 reads the cache,
        // while local 2 and remote 3 fetches.
        val localConfigVersion = spReadInt(keyVersion, 0, folder)
        val remoteVersion = AppConfigs.get().roomMissionWatchVersion

        if (localConfigVersion >= remoteVersion) {
            //本地版本不低于远端版本时使用缓存
            runOnIOThread {
                // If the cached text is missing or empty, nothing is posted and observers receive
                // no value.
                spReadString(keyData, folder)?.let {
                    if(it.isNotEmpty()){
                        val t=it.fromJson(WatchOpenMissionConfigBean::class.java)
                        // postValue is used because this runs on the IO thread.
                        watchOpenConfigData.postValue(t)
                        UserTaskHelper.setWatchOpenConfigData(t)
                    }
                }
            }
        } else {
            api.missionQueryWatchOpenConfig()
                .map(ApiResultMapTransformer())
                .subscribeOnIO()
                .subscribe(object : ObserverAdapter<WatchOpenMissionConfigBean>() {
                    override fun onNext(t: WatchOpenMissionConfigBean) {
                        DebugLog.d("WatchOpenMissionConfig配置 $t")
                        // The version and the data are written together, so the next call with the
                        // same remote version is served from the cache.
                        spWrite(keyVersion, remoteVersion, folder)
                        spWrite(keyData, t.toJson(), folder)
                        watchOpenConfigData.postValue(t)
                        UserTaskHelper.setWatchOpenConfigData(t)

                    }
                })
        }
    }


}
