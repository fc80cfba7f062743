/*
 * Holds per-room state for video live rooms and fetches it from the server. Request methods call
 * the api, switch to the main thread, and write results into MutableLiveData maps that the UI
 * observes; these maps are keyed by room number, or by stream id for streams. IM update methods
 * copy a room's cached LiveItemBean and post the changed copy back. Joining a room also starts the
 * detail and wish requests, and each detail request fetches the top three guards. Live-end signals
 * from several calls all end in updateRoomLiveEndState.
 */
package com.rendalia.tianmi.main.see.video.rooms

import android.content.Context

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.basic.api.ApiArgs
import com.rendalia.tianmi.basic.api.ApiResultComposeTransformer
import com.rendalia.tianmi.basic.api.ApiResultMapTransformer
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.bindLifecycle
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.basic.api.ServerException
import com.rendalia.tianmi.basic.api.SimpleObserverAdapter
import com.rendalia.tianmi.bean.api.ApiResult
import com.rendalia.tianmi.bean.personal.FollowFlagBean
import com.rendalia.tianmi.bean.studio.audio.EncryptedInfo
import com.rendalia.tianmi.bean.studio.gift.GiftGiveBean
import com.rendalia.tianmi.bean.studio.info.BroadcasterInitTaskInfoBean
import com.rendalia.tianmi.bean.studio.info.FansBrandDetailDto
import com.rendalia.tianmi.bean.studio.info.FansClubDto
import com.rendalia.tianmi.bean.studio.info.LiveItemBean
import com.rendalia.tianmi.bean.studio.info.RespLiveItemBean
import com.rendalia.tianmi.bean.studio.info.RoomGoInitBean
import com.rendalia.tianmi.bean.studio.info.RoomStopInfoBean
import com.rendalia.tianmi.bean.studio.shouhu.GuardInfoP
import com.rendalia.tianmi.bean.studio.shouhu.GuardRankBean
import com.rendalia.tianmi.bean.wish.WishProcessBeen
import com.rendalia.tianmi.main.personal.account.AppUserViewModel
import com.rendalia.tianmi.main.personal.account.BalanceOperation
import com.rendalia.tianmi.main.see.msg.core.IMSender
import com.rendalia.tianmi.main.see.tools.LiveFixReLiveHelper
import com.rendalia.tianmi.main.see.turntable.presenter.JoinRoomGameStateEvent
import com.rendalia.tianmi.tools.logger.Logger
import com.rendalia.tianmi.tools.others.insertOrReplace
import com.rendalia.tianmi.tools.others.replaceIf
import com.rendalia.tianmi.tools.others.api
import com.rendalia.tianmi.tools.others.getString
import com.rendalia.tianmi.tools.others.isMainThread
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.postEvent
import com.rendalia.tianmi.tools.others.runOnUIThread
import com.rendalia.tianmi.tools.others.self
import com.rendalia.tianmi.tools.others.showToast

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.net.UnknownServiceException
import java.util.concurrent.TimeUnit

import kotlin.math.max

import retrofit2.adapter.rxjava2.HttpException

class LiveRoomViewModel : ViewModel() {

    private val logger: Logger by lazy { Logger(this::class.java.simpleName) }

    /**
     * Latest RoomState per room number, written by join results and updateRoomLiveEndState.
     */
    val roomStates = MutableLiveData<Map<Int, RoomState>>()
    /**
     * Cached room details per room number. The IM update methods act only when this map already
     * has an entry for the room.
     */
    val roomDetails = MutableLiveData<Map<Int, @JvmSuppressWildcards LiveItemBean>>()
    /**
     * Encrypted IM info from a successful join, per room; an empty list when the server sends
     * none.
     */
    val roomJoindIMDtos = MutableLiveData<Map<Int, List<@JvmSuppressWildcards EncryptedInfo>>>()
    val roomTaskDtos = MutableLiveData<Map<Int, @JvmSuppressWildcards BroadcasterInitTaskInfoBean>>()   //任务
    val roomFansDtos = MutableLiveData<Map<Int, @JvmSuppressWildcards FansClubDto>>()
    /**
     * Per room, a pair of guide vip flag and intercept flag. Join sets the first value from the
     * server and keeps the second, updateVipFlagToIntercept sets (1, true), and recheckVipLevel
     * turns a first value of 1 into 0.
     */
    val roomVipFlagDtos = MutableLiveData<Map<Int, @JvmSuppressWildcards Pair<Int, Boolean>>>()
    /**
     * End-of-live info per room; it is filled only when a stop result carries data.
     */
    val roomEndInfos = MutableLiveData<Map<Int, @JvmSuppressWildcards RoomStopInfoBean>>()
    /**
     * Whether the local user is on mic, per room, as set by setSelfLinkingState.
     */
    val selfLinkingMic = MutableLiveData<Map<Int, Boolean>>()

    /**
     * 播放流状态
     */
    val streamStates = MutableLiveData<Map<String, StreamState>>()
    /**
     * Room number of the latest detail request and its load status. This is a single pair, so a
     * request for another room replaces it.
     */
    val requestingDetails = MutableLiveData<Pair<Int, LoadStatus>>()

    val roomTopCardTime = MutableLiveData<Map<Int, Int>>()

    /**
     * Latest wish result. It is not keyed by room, so the last response wins whichever room it was
     * for.
     */
    val wishDataResult = MutableLiveData<ApiResult<WishProcessBeen>>()

    /**
     * Up to three guard entries per room, from getThreeGuardData.
     */
    val guardThreeList = MutableLiveData<Map<Int, List<GuardRankBean>>>()

    /**
     * Pending delayed retry of a failed detail request. It is disposed when a request for a
     * different room starts, or when a newer retry is scheduled.
     */
    private var retryDetailTask: Disposable? = null
    /**
     * Room number of the previous detail request, used to detect a change of room.
     */
    private var lastRequestDetailRoomNo: Int? = null

    /**
     * Pending 1.5 s timer that publishes a LOADING stream state; each updateStreamState call
     * disposes it first.
     */
    private var delayLeaveTask: Disposable? = null

    fun requestCreateRoom(
        context: Context,
        owner: LifecycleOwner,
        roomNo: Int,
        title: String,
        cover: String,
        label: Int,
        locked: Boolean,
        callback: (Int) -> Unit,
        failureCallback: (Int) -> Unit
    ) {
        api.roomCreate(ApiArgs.get().createRoom(locked, "$roomNo", title, cover, label))
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(object : SimpleObserverAdapter<ApiResult<*>>(context, owner) {
                override fun onNext(t: ApiResult<*>) {
                    // Only errcode 0 counts as success and returns the room number through
                    // callback; any other code is passed to failureCallback.
                    if (t.errcode == 0) {
                        callback(roomNo)
                    } else {
                        failureCallback(t.errcode)
                    }
                }
            })
    }

    fun requestJoinRoom(roomId: Int, roomNo: Int, roomRefer: Int?, isInvited: Int, slideFlag: Int) {
        api.roomJoin(roomId, roomNo, isInvited,roomRefer,slideFlag)
            .doOnNext {
                // Runs for every response, error codes included, before the switch to the main
                // thread, so each join refreshes the server clock offset.
                this.fixedServerTimeOffset(it.serverTime)
            }
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(object : ObserverAdapter<ApiResult<RoomGoInitBean>>() {
                override fun onNext(t: ApiResult<RoomGoInitBean>) {
                    // A nonzero errcode goes through this observer's own onError, so server
                    // refusals take the same path as thrown errors.
                    if (t.errcode != 0) {
                        onError(
                            ServerException(
                                t.errcode,
                                t.msg
                            )
                        )
                    } else {
                        // Reached only on success; a missing msgInfo is stored as an empty list.
                        roomJoindIMDtos.value =
                            roomJoindIMDtos.value.orEmpty().insertOrReplace(roomNo, t.data?.msgInfo.orEmpty())
                        logger.i("updateRoomState $roomNo onNext roomStates-normal")
                        roomStates.value = roomStates.value.orEmpty()
                            .insertOrReplace(roomNo, RoomState.NORMAL)
                        // Takes the guide vip flag from the join data (0 if absent) and keeps the
                        // room's stored intercept flag (false if none).
                        roomVipFlagDtos.value = roomVipFlagDtos.value.orEmpty()
                            .insertOrReplace(
                                roomNo,
                                Pair(t.data?.guideVipFlag ?: 0, roomVipFlagDtos.value?.get(roomNo)?.second ?: false)
                            )
                    }
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    // A server error other than 6001 means entry was refused: the server's tip is
                    // shown if it is not empty, and the state becomes ENTER_DENIED. Code 6001 and
                    // all non-server errors, such as timeouts, set LIVE_END instead.
                    val netNotConsume = e is ServerException && e.code != 6001
                    logger.i("updateRoomState $roomNo onError roomStates-[$netNotConsume]")
                    if (netNotConsume) (e as? ServerException)?.respTip?.takeIf(String::isNotEmpty)
                        ?.showToast()
                    roomStates.value = roomStates.value.orEmpty()
                        .insertOrReplace(
                            roomNo,
                            if (netNotConsume) RoomState.ENTER_DENIED else RoomState.LIVE_END
                        )
                }
            })
        // Both start right away, alongside the join request, not after it succeeds.
        requestRoomDetails(roomNo)
        reqWishToday(roomNo)
    }
    fun reqLevelRoom(roomId: Int, roomNo: Int){
        // Reports leaving the room and ignores the result. With no observeOnMain, the result is
        // not moved to the main thread.
        api.roomExit(ApiArgs.get().exitRoom("$roomId", "$roomNo"))
            .compose(ApiResultComposeTransformer())
            .subscribeOnIO()
            .subscribe(object : ObserverAdapter<ApiResult<*>>() {})
    }

    /**
     * Offset in ms is the local clock minus server time. For example, local 1,000,500 and server
     * 1,000,000 give 500, so subtracting liveServerTimeOffset from a local time estimates server
     * time.
     */
    private fun fixedServerTimeOffset(serverTime: Long) {
        liveServerTimeOffset = System.currentTimeMillis() - serverTime
        logger.i("video room fixedServerTimeOffset liveServerTimeOffset $liveServerTimeOffset ${System.currentTimeMillis()} $serverTime")
    }

    fun requestRoomDetails(roomNo: Int, retry: Int = 0) {
        logger.i("requestRoomDetails roomNo $roomNo retry $retry ${requestingDetails.value?.second}")
        // Throws IllegalArgumentException off the main thread, because requestingDetails and the
        // retry bookkeeping are set directly with value.
        require(isMainThread()) { "must invoke in main thread" }
        // Drops a repeated call while the same room is still LOADING; a different room, or a
        // finished request, goes through.
        if (requestingDetails.value?.first == roomNo && requestingDetails.value?.second == LoadStatus.LOADING) return
        requestingDetails.value = Pair(roomNo, LoadStatus.LOADING)
        // Switching rooms cancels the pending retry for the previous room. For the same room, the
        // retry is left here and replaced in onError.
        if (lastRequestDetailRoomNo == null || roomNo != lastRequestDetailRoomNo) retryDetailTask?.dispose()
        lastRequestDetailRoomNo = roomNo
        api.roomDetail(ApiArgs.get().roomDetail("$roomNo"))
            .map(ApiResultMapTransformer())
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(object :
                ObserverAdapter<RespLiveItemBean>() {
                override fun onNext(t: RespLiveItemBean) {
                    requestingDetails.value = Pair(roomNo, LoadStatus.SUCCESS)
                    logger.i("updateRoomInfo $roomNo $t")
                    // convert() turns the response into the LiveItemBean stored for the room. The
                    // game-state event and the top-card step use the same response.
                    roomDetails.value =
                        roomDetails.value.orEmpty().insertOrReplace(roomNo, t.convert())
                    JoinRoomGameStateEvent(roomNo,t.roundTableFlag).postEvent()
                    calculateTopCard(roomNo, t.topCardExpireTime)
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    requestingDetails.value = Pair(roomNo, LoadStatus.FAILURE)
                    // Server errors are only logged; only other errors, treated as network
                    // failures, are retried.
                    if (e is ServerException) logger.i("updateRoomInfo $roomNo onError ${e.code} ${e.message}")
                    else {
                        logger.i("updateRoomInfo $roomNo onError network error ? ")
                        // Retries every 6 s while retry is below 20, so at most 20 attempts follow
                        // the first one. Each retry passes the duplicate guard because the status
                        // is FAILURE by then.
                        if (retry < 20) {
                            retryDetailTask?.dispose()
                            retryDetailTask = Observable.timer(6, TimeUnit.SECONDS)
                                .subscribeOnIO()
                                .observeOnMain()
                                .doOnNext { requestRoomDetails(roomNo, retry + 1) }
                                .subscribe()
                        }
                    }
                }
            })
        // The guard list is fetched on every call that passes the duplicate check, retries
        // included.
        getThreeGuardData(roomNo)
    }

    fun updateStreamState(streamId: String?, state: StreamState) {
        // Null or empty ids are ignored, even before the thread check.
        if (streamId.isNullOrEmpty()) return
        require(isMainThread())
        // Any new state cancels a LOADING that is still waiting to be published.
        delayLeaveTask?.dispose()
        // LOADING is published only after 1.5 s. For example, LOADING at 0 s then NORMAL at 0.8 s
        // means observers see only NORMAL, while a stall longer than 1.5 s shows LOADING.
        if (state == StreamState.LOADING) {
            delayLeaveTask = Observable.timer(1500, TimeUnit.MILLISECONDS)
                .subscribeOnIO()
                .observeOnMain()
                .doOnNext {
                    "onPlayerMediaEvent updateStreamState streamId $streamId to [loading]$state".log()
                    streamStates.value =
                        streamStates.value.orEmpty().insertOrReplace(streamId, state)
                }
                .subscribe()
        } else {
            "onPlayerMediaEvent updateStreamState streamId $streamId to [normal]$state".log()
            streamStates.value = streamStates.value.orEmpty().insertOrReplace(streamId, state)
        }
    }

    fun updateRoomOwnerCoinByIM(roomNo: Int, roomOwnerCoin: Float?) {
        roomDetails.value
        ?.get(roomNo)
        ?.let {
            // The coin count never goes down. For example, stored 120 with IM 100 keeps 120, IM
            // 150 gives 150, and a null IM value keeps 120.
            it.copy(
                goldBeanNum = max(roomOwnerCoin ?: it.goldBeanNum, it.goldBeanNum),
            )
            .also {
                logger.i("updateRoomInfo $roomNo updateRoomOwnerCoin $roomOwnerCoin")
                // postValue lets IM handlers call this from any thread; the new map is delivered
                // on the main thread later.
                roomDetails.postValue(
                    roomDetails.value.orEmpty().insertOrReplace(roomNo, it)
                )
            }
        }
    }

    fun reqFollow(roomId: Int, roomNo: Int, memberId: Int) {
        api.roomFollow2(ApiArgs.get().followBroadcaster(memberId, roomId, "$roomNo"))
            .map(ApiResultMapTransformer())
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(object : ObserverAdapter<FollowFlagBean>() {
                // On success, the cached follow state and count are updated locally, a toast is
                // shown, and a follow notice is sent to the room's IM channel.
                override fun onNext(t: FollowFlagBean) {
                    updateFollowState(roomNo, true)
                    R.string.followed.showToast()
                    IMSender.sendChannelMessage(roomNo, getString(R.string.i_followed_the_anchor), 0, 0, "#FEE001")
                }
            })
    }

    fun updateFollowState(roomNo: Int, follow: Boolean) {
        roomDetails.value
        ?.get(roomNo)
        ?.let {
            // Follow is stored as 1 and unfollow as -1. The count moves by one and is floored at
            // 0, so unfollowing at count 0 leaves 0.
            it.copy(
                isFollowMember = if (follow) 1 else -1,
                followMemberNum = max(0, it.followMemberNum + if (follow) 1 else -1)
            )
            .also {
                logger.i("updateRoomInfo $roomNo updateFollowState ${'$'}$follow")
                roomDetails.postValue(
                    roomDetails.value.orEmpty().insertOrReplace(roomNo, it)
                )
            }
            // Makes the let block return Unit instead of the copied bean.
            Unit
        }
    }

    fun updateRoomInfoIsShutUpByIM(roomNo: Int, mute: Boolean) {
        // With isShutUp 1, imSendText and imSendBarrage show the mute tip instead of sending.
        roomDetails.value
        ?.get(roomNo)
        ?.copy(isShutUp = if (mute) 1 else 0)
        ?.let {
            logger.i("updateRoomInfo $roomNo updateRoomInfoIsShutUpByIM $mute")
            roomDetails.postValue(
                roomDetails.value.orEmpty().insertOrReplace(roomNo, it)
            )
        }
    }

    fun updateRoomInfoIdentityByIM(roomNo: Int, admin: Boolean) {
        // The identity value 1 or 0 is what imSendText sends as the sender identity.
        roomDetails.value
        ?.get(roomNo)
        ?.copy(identity = if (admin) 1 else 0)
        ?.let {
            logger.i("updateRoomInfo $roomNo updateRoomInfoIdentityByIM $admin")
            roomDetails.postValue(
                roomDetails.value.orEmpty().insertOrReplace(roomNo, it)
            )
        }
    }

    fun updateVipFlagToIntercept(roomNo: Int) {
        logger.i("updateVipFlagToIntercept roomNo $roomNo selfVipLevel ${self().vipLevel}")
        // Only users whose vipLevel is 0 get the pair (1, true); for other users the map is left
        // unchanged.
        if (self().vipLevel == 0) roomVipFlagDtos.postValue(
            roomVipFlagDtos.value.orEmpty().insertOrReplace(roomNo, Pair(1, true))
        )
    }

    fun recheckVipLevel() {
        logger.i("recheckVipLevel")
        // The lambda maps a pair whose first value is 1 to a copy with first value 0, keeping the
        // second value, and gives null for any other pair.
        roomVipFlagDtos.value = roomVipFlagDtos.value.orEmpty()
            .replaceIf { it.takeIf { it.first == 1 }?.copy(first = 0) }
    }

    fun updateSelfJoinFansClub(roomNo: Int, data: FansBrandDetailDto) {
    }

    fun reqLiveStop(context: Context, owner: LifecycleOwner, roomNo: Int) {
        // Goes through ApiResultComposeTransformer, then marks the room ended with the returned
        // stop info and notifies LiveFixReLiveHelper.
        api.roomStop(ApiArgs.get().stopRoom("$roomNo"))
            .compose(ApiResultComposeTransformer())
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(object : SimpleObserverAdapter<ApiResult<RoomStopInfoBean>>(context, owner) {
                override fun onNext(t: ApiResult<RoomStopInfoBean>) {
                    updateRoomLiveEndState(roomNo, t.data)
                    LiveFixReLiveHelper.broadcasterLiveEnd()
                }
            })
    }

    fun reqLiveAutoStop(context: Context, owner: LifecycleOwner, roomNo: Int) {
        // Unlike reqLiveStop, no result transformer is applied. onNext marks the room ended, and
        // it stores the data only when the data is a RoomStopInfoBean.
        api.autoStop(ApiArgs.get().stopRoom("$roomNo"))
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(object : SimpleObserverAdapter<ApiResult<*>>(context, owner) {
                override fun onNext(t: ApiResult<*>) {
                    updateRoomLiveEndState(roomNo, t.data as? RoomStopInfoBean)
                }
            })
    }

    fun reqLiveLeave(roomNo: Int) {
        // Reports that the host left; the result is not used.
        api.roomHostLeave("$roomNo")
            .map(ApiResultMapTransformer())
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(object : ObserverAdapter<Any?>() {})
    }

    fun reqLiveComeback(roomNo: Int) {
        api.roomHostComeback("$roomNo")
            .map(ApiResultMapTransformer())
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(object : ObserverAdapter<EncryptedInfo>() {

                override fun onNext(t: EncryptedInfo) {
                }

                // Only a server error with code 6001 ends the live; success and all other errors
                // change no state.
                override fun onError(e: Throwable) {
                    if (e is ServerException) {
                        if (e.code == 6001) {
                            updateRoomLiveEndState(roomNo, null)
                        }
                    }
                }
            })
    }

    fun reqVideoRoomHeartbeat(roomId: Int, roomNo: Int, time: Long) {
        logger.i("reqVideoRoomHeartbeat 心跳上报 roomId $roomId roomNo $roomNo time $time")
        api.roomHeartbeat(ApiArgs.get().roomHeartbeat("$roomId", "$roomNo"))
            .compose(ApiResultComposeTransformer())
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(object : ObserverAdapter<ApiResult<*>>() {
                override fun onNext(t: ApiResult<*>) {
                    super.onNext(t)
                    logger.i("心跳上报成功" + time + "..")
                }

                // As in reqLiveComeback, server code 6001 marks the room ended. HTTP, timeout and
                // host errors are only logged, and other errors do nothing.
                override fun onError(e: Throwable) {
                    if (e is ServerException)
                        if (e.code == 6001) {
                            updateRoomLiveEndState(roomNo, null)
                        }

                    if (e is HttpException || e is SocketTimeoutException || e is UnknownHostException || e is UnknownServiceException) {
                        logger.i("心跳上报失败" + time + "..")
                    }
                }
            })
    }

    fun updateRoomLiveEndState(roomNo: Int, data: RoomStopInfoBean?) {
        runOnUIThread {
            logger.i("updateRoomLiveEndState roomStates-${roomNo}-update-liveEnd $data")
            // The state becomes LIVE_END even when data is null; the return below then skips
            // storing end info.
            roomStates.value =
                roomStates.value.orEmpty().insertOrReplace(roomNo, RoomState.LIVE_END)
            (data ?: return@runOnUIThread).let {
                roomEndInfos.value = roomEndInfos.value.orEmpty().insertOrReplace(roomNo, it)
            }
        }
    }

    fun updateRoomLiveTypeToPrivate(roomNo: Int) {
        // Sets isCovert to 1 on the cached bean; nothing happens when the room has no cached
        // details.
        roomDetails.value
        ?.get(roomNo)
        ?.copy(isCovert = 1)
        ?.let {
            logger.i("updateRoomInfo $roomNo updateRoomLiveTypeToPrivate")
            roomDetails.postValue(
                roomDetails.value.orEmpty().insertOrReplace(roomNo, it)
            )
        }
    }

    fun imSendText(roomNo: Int, selfRole: Int, data: String) {
        // Nothing is sent when the room has no cached details. Otherwise the cached identity and
        // imSendType go with the message.
        roomDetails.value?.get(roomNo)?.let {
            if (it.isShutUp == 1) {
                R.string.mute_tip.showToast()
            } else {
                IMSender.sendChannelMessage(roomNo, data, it.identity, it.imSendType)
            }
        }
    }

    fun imSendBarrage(
        owner: LifecycleOwner,
        roomNo: Int,
        selfRole: Int,
        data: String,
        screenType: Int,
        rechargeCallback: () -> Unit
    ) {
        roomDetails.value?.get(roomNo)?.let {
            // Same mute check as imSendText, but the barrage is charged through the api, and the
            // observer is bound to owner's lifecycle.
            if (it.isShutUp == 1) {
                R.string.mute_tip.showToast()
            } else {
                api.roomSendBarrage(
                    ApiArgs.get().getSendBarrageParams(roomNo.toString(), data, screenType)
                ).subscribeOnIO()
                    .observeOnMain()
                    .subscribe(object : ObserverAdapter<ApiResult<GiftGiveBean>>() {
                        override fun onNext(t: ApiResult<GiftGiveBean>) {
                            // On errcode 0, the balance is reset to the returned diamond count, a
                            // free barrage is used up, and the server's encrypted message goes to
                            // the channel. Code 4005 calls rechargeCallback, and any other code
                            // shows the server message.
                            if (t.errcode == 0) {
                                AppUserViewModel.get()
                                    .updateBalance(BalanceOperation.RESET, t.data!!.diamondNum)
                                updateRoomInfoBarrageCounts(roomNo, screenType)
                                IMSender.sendChannelEncryptedMessage(roomNo, t.data?.msgInfo)
                            } else if (t.errcode == 4005) {
                                rechargeCallback()
                            } else {
                                t.msg.showToast()
                            }
                        }
                    }.also { it.bindLifecycle(owner) })
            }
        }
    }

    private fun updateRoomInfoBarrageCounts(roomNo: Int, screenType: Int) {
        roomDetails.value
        ?.get(roomNo)
        ?.let {
            // screenType 0 spends a normal free barrage and 1 spends a fans free barrage, both
            // floored at 0 (1 becomes 0, 0 stays 0); other types change neither.
            it.copy(
                barrageFree = if (screenType == 0) max(0, it.barrageFree - 1) else it.barrageFree,
                fansBarrageFree = if (screenType == 1) max(
                    0,
                    it.fansBarrageFree - 1
                ) else it.fansBarrageFree
            ).also {
                logger.i("updateRoomInfo $roomNo updateRoomInfoBarrageCounts $screenType")
                roomDetails.postValue(
                    roomDetails.value.orEmpty().insertOrReplace(roomNo, it)
                )
            }
        }
    }

    private fun reqBlock(roomNo: Int, memberId: Int) {
        // Sends the block request with "1" as the third parameter and ignores the result.
        api.roomBlackUser(
            ApiArgs.get().getBlackUserParams("$roomNo", "$memberId", "1")
        ).compose(ApiResultComposeTransformer())
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(object : ObserverAdapter<ApiResult<*>>() {})
    }

    fun setSelfLinkingState(roomNo: Int, linking: Boolean) {
        // Sets value directly, so this must be called on the main thread.
        selfLinkingMic.value =
            selfLinkingMic.value.orEmpty().insertOrReplace(roomNo, linking)
    }

    fun updateRoomInfoTaskByIM(roomNo: Int, expBeen: BroadcasterInitTaskInfoBean) {
    }

    fun updateRoomInfoIncreaseFansCount(roomNo: Int) {
    }

    fun calculateTopCard(roomNo: Int,expireTime:Long) {
    }

    fun selectBackPackCardNum() {

    }

    fun reqWishToday(roomNo: Int) {
        api.queryHostWishToday(roomNo)
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(object : ObserverAdapter<ApiResult<WishProcessBeen>>() {
                override fun onNext(t: ApiResult<WishProcessBeen>) {
                    // Keeps the whole ApiResult, error codes included, for observers to inspect.
                    wishDataResult.value = t
                }
            })
    }

    fun updateBarrageStatus(barEnable: Int, roomNo: Int) {
        roomDetails.value
            ?.get(roomNo)
            ?.let {
                // Replaces barrageEnable on the cached bean with the IM value; does nothing
                // without cached details.
                it.copy(
                    barrageEnable = barEnable
                )
                    .also {
                        roomDetails.postValue(
                            roomDetails.value.orEmpty().insertOrReplace(roomNo, it)
                        )
                }
            }
    }

    fun getThreeGuardData(roomNo: Int) {
        // Requests page 1 with 3 entries; a null list is stored as an empty one.
        api.guardMemberProfilePictureList(pageNum = 1, pageSize = 3, roomNo)
            .map(ApiResultMapTransformer())
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(object : ObserverAdapter<GuardInfoP>() {
                override fun onNext(t: GuardInfoP) {
                    guardThreeList.postValue(
                            guardThreeList.value.orEmpty().insertOrReplace(roomNo, t.guardMemberProfilePictures.orEmpty())
                    )
                }

                // Errors are swallowed, so any earlier list for the room stays in place.
                override fun onError(e: Throwable) {

                }
            })
    }

}

/**
 * Milliseconds by which the local clock runs ahead of the server. Each join response sets it; it
 * is 0 until the first one.
 */
var liveServerTimeOffset = 0L
