/*
 * Keeps a paged list of viewers for each room, keyed by room number, for a RecyclerView. A request
 * runs on the store thread and fetches a page of 20 from the API. The reducing functions fold each
 * result into an immutable state: an ordered id list, an id-to-bean map and a total. Marker ids at
 * the tail of the list mark loading, end, empty or error. After each reduction the room's data
 * source is invalidated, so the factory builds a new one that reads the new state, and the
 * per-room loading and totalCount LiveData are posted.
 */
package com.rendalia.tianmi.main.see.video.rooms.peoplelist2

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
import com.rendalia.tianmi.basic.adapters.superProcessCell
import com.rendalia.tianmi.basic.api.ApiResultMapTransformer
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.observeOnStore
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.personal.RoomMemberViewersBean
import com.rendalia.tianmi.tools.analytics
import com.rendalia.tianmi.tools.others.addAll
import com.rendalia.tianmi.tools.others.insertOrReplace
import com.rendalia.tianmi.tools.others.mutablePutAll
import com.rendalia.tianmi.tools.others.remove
import com.rendalia.tianmi.tools.others.add
import com.rendalia.tianmi.tools.others.safelySubList
import com.rendalia.tianmi.tools.others.api
import com.rendalia.tianmi.tools.others.runOnStoreThread

import kotlin.math.max
import kotlin.math.min

class LiveMemberList3ViewModel : ViewModel(){

    /**
     * Load status for each room; a new request for a room is skipped while its status reports
     * isRefreshing.
     */
    val loading = MutableLiveData<Map<Int, LoadStatus>>()
    /**
     * Replaced as a whole map on every reduction, never mutated in place; data sources read it
     * lazily in loadRange.
     */
    var memberListState = mapOf<Int, LiveMemberList3State>()
    /**
     * Filled by the factory's create, so it holds the newest data source for each room;
     * invalidating that entry rebuilds the paged list.
     */
    var memberListDataSource = mapOf<Int, XPageKeyedDataSource>()
    val totalCount = MutableLiveData<Map<Int, Int>>()

    fun memberList (roomId: Int, roomNo: Int): LiveData<PagedList<Cell>> {
        return memberListDataSource(roomNo).toLiveData(
                pageSize = 20,
                boundaryCallback = object : PagedList.BoundaryCallback<Cell>() {
                    override fun onItemAtEndLoaded(itemAtEnd: Cell) {
                        // Only the trailing "id_more_loading" marker asks for the next page;
                        // "id_no_more", "id_error" and "id_empty" end paging.
                        if ("id_more_loading" == itemAtEnd.id) {
                            reqMemberList(false, roomId, roomNo)
                        }
                    }
                }
        )
    }

    fun reqMemberList (initial: Boolean, roomId: Int, roomNo: Int) {
        runOnStoreThread {
            internalRequestMemberList(initial, roomId, roomNo)
        }
    }

    private fun internalRequestMemberList (initial: Boolean, roomId: Int, roomNo: Int) {
        if (this@LiveMemberList3ViewModel.loading.value?.get(roomNo)?.isRefreshing == true) return
        reducing(initial, roomNo)
        // An initial request always asks for page 1; otherwise it asks for the stored page plus
        // one, e.g. stored page 2 asks for 3, and missing state asks for 1.
        val page = if (initial) 1 else (memberListState[roomNo]?.page ?: 0) + 1
        api.liveRoomMemberList(roomId, roomNo, page, 20)
                .map(ApiResultMapTransformer())
                .subscribeOnIO()
                .observeOnStore()
                .subscribe(object : ObserverAdapter<RoomMemberViewersBean>() {
                    override fun onNext(t: RoomMemberViewersBean) {
                        reducingResult(initial, roomNo, t)
                    }
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        reducingError(initial, roomNo)
                    }
                })
    }

    /**
     * Only an initial request logs analytics and posts LOADING; the state lookup's result is
     * discarded, so the state is untouched here, and next-page requests never set LOADING.
     */
    private fun reducing (initial: Boolean, roomNo: Int) = if (initial) {
        analytics("videobroadcast_online_refresh")
        memberListState[roomNo] ?: LiveMemberList3State()
        loading.postValue((loading.value ?: emptyMap()).insertOrReplace(roomNo, LoadStatus.LOADING))
        Unit
    } else {
        Unit
    }

    private fun reducingError (initial: Boolean, roomNo: Int) {
        val s = memberListState[roomNo] ?: LiveMemberList3State()
        // An initial failure turns the list into a single error cell; a paging failure swaps the
        // loading marker for "id_no_more", so no further pages are requested.
        memberListState = memberListState.insertOrReplace(
                roomNo,
                s.copy(
                        list = if (initial) listOf("id_error") else s.list.remove("id_more_loading").add("id_no_more")
                )
        )
        memberListDataSource[roomNo]?.invalidate()
        loading.postValue((loading.value ?: emptyMap()).insertOrReplace(roomNo, LoadStatus.FAILURE))
        // totalCount is posted only when it differs from the state's total, and never when that
        // total is null.
        if (totalCount.value?.get(roomNo) != memberListState[roomNo]?.totalCount) {
            memberListState[roomNo]?.totalCount?.also {
                totalCount.postValue((totalCount.value ?: emptyMap()).insertOrReplace(roomNo, it))
            }
        }
    }

    private fun reducingResult (initial: Boolean, roomNo: Int, wrapper: RoomMemberViewersBean) {
        // A null page content is handled as an empty page.
        val list = wrapper.content ?: emptyList()
        val s = memberListState[roomNo] ?: LiveMemberList3State()
        if (initial) {
            memberListState = memberListState.run {
                if (list.isEmpty()) {
                    insertOrReplace(
                            roomNo,
                            s.copy(
                                    page = 1,
                                    list = listOf("id_empty"),
                                    totalCount = 0
                            )
                    )
                } else {
                    insertOrReplace(
                            roomNo,
                            s.copy(
                                    page = 1,
                                    list = list.map { it.id.toString() }.let {
                                        // A first page shorter than the page size of 20 ends with
                                        // "id_no_more": 12 members give 12 ids plus that marker,
                                        // while 20 give 20 ids plus "id_more_loading".
                                        if (list.size < 20) it.add("id_no_more") else it.add("id_more_loading")
                                    },
                                    data = emptyMap<String, RoomMemberViewersBean.ContentBean>()
                                            .mutablePutAll(list.map { it.id.toString() to it }),
                                    totalCount = wrapper.totalElements
                            )
                    )
                }
            }
        } else {
            memberListState = memberListState.run {
                if (list.isEmpty()) {
                    insertOrReplace(
                            roomNo,
                            s.copy(
                                    list = s.list.remove("id_more_loading").add("id_no_more")
                            )
                    )
                } else {
                    // A later non-empty page drops the marker, appends its ids and always adds
                    // "id_more_loading" again, even when the page is short; e.g. 20 ids plus a
                    // page of 5 gives 25 ids plus the marker, and only a following empty page ends
                    // paging.
                    insertOrReplace(
                            roomNo,
                            s.copy(
                                    page = s.page + 1,
                                    list = s.list.remove("id_more_loading").addAll(list.map { it.id.toString() }).add("id_more_loading"),
                                    data = s.data.mutablePutAll(list.map { it.id.toString() to it })
                            )
                    )
                }
            }
        }
        // Invalidate only after the state is replaced, so the new data source reads the updated
        // list.
        memberListDataSource[roomNo]?.invalidate()
        loading.postValue((loading.value ?: emptyMap()).insertOrReplace(roomNo, LoadStatus.SUCCESS))
        if (totalCount.value?.get(roomNo) != memberListState[roomNo]?.totalCount) {
            memberListState[roomNo]?.totalCount?.also {
                totalCount.postValue((totalCount.value ?: emptyMap()).insertOrReplace(roomNo, it))
            }
        }
    }

    private fun memberListDataSource(roomNo: Int) = object : DataSource.Factory<Int, Cell>() {
        override fun create(): DataSource<Int, Cell> {
            val dataSource = object : XPageKeyedDataSource() {
                // The count includes marker cells, since they sit in the same list as member ids.
                override fun totalCount() = memberListState[roomNo]?.list?.size ?: 0
                override fun loadRange(start: Int, count: Int): List<Cell> {
                    val s = memberListState[roomNo]
                    val list = s?.list ?: emptyList()
                    // The range is clamped to the list: start 40 with count 20 on a list of 45
                    // reads items 40 to 45.
                    val realFrom = max(0, start)
                    val realTo = min(list.size, start + count)
                    // Special ids (loading, empty, ...) map to their own cells; the rest are members
                    return list.safelySubList(realFrom, realTo).map {
                        // Marker ids become their own cells; any other id becomes a member cell
                        // with its bean as extra, or null when the map lacks it.
                        superProcessCell(it) ?: Cell(ItemType.liveMember2, it, extra = s?.data?.get(it))
                    }
                }
            }
            // Registering the new source lets the reducers invalidate the one that is currently
            // live.
            memberListDataSource = memberListDataSource.insertOrReplace(roomNo, dataSource)
            return dataSource
        }
    }

}
