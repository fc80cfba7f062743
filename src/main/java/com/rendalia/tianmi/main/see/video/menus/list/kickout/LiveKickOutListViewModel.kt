/*
 * Keeps a paged list of kicked-out members for each room and feeds it to Paging as cells. Each
 * room's rows, page counter and member data live in blackedListsState, keyed by room number. A
 * request's result or error is reduced into a new state, and then the room's current data source
 * is invalidated so Paging reloads from that state. Reaching the trailing "id_more_loading"
 * sentinel asks for the next page, and a successful cancel removes that member's row.
 */
package com.rendalia.tianmi.main.see.video.menus.list.kickout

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
import com.rendalia.tianmi.basic.api.ApiResultComposeTransformer
import com.rendalia.tianmi.basic.api.ApiResultMapTransformer
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.observeOnStore
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.api.ApiResult
import com.rendalia.tianmi.bean.personal.BlackListBean
import com.rendalia.tianmi.main.see.video.menus.list.ItemType
import com.rendalia.tianmi.tools.others.add
import com.rendalia.tianmi.tools.others.addAll
import com.rendalia.tianmi.tools.others.api
import com.rendalia.tianmi.tools.others.insertOrReplace
import com.rendalia.tianmi.tools.others.mutablePutAll
import com.rendalia.tianmi.tools.others.remove
import com.rendalia.tianmi.tools.others.runOnStoreThread
import com.rendalia.tianmi.tools.others.safelySubList
import kotlin.math.max
import kotlin.math.min

class LiveKickOutListViewModel : ViewModel() {

    /**
     * Holds the data source most recently created for each room. It is replaced on every factory
     * create, so invalidate() always reaches the source that Paging is using.
     */
    var contactFollowsDataSource: Map<Int, XPageKeyedDataSource> = mapOf()

    /**
     * Per-room list state. Every update reassigns this map with the result of insertOrReplace.
     */
    var blackedListsState: Map<Int, BlackedListsState> = mapOf()

    val loading = MutableLiveData<Map<Int, LoadStatus>?>()

    val totalCount = MutableLiveData<Map<Int, Int>?>()

    /**
     * Pages hold 20 cells. Only the "id_more_loading" sentinel starts another load when it becomes
     * the last loaded item, so "id_no_more", "id_empty" and "id_error" end the list.
     */
    fun contactFollows(roomNo: Int): LiveData<PagedList<Cell>> {
        return blackedListsDataState(roomNo).toLiveData(
                pageSize = 20,
                boundaryCallback = object : PagedList.BoundaryCallback<Cell>() {
                    override fun onItemAtEndLoaded(itemAtEnd: Cell) {
                        when (itemAtEnd.id) {
                            "id_more_loading" -> reqBlackedList(false, roomNo)
                        }
                    }
                }
        )
    }

    fun reqBlackedList(isReset: Boolean, roomNo: Int) {
        runOnStoreThread {
            internalRequestBlackedList(isReset, roomNo)
        }
    }

    private fun internalRequestBlackedList(isReset: Boolean, roomNo: Int) {
        // Skips the call when the room's status reports isRefreshing().
        if (loading.value?.get(roomNo)?.isRefreshing() == true) return
        reducing(isReset, roomNo)
        // A reset asks for page 1. Otherwise the stored page plus one is requested, and missing
        // state counts as page 0. For example, after a reset stores page 1, the next request asks
        // for page 2.
        api.kickOutList(roomNo, if (isReset) 1 else blackedListsState[roomNo]?.page.let { (it ?: 0) + 1 }, 20)
                .map(ApiResultMapTransformer())
                .subscribeOnIO()
                .observeOnStore()
                .subscribe(object : ObserverAdapter<BlackListBean>() {

                    override fun onNext(t: BlackListBean) {
                        reducingResult(isReset, roomNo, t)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        reducingError(isReset, roomNo)
                    }
                })
    }

    private fun reducingError(isReset: Boolean, roomNo: Int) {
        // On a failed reset the list is replaced by a single sentinel cell; on a failed page
        // request the loaded rows stay and only the trailing sentinel is swapped.
        val currState = blackedListsState[roomNo] ?: BlackedListsState()
        // When the room has no entry yet, currState is a default BlackedListsState, so the room
        // still gets an entry.
        blackedListsState = (blackedListsState).insertOrReplace(roomNo,
                currState.copy(list = if (isReset) listOf("id_error") else currState.list.remove("id_more_loading").add("id_no_more"))
        )
        contactFollowsDataSource[roomNo]?.invalidate()
        loading.postValue((loading.value ?: mapOf()).insertOrReplace(roomNo, LoadStatus.FAILURE))
    }

    private fun reducing(isReset: Boolean, roomNo: Int) {
        // Only resets post LOADING. Page requests leave the room's status as it was until they
        // succeed or fail.
        if (isReset) loading.postValue((loading.value ?: mapOf()).insertOrReplace(roomNo, LoadStatus.LOADING))
    }

    private fun reducingResult(isReset: Boolean, roomNo: Int, wrapper: BlackListBean) {
        // A null content is treated like an empty page.
        val content = wrapper.content ?: listOf()
        val currState = blackedListsState[roomNo] ?: BlackedListsState()
        if (isReset) {
            // An empty first page becomes a single "id_empty" row. The data map from earlier state
            // is kept as it was.
            if (content.isEmpty()) {
                blackedListsState = (blackedListsState).insertOrReplace(roomNo,
                        currState.copy(page = 1, list = listOf("id_empty")))
            } else {
                // Fewer items than a full page means there is nothing more to load
                val isLt20 = (content.size < 20)
                // For example, 12 items give 12 member ids plus "id_no_more", and 20 items give 20
                // ids plus "id_more_loading". The data map is rebuilt from only this page's
                // members.
                blackedListsState = (blackedListsState).insertOrReplace(roomNo,
                        currState.copy(
                                page = 1,
                                list = if (isLt20) content.map { g -> g.memberId.toString() }.add("id_no_more") else content.map { g -> g.memberId.toString() }.add("id_more_loading"),
                                data = mapOf<String, BlackListBean.ContentBean>().mutablePutAll(content.map { g -> g.memberId.toString() to g })
                        )
                )
            }
        } else {
            // An empty later page just swaps the sentinel for "id_no_more" and leaves the page
            // counter unchanged.
            if (content.isEmpty()) {
                blackedListsState = (blackedListsState).insertOrReplace(roomNo,
                        currState.copy(list = currState.list.remove("id_more_loading").add("id_no_more"))
                )
            } else {
                // Any non-empty later page appends "id_more_loading" again, even one shorter than
                // 20. The list therefore ends only after a request returns empty content. The page
                // counter goes up by one from its stored value.
                blackedListsState = (blackedListsState).insertOrReplace(roomNo,
                        currState.copy(
                                page = currState.page + 1,
                                list = currState.list.remove("id_more_loading").addAll(content.map { g -> g.memberId.toString() }).add("id_more_loading"),
                                data = currState.data.mutablePutAll(content.map { g -> g.memberId.toString() to g })
                        )
                )
            }
        }
        // Invalidating makes Paging call create() again, so the new rows are read from the updated
        // state.
        contactFollowsDataSource[roomNo]?.invalidate()
        loading.postValue((loading.value ?: mapOf()).insertOrReplace(roomNo, LoadStatus.SUCCESS))
    }

    /**
     * Only the row id is removed; the member's entry in data stays.
     */
    private fun internalSuperAdminRemovedItem(memberId: String, roomNo: Int) {
        val currState = blackedListsState[roomNo] ?: BlackedListsState()
        blackedListsState = (blackedListsState).insertOrReplace(roomNo,
                currState.copy(list = currState.list.remove(memberId))
        )
        notifyStateInvalidate(roomNo)
    }

    private fun notifyStateInvalidate(roomNo: Int) {
        contactFollowsDataSource[roomNo]?.invalidate()
        if (loading.value != blackedListsState[roomNo]?.loading) {
            // If the room has no state, or its loading is null, the elvis return leaves without
            // posting.
            loading.postValue((loading.value ?: mapOf()).insertOrReplace(roomNo, blackedListsState[roomNo]?.loading
                    ?: return))
        }
    }

    /**
     * The row is removed only when onNext delivers a result. This callback is observed on the main
     * thread, whereas page results are reduced through observeOnStore.
     */
    fun reqCancelKickOut(memberId: String, roomNo: Int) {
        api.cancelKickOutRoom(roomNo, memberId)
                .compose(ApiResultComposeTransformer())
                .subscribeOnIO()
                .observeOnMain()
                .subscribe(object : ObserverAdapter<ApiResult<*>>() {

                    override fun onNext(t: ApiResult<*>) {
                        internalSuperAdminRemovedItem(memberId, roomNo)
                    }

                })
    }

    private fun blackedListsDataState(roomNo: Int): DataSource.Factory<Int, Cell> {
        return object : DataSource.Factory<Int, Cell>() {
            override fun create(): DataSource<Int, Cell> {

                val dataSource = object : XPageKeyedDataSource() {
                    // The count covers every row, including the trailing sentinel.
                    override fun totalCount(): Int = blackedListsState[roomNo]?.list?.size ?: 0

                    // The range is clamped to the list. For example, start 15 with count 20 over
                    // 22 rows returns rows 15 to 21. An id is passed to superProcessCell first;
                    // when that yields null, the id becomes a kickOuted cell carrying its member
                    // data, or null if data has no entry.
                    override fun loadRange(start: Int, count: Int): List<Cell> {
                        val curr = blackedListsState[roomNo]
                        return (curr?.list ?: listOf())
                                .safelySubList(
                                        max(0, start),
                                        min((curr?.list ?: listOf()).size, start + count)
                                )
                                .map { it ->
                                    it.superProcessCell()
                                            ?: Cell(ItemType.kickOuted, it, null, curr?.data?.get(it))
                                }
                    }
                }
                // Registers this source under the room so that later reducers invalidate it.
                contactFollowsDataSource = (contactFollowsDataSource).insertOrReplace(roomNo, dataSource)
                return dataSource
            }
        }
    }

}
