/*
 * Keeps each live room's PK state in LiveData maps keyed by room number and feeds a paged list of
 * PK invitations for the matching screen. Server calls through api subscribe on IO and mostly
 * deliver on the main thread, where their results go into updatePKInfo, the main reducer: it
 * starts or stops the one-second match countdown, writes the room's entries in livePKInfo,
 * pkResult, randomMatchCountdown and pkSeats, and passes the status on to the matching list. The
 * matching list is held in pkMatchingState; the reduce methods replace that state and invalidate
 * the current data source, so the PagedList reloads from the new snapshot. updatePKInfo and
 * updatePKSeatInfo must run on the main thread, and every pkInfo response also resets the
 * top-level pkTimeOffset.
 */
package com.rendalia.tianmi.main.see.video.gank

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.DataSource
import androidx.paging.PagedList
import androidx.paging.toLiveData
import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.basic.adapters.Cell
import com.rendalia.tianmi.basic.adapters.XPageKeyedDataSource
import com.rendalia.tianmi.basic.api.ApiResultComposeTransformer
import com.rendalia.tianmi.basic.api.ApiResultMapTransformer
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.SimpleObserverAdapter
import com.rendalia.tianmi.basic.api.bindLifecycle
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.observeOnStore
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.api.ApiResult
import com.rendalia.tianmi.bean.studio.im.IMApiRespEncryptInfo
import com.rendalia.tianmi.bean.studio.pk.PKInviteInfo
import com.rendalia.tianmi.bean.studio.pk.PKSeatInfo
import com.rendalia.tianmi.bean.studio.pk.PKStartBean
import com.rendalia.tianmi.bean.studio.pk.PKingGiftInfoBean
import com.rendalia.tianmi.main.see.basic.rong.RongIMManager
import com.rendalia.tianmi.main.see.msg.IMMessageProvider
import com.rendalia.tianmi.main.see.msg.core.IMSender
import com.rendalia.tianmi.main.see.video.gank.utils.PKAnalyticsUtils
import com.rendalia.tianmi.tools.logger.Logger
import com.rendalia.tianmi.tools.others.add
import com.rendalia.tianmi.tools.others.addAll
import com.rendalia.tianmi.tools.others.api
import com.rendalia.tianmi.tools.others.insertOrReplace
import com.rendalia.tianmi.tools.others.isMainThread
import com.rendalia.tianmi.tools.others.mutablePutAll
import com.rendalia.tianmi.tools.others.remove
import com.rendalia.tianmi.tools.others.runOnStoreThread
import com.rendalia.tianmi.tools.others.runOnUIThread
import com.rendalia.tianmi.tools.others.showToast
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.Collections
import java.util.concurrent.TimeUnit
import kotlin.math.max

class LivePKViewModel : ViewModel() {
    internal val logger by lazy { Logger(javaClass.simpleName) }

    val livePKInfo = MutableLiveData<Map<Int, PKStartBean?>>() //房间号-PK状态和PK信息
    /**
     * A single status shared by all rooms: while it is LOADING, reqLivePKInfo returns without a
     * request, so one room's pending request also blocks calls for other rooms.
     */
    private var pkInfoLoadStatus: LoadStatus? = null //主播PK状态请求状态
    /**
     * Emits the room number with the bean last given to updatePKInfo, or with null after
     * removePKInfo.
     */
    val pkResult = MutableLiveData<Pair<Int, PKStartBean?>>()//房间号-pk结果
    /**
     * For each room, a pair of (own side seats, other side seats); it is filled from the bean's
     * seat lists only when pkStatus is 2 and emptied for any other status; updatePKSeatInfo then
     * adjusts it and caps new givers at three per side.
     */
    val pkSeats = MutableLiveData<Map<Int, Pair<List<PKSeatInfo>, List<PKSeatInfo>>?>>()

    /**
     * Only one ticker exists for the whole view model; every updatePKInfo call and removePKInfo
     * dispose it first, so at most one room's countdown runs at a time.
     */
    private var countdownTask: Disposable? = null //倒计时interval observable

    val randomDialogDisplaying = MutableLiveData<Boolean>()

    /**
     * Values are milliseconds until the room's match expires, clamped at 0; status 3 writes 0
     * directly.
     */
    val randomMatchCountdown = MutableLiveData<Map<Int, Long>>()//房间号-随机匹配剩余倒计时

    /**
     * Set true by a successful requestInvite, while hasBeInvite is set by receivedPKInviteIM;
     * updatePKInfo resets both to false when a bean with pkStatus 2 arrives.
     */
    val hasInvite = MutableLiveData<Boolean>() //是否已经进行了房间邀请操作
    val hasBeInvite = MutableLiveData<Boolean>() //是否已经收到了房间邀请

    val pkMatchingListLoading = MutableLiveData<LoadStatus>()//PK匹配列表加载状态
    /**
     * The snapshot that the data source reads: an ordered list of cell keys, the PKInviteInfo map
     * keyed by inviteId text, the page count and the last bean passed to reduceMatchRandom.
     */
    internal var pkMatchingState = PKMatchingState()
    /**
     * Holds the most recent source created by the factory, so invalidate() reaches the source that
     * the current PagedList uses.
     */
    private var pkMatchingDataSource: XPageKeyedDataSource? = null

    /**
     * The page size of 20 matches the threshold in reduceResult that chooses between "id_no_more"
     * and "id_more_loading" on refresh.
     */
    val pkMatchingList = pkMatchingInfoDataSource()
        .toLiveData( //分页
            pageSize = 20,
            boundaryCallback = object : PagedList.BoundaryCallback<Cell>() {
                override fun onItemAtEndLoaded(itemAtEnd: Cell) {
                    // Reaching the "id_more_loading" placeholder at the end asks for the next
                    // page; reduceResult later removes that placeholder and re-appends it after
                    // the new keys.
                    if ("id_more_loading" == itemAtEnd.id) {
                        requestPKMatchingInfo(false)
                    }
                }
            })

    /**
     * 主播pk服务器时间差
     */
    private fun fixedPKTimeOffset(serverTime: Long) {
        // Local time minus server time, so it is positive when the device clock runs ahead: local
        // 1,000,500 and server 1,000,000 give 500.
        pkTimeOffset = System.currentTimeMillis() - serverTime
        logger.i("fixedPKTimeOffset pkTimeOffset $pkTimeOffset ${System.currentTimeMillis()} $serverTime")
    }

    /**
     * 请求房间主播pk状态
     */
    fun reqLivePKInfo(
        roomNo: Int,
        roomOwnerId: Int,
        ignoreError: Boolean = false,
        retry: Boolean = false
    ) {
        logger.e("reqLivePKInfo roomNo $roomNo roomOwnerId $roomOwnerId ignoreError $ignoreError")
        if (pkInfoLoadStatus == LoadStatus.LOADING) {
            return
        }

        // The offset is taken from the raw response's serverTime before ApiResultMapTransformer
        // unwraps the bean; the status callbacks come after observeOnMain, so pkInfoLoadStatus
        // changes on the main thread.
        val requestObservable = api.pkInfo(roomNo)
            .doOnNext { fixedPKTimeOffset(it.serverTime) }
            .map(ApiResultMapTransformer())
            .subscribeOnIO()
            .observeOnMain()
            .doOnSubscribe { pkInfoLoadStatus = LoadStatus.LOADING }
            .doOnNext { pkInfoLoadStatus = LoadStatus.SUCCESS }
            .doOnError { pkInfoLoadStatus = LoadStatus.FAILURE }

        requestObservable.subscribe(object : ObserverAdapter<PKStartBean>() {
            override fun onNext(t: PKStartBean) {
                updatePKInfo(roomNo, roomOwnerId, t)
            }

            override fun onError(e: Throwable) {
                e.printStackTrace()
                if (retry) {
                    logger.e("requestLivePKInfo error to retry")

                    // Retries once: after 3 seconds it calls itself with retry false, so a second
                    // failure takes the closing path below instead of retrying again.
                    Observable.timer(3, TimeUnit.SECONDS)
                        .subscribeOnIO()
                        .observeOnMain()
                        .doOnNext {
                            reqLivePKInfo(roomNo, roomOwnerId, ignoreError, false)
                        }.subscribe()
                    return
                }

                logger.e("requestLivePKInfo error")
                //匹配中的PK改为关闭
                closePKIfMatching(roomNo)
                if (!ignoreError) {
                    //未忽略错误时把PK状态置为关闭
                    updatePKInfo(roomNo, roomOwnerId, PKStartBean(pkStatus = 3))
                }
            }
        })
    }

    /**
     * 邀请或者被邀请被同意后获取PKStartBean
     */
    fun reqMatchedLivePKInfoByInviteAccepted(
        owner: LifecycleOwner,
        roomNo: Int,
        roomOwnerId: Int, callback: () -> Unit
    ) {
        //延迟2秒再查询pkInfo
        Observable.timer(2, TimeUnit.SECONDS)
            .subscribeOnIO().observeOnMain()
            .doOnNext {
                // The delayed query also corrects the time offset; both the outer timer
                // subscription and the inner observer are bound to owner's lifecycle.
                api.pkInfo(roomNo).doOnNext { fixedPKTimeOffset(it.serverTime) }
                    .map(ApiResultMapTransformer())
                    .subscribeOnIO()
                    .observeOnMain()
                    .subscribe(
                        LivePKViewModelReqMatchedLivePKInfoByInviteAcceptedClosure1x2(
                            this,
                            roomNo,
                            roomOwnerId,
                            callback
                        ).also { it.bindLifecycle(owner) }
                    )
            }.subscribe()
            .bindLifecycle(owner)
    }

    /**
     * 主动关闭PK
     */
    fun reqPKClose(roomNo: Int, roomOwnerId: Int, otherMemberId: Int?) {
        logger.e("reqPKClose roomNo $roomNo roomOwnerId $roomOwnerId otherMemberId $otherMemberId")

        // No onError is overridden, so on failure the room's state stays unchanged.
        api.livePkCloseV2()
            .compose(ApiResultComposeTransformer<ApiResult<*>>())
            .subscribeOnIO().observeOnMain()
            .subscribe(object : ObserverAdapter<ApiResult<*>>() {
                override fun onNext(t: ApiResult<*>) {
                    // The bean is read before updatePKInfo overwrites it with status 3, so the
                    // analytics still get the start time of the PK that is ending.
                    val liveInfo = livePKInfo.value?.get(roomNo)
                    liveInfo?.pkStartTime()?.let { PKAnalyticsUtils.analyticsPKTimes(it) }
                    otherMemberId?.apply {
                        IMSender.sendPeerPKClosedForOther(otherMemberId)
                    }
                    updatePKInfo(roomNo, roomOwnerId, PKStartBean(pkStatus = 3))
                }
            })
    }

    /**
     * 通知pk开始
     */
    fun reqPKStart() {
        api.livePkStart()
            .map(ApiResultMapTransformer())
            .subscribeOnIO().observeOnMain()
            .subscribe(LivePKViewModelReqPKStartClosure())
    }

    fun updatePKStateChangeToClose(roomNo: Int, roomOwnerId: Int) {
        // Posts to the UI thread so that callers on any thread meet the main-thread requirement of
        // updatePKInfo.
        runOnUIThread {
            //把当前PK状态改为关闭
            updatePKInfo(roomNo, roomOwnerId, PKStartBean(pkStatus = 3))
        }
    }

    /**
     * Order matters: the countdown is handled first, then the invite flags, the zero countdown for
     * status 3, the stored bean, the matching list, pkResult and finally the seats, each written
     * from the same bean.
     */
    fun updatePKInfo(roomNo: Int, roomOwnerId: Int, pkInfoBeen: PKStartBean) {
        // LiveData.value may only be set on the main thread, and the read-modify-write of the maps
        // below relies on running on a single thread.
        require(isMainThread())  //只能主线程计算
        //更新匹配倒计时状态
        if (pkInfoBeen.pkStatus == 0) {
            countdownTask?.dispose()
            // Each tick runs on the main thread, updates the countdown and, once it reaches 0,
            // calls reqPKCancelMatch; that sets status -2 and disposes this ticker, while a failed
            // cancel restores status 0 and starts a new one.
            countdownTask = Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOnIO().observeOnMain()
                .doOnNext {
                    logger.i("interval updatePKInfo onNext $it")
                    notifyMatchCountdown(roomNo)
                    tryCancelByCountdown(roomNo, roomOwnerId)
                }.subscribe()
        } else {
            countdownTask?.dispose()
            notifyMatchCountdown(roomNo)
        }
        if (pkInfoBeen.pkStatus == 2) {
            hasInvite.value = false
            hasBeInvite.value = false
        }
        //pk结束关闭时，立刻设置倒计时为0，表示关闭
        if (pkInfoBeen.pkStatus == 3) {
            randomMatchCountdown.value =
                (randomMatchCountdown.value ?: emptyMap()).insertOrReplace(roomNo, 0L)

            logger.i("pkViewModel internal clearPKStreamDecoded roomNo $roomNo $roomOwnerId")
        }

        // A room keeps its key even when a status 3 bean is stored; only removePKInfo stores null.
        livePKInfo.value =
            (livePKInfo.value ?: emptyMap()).insertOrReplace(roomNo, pkInfoBeen)

        // Runs asynchronously on the store thread, so the matching list catches up after this
        // method returns.
        reduceMatchRandom(pkInfoBeen)

        logger.i(
            "updatePKResult[${pkInfoBeen.pkStatus}] ${pkInfoBeen.roomNo} ${pkInfoBeen.isWin}" +
                    " pkIncome ${pkInfoBeen.pkIncome} totalPkIncome ${pkInfoBeen.totalPkIncome} " +
                    ""
        )
        pkResult.value = Pair(roomNo, pkInfoBeen)

        if (pkInfoBeen.pkStatus == 2) {
            pkSeats.value =
                (pkSeats.value ?: emptyMap()).insertOrReplace(roomNo,
                    Pair(pkInfoBeen.selfSeatList ?: emptyList(), pkInfoBeen.otherSeatList ?: emptyList())
                )
        } else {
            pkSeats.value =
                (pkSeats.value ?: emptyMap()).insertOrReplace(roomNo,
                    Pair(emptyList(), emptyList())
                )
        }
    }

    fun updatePKSeatInfo(roomNo: Int, data: PKingGiftInfoBean) {
        require(isMainThread()) { "ui线程计算数据.避免脏数据" }
        // An update is kept only when its pkId equals the pkId of the bean stored for roomNo, so
        // gifts from a different PK don't touch the current seats.
        if (livePKInfo.value?.get(roomNo)?.pkId != data.pkId) {
            return//丢弃pkId不一致的数据
        }
        // The update goes to the own side when its roomNo equals the room being shown; otherwise
        // it goes to the opponent side.
        val isSelf = roomNo == data.roomNo
        val seatInfo = PKSeatInfo.from(data)
        val lastSelf: MutableList<PKSeatInfo> =
            pkSeats.value?.get(roomNo)?.first?.toMutableList() ?: mutableListOf()
        val lastOther: MutableList<PKSeatInfo> =
            pkSeats.value?.get(roomNo)?.second?.toMutableList() ?: mutableListOf()

        if (isSelf) {
            val lastSeat = lastSelf.find {
                it.memberId == seatInfo.memberId
            }
            if (lastSeat == null) {
                //不存在的座位
                lastSelf.add(seatInfo)
                // The list is sorted before trimming so only the 3 largest givers are kept.
                if (lastSelf.size > 3) {
                    Collections.sort(lastSelf, PKSeatInfo.SORT_GIVE_AMOUNT)
                    lastSelf.subList(3, lastSelf.size).clear()
                }
            } else {
                // A known giver is replaced by a copy holding the larger of old and new amounts,
                // with null read as 0: stored 500 and incoming 300 keep 500, incoming 800 gives
                // 800.
                val index = lastSelf.indexOf(lastSeat)
                if (index >= 0) {
                    lastSelf[index] = lastSeat.copy(
                        giveAmount = max(
                            lastSeat.giveAmount ?: 0,
                            seatInfo.giveAmount ?: 0
                        )
                    )
                }
            }
            // Re-sorted after every change so the list order follows SORT_GIVE_AMOUNT even when
            // only an amount grew.
            Collections.sort(lastSelf, PKSeatInfo.SORT_GIVE_AMOUNT)
        } else {
            val lastSeat = lastOther.find {
                it.memberId == seatInfo.memberId
            }
            if (lastSeat == null) {
                //不存在的座位
                lastOther.add(seatInfo)
                // Same rule for the opponent side: a new giver is appended, and when more than
                // three are present the list is sorted and cut back to the first three.
                if (lastOther.size > 3) {
                    Collections.sort(lastOther, PKSeatInfo.SORT_GIVE_AMOUNT)
                    lastOther.subList(3, lastOther.size).clear()
                }
            } else {
                val index = lastOther.indexOf(lastSeat)
                if (index >= 0) {
                    lastOther[index] = lastSeat.copy(
                        giveAmount = max(
                            lastSeat.giveAmount ?: 0,
                            seatInfo.giveAmount ?: 0
                        )
                    )
                }
            }
            Collections.sort(lastOther, PKSeatInfo.SORT_GIVE_AMOUNT)
        }
        logger.i("updatePKSeatInfo lastSelf[${lastSelf}] lastOther[${lastOther}]")

        // Both sides are written back together, including the side that did not change.
        pkSeats.value =
            (pkSeats.value ?: emptyMap()).insertOrReplace(roomNo, Pair(lastSelf, lastOther))
    }

    /**
     * 移除房间的PK信息
     */
    fun removePKInfo(roomNo: Int) {
        // Disposes the shared countdown whatever room it was counting for, then stores null for
        // the room instead of removing its key.
        countdownTask?.dispose()
        livePKInfo.value =
            (livePKInfo.value ?: emptyMap()).insertOrReplace(roomNo, null)

        // A null bean is not status 0 or 1, so "id_random" is removed from the matching list.
        reduceMatchRandom(null)

        logger.i("removePKInfo")
        pkResult.value = Pair(roomNo, null)
    }

    /**
     * 匹配中时把PK状态改为关闭
     */
    internal fun closePKIfMatching(roomNo: Int) {
        val liveInfo = livePKInfo.value?.get(roomNo)
        // Writes status 3 directly, skipping the countdown, pkResult and seat updates that
        // updatePKInfo would perform.
        if (liveInfo?.pkStatus == 0) {
            logger.i("closePKIfMatching $roomNo do close")
            val pkInfo = PKStartBean(pkStatus = 3)
            livePKInfo.value =
                (livePKInfo.value ?: emptyMap()).insertOrReplace(roomNo,
                    pkInfo
                )
            reduceMatchRandom(pkInfo)
        }
    }

    fun updateRandomDialogDisplaying(displaying: Boolean) {
        randomDialogDisplaying.value = displaying
    }

    /**
     * 发起随机PK请求
     */
    fun reqPKMatch(roomNo: Int, roomOwnerId: Int) {
        //请求前先更新本地状态
        updatePKInfo(roomNo, roomOwnerId, PKStartBean(pkStatus = -1))

        // The local status -1 set above is not 0, so any running countdown is already disposed;
        // failure stores status 3 and success stores the server's bean.
        api.livePkMatch()
            .map(ApiResultMapTransformer())
            .subscribeOnIO().observeOnMain()
            .subscribe(object : ObserverAdapter<PKStartBean>() {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    //失败关闭
                    updatePKInfo(roomNo, roomOwnerId, PKStartBean(pkStatus = 3))
                }

                override fun onNext(t: PKStartBean) {
                    updatePKInfo(roomNo, roomOwnerId, t)
                }
            })
    }

    /**
     * 发起取消随机PK请求
     */
    fun reqPKCancelMatch(roomNo: Int, roomOwnerId: Int) {
        // Status -2 is set only for a room that already has an entry; failure then puts it back to
        // 0 and restarts the countdown, while success stores status 3 even for a room that had no
        // entry.
        if (livePKInfo.value?.get(roomNo) != null) {
            updatePKInfo(roomNo, roomOwnerId, PKStartBean(pkStatus = -2))
        }
        api.livePkCancelMatch()
            .compose(ApiResultComposeTransformer<ApiResult<*>>())
            .subscribeOnIO().observeOnMain()
            .subscribe(object : ObserverAdapter<ApiResult<*>>() {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    if (livePKInfo.value?.get(roomNo) != null) {
                        updatePKInfo(roomNo, roomOwnerId, PKStartBean(pkStatus = 0))
                    }
                }

                override fun onNext(t: ApiResult<*>) {
                    updatePKInfo(roomNo, roomOwnerId, PKStartBean(pkStatus = 3))
                }
            })
    }

    /**
     * 无需排序，每个房间只维持一个单例状态
     */
    private fun notifyMatchCountdown(roomNo: Int) {
        val liveInfo = livePKInfo.value?.get(roomNo)
        // A missing bean or expire time counts as 0, which gives a countdown of 0; an expiry
        // 10,000 ms ahead gives 10000, a past one gives 0.
        val expireTime = liveInfo?.matchExpireTime() ?: 0L
        val countdown = max(0L, expireTime - System.currentTimeMillis())
        // The map is only reassigned when the value changes, so repeated zeros after expiry don't
        // emit again.
        if (randomMatchCountdown.value?.get(roomNo) != countdown) {
            randomMatchCountdown.value =
                (randomMatchCountdown.value ?: emptyMap()).insertOrReplace(roomNo, countdown)
        }
    }

    /**
     * 倒计时到期处理
     */
    private fun tryCancelByCountdown(roomNo: Int, roomOwnerId: Int) {
        val liveInfo = livePKInfo.value?.get(roomNo)
        if (liveInfo != null) {
            val expireTime = liveInfo.matchExpireTime() ?: 0L
            val countdown = max(0L, expireTime - System.currentTimeMillis())
            // A missing expire time counts as 0, so a room in status 0 without one is cancelled on
            // the first tick.
            if (countdown <= 0) {
                logger.i("cancelMatch tryCancelByCountdown $liveInfo")
                reqPKCancelMatch(roomNo, roomOwnerId)
            }
        }
    }

    /**
     * 请求PK重新开始
     */
    fun requestPKReset(
        owner: LifecycleOwner,
        context: Context,
        roomNo: Int,
        roomOwnerId: Int,
        pkOtherUserId: Int
    ) {
        // On success the new bean goes through updatePKInfo and the other user is told over IM
        // that the rematch was accepted.
        api.pkReset().map(ApiResultMapTransformer())
            .subscribeOnIO().observeOnMain()
            .subscribe(object : SimpleObserverAdapter<PKStartBean>(context, owner) {
                override fun onNext(t: PKStartBean) {
                    updatePKInfo(roomNo, roomOwnerId, t)
                    IMSender.sendPeerPKOneMoreInviteAccept(pkOtherUserId)
                }
            })
    }

    /**
     * 房间邀请PK
     */
    fun requestInvite(
        owner: LifecycleOwner,
        context: Context,
        memberId: Int, inviteSource: Int,
        callback: (data: IMApiRespEncryptInfo) -> Unit
    ) {
        api.livePkInvite(memberId, inviteSource)
            .map(ApiResultMapTransformer())
            .subscribeOnIO().observeOnMain()
            .subscribe(object : SimpleObserverAdapter<IMApiRespEncryptInfo>(context, owner) {
                override fun onNext(t: IMApiRespEncryptInfo) {
                    // Checked first so that observers aren't notified again once the flag is
                    // already true.
                    if (hasInvite.value != true) {
                        hasInvite.value = true
                    }
                    val im = t.msgInfo
                    // The encrypted IM message is sent only when the response carries msgInfo and
                    // a message can be built; the callback runs in every case.
                    if (im != null) {
                        val encryptMessage = IMMessageProvider.encryptedMessage(
                            memberId,
                            im.aseSignature,
                            im.rsaSignature
                        )
                        if (encryptMessage != null) {
                            RongIMManager.sendPeerMessage(encryptMessage, false)
                        }
                    }
                    callback(t)
                }
            })
    }

    /**
     * 取消邀请
     */
    fun requestPkCancelInvite(pkInviteInfo: PKInviteInfo) {
        logger.i("requestPkCancelInvite ${pkInviteInfo.inviteId}")
        val inviteId = pkInviteInfo.inviteId ?: return

        // Results arrive on the store thread, where reducePKCancelInvite rebuilds the matching
        // list; errcode 0 removes the invite, any other code shows the server's message when it is
        // not empty.
        api.livePkCancelInvite(inviteId)
            .subscribeOnIO().observeOnStore()
            .subscribe(object : ObserverAdapter<ApiResult<Any>>() {
                override fun onNext(t: ApiResult<Any>) {
                    if (t.errcode == 0) {
                        reducePKCancelInvite(pkInviteInfo)
                    } else {
                        t.msg?.let {
                            if (it.isNotEmpty()) {
                                showToast(it)
                            }
                        }
                    }
                }
            })
    }

    /**
     * 同意邀请
     */
    fun requestPkAcceptOther(
        context: Context,
        owner: LifecycleOwner,
        pkInviteInfo: PKInviteInfo,
        roomNo: Int,
        roomOwnerId: Int,
        callback: () -> Unit
    ) {
        logger.i("requestPkAcceptOther ${pkInviteInfo.inviteId} ${pkInviteInfo.memberId}")
        // Both the invite id and the member id are required; if either is null the method returns
        // without a request.
        val inviteId = pkInviteInfo.inviteId ?: return
        val memberId = pkInviteInfo.memberId ?: return

        api.livePkAcceptInvite(inviteId)
            .map(ApiResultMapTransformer())
            .subscribeOnIO().observeOnMain()
            .subscribe(
                LivePKViewModelRequestPkAcceptOtherClosure(
                    callback, this, pkInviteInfo,
                    roomNo,
                    roomOwnerId,
                    memberId,
                    context,
                    owner
                )
            )
    }

    //region PK匹配界面数据

    /**
     * 请求PK匹配列表数据
     */
    fun requestPKMatchingInfo(initial: Boolean) {
        // LOADING is set on the calling thread before the load is handed to the store thread.
        pkMatchingListLoading.value = LoadStatus.LOADING
        runOnStoreThread(LivePKViewModelRequestPKMatchingInfoClosure(initial, this))
    }

    /**
     * 有人对我发起邀请房间PK
     */
    fun receivedPKInviteIM() {
        // postValue lets the IM handler call this from any thread; the check skips posting when
        // the flag is already true.
        if (hasBeInvite.value != true) {
            hasBeInvite.postValue(true)
        }
    }

    private fun reduceMatchRandom(pkInfoBeen: PKStartBean?) {
        runOnStoreThread {
            //通知刷新首个“随机匹配” model
            // Statuses 0 and 1 both keep the "id_random" cell at the top of the list.
            val isWaitingMatching = pkInfoBeen?.pkStatus == 0
                    || pkInfoBeen?.pkStatus == 1
            // The current bean is stored in pkMatchingState.livePKInfo, so later refreshes and
            // errors can decide again whether to show "id_random".
            val list = pkMatchingState.list

            var newList =
                if (isWaitingMatching) list.insertOrReplace(0, "id_random") else list.remove(
                    "id_random"
                )

            // An empty list is replaced by the single "id_empty" cell so the page always has
            // something to render.
            if (newList.isEmpty()) {
                newList = listOf("id_empty")
            }
            pkMatchingState = pkMatchingState.copy(
                list = newList,
                livePKInfo = pkInfoBeen
            )

            pkMatchingDataSource?.invalidate()
        }
    }

    private fun pkMatchingInfoDataSource() =
        object : DataSource.Factory<Int, Cell>() {
            override fun create(): DataSource<Int, Cell> {
                // A PagedList needs a new DataSource after each invalidate(), so every new
                // instance is recorded here for the next reduction to invalidate.
                return LivePKViewModelPkMatchingInfoDataSourceCreateClosure1x1(this@LivePKViewModel).apply {
                    pkMatchingDataSource = this
                }
            }
        }

    /**
     * Rebuilds the matching list from one page of invites. Cell keys are type plus inviteId, such
     * as "beInvite42", and unknown types give an empty key. Example: a refresh with 20 invites
     * while status is 1 gives "id_random", the 20 keys and "id_more_loading"; with 5 invites and
     * status 3 it gives the 5 keys and "id_no_more".
     */
    internal fun reduceResult(refresh: Boolean, list: List<PKInviteInfo>) {
        pkMatchingListLoading.postValue(LoadStatus.SUCCESS)
        if (refresh) {
            //通知刷新首个“随机匹配” model
            val lastPKInfo = pkMatchingState.livePKInfo
            // Reads the status remembered by reduceMatchRandom, since this result arrives
            // separately from updatePKInfo.
            val isWaitingMatching = lastPKInfo?.pkStatus == 0
                    || pkMatchingState.livePKInfo?.pkStatus == 1
            val newList = mutableListOf<String>()
            if (isWaitingMatching) {
                newList.add("id_random")
            }
            list.map {
                when (it.type) {
                    "beInvite" -> "beInvite" + it.inviteId
                    "inviteOther" -> "inviteOther" + it.inviteId
                    else -> ""
                }
            }.apply {
                newList.addAll(this)
            }
            if (newList.isEmpty()) {
                newList.add("id_empty")
            }
            // A refresh page with fewer than 20 invites is taken as the last page.
            if (list.size < 20) {
                newList.add("id_no_more")
            } else {
                newList.add("id_more_loading")
            }
            pkMatchingState = pkMatchingState.copy(
                page = 1,
                list = newList,
                data = emptyMap<String, PKInviteInfo>().mutablePutAll(list.map { it.inviteId.toString() to it })
            )
        } else {
            //加载剩余的消息
            pkMatchingState = if (list.isEmpty()) {
                pkMatchingState.copy(
                    list = pkMatchingState.list.remove("id_more_loading")
                        .add("id_no_more")
                )
            } else {
                val newList = pkMatchingState.list.remove("id_more_loading")
                    .addAll(list.map {
                        when (it.type) {
                            "beInvite" -> "beInvite" + it.inviteId
                            "inviteOther" -> "inviteOther" + it.inviteId
                            else -> ""
                        }
                    })
                    .add("id_more_loading")

                // Appends bump the page count and merge the new invites into data; refresh resets
                // the page to 1 and replaces data.
                pkMatchingState.copy(
                    page = pkMatchingState.page + 1,
                    list = newList,
                    data = pkMatchingState.data.mutablePutAll(list.map {
                        it.inviteId.toString() to it
                    })
                )
            }
        }

        pkMatchingDataSource?.invalidate()
    }

    /**
     * After a failed load the list collapses to the single "id_random" or "id_empty" cell and data
     * is cleared, but the page count is kept.
     */
    internal fun reduceError() {
        pkMatchingListLoading.postValue(LoadStatus.FAILURE)
        //通知刷新首个“随机匹配” model
        val lastPKInfo = pkMatchingState.livePKInfo
        val isWaitingMatching = lastPKInfo?.pkStatus == 0
                || pkMatchingState.livePKInfo?.pkStatus == 1

        pkMatchingState = pkMatchingState.copy(
            list = listOf(if (isWaitingMatching) "id_random" else "id_empty"),
            data = emptyMap()
        )


        pkMatchingDataSource?.invalidate()
    }

    private fun reducePKCancelInvite(pkInviteInfo: PKInviteInfo) {
        // Builds the same type-plus-inviteId key that reduceResult used, so only that invite's
        // cell is removed; its entry in data stays.
        var newList = pkMatchingState.list.remove(
            "${when (pkInviteInfo.type) {
                "beInvite" -> "beInvite" + pkInviteInfo.inviteId
                "inviteOther" -> "inviteOther" + pkInviteInfo.inviteId
                else -> ""
            }}"
        )

        if (newList.isEmpty()) {
            newList = listOf("id_empty")
        }

        pkMatchingState = pkMatchingState.copy(list = newList)

        pkMatchingDataSource?.invalidate()
    }

    /**
     * 某个人PK邀请成功(邀请或者对方接受)
     */
    internal fun reducePKAcceptOther(pkInviteInfo: PKInviteInfo) {
        // Hops to the store thread, while reducePKRemovePking runs the same removal on the
        // caller's thread.
        runOnStoreThread {
            reducePKCancelInvite(pkInviteInfo)
        }
    }

    /**
     * 从列表中移除该邀请
     */
    internal fun reducePKRemovePking(pkInviteInfo: PKInviteInfo) {
        reducePKCancelInvite(pkInviteInfo)
    }
    //endregion

}

/**
 * Shared by every instance and written on each pkInfo response; adding it to a server timestamp
 * gives local time, e.g. server 2,000,000 plus offset 500 gives 2,000,500.
 */
var pkTimeOffset = 0L //pk时间差 本地时间-服务器时间
