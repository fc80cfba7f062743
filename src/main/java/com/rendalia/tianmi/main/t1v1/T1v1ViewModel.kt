/*
 * Holds the client-side state of a one-to-one call and drives it from server responses. The
 * request methods call the api. Their results feed notifyT1v1StatusInfoChanged, the one place that
 * stores a new status, broadcasts it and reacts to it by changing heartbeat mode, sounds,
 * activities and the Zego channel. selfIsSender records which side of the call this user is on and
 * decides most branches, so sender paths set it before notifying. A main-looper Handler runs local
 * timers: one advances call time and time left while connected, and another retries the sender
 * start request. Every api result is observed on the main thread, and most public methods require
 * it, so state changes happen there.
 */
package com.rendalia.tianmi.main.t1v1

import android.content.Intent
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.rendalia.tianmi.basic.Activities
import com.rendalia.tianmi.basic.App
import com.rendalia.tianmi.basic.api.ApiResultComposeTransformer
import com.rendalia.tianmi.basic.api.ApiResultMapTransformer
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.ServerException
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.api.ApiResult
import com.rendalia.tianmi.bean.t1v1.T1v1StatusInfo
import com.rendalia.tianmi.main.auth.RealPersonAuthActivity
import com.rendalia.tianmi.main.auth.RealPersonAuthResultActivity
import com.rendalia.tianmi.main.personal.account.HeartbeatMode
import com.rendalia.tianmi.main.personal.account.OnlineHeartbeatHelper
import com.rendalia.tianmi.main.t1v1.keeplive.T1v1Service
import com.rendalia.tianmi.main.t1v1.utils.T1v1BeInvitedHelper
import com.rendalia.tianmi.sdk.zego.ZegoLiveManager
import com.rendalia.tianmi.tools.logger.LiveLogManager
import com.rendalia.tianmi.tools.others.api
import com.rendalia.tianmi.tools.others.appContext
import com.rendalia.tianmi.tools.others.isMainThread
import com.rendalia.tianmi.tools.others.isNullOrZero
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.self

class T1v1ViewModel : ViewModel() {

    /**
     * Latest rectangle given to updatePos; it is replaced only when an edge differs.
     */
    val pos = MutableLiveData<RectF>()

    /**
     * Matching flags have three states: null after a full reset, true while a match is requested
     * or active, false after failure or cancel. They are written through updateSenderMatching and
     * updateReceiverMatching.
     */
    val isSenderMatching = MutableLiveData<Boolean>()
    val isReceiverMatching = MutableLiveData<Boolean>()

    /**
     * Private so that only notifyT1v1StatusInfoChanged writes the status; t1v1Status exposes it
     * read-only.
     */
    private val t1v1StatusInfo = MutableLiveData<T1v1StatusInfo>()
    val t1v1Status: LiveData<T1v1StatusInfo> = t1v1StatusInfo

    /**
     * Call type of the current invitation. It is set when the waiting status is entered and
     * cleared to null on reset.
     */
    val connectedCallType = MutableLiveData<Int>()
    /**
     * Status shown while connected. updateConnectedInfo rewrites it, and the Handler ticks rewrite
     * it with locally advanced callTime and timeLeft.
     */
    val connectedInfo = MutableLiveData<T1v1StatusInfo>()

    /**
     * Guard for requestReceiverAcceptedInvited that the UI can observe: true while the request
     * runs, false after it ends, null after a reset.
     */
    val requestingReceiverAccept = MutableLiveData<Boolean>()

    /**
     * True once a sender match or invite succeeds. False when a waiting status arrives while it is
     * still null. Null after reset.
     */
    private var selfIsSender: Boolean? = null
    val selfSender: Boolean? get() = selfIsSender

    /**
     * Blocks a second t1v1Started request while one is running. It is cleared on both success and
     * error.
     */
    private var requestingSenderStart = false

    /**
     * Distinct message what values. updateConnectedInfo clears the three deduction messages
     * together, and the null reset clears all four.
     */
    private val msgSelfDeductionTask = 224
    private val msgOtherDeductionTask = 225
    private val msgOtherDeduction2Task = 226
    private val msgCallStartTask = 227
    /**
     * Each branch first removes pending messages with its own what, so a tick never leaves a
     * duplicate queued. The self branch takes 490 ms off the carried timeLeft and passes the
     * result back to updateConnectedInfo, which queues the next tick 490 ms later; for example,
     * 60000 becomes 59510, then 59020, clamped at 0. The other-payer branches each move callTime
     * and timeLeft by 1000 ms once and do not reschedule.
     */
    private val handler = Handler(Looper.getMainLooper()) {
        if (it.what == msgSelfDeductionTask) {// 自己本地计算扣费
            it.target.removeMessages(msgSelfDeductionTask)
            val info = it.obj as T1v1StatusInfo
            updateConnectedInfo(info.copy(
                timeLeft = info.timeLeft?.let { _timeLeft -> maxOf(0L, _timeLeft - 490) }
            ))
        } else if (it.what == msgOtherDeductionTask || it.what == msgOtherDeduction2Task) {// 对方扣费时本地计时
            // Only the handled what is removed, so the 2000 ms message survives when the 1000 ms
            // one fires. After each server update the display advances two seconds; for example,
            // callTime 5000 becomes 6000, then 7000.
            it.target.removeMessages(it.what)
            connectedInfo.value = connectedInfo.value?.run {
                copy(
                    callTime = callTime?.let { _callTime -> maxOf(0L, _callTime + 1000) },
                    timeLeft = timeLeft?.let { _timeLeft -> maxOf(0L, _timeLeft - 1000) }
                )
            }
            log("t1v1 updateConnectedInfo selfIsPayUser false [$it] ${connectedInfo.value?.callTime}")
        } else if (it.what == msgCallStartTask) {
            // Retry queued by the error path of requestSenderStarted; requestSenderStarted checks
            // the status again itself.
            it.target.removeMessages(msgCallStartTask)
            requestSenderStarted()
        }

        // Returning true marks the message as handled by this callback.
        true
    }

    /**
     * Matches and invites in one chain. The sender matching flag is raised before the request and
     * is lowered here only on failure.
     */
    fun requestSenderMatching(owner: LifecycleOwner?, callType: Int, failureCallback: () -> Unit) {
        LiveLogManager.recordCtrl("t1v1 requestSenderMatching")
        updateSenderMatching(true)
        // The match response's memberId feeds t1v1SenderInvite with source T1v1_SOURCE_MATCH and
        // no fake id. The subscriber receives the invite's status info.
        val requestObservable = api.t1v1SenderMatch(callType)
            .map(ApiResultMapTransformer())
            .flatMap { api.t1v1SenderInvite(it.memberId, callType, T1v1StatusInfo.T1v1_SOURCE_MATCH, null) }
            .map(ApiResultMapTransformer())
        requestObservable.subscribeOnIO().observeOnMain()
            .subscribe(object : ObserverAdapter<T1v1StatusInfo>(owner) {
                override fun onNext(t: T1v1StatusInfo) {
                    // Must come before notifying. Otherwise a waiting status arriving while
                    // selfIsSender is null would be taken as the receiver side.
                    selfIsSender = true

                    LiveLogManager.recordCtrl("t1v1 notifyT1v1StatusInfoChanged update sender matching api onNext")

                    notifyT1v1StatusInfoChanged(t)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    failureCallback()
                    updateSenderMatching(false)
                    // For code 13003, the top activity, if any, opens the real-person auth screen
                    // when realPersonStatus is 0 and its result screen otherwise. T1v1Activity is
                    // then finished.
                    if (e is ServerException) {
                        if (e.code == 13003) {
                            Activities.get().top?.run {
                                if (self().realPersonStatus == 0) {
                                    RealPersonAuthActivity.to(this)
                                } else {
                                    RealPersonAuthResultActivity.to(this)
                                }
                            }
                            Activities.get().finish(T1v1Activity::class.java)
                        }
                    }
                }
            })
    }

    /**
     * Invites a chosen member directly. callback receives 0 on success, the server code for a
     * ServerException, or -1 for any other error.
     */
    fun requestSenderInvite(
        owner: LifecycleOwner,
        memberId: Int,
        callType: Int,
        source: Int = 0,
        fakeId: Int?,
        callback: (code: Int) -> Unit = {}
    ) {
        // require throws IllegalArgumentException when called off the main thread.
        require(isMainThread())
        LiveLogManager.recordCtrl("t1v1 requestSenderInvite memberId $memberId fakeId $fakeId source $source")
        val requestObservable = api.t1v1SenderInvite(memberId, callType, source, fakeId)
            .map(ApiResultMapTransformer())
        requestObservable.subscribeOnIO().observeOnMain()
            .subscribe(object : ObserverAdapter<T1v1StatusInfo>(owner) {
                override fun onNext(t: T1v1StatusInfo) {
                    // Receiver matching is cancelled before this user becomes the sender; the
                    // helper acts only when gender is 2.
                    tryRequestReceiverCancelMatchingSilently()

                    selfIsSender = true

                    LiveLogManager.recordCtrl("t1v1 notifyT1v1StatusInfoChanged update sender invite api onNext")
                    notifyT1v1StatusInfoChanged(t)
                    callback(0)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    val isServerException = e is ServerException
                    if (isServerException) {
                        callback((e as ServerException).code)
                    } else {
                        callback(-1)
                    }
                    LiveLogManager.recordCtrl("t1v1 notifyT1v1StatusInfoChanged update sender invite api onError")
                    // 自己处于接收匹配中时不改变状态
                    if (HeartbeatMode.T1v1ReceiverMatching != OnlineHeartbeatHelper.heartMode) {
                        // 13006 only switches the heartbeat to calling and leaves the status
                        // unchanged. 13003 goes to real-person auth. 4005 keeps the current
                        // status. Every other error, including any that is not a ServerException,
                        // resets to NONE.
                        if (isServerException && (e as ServerException).code == 13006) {
                            OnlineHeartbeatHelper.updateHeartbeatMode(HeartbeatMode.T1v1Calling)
                        } else if (isServerException && (e as ServerException).code == 13003) {
                            Activities.get().top?.run {
                                if (self().realPersonStatus == 0) {
                                    RealPersonAuthActivity.to(this)
                                } else {
                                    RealPersonAuthResultActivity.to(this)
                                }
                            }
                            Activities.get().finish(T1v1Activity::class.java)
                        } else if (!isServerException || (e as ServerException).code != 4005) {// 余额不足时不重置状态
                            notifyT1v1StatusInfoChanged(T1v1StatusInfo.NONE)
                        }
                    }
                }
            })
    }

    /**
     * gender 为 2 时请求关闭接收匹配，忽略结果
     */
    fun tryRequestReceiverCancelMatchingSilently() {
        // The cancel result is ignored: the plain ObserverAdapter overrides no handlers.
        if (self().gender == 2) {
            LiveLogManager.recordCtrl("t1v1 requestReceiverCancelMatchingSilently")
            api.t1v1ReceiverCancelMatch().subscribeOnIO().observeOnMain()
                .subscribe(ObserverAdapter<Any>())
        }
    }

    /**
     * 关闭之前的匹配，失败时恢复 [isReceiverMatching]
     */
    fun requestReceiverCancelMatching() {
        LiveLogManager.recordCtrl("t1v1 requestReceiverCancelMatching")
        // Lowered before the request so observers react at once. The heartbeat returns to Normal
        // only after success.
        updateReceiverMatching(false)
        val requestObservable = api.t1v1ReceiverCancelMatch().compose(ApiResultComposeTransformer())
        requestObservable.subscribeOnIO().observeOnMain()
            .subscribe(object : ObserverAdapter<ApiResult<*>>() {
                override fun onNext(t: ApiResult<*>) {
                    OnlineHeartbeatHelper.updateHeartbeatMode(HeartbeatMode.Normal)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    updateReceiverMatching(true)
                }
            })
    }

    /**
     * 关闭之前的匹配
     */
    fun requestReceiverCancelMatchingWhenAppReopen() {
        // Nothing changes before the response. The flag and heartbeat are reset only on success,
        // and errors skip even the base adapter handling.
        LiveLogManager.recordCtrl("t1v1 requestReceiverCancelMatching when app reopen")
        val requestObservable = api.t1v1ReceiverCancelMatch().compose(ApiResultComposeTransformer())
        requestObservable.subscribeOnIO().observeOnMain()
            .subscribe(object : ObserverAdapter<ApiResult<*>>() {
                override fun onNext(t: ApiResult<*>) {
                    updateReceiverMatching(false)
                    OnlineHeartbeatHelper.updateHeartbeatMode(HeartbeatMode.Normal)
                }

                override fun onError(e: Throwable) {
                    // 失败时忽略
                }
            })
    }

    /**
     * 发起接收方匹配
     */
    fun requestReceiverStartMatching() {
        LiveLogManager.recordCtrl("t1v1 requestReceiverStartMatching")
        // Raised before the request and lowered on error. The heartbeat switches to receiver
        // matching only after the server accepts.
        updateReceiverMatching(true)
        val requestObservable = api.t1v1ReceiverMatch().compose(ApiResultComposeTransformer())
        requestObservable.subscribeOnIO().observeOnMain()
            .subscribe(object : ObserverAdapter<ApiResult<*>>() {
                override fun onNext(t: ApiResult<*>) {
                    OnlineHeartbeatHelper.updateHeartbeatMode(HeartbeatMode.T1v1ReceiverMatching)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    updateReceiverMatching(false)
                    if (e is ServerException) {
                        if (e.code == 13003) {
                            Activities.get().top?.run {
                                if (self().realPersonStatus == 0) {
                                    RealPersonAuthActivity.to(this)
                                } else {
                                    RealPersonAuthResultActivity.to(this)
                                }
                            }
                            Activities.get().finish(T1v1Activity::class.java)
                        }
                    }
                }
            })
    }

    /**
     * Reached from notifyT1v1StatusInfoChanged after the new status is stored and from the Handler
     * retry, so it always reads the current status. It does nothing unless callStatus is 2 and no
     * start request is running.
     */
    private fun requestSenderStarted() {
        require(isMainThread())
        val status = t1v1StatusInfo.value?.callStatus ?: return
        LiveLogManager.recordCtrl("t1v1 requestSenderStarted $status requestingSenderStart $requestingSenderStart")
        if (status == 2) {// 只有状态 2 才有效
            if (requestingSenderStart) {
                return
            } else {
                requestingSenderStart = true
            }
            // Drops any queued retry so this attempt is the only one outstanding.
            handler.removeMessages(msgCallStartTask)
            // The server time offset is synced from the raw result before mapping.
            // updateConnectedInfo subtracts it when computing callTime.
            val startObservable = api.t1v1Started().doOnNext {
                syncT1v1ServerTimeOffset(it.serverTime)
            }.map(ApiResultMapTransformer())
            startObservable.subscribeOnIO().observeOnMain()
                .subscribe(object : ObserverAdapter<T1v1StatusInfo>() {
                    override fun onNext(t: T1v1StatusInfo) {
                        requestingSenderStart = false
                        LiveLogManager.recordCtrl("t1v1 notifyT1v1StatusInfoChanged update sender start api onNext")
                        notifyT1v1StatusInfoChanged(t)
                    }

                    override fun onError(e: Throwable) {
                        // The guard is cleared so the delayed retry can pass it. Retries repeat
                        // every 3 s until success, until the status leaves 2, or until a reset
                        // removes the message.
                        requestingSenderStart = false
                        // 失败后 3 秒重试
                        handler.removeMessages(msgCallStartTask)
                        handler.sendEmptyMessageDelayed(msgCallStartTask, 3000L)
                    }
                })
        }
    }

    /**
     * Accepts the pending invitation, either from the UI or automatically from
     * notifyT1v1StatusInfoChanged for match-source or quick-matching invitations. It returns
     * quietly when there is no status.
     */
    fun requestReceiverAcceptedInvited() {
        require(isMainThread())
        LiveLogManager.recordCtrl("t1v1 requestAcceptedInvited selfIsSender $selfSender [lastStatus_${t1v1StatusInfo.value?.callStatus}#1] requesting $requestingSenderStart")
        val status = t1v1StatusInfo.value?.callStatus ?: return
        if (status == 1) {// 只有等待状态才有效
            if (requestingReceiverAccept.value == true) {
                return
            } else {
                // Set on the main thread before the request, so a repeat call made before the
                // response stops at the check above.
                requestingReceiverAccept.value = true
            }
            val inviteObservable = api.t1v1ReceiverAcceptInvite().doOnNext {
                syncT1v1ServerTimeOffset(it.serverTime)
            }.map(ApiResultMapTransformer())
            inviteObservable.subscribeOnIO().observeOnMain()
                .subscribe(object : ObserverAdapter<T1v1StatusInfo>() {
                    override fun onNext(t: T1v1StatusInfo) {
                        requestingReceiverAccept.value = false
                        LiveLogManager.recordCtrl("t1v1 notifyT1v1StatusInfoChanged update receiver accepted invited api onNext")
                        notifyT1v1StatusInfoChanged(t)
                        OnlineHeartbeatHelper.updateHeartbeatMode(HeartbeatMode.T1v1Calling)
                    }

                    override fun onError(e: Throwable) {
                        requestingReceiverAccept.value = false
                        // Only 13002 resets the status to NONE. 4005 and all other errors leave
                        // the current status in place. Every branch runs the base error handling.
                        if (e is ServerException && e.code == 13002) {
                            super.onError(e)
                            LiveLogManager.recordCtrl("t1v1 notifyT1v1StatusInfoChanged update receiver accept error 13002 expired")
                            notifyT1v1StatusInfoChanged(T1v1StatusInfo.NONE)
                        } else if (e is ServerException && e.code == 4005) {
                            // 余额不足时不终止当前状态
                            LiveLogManager.recordCtrl("t1v1 notifyT1v1StatusInfoChanged update receiver accept error 4005 no money")
                            super.onError(e)
                        } else {
                            LiveLogManager.recordCtrl("t1v1 notifyT1v1StatusInfoChanged update receiver accept error ${e.message}")
                            super.onError(e)
                        }
                    }
                })
        }
    }

    /**
     * Unlike refuse and close, the status resets only after the server confirms. A failed cancel
     * leaves the call state as it was.
     */
    fun requestSenderCancelInvite() {
        LiveLogManager.recordCtrl("t1v1 requestSenderCancelInvite")
        require(isMainThread())
        val endObservable = api.t1v1SenderCancelInvite().compose(ApiResultComposeTransformer())
        endObservable.subscribeOnIO().observeOnMain().subscribe(object : ObserverAdapter<Any>() {

            override fun onNext(t: Any) {
                LiveLogManager.recordCtrl("t1v1 notifyT1v1StatusInfoChanged update request cancel onNext")
                notifyT1v1StatusInfoChanged(T1v1StatusInfo.NONE)
            }

        })
    }

    fun requestSenderRefuseFakeInvite(memberId: Int, fakeId: Int) {
        LiveLogManager.recordCtrl("t1v1 requestSenderRefuseFakeInvite memberId $memberId fakeId $fakeId")
        // 假数据立即重置状态
        notifyT1v1StatusInfoChanged(T1v1StatusInfo.NONE)
        val endObservable = api.t1v1FakeInviteRefuse(memberId, fakeId).map(ApiResultMapTransformer())
        endObservable.subscribeOnIO().observeOnMain()
            // 假数据只做简单处理
            .subscribe(object : ObserverAdapter<Any>() {
                override fun onNext(t: Any) {
                    LiveLogManager.recordCtrl("t1v1 requestSenderRefuseFakeInvite onNext memberId $memberId")
                }
            })
    }

    /**
     * Resets locally first and ignores the server result, so the invitation is dropped on this
     * side even if the request fails.
     */
    fun requestReceiverRefuseInvite() {
        require(isMainThread())
        LiveLogManager.recordCtrl("t1v1 requestReceiverRefuseInvite")
        LiveLogManager.recordCtrl("t1v1 notifyT1v1StatusInfoChanged update refuse api")
        notifyT1v1StatusInfoChanged(T1v1StatusInfo.NONE)
        val endObservable = api.t1v1ReceiverRefuseInvite().compose(ApiResultComposeTransformer())
        endObservable.subscribeOnIO().observeOnMain().subscribe(object : ObserverAdapter<Any>() {})
    }

    // 通话中自己关闭
    fun requestClose() {
        require(isMainThread())
        LiveLogManager.recordCtrl("t1v1 requestClose selfIsSender $selfIsSender")
        LiveLogManager.recordCtrl("t1v1 notifyT1v1StatusInfoChanged update request close api")
        notifyT1v1StatusInfoChanged(T1v1StatusInfo.NONE)
        // t1v1Close is subscribed without ApiResultComposeTransformer, and its result is ignored.
        val endObservable = api.t1v1Close()
        endObservable.subscribeOnIO().observeOnMain().subscribe(object : ObserverAdapter<Any>() {})
    }

    // 对状态数据进行检查
    private fun assertStatusInfoDataOk(statusInfo: T1v1StatusInfo?): Boolean {
        // Rejects an incoming waiting status that lacks memberId, roomNo or callType, unless the
        // current status is already waiting. With the same-status return in
        // notifyT1v1StatusInfoChanged, every status that reaches the waiting branch there has
        // passed this check. The non-null assertions in that branch depend on it.
        val isStatusSame = t1v1StatusInfo.value?.callStatus == T1v1StatusInfo.T1v1_STATUS_WAITING
        if (isStatusSame) {
            return true
        }
        if (statusInfo?.callStatus == T1v1StatusInfo.T1v1_STATUS_WAITING) {
            val callInfoIsOk = statusInfo.memberId != null && statusInfo.roomNo != null && statusInfo.callType != null
            if (!callInfoIsOk) {// 直接拦截
                LiveLogManager.recordCtrl("[error] notifyT1v1StatusInfoChanged catch error statusInfo waiting status memberId ${statusInfo.memberId} roomNo ${statusInfo.roomNo} callType ${statusInfo.callType}")
                return false
            }
        }
        return true
    }

    /**
     * Steps run in a fixed order: validate, broadcast, drop repeats, reset on null, infer the
     * side, store, then react to the new status.
     */
    fun notifyT1v1StatusInfoChanged(statusInfo: T1v1StatusInfo?) {
        require(isMainThread())
        if (!assertStatusInfoDataOk(statusInfo)) {
            return
        }

        // Every update that passes validation is broadcast, repeats included; a null status is
        // sent as 0.
        LocalBroadcastManager.getInstance(App.instance)
            .sendBroadcast(Intent("com.rendalia.tianmi.action1V1StatusChanged")
                    .putExtra("status", statusInfo?.callStatus ?: 0)
            )

        // A repeated status stops here, except that a repeated connected status refreshes
        // connectedInfo and restarts the tick timers. Two nulls also compare equal, so resetting
        // an already empty state goes no further.
        if (t1v1StatusInfo.value?.callStatus == statusInfo?.callStatus) {
            // 忽略掉重复的状态处理
            if (statusInfo?.callStatus == T1v1StatusInfo.T1v1_STATUS_CONNECTED) {
                updateConnectedInfo(statusInfo)
            } else {
                LiveLogManager.recordCtrl("t1v1 notifyT1v1StatusInfoChanged same status do nothing [$statusInfo]")
            }
            return
        }

        // Full reset. Side, call type, accept flag, connected info, both matching flags and all
        // four Handler messages are cleared. The heartbeat goes to Normal, the notification is
        // cleared and the service leaves the foreground.
        if (statusInfo == null) {
            selfIsSender = null
            connectedCallType.value = null
            requestingReceiverAccept.value = null // 提交失败时会设置为 false

            updateConnectedInfo(null)
            updateReceiverMatching(null)
            updateSenderMatching(null)
            handler.removeMessages(msgSelfDeductionTask)
            handler.removeMessages(msgOtherDeductionTask)
            handler.removeMessages(msgOtherDeduction2Task)
            handler.removeMessages(msgCallStartTask)
            OnlineHeartbeatHelper.updateHeartbeatMode(HeartbeatMode.Normal)
            T1v1BeInvitedHelper.clearT1v1Notification()
            T1v1Service.stopForeground()
        }

        if (selfIsSender == null && statusInfo?.callStatus == T1v1StatusInfo.T1v1_STATUS_WAITING) {// 动态确定邀请者身份（应该是被邀请者）
            selfIsSender = false
        }

        LiveLogManager.recordCtrl("t1v1 notifyT1v1StatusInfoChanged $statusInfo selfIsSender $selfIsSender")

        // Stored before the reactions below because requestSenderStarted and
        // requestReceiverAcceptedInvited read t1v1StatusInfo.
        t1v1StatusInfo.value = statusInfo

        // Any non-waiting status stops ringtone and vibration. A match-source waiting status
        // leaves them as they are. Any other waiting status plays the ringtone and vibrates only
        // on the receiver side.
        if (statusInfo?.callStatus != T1v1StatusInfo.T1v1_STATUS_WAITING) {
            T1v1InviteSoundHelper.stopPlayWaitingMp3()
            T1v1InviteSoundHelper.stopVibrate()
        } else if (statusInfo.callSource == T1v1StatusInfo.T1v1_SOURCE_MATCH) {
            // 来源为 1 时不播放提示音
        } else {// 等待接受
            T1v1InviteSoundHelper.startPlayWaitingMp3()
            if (selfSender == false) {
                T1v1InviteSoundHelper.startVibrate()
            }
        }

        if (statusInfo?.callStatus == T1v1StatusInfo.T1v1_STATUS_WAITING) {// 等待状态
            // Quick matching means the heartbeat is still in receiver-matching mode and the
            // invitation is a video call.
            fun isQuickMatching() = OnlineHeartbeatHelper.heartMode == HeartbeatMode.T1v1ReceiverMatching && statusInfo.callType == T1v1StatusInfo.CALL_TYPE_VIDEO

            // On the receiver side a match-source invitation is accepted automatically. Other
            // sources are accepted automatically only when quick matching; otherwise T1v1Activity
            // opens as the invited screen from the top activity or the app context.
            if (selfSender == false && statusInfo.callSource == T1v1StatusInfo.T1v1_SOURCE_MATCH) {
                connectedCallType.value = statusInfo.callType
                requestReceiverAcceptedInvited()
            } else if (selfSender == false && statusInfo.callSource != T1v1StatusInfo.T1v1_SOURCE_MATCH) {
                // Evaluated once, before the heartbeat switches to calling, and reused at both
                // checks below.
                val quickMatching = isQuickMatching()
                if (quickMatching) {
                    LiveLogManager.recordCtrl("t1v1 to accepted invited when receiver is quick matching [${statusInfo.callType}]")
                    requestReceiverAcceptedInvited()
                }
                OnlineHeartbeatHelper.updateHeartbeatMode(HeartbeatMode.T1v1Calling)
                connectedCallType.value = statusInfo.callType

                if (!quickMatching) {
                    T1v1Activity.startForBeInvited(Activities.get().top ?: appContext, statusInfo.memberId!!, statusInfo.callType!!)
                }
            } else if (selfSender == true) {
                OnlineHeartbeatHelper.updateHeartbeatMode(HeartbeatMode.T1v1Calling)
                connectedCallType.value = statusInfo.callType
            }

            // The sender joins the room number carried by the status; the receiver joins its own
            // room number.
            if (selfSender == true) {
                ZegoLiveManager.get().joinChannel(statusInfo.roomNo!!.toString())
            } else if (selfSender == false) {// 不管是什么来源，直接加入推流
                ZegoLiveManager.get().joinChannel(self().roomNo.toString())
            }
        } else if (statusInfo?.callStatus == T1v1StatusInfo.T1v1_STATUS_PREPARING) {
            if (selfSender == true) {
                requestSenderStarted()
            }
        } else if (statusInfo?.callStatus == T1v1StatusInfo.T1v1_STATUS_CONNECTED) {// 通话中
            if (selfSender == true) {
                // 用 statusInfo 中的 memberId 拉取对方的流
                val roomNo = statusInfo.roomNo!!
                val memberId = statusInfo.memberId!!.toString()
                // The sender unmutes its published audio and the other member's played stream in
                // the status room. The receiver starts T1v1Activity in quick-match mode when it is
                // not already on top.
                ZegoLiveManager.get().mutePublishStreamAudio(false)
                ZegoLiveManager.get().mutePlayStreamAudio(roomNo, memberId, false)
            } else if (selfSender == false) {
                LiveLogManager.recordCtrl("t1v1 to start quick match for window mode top ${Activities.get().top}")
                if (Activities.get().top !is T1v1Activity) {
                    LiveLogManager.recordCtrl("t1v1 notifyT1v1StatusInfoChanged startQuickMatch ")
                    T1v1Activity.startQuickMatch(Activities.get().top ?: appContext)
                }
            }
            // Runs for both sides and starts or restarts the time counters.
            updateConnectedInfo(statusInfo)
        } else if (statusInfo?.callStatus == T1v1StatusInfo.T1v1_STATUS_NONE){// 关闭状态
            // Leaves the channel. The recursive call with null then runs the reset, stores null
            // and sends a second broadcast with 0, and only after that is T1v1Activity finished.
            ZegoLiveManager.get().leaveChannel()
            notifyT1v1StatusInfoChanged(null)

            LiveLogManager.recordCtrl("t1v1 notifyT1v1StatusInfoChanged toFinish T1v1Activity")
            Activities.get().finish(T1v1Activity::class.java)
        }
    }

    fun updateReceiverMatching(value: Boolean?) {
        LiveLogManager.recordCtrl("t1v1 updateReceiverMatching $value")
        // Skips the write when the value is unchanged, so observers get no extra emission; null is
        // a valid third state used by the reset.
        if (value != isReceiverMatching.value) {
            isReceiverMatching.value = value
        }
    }

    fun updateSenderMatching(value: Boolean?) {
        LiveLogManager.recordCtrl("t1v1 updateSenderMatching $value")
        if (value != isSenderMatching.value) {
            isSenderMatching.value = value
        }
    }

    /**
     * Keeps a single timer chain for the connected display by dropping all deduction messages
     * first. When someone else pays, the server values are shown as they are, followed by one-off
     * ticks at 1 s and 2 s. A null or zero payer id leaves connectedInfo and the timers untouched.
     * When this user pays, callTime is rebuilt from the clock and a 490 ms tick loop starts.
     */
    private fun updateConnectedInfo(value: T1v1StatusInfo?) {
        require(isMainThread())
        handler.removeMessages(msgSelfDeductionTask)
        handler.removeMessages(msgOtherDeductionTask)
        handler.removeMessages(msgOtherDeduction2Task)
        if (value == null) {
            connectedInfo.value = null
        } else if (value.deductionMemberId != self().id) {
            // 有时 deductionMemberId 会为 0
            if (!value.deductionMemberId.isNullOrZero()) {
                connectedInfo.value = value

                log("t1v1 updateConnectedInfo [${value.deductionMemberId}] selfIsPayUser false ${connectedInfo.value?.callTime}")

                handler.sendEmptyMessageDelayed(msgOtherDeductionTask, 1000)
                handler.sendEmptyMessageDelayed(msgOtherDeduction2Task, 2000)
            }
        } else {
            // callTime is now minus the call start minus t1v1ServerTimeOffset. For example, now
            // 100000, start 40000 and offset 2000 give 58000 ms. A missing start leaves minus the
            // offset.
            val callTime = System.currentTimeMillis() - (value.callStartTime ?: System.currentTimeMillis()) - t1v1ServerTimeOffset
            connectedInfo.value = value.copy(
                callTime = callTime
            )

            log("t1v1 updateConnectedInfo [payUId ${value.deductionMemberId}] [selfId ${self().id}] selfIsPayUser true ${(connectedInfo.value?.callTime ?: 0L) / 1000} serverTimeOffset $t1v1ServerTimeOffset")

            // The message carries value, not the copy holding callTime. Each tick therefore keeps
            // subtracting from the carried timeLeft while callTime is recomputed from the clock.
            handler.sendMessageDelayed(Message.obtain(handler, msgSelfDeductionTask, value), 490)
        }
    }

    /**
     * Changes pos only when an edge differs, and an empty pos takes the first rectangle. run
     * yields Unit whenever pos holds a value, so the elvis branch runs only when it is null.
     */
    fun updatePos(rectF: RectF) {
        pos.value?.run {
            if (left != rectF.left || right != rectF.right || top != rectF.top || bottom != rectF.bottom) {
                pos.value = rectF
            }
        } ?: pos.apply { value = rectF }
    }

    fun isLinking(): Boolean {
        // Linking means callStatus 2 or 3; a null status counts as not linking.
        val status = t1v1Status.value?.callStatus
        val isLinking = status == 2 || status == 3
        LiveLogManager.recordCtrl("t1v1 check isLinking ${isLinking}")
        return isLinking
    }

    companion object {

        /**
         * Fetched from App's appViewModelProvider, so every get() caller shares the instance that
         * provider keeps for this class.
         */
        fun get() = (appContext as App).appViewModelProvider[T1v1ViewModel::class.java]

    }

}
