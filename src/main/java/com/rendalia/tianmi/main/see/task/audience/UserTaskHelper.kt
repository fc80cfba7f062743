/*
 * Keeps watch-task state shared across the process. setWatchOpenConfigData stores the config,
 * watchLiveStatistics starts one timer per watch mission for the current room, and release cancels
 * them. A timer that fires calls notifyServer, whose reply is ignored.
 */
package com.rendalia.tianmi.main.see.task.audience

import android.app.Activity
import com.rendalia.tianmi.basic.api.ApiRespListener
import com.rendalia.tianmi.basic.api.api2
import com.rendalia.tianmi.bean.mission.WatchOpenMissionConfigBean
import com.rendalia.tianmi.main.home.IndexActivity
import com.rendalia.tianmi.tools.others.log
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * 观众任务：观看直播计时（到时长通知服务端完成）、分享等任务的完成通知、"去完成"的跳转。
 */
object UserTaskHelper {
    private var watchOpenConfig: WatchOpenMissionConfigBean? = null
    private val watchTasks = mutableListOf<Disposable>()

    fun setWatchOpenConfigData(config: WatchOpenMissionConfigBean?) {
        watchOpenConfig = config
    }

    /** 任务完成，通知服务端（missionIdentify 如 DAY_SHARE_LIVE）。 */
    fun notifyServer(missionIdentify: String, roomId: Int, roomNo: Int) {
        log("UserTaskHelper notifyServer $missionIdentify roomId $roomId roomNo $roomNo")
        api2.missionMissionDoneNotice(missionIdentify, object : ApiRespListener<Any>() {})
    }

    /** 进入直播间开始计时，观看满每个观看任务的时长后通知服务端。主播（角色 1）不计观看。 */
    fun watchLiveStatistics(selfRole: Int, roomId: Int, roomNo: Int) {
        // Old timers are cancelled first, so entering a new room restarts every count, and a
        // broadcaster ends up with none running.
        release()
        if (selfRole == 1) return
        // Each mission fires once after its missionMinute, so configs of 5 and 10 minutes send two
        // notices, at 5 and at 10 minutes. If no config is stored, no timers start.
        watchOpenConfig?.watchMissionConfigs?.forEach { config ->
            watchTasks.add(Observable.timer(config.missionMinute.toLong(), TimeUnit.MINUTES)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { notifyServer(config.missionIdentify, roomId, roomNo) })
        }
    }

    /** 未完成任务的"去完成"：任务都在直播间里做，回到首页去找直播间。 */
    fun executeActionJump(activity: Activity, missionId: Int) {
        log("UserTaskHelper executeActionJump missionId $missionId")
        IndexActivity.start(activity)
    }

    fun release() {
        // A timer cancelled before it fires sends no notice.
        watchTasks.forEach { it.dispose() }
        watchTasks.clear()
    }
}
