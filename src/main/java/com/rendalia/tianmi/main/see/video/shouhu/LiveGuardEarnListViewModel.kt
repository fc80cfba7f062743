/*
 * Keeps one paged list of guard earning records per room number and feeds it to a paging
 * DataSource. Requests run on the store thread, and their results are reduced into the immutable
 * memberListState map. The reduction then invalidates that room's data source, which rebuilds its
 * cells from the state. Each room's list is a sequence of string ids. It mixes record ids with
 * marker ids for the header, loading more, no more and empty. A separate loading LiveData reports
 * per-room refresh status to the UI.
 */
package com.rendalia.tianmi.main.see.video.shouhu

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
import com.rendalia.tianmi.basic.adapters.superProcessCell
import com.rendalia.tianmi.basic.api.ApiResultMapTransformer
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.SimpleObserverAdapter
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.observeOnStore
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.api.ApiResult
import com.rendalia.tianmi.bean.studio.shouhu.GuardEarningBean
import com.rendalia.tianmi.bean.studio.shouhu.GuardInfoP
import com.rendalia.tianmi.tools.others.add
import com.rendalia.tianmi.tools.others.addAll
import com.rendalia.tianmi.tools.others.insertOrReplace
import com.rendalia.tianmi.tools.others.mutablePutAll
import com.rendalia.tianmi.tools.others.remove
import com.rendalia.tianmi.tools.others.safelySubList
import com.rendalia.tianmi.tools.others.api
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.runOnStoreThread
import com.rendalia.tianmi.tools.others.runOnUIThread
import kotlin.math.max
import kotlin.math.min

class LiveGuardEarnListViewModel : ViewModel() {

    /**
     * Per-room status of refresh requests only; load-more requests never touch it. Always written
     * from the UI thread.
     */
    val loading = MutableLiveData<Map<Int, LoadStatus>>()

    /**
     * Replaced as a whole map on each reduction, written from the store thread. Each state holds
     * the ordered id list, the record lookup in data, the last page loaded and the header payload.
     */
    var memberListState = emptyMap<Int, LiveGuardEarnListState>()
    /**
     * Holds the newest data source created for each room, so that invalidate() reaches the list
     * currently on screen.
     */
    var memberListDataSource = emptyMap<Int, XPageKeyedDataSource>()

    /**
     * Each call builds a new factory and LiveData. When the paged list reaches its last item, the
     * boundary callback requests the next page, but only if that item is the load-more marker.
     */
    fun memberList(roomNo: Int): LiveData<PagedList<Cell>> = memberListDataSource(roomNo).toLiveData(
        pageSize = 20,
        boundaryCallback = object : PagedList.BoundaryCallback<Cell>() {
            override fun onItemAtEndLoaded(itemAtEnd: Cell) {
                if ("id_more_loading" == itemAtEnd.id) {
                    reqMemberList(false, roomNo)
                }
            }
        }
    )

    /**
     * 请求守护收益列表
     */
    fun reqMemberList(
        initial: Boolean,
        roomNo: Int
    ) {
        // Both the reducer and the network callbacks use the store thread, so memberListState is
        // only read and written there.
        runOnStoreThread { internalRequestMemberList(initial, roomNo) }
    }

    private fun internalRequestMemberList(
        isRefresh: Boolean,
        roomNo: Int
    ) {
        reducing(isRefresh, roomNo)

        // A refresh always asks for page 1. Load-more asks for the stored page + 1: for example,
        // after page 2 it requests 3, and with no state it requests 1.
        var requestPage = 1
        if (!isRefresh) {
            requestPage = (memberListState[roomNo]?.page ?: 0) + 1
        }
        // The work is subscribed on IO and observed on the store thread, so reducingResult and
        // reducingError run in the same thread as other state writes.
        api
            .getGuardDiamondBonusInfo(requestPage, 20)
            .map(ApiResultMapTransformer())
            .subscribeOnIO()
            .observeOnStore()
            .subscribe(object : ObserverAdapter<GuardInfoP>() {
                override fun onNext(listP: GuardInfoP) {
                    reducingResult(isRefresh, roomNo, listP)
                }

                override fun onError(t: Throwable) {
                    // super.onError runs first, then the state is reduced.
                    super.onError(t)
                    reducingError(isRefresh, roomNo)
                }
            })
    }

    private fun reducing(isRefresh: Boolean, roomNo: Int) {
        if (isRefresh) {
            // LiveData.value may only be set on the main thread.
            runOnUIThread {
                loading.value = (loading.value ?: emptyMap()).insertOrReplace(
                    key = roomNo,
                    value = LoadStatus.LOADING
                )
                log("LiveGuardEarnListViewModel reducing $isRefresh")
            }
        }
    }

    private fun reducingError(isRefresh: Boolean, roomNo: Int) {

        // A room without state falls back to a default LiveGuardEarnListState.
        val state = memberListState[roomNo] ?: LiveGuardEarnListState()
        if (isRefresh) {
            // A failed refresh drops all rows and the header id, leaving only the empty marker.
            memberListState = memberListState.insertOrReplace(
                key = roomNo,
                value = state.copy(
                    page = 1,
                    list = listOf("id_empty"),
                    data = emptyMap()
                )
            )
            runOnUIThread {
                loading.value = (loading.value ?: emptyMap()).insertOrReplace(
                    key = roomNo,
                    value = LoadStatus.FAILURE
                )
                log("LiveGuardEarnListViewModel reducingError $isRefresh")
            }
        } else {
            // A failed load-more keeps the rows and swaps the load-more marker for "id_no_more", so
            // the boundary callback stops firing.
            memberListState = memberListState.insertOrReplace(
                key = roomNo,
                value = state.copy(list = state.list.remove("id_more_loading").add("id_no_more"))
            )
        }
        // Invalidating makes the paged list re-read the state.
        memberListDataSource[roomNo]?.invalidate()
    }

    private fun reducingResult(isRefresh: Boolean, roomNo: Int, wrapper: GuardInfoP) {

        // A null record list is handled the same way as an empty page.
        val list = wrapper.buyRecordDtos?: emptyList()
        val state = memberListState[roomNo] ?: LiveGuardEarnListState()
        if (isRefresh) {
            if (list.isEmpty()) {
                // The list becomes just the empty marker. data is not cleared, but no id points
                // into it any more.
                memberListState = memberListState.insertOrReplace(
                    key = roomNo,
                    value = state.copy(
                        page = 1,
                        topEarn = wrapper,
                        list = listOf("id_empty")
                    )
                )
            } else {
                memberListState = memberListState.insertOrReplace(
                    key = roomNo,
                    value = state.copy(
                        topEarn = wrapper,
                        page = 1,
                        list = list.map { "${it.id}" }.add(0, "id_guard_earn_top").add("id_more_loading"),
                        data = emptyMap<String, GuardEarningBean>().mutablePutAll(list.map { "${it.id}" to it })
                    )
                )
            }
            runOnUIThread {
                loading.value = (loading.value ?: emptyMap()).insertOrReplace(
                    key = roomNo,
                    value = LoadStatus.SUCCESS
                )
                log("LiveGuardEarnListViewModel reducingResult $isRefresh")
            }
        } else {
            memberListState = memberListState.insertOrReplace(
                key = roomNo,
                value = if (list.isEmpty()) {
                    // An empty page ends paging by swapping the load-more marker for id_no_more.
                    state.copy(
                        page = 1,
                        list = state.list.remove("id_more_loading").add("id_no_more")
                    )
                } else {
                    // Example: the state [top, 7, 9, id_more_loading] at page 1 plus a record with
                    // id 12 gives [top, 7, 9, 12, id_more_loading] at page 2. The marker is moved
                    // back to the end so the boundary callback fires again.
                    state.copy(
                        page = state.page + 1,
                        list = state.list.remove("id_more_loading")
                            .addAll(list.map { "${it.id}" })
                            .add("id_more_loading"),
                        data = state.data.mutablePutAll(
                            list.map {
                                "${it.id}" to it
                            }
                        )
                    )
                }
            )
        }
        // Without invalidation the paged list would keep showing the cells it already built.
        memberListDataSource[roomNo]?.invalidate()
    }

    private fun memberListDataSource(roomNo: Int) = object : DataSource.Factory<Int, Cell>() {
        override fun create(): DataSource<Int, Cell> =
            object : XPageKeyedDataSource() {

                // The count includes the marker ids as well as the records.
                override fun totalCount() = memberListState[roomNo]?.list?.size ?: 0

                // Cells are built on demand from the current id list. The bounds are clamped: for
                // example, start 20, size 20 over 25 ids gives ids 20 to 24.
                override fun loadRange(startPosition: Int, pageSize: Int): List<Cell> {
                    val state = memberListState[roomNo]
                    val ids = state?.list ?: emptyList()
                    val cellList = ids
                        .safelySubList(max(0, startPosition), min(ids.size, startPosition + pageSize))
                        .map { id ->
                            superProcessCell(id) ?: if ("id_guard_earn_top" == id) {
                                Cell(
                                    type = ItemType.liveGuardEarnTop,
                                    id = id,
                                    extra = topEarn()
                                )
                            } else {
                                Cell(
                                    type = ItemType.liveGuardEarn,
                                    id = id,
                                    extra = state?.data?.get(id)
                                )
                            }
                        }

                    return cellList
                }

                private fun topEarn(): GuardInfoP? = memberListState[roomNo]?.topEarn
            }.also {
                // Each create() registers itself, replacing the source that was there before for
                // this room.
                memberListDataSource = memberListDataSource.insertOrReplace(roomNo, it)
            }
    }

    /**
     * Sends the claim request off the main thread. The caller's callback runs on the main thread,
     * and only from onNext.
     */
    fun receiveGuardDiamondBonus(
        context: Context,
        owner: LifecycleOwner,
        callback: (ApiResult<Any>) -> Unit
    ) {
        api.receiveGuardDiamondBonus()
            .subscribeOnIO()
            .observeOnMain()
            .subscribe(object : SimpleObserverAdapter<ApiResult<Any>>(context, owner) {
                override fun onNext(t: ApiResult<Any>) {
                    callback.invoke(t)
                }
            })
    }
}
