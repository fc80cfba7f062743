/*
 * Keeps the link-mic (co-streaming) state of a live room: a paged list of applicants per roomNo
 * and the list of members already linked. Applicant state lives in linkMicApplyingState and is
 * only replaced inside runOnStoreThread blocks. Each reducer rebuilds a room's state with copy and
 * reassigns the map, then calls notifyStateInvalidate. That call publishes the load status,
 * invalidates the room's paging DataSource so the PagedList is rebuilt from the new state, and
 * posts an applicant count. The linked members live in linkMicList, which is reset from API
 * results and then adjusted by IM messages.
 */
package com.rendalia.tianmi.main.see.video.links

import android.content.Context

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.DataSource
import androidx.paging.PagedList
import androidx.paging.toLiveData

import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.basic.isRefreshing
import com.rendalia.tianmi.basic.adapters.Cell
import com.rendalia.tianmi.basic.adapters.XPageKeyedDataSource
import com.rendalia.tianmi.basic.api.ApiArgs
import com.rendalia.tianmi.basic.api.ApiResultComposeTransformer
import com.rendalia.tianmi.basic.api.ApiResultMapTransformer
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.ServerException
import com.rendalia.tianmi.basic.api.SimpleObserverAdapter
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.api.ApiResult
import com.rendalia.tianmi.bean.studio.link.ApplyListBean
import com.rendalia.tianmi.bean.studio.link.ConnectRoomListBean
import com.rendalia.tianmi.bean.studio.link.LinkPersonalBean
import com.rendalia.tianmi.bean.studio.link.MicWaitingItemBean
import com.rendalia.tianmi.main.see.LinkMicApplyingBeAcceptedEvent
import com.rendalia.tianmi.main.see.LinkMicApplyingCountEvent
import com.rendalia.tianmi.tools.logger.Logger
import com.rendalia.tianmi.tools.others.add
import com.rendalia.tianmi.tools.others.addAll
import com.rendalia.tianmi.tools.others.api
import com.rendalia.tianmi.tools.others.insertOrReplace
import com.rendalia.tianmi.tools.others.mutablePutAll
import com.rendalia.tianmi.tools.others.postEvent
import com.rendalia.tianmi.tools.others.remove
import com.rendalia.tianmi.tools.others.replaceIf
import com.rendalia.tianmi.tools.others.replaceIfExist
import com.rendalia.tianmi.tools.others.runOnStoreThread
import com.rendalia.tianmi.tools.others.runOnUIThread
import com.rendalia.tianmi.tools.others.self

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

class LiveLinkMic3ViewModel : ViewModel() {
    internal val logger: Logger by lazy { Logger(javaClass.simpleName) }

    /**
     * Keyed by roomNo and never mutated in place: each reducer builds a new state with copy and
     * insertOrReplace, then reassigns this field from the store thread.
     */
    internal var linkMicApplyingState = emptyMap<Int, LiveLinkMicApplying3State>()
    /**
     * Holds the latest DataSource per roomNo. create() overwrites the entry each time paging asks
     * for a fresh source after invalidation, so notifyStateInvalidate reaches the live one.
     */
    val linkMicApplyingDataSource = mutableMapOf<Int, XPageKeyedDataSource>()

    /**
     * Load status per roomNo. loading(roomNo) seeds a room with IDLE, and notifyStateInvalidate
     * later posts the room's current status into this map.
     */
    private val loadings = MutableLiveData<Map<Int, LoadStatus>?>()

    /**
     * The Int is the roomNo the list belongs to. The IM add and update handlers drop any message
     * whose roomNo differs from it.
     */
    val linkMicList = MutableLiveData<Pair<Int, List<ConnectRoomListBean>>?>()
    /**
     * Caches one PagedList stream per roomNo, so repeated calls for the same room share the same
     * LiveData and data source factory.
     */
    private val applyingList = mutableMapOf<Int, LiveData<PagedList<Cell>>>()
    val reminding = MutableLiveData<Boolean>()

    /**
     * The page size of 20 matches the page size sent in requests and the size used to detect the
     * last page. The boundary callback fires when the last loaded cell is reached. Only the
     * "id_more_loading" placeholder triggers the next page, so a tail of "id_no_more", "id_empty"
     * or "id_error" ends paging.
     */
    fun linkMicApplyingList(roomId: Int, roomNo: Int): LiveData<PagedList<Cell>> {
        return applyingList[roomNo] ?: linkMicApplyingDataSource(roomNo).toLiveData(pageSize = 20, boundaryCallback = object : PagedList.BoundaryCallback<Cell>() {
            override fun onItemAtEndLoaded(itemAtEnd: Cell) {
                if ("id_more_loading" == itemAtEnd.id) {
                    reqLinkApplyingList(false, roomId, roomNo)
                }
            }
        }).apply {
            // The stream is stored before it is returned, so the next call for this roomNo takes
            // the cached branch.
            applyingList[roomNo] = this
        }
    }

    /**
     * Registers the room as IDLE and returns the LiveData itself for the caller to observe. It
     * sets value directly, so it must be called on the main thread.
     */
    fun loading(roomNo: Int) = loadings.apply { value = (value ?: emptyMap()).mutablePutAll(listOf(roomNo to LoadStatus.IDLE)) }

    /**
     * All reads and writes of linkMicApplyingState go through the store thread, so requests are
     * serialised with the IM add and remove handlers.
     */
    fun reqLinkApplyingList(initial: Boolean, roomId: Int, roomNo: Int) {
        runOnStoreThread {
            internalRequestLinkApplyingList(initial, roomId, roomNo)
        }
    }

    private fun internalRequestLinkApplyingList(initial: Boolean, roomId: Int, roomNo: Int) {
        // Drops the request if the room's stored status counts as refreshing. Only initial loads
        // set LOADING, in reducing, so page loads do not block one another here.
        val loading = linkMicApplyingState[roomNo]?.loading?.isRefreshing() ?: false
        if (loading) {
            return
        }
        reducing(initial, roomNo)
        // An initial load asks for page 1. A follow-up asks for the stored page plus one, with 1
        // as the default, so the first follow-up asks for 2. After two non-empty appends the
        // stored page is 3, so the next request asks for 4. The page size "20" must match the 20
        // in reducingResult.
        val params = ApiArgs.get().getAppkyLinkListParams(roomId.toString(), roomNo.toString(), (if (initial) 1 else (linkMicApplyingState[roomNo]?.page ?: 1).inc()).toString(), "20")
        api.liveMicApplyLinkList(params).map(ApiResultMapTransformer())
                .subscribeOnIO()
                .observeOnMain()
                .subscribe(object : ObserverAdapter<ApplyListBean>() {
                    // The result arrives on the main thread and is sent back to the store thread
                    // for reducing. Null content counts as an empty page.
                    override fun onNext(t: ApplyListBean) {
                        runOnStoreThread {
                            reducingResult(initial, roomNo, t.content ?: emptyList())
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        runOnStoreThread {
                            reducingError(initial, roomNo)
                        }
                    }
                })
    }

    /**
     * Only initial loads mark the room LOADING. Page loads leave the status as it is.
     */
    private fun reducing(initial: Boolean, roomNo: Int) {
        if (initial) {
            linkMicApplyingState = linkMicApplyingState.insertOrReplace(roomNo, (linkMicApplyingState[roomNo]
                    ?: LiveLinkMicApplying3State()).copy(loading = LoadStatus.LOADING))
        }
    }

    private fun reducingError(initial: Boolean, roomNo: Int) {
        // An initial failure replaces the whole list with the single "id_error" placeholder, and
        // any rows shown before are dropped.
        if (initial) {
            linkMicApplyingState = linkMicApplyingState.insertOrReplace(roomNo, (linkMicApplyingState[roomNo]
                    ?: LiveLinkMicApplying3State()).copy(list = listOf("id_error"), loading = LoadStatus.FAILURE))
        } else {
            // A failed page load swaps "id_more_loading" for "id_no_more" so the boundary callback
            // stops retrying. The list keeps the rows already loaded.
            linkMicApplyingState = linkMicApplyingState.insertOrReplace(roomNo,
                    ((linkMicApplyingState[roomNo] ?: LiveLinkMicApplying3State()).run { copy(list = list.remove("id_more_loading").add("id_no_more"), loading = LoadStatus.FAILURE) }))
        }
        notifyStateInvalidate(roomNo)
    }

    /**
     * Turns a page of applicants into the ordered list of ids, plus one trailing placeholder. The
     * beans are merged into the data map keyed by id string, and entries already in the map are
     * kept.
     */
    private fun reducingResult(initial: Boolean, roomNo: Int, data: List<MicWaitingItemBean>) {
        if (initial) {
            // An empty first page shows only the "id_empty" placeholder and resets the page to 1.
            if (data.isEmpty()) {
                linkMicApplyingState = linkMicApplyingState.insertOrReplace(roomNo, (linkMicApplyingState[roomNo]
                        ?: LiveLinkMicApplying3State()).copy(page = 1, list = listOf("id_empty"), loading = LoadStatus.SUCCESS))
            } else {
                // A short first page ends paging. 20 rows give 20 ids plus "id_more_loading",
                // while 7 rows give 7 ids plus "id_no_more".
                val isNoMore = data.size < 20
                val state = linkMicApplyingState[roomNo] ?: LiveLinkMicApplying3State()

                val list = data.map { it.id.toString() }.run { if (isNoMore) add("id_no_more") else add("id_more_loading") }
                val mapData = data.map { it.id.toString() to it }
                linkMicApplyingState = linkMicApplyingState.insertOrReplace(roomNo,
                        (state.run { copy(page = 1, data = this.data.mutablePutAll(mapData), list = list, loading = LoadStatus.SUCCESS) }))
            }
        } else {
            // An empty follow-up page swaps the tail for "id_no_more" and leaves the page number
            // unchanged.
            if (data.isEmpty()) {
                linkMicApplyingState = linkMicApplyingState.insertOrReplace(roomNo,
                        ((linkMicApplyingState[roomNo] ?: LiveLinkMicApplying3State()).run { copy(list = list.remove("id_more_loading").add("id_no_more")) }))
            } else {
                val state = linkMicApplyingState[roomNo] ?: LiveLinkMicApplying3State()

                val newPage = state.page.inc()
                // "id_more_loading" is added back even when fewer than 20 rows arrived. The next
                // boundary call then fetches an empty page, and that empty page ends paging.
                val list = state.list.remove("id_more_loading").addAll(data.map { it.id.toString() }).add("id_more_loading")
                val mapData = data.map { it.id.toString() to it }
                linkMicApplyingState = linkMicApplyingState.insertOrReplace(roomNo, state.copy(page = newPage, data = state.data.mutablePutAll(mapData), list = list))
            }
        }
        notifyStateInvalidate(roomNo)
    }

    /**
     * Runs after each state change, in a fixed order: post the status, invalidate the data source,
     * then post the applicant count.
     */
    private fun notifyStateInvalidate(roomNo: Int) {
        linkMicApplyingState[roomNo]?.let {
            // postValue is used because this runs on the store thread rather than the main thread.
            loadings.postValue(loadings.value?.replaceIfExist(roomNo, LiveLinkMic3ViewModelNotifyStateInvalidateClosure1x1(it.loading)))
        }
        // Invalidation makes paging call the factory for a new source, which reads the updated
        // state. A room that has not created a source yet is skipped.
        linkMicApplyingDataSource[roomNo]?.invalidate()
        // placeholder entries ("id_...") are not counted as applicants
        postEvent(LinkMicApplyingCountEvent(roomNo, linkMicApplyingState[roomNo]?.list?.count { list -> !list.startsWith("id_") }
                ?: 0))
    }

    /**
     * Each call to create builds a source for this room and registers it, replacing the
     * invalidated one.
     */
    private fun linkMicApplyingDataSource(roomNo: Int): DataSource.Factory<Int, Cell> {
        return object : DataSource.Factory<Int, Cell>() {
            override fun create(): DataSource<Int, Cell> {
                val d = LiveLinkMic3ViewModelLinkMicApplyingDataSourceCreateClosure1x1(this@LiveLinkMic3ViewModel, roomNo)
                linkMicApplyingDataSource[roomNo] = d
                return d
            }
        }
    }

    /**
     * Adds an applicant pushed from outside the paged requests. An id already in the list is
     * ignored. Otherwise the "id_empty" placeholder is removed, so the list no longer shows as
     * empty, and the id is added.
     */
    fun dealAddApplyingInfo(roomNo: Int, data: MicWaitingItemBean) {
        runOnStoreThread {
            if (linkMicApplyingState[roomNo]?.list?.contains(data.id.toString()) == true) return@runOnStoreThread

            linkMicApplyingState = linkMicApplyingState.insertOrReplace(roomNo, ((linkMicApplyingState[roomNo]
                    ?: LiveLinkMicApplying3State()).run {
                copy(data = this.data.mutablePutAll(listOf(data.id.toString() to data)),
                        list = list.remove("id_empty").add(data.id.toString()))
            }))

            notifyStateInvalidate(roomNo)
        }
    }

    /**
     * Only the id leaves the list. The bean stays in the data map, and an id that is not listed is
     * ignored.
     */
    fun dealRemoveApplyingInfo(roomNo: Int, data: MicWaitingItemBean) {
        runOnStoreThread {
            if (linkMicApplyingState[roomNo]?.list?.contains(data.id.toString()) != true) return@runOnStoreThread

            linkMicApplyingState = linkMicApplyingState.insertOrReplace(roomNo, ((linkMicApplyingState[roomNo]
                    ?: LiveLinkMicApplying3State()).run {
                copy(list = list.remove(data.id.toString()))
            }))

            notifyStateInvalidate(roomNo)
        }
    }

    /**
     * This has no observeOnMain. The removal goes through internalDealRemoveLinkingInfo, which
     * hops to the UI thread itself. Only the id is set on the ConnectRoomListBean it builds.
     */
    fun reqCloseLink(roomId: Int, roomNo: Int, linkingId: Int, closeType: Int) {
        val params = ApiArgs.get().getCloseLinkParams(roomId.toString(), roomNo.toString(), closeType.toString(), linkingId.toString())
        api.liveMicCloseLink(params).compose(ApiResultComposeTransformer<ApiResult<Any>>())
                .subscribeOnIO()
                .subscribe(object : ObserverAdapter<ApiResult<Any>>() {
                    override fun onNext(t: ApiResult<Any>) {
                        logger.i("linkingList remove by api close")
                        internalDealRemoveLinkingInfo(roomNo, ConnectRoomListBean().apply { id = linkingId })
                    }

                    override fun onError(e: Throwable) {
                        // A server error whose tip contains this specific phrase is swallowed, so
                        // the default error handling is skipped. Every other error goes to
                        // super.onError.
                        if (e is ServerException && !e.respTip.isNullOrEmpty() && e.respTip.contains("\u76f4\u64ad\u7ed3\u675f")) return
                        super.onError(e)
                    }
                })
    }

    /**
     * With a null context nothing is requested and callback is never invoked. Otherwise callback
     * runs after both success and error. On success the linked list is refreshed and the accepted
     * applicant is removed from the applying list.
     */
    fun reqAcceptLinkApply(context: Context?, owner: LifecycleOwner, roomId: Int, roomNo: Int, data: MicWaitingItemBean, callback: () -> Unit) {
        if (context == null) {
            return
        }
        val params = ApiArgs.get().getOpenLinkParams(roomId.toString(), roomNo.toString(), data.id.toString())
        api.liveMicOpenLink(params).compose(ApiResultComposeTransformer<ApiResult<Any>>())
                .subscribeOnIO()
                .observeOnMain()
                .subscribe(object : SimpleObserverAdapter<ApiResult<Any>>(context, owner) {
                    override fun onNext(t: ApiResult<Any>) {
                        reqLinkingList(roomId, roomNo)
                        dealRemoveApplyingInfo(roomNo, data)
                        callback()
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        callback()
                    }
                })
    }

    fun reqLinkFee(owner: LifecycleOwner, context: Context, callback: (Int) -> Unit) {
        // Requests the fee for action type 1. The closure passes the result to callback, with
        // context and owner.
        api.commonActionFee(1).map(ApiResultMapTransformer()).subscribeOnIO().observeOnMain().subscribe(LiveLinkMic3ViewModelReqLinkFeeClosure(callback, context, owner))
    }

    /**
     * On success the current user's own entry, found by self().id, is removed from this room's
     * applying list.
     */
    fun reqCancelLinkApply(roomId: Int, roomNo: Int, cancelType: Int, applyId: Int) {
        val params = ApiArgs.get().getCancelLinkParams(roomId.toString(), roomNo.toString(), cancelType.toString(), applyId.toString())
        api.liveMicCancelLinkApply(params).compose(ApiResultComposeTransformer())
                .subscribeOnIO()
                .observeOnMain()
                .subscribe(object : ObserverAdapter<ApiResult<LinkPersonalBean>>() {
                    override fun onNext(t: ApiResult<LinkPersonalBean>) {
                        dealRemoveApplyingInfo(roomNo, MicWaitingItemBean(id = self().id))
                    }
                })
    }

    /**
     * With a null context the method returns without calling failureCallback.
     */
    fun reqLinkApply(context: Context?, owner: LifecycleOwner, roomId: Int, roomNo: Int, failureCallback: () -> Unit) {
        if (context == null) {
            return
        }
        val params = ApiArgs.get().getApplyLinkParams(roomId.toString(), roomNo.toString())
        api.liveMicApplyLink(params).compose(ApiResultComposeTransformer<ApiResult<LinkPersonalBean>>())
                .subscribeOnIO()
                .observeOnMain()
                .subscribe(LiveLinkMic3ViewModelReqLinkApplyClosure(roomNo, this@LiveLinkMic3ViewModel, failureCallback, context, owner))
    }

    /**
     * requestDelay is in milliseconds. A value of 0 or less runs the request on the calling thread
     * right away. A value of 500 waits 500 ms on a timer and then runs it on the main thread.
     */
    fun reqLinkingList(roomId: Int, roomNo: Int, requestDelay: Long = 0) {
        val req = LiveLinkMic3ViewModelReqLinkingListRequestClosure(roomId, roomNo, this)
        if (requestDelay <= 0) {
            req()
        } else Observable.timer(requestDelay, TimeUnit.MILLISECONDS).subscribeOnIO().observeOnMain().doOnNext {
            req()
        }.subscribe()
    }

    fun updateLinkMicList(roomNo: Int, data: List<ConnectRoomListBean>) {
        logger.i("linkingList reset by api request result")
        // Replaces the list outright and sets value, so the caller must be on the main thread.
        linkMicList.value = roomNo to data
    }

    fun imDealAddLinkingInfo(roomNo: Int, data: ConnectRoomListBean) {
        logger.i("linkingList add by im")
        internalDealAddLinkingInfo(roomNo, data)
    }

    /**
     * Adds a member only for the room currently held in linkMicList, and skips a joinMemberId that
     * is already present. The new member goes to index 0. If the member is the current user, an
     * accepted event is also posted for the room.
     */
    private fun internalDealAddLinkingInfo(roomNo: Int, data: ConnectRoomListBean) {
        if (roomNo != linkMicList.value?.first) return
        if (linkMicList.value?.second?.any { it.joinMemberId == data.joinMemberId } != true) {
            logger.i("linkingList add internal")
            val list = linkMicList.value?.second?.add(0, data) ?: emptyList()
            linkMicList.postValue(linkMicList.value?.copy(second = list))

            if (data.joinMemberId == self().id) {
                postEvent(LinkMicApplyingBeAcceptedEvent(roomNo))
            }
        }
    }

    fun imDealRemoveLinkingInfo(roomNo: Int, data: ConnectRoomListBean) {
        logger.i("linkingList remove by im")
        internalDealRemoveLinkingInfo(roomNo, data)
    }

    private fun internalDealRemoveLinkingInfo(roomNo: Int, data: ConnectRoomListBean) {
        // The removal runs on the UI thread whether the caller is the IM path or the close-link
        // response.
        runOnUIThread(LiveLinkMic3ViewModelInternalDealRemoveLinkingInfoClosure(roomNo, this, data))
    }

    fun imDealUpdateLinkingInfo(roomNo: Int, memberId: Int, voiceMode: Boolean) {
        if (roomNo != linkMicList.value?.first) return
        // Returns when the list is absent (through ?: return) or when the member is not in it.
        // Only a member already present gets its voice mode replaced.
        if (linkMicList.value?.second?.any { it.joinMemberId == memberId }?.not() ?: return) return
        logger.i("linkingList remove internal")
        linkMicList.postValue(linkMicList.value?.let { it.copy(second = it.second.replaceIf(LiveLinkMic3ViewModelImDealUpdateLinkingInfoClosure1x1(memberId, voiceMode))) })
    }

    /**
     * Builds its parameters with changeVoiceLinkMac, the same builder reqLinkMicChangeToVideo
     * uses; only the endpoint differs.
     */
    fun reqLinkMicChangeToVoice(roomId: Int, roomNo: Int) {
        ApiArgs.get().changeVoiceLinkMac(roomId.toString(), roomNo.toString())
                .let {
                    api.liveMicChangeToVoiceMode(it)
                }.compose(ApiResultComposeTransformer<ApiResult<Any>>())
                .subscribeOnIO()
                .observeOnMain()
                .subscribe(LiveLinkMic3ViewModelReqLinkMicChangeToVoiceClosure())
    }

    fun reqLinkMicChangeToVideo(roomId: Int, roomNo: Int) {
        ApiArgs.get().changeVoiceLinkMac(roomId.toString(), roomNo.toString())
                .let {
                    api.liveMicChangeToVideoMode(it)
                }.compose(ApiResultComposeTransformer<ApiResult<Any>>())
                .subscribeOnIO()
                .observeOnMain()
                .subscribe(LiveLinkMic3ViewModelReqLinkMicChangeToVideoClosure())
    }

    /**
     * Writes only when the value changes, so observers are not notified again for the same flag.
     * It sets value, so it must run on the main thread.
     */
    fun setReminding(remind: Boolean) {
        if (reminding.value != remind) {
            reminding.value = remind
        }
    }
}
