/*
 * Keeps, for each live room, a paged list of that room's managers, loads it from the api 20 rows
 * at a time, and exposes it as a PagedList. Each room's ordered id list, page number and member
 * data sit in an immutable map that is replaced on every change. Requests start on the store
 * thread and their results come back on it. Each result rewrites the room's state, invalidates the
 * data source registered for that room so the factory re-reads the new list, and posts load status
 * and total count. Marker ids for loading, no-more, empty and error are mixed into the id list
 * alongside member ids.
 */
package com.rendalia.tianmi.main.see.video.menus.list.admin

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.DataSource
import androidx.paging.PagedList
import androidx.paging.toLiveData
import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.basic.isRefreshing
import com.rendalia.tianmi.basic.adapters.superProcessCell
import com.rendalia.tianmi.basic.adapters.Cell
import com.rendalia.tianmi.basic.adapters.XPageKeyedDataSource
import com.rendalia.tianmi.basic.api.ApiArgs
import com.rendalia.tianmi.basic.api.ApiResultComposeTransformer
import com.rendalia.tianmi.basic.api.ApiResultMapTransformer
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.observeOnStore
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.api.ApiResult
import com.rendalia.tianmi.bean.personal.BlackListBean
import com.rendalia.tianmi.main.see.video.menus.list.ItemType
import com.rendalia.tianmi.tools.others.addAll
import com.rendalia.tianmi.tools.others.add
import com.rendalia.tianmi.tools.others.api
import com.rendalia.tianmi.tools.others.insertOrReplace
import com.rendalia.tianmi.tools.others.mutablePutAll
import com.rendalia.tianmi.tools.others.remove
import com.rendalia.tianmi.tools.others.runOnStoreThread
import com.rendalia.tianmi.tools.others.safelySubList

class LiveAdminListViewModel : ViewModel() {

    /**
     * Per-room load status. The whole map is rebuilt with insertOrReplace and posted, so a read of
     * value right after postValue can still return the previous map.
     */
    val loading = MutableLiveData<Map<Int, LoadStatus>>()
    /**
     * Per-room total as reported by the server. It is posted only when it differs from the stored
     * state's totalCount.
     */
    val totalCount = MutableLiveData<Map<Int, Int>>()

    /**
     * Replaced, never mutated. Reads and writes come from the store thread, and the data sources
     * below read it when they load.
     */
    var blackedListsState: Map<Int, BlackedListsState> = emptyMap()
    /**
     * Holds the most recent data source created for each room. Invalidating this entry is how a
     * state change reaches the list.
     */
    var contactFollowsDataSource: Map<Int, XPageKeyedDataSource> = emptyMap()
    /**
     * Rooms with a request in flight. add returning false drops a duplicate request until onNext
     * or onError clears the room.
     */
    private val pendingRooms = mutableSetOf<Int>()


    /**
     * The next page is requested only when the last loaded cell is the loading marker, so no-more,
     * empty and error markers end paging.
     */
    fun contactFollows(roomNo: Int): LiveData<PagedList<Cell>> {
        return blackedListsDataState(roomNo).toLiveData(
                pageSize = 20,
                boundaryCallback = object : PagedList.BoundaryCallback<Cell>() {
                    // The trailing loading cell was reached, fetch the next page
                    override fun onItemAtEndLoaded(itemAtEnd: Cell) {
                        if ("id_more_loading" == itemAtEnd.id) {
                            reqBlackedList(false, roomNo)
                        }
                    }
                })
    }

    /**
     * Runs the request on the store thread, the same thread its results are observed on, so
     * pendingRooms and the state map are touched from one thread.
     */
    fun reqBlackedList(initial: Boolean, roomNo: Int) {
        runOnStoreThread {
            internalRequestBlackedList(initial, roomNo)
        }
    }

    private fun internalRequestBlackedList(initial: Boolean, roomNo: Int) {
        // A request is ignored while this room's status reports isRefreshing().
        if (loading.value?.get(roomNo)?.isRefreshing() == true) return
        if (!pendingRooms.add(roomNo)) return
        reducing(initial, roomNo)
        // An initial load asks for page 1. Otherwise it asks for the stored page plus one, so page
        // 2 leads to a request for 3, and a room with no state gets page 1.
        val page = if (initial) 1 else (blackedListsState[roomNo]?.page ?: 0) + 1
        val observable = api.roomManagerList(roomNo, page, 20)
                .map(ApiResultMapTransformer())
        observable.subscribeOnIO()
                .observeOnStore()
                .subscribe(object : ObserverAdapter<BlackListBean>() {
                    override fun onNext(t: BlackListBean) {
                        // Cleared before the state update so the next page request is not dropped
                        // as a duplicate.
                        pendingRooms.remove(roomNo)
                        reducingResult(initial, roomNo, t)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        pendingRooms.remove(roomNo)
                        reducingError(initial, roomNo)
                    }
                })
    }

    private fun reducingError(initial: Boolean, roomNo: Int) {
        val state = blackedListsState[roomNo] ?: BlackedListsState()
        // On failure a first load is replaced by an error cell, while a later page swaps its
        // trailing loading cell for a no-more cell and keeps the rows already shown.
        blackedListsState = blackedListsState.insertOrReplace(roomNo,
                state.copy(list = if (initial) listOf("id_error") else state.list.remove("id_more_loading").add("id_no_more"))
        )
        // Makes the PagedList rebuild from the rewritten id list.
        contactFollowsDataSource[roomNo]?.invalidate()
        loading.postValue((loading.value ?: emptyMap()).insertOrReplace(roomNo, LoadStatus.FAILURE))
        // Posts the state's totalCount only when it is non-null and differs from the published
        // value.
        if (totalCount.value?.get(roomNo) != blackedListsState[roomNo]?.totalCount) {
            blackedListsState[roomNo]?.totalCount?.let {
                totalCount.postValue((totalCount.value ?: emptyMap<Int, Int>()).insertOrReplace(roomNo,
                        it
                )
                )
            }
        }
    }

    /**
     * Only an initial load posts LOADING. A later page shows progress through the trailing loading
     * cell.
     */
    private fun reducing(initial: Boolean, roomNo: Int) {
        if (initial) {
            loading.postValue((loading.value ?: emptyMap()).insertOrReplace(roomNo, LoadStatus.LOADING))
        }
    }

    private fun reducingResult(initial: Boolean, roomNo: Int, wrapper: BlackListBean) {
        val content = wrapper.content ?: emptyList()
        val state = blackedListsState[roomNo] ?: BlackedListsState()
        blackedListsState = if (initial) {
            if (content.isEmpty()) {
                blackedListsState.insertOrReplace(roomNo,
                        state.copy(
                                page = 1,
                                list = listOf("id_empty"),
                                totalCount = 0
                        )
                )
            } else {
                // A first page shorter than the page size ends the list. For example, 13 rows end
                // with "id_no_more", while 20 rows end with "id_more_loading", which triggers page
                // 2 when it is reached.
                val isLoadOver = content.size < 20
                blackedListsState.insertOrReplace(roomNo,
                        state.copy(
                                page = 1,
                                list = content.map { it.memberId.toString() }.run {
                                    if (isLoadOver) {
                                        add("id_no_more")
                                    } else {
                                        add("id_more_loading")
                                    }
                                },
                                data = mutablePutAll(emptyMap(), content.map { it.memberId.toString() to it }),
                                totalCount = wrapper.totalElements
                        )
                )
            }
        } else {
            // An empty later page leaves the page number unchanged and turns the trailing marker
            // into no-more.
            if (content.isEmpty()) {
                blackedListsState.insertOrReplace(roomNo,
                        state.copy(
                                list = state.list.remove("id_more_loading")
                                        .add("id_no_more")
                        )
                )
            } else {
                // The new ids go before a fresh loading marker even when the page is short, so for
                // later pages the end is found only when a page comes back empty. Member data is
                // merged by memberId string, and an id already present would be listed twice.
                blackedListsState.insertOrReplace(roomNo,
                        state.copy(
                                page = state.page + 1,
                                list = state.list.remove("id_more_loading")
                                        .addAll(content.map { it.memberId.toString() })
                                        .add("id_more_loading"),
                                data = mutablePutAll(state.data, content.map { it.memberId.toString() to it })
                        )
                )
            }
        }
        contactFollowsDataSource[roomNo]?.invalidate()
        // SUCCESS is posted for both initial and later pages.
        loading.postValue((loading.value ?: emptyMap()).insertOrReplace(roomNo, LoadStatus.SUCCESS))
        if (totalCount.value?.get(roomNo) != blackedListsState[roomNo]?.totalCount) {
            blackedListsState[roomNo]?.totalCount?.let {
                totalCount.postValue((totalCount.value ?: emptyMap<Int, Int>()).insertOrReplace(roomNo,
                        it
                )
                )
            }
        }
    }

    /**
     * Only the id is dropped from the list. Its member data and the total count stay as they were.
     */
    private fun internalSuperAdminRemovedItem(memberId: String, roomNo: Int) {
        val state = blackedListsState[roomNo] ?: BlackedListsState()
        blackedListsState = blackedListsState.insertOrReplace(roomNo,
                state.copy(
                        list = state.list.remove(memberId)
                )
        )
        notifyStateInvalidate(roomNo)
    }

    /**
     * Posts the state's own loading value only when it is non-null and differs from the published
     * status.
     */
    private fun notifyStateInvalidate(roomNo: Int) {
        contactFollowsDataSource[roomNo]?.invalidate()
        if (loading.value?.get(roomNo) != blackedListsState[roomNo]?.loading) {
            blackedListsState[roomNo]?.loading?.let {
                loading.postValue((loading.value ?: emptyMap()).insertOrReplace(roomNo, it))
            }
        }
    }

    /**
     * The local list changes only after onNext. Errors are left to ObserverAdapter's default
     * handling.
     */
    fun reqCancelAdmin(memberId: String, roomNo: Int) {
        val setLiveAdminParams = ApiArgs.get().getSetLiveAdminParams(roomNo.toString(), memberId)
        val observable = api.roomCancelManager(setLiveAdminParams)
                .compose(ApiResultComposeTransformer<ApiResult<*>>())
        observable.subscribeOnIO()
                .observeOnStore()
                .subscribe(object : ObserverAdapter<ApiResult<*>>() {
                    override fun onNext(t: ApiResult<*>) {
                        internalSuperAdminRemovedItem(memberId, roomNo)
                    }
                })
    }


    /**
     * Each create() builds a fresh source over the current state and registers it for the room,
     * replacing the source that was invalidated.
     */
    private fun blackedListsDataState(roomNo: Int) =
            object : DataSource.Factory<Int, Cell>() {
                override fun create(): DataSource<Int, Cell> {
                    return object : XPageKeyedDataSource() {
                        override fun totalCount(): Int {
                            return blackedListsState[roomNo]?.list?.size ?: 0
                        }

                        /**
                         * The range is clamped to the list. With 5 ids, start 3 and count 20, the
                         * sublist is 3 until 5.
                         */
                        override fun loadRange(start: Int, count: Int): List<Cell> {
                            val state = blackedListsState[roomNo]
                            return (state?.list ?: emptyList())
                                    .safelySubList(start.coerceAtLeast(0), (start + count).coerceAtMost(
                                            (state?.list?.size
                                                    ?: 0)
                                    ))
                                    .map { value ->
                                        value.superProcessCell() ?: run {
                                            // Any id for which superProcessCell returns null
                                            // becomes an admined cell whose extra is that member's
                                            // data, or null if none is stored.
                                            Cell(
                                                    type = ItemType.admined,
                                                    id = value,
                                                    extra = state?.data?.get(value)
                                            )
                                        }
                                    }
                        }
                    }.apply {
                        contactFollowsDataSource = contactFollowsDataSource.insertOrReplace(roomNo, this)
                    }
                }
            }

}
