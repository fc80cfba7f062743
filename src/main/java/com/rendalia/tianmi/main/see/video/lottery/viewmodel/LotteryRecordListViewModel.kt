/*
 * Loads lottery draw records for one type, page by page, and exposes them as a live PagedList of
 * Cells. A request runs on the store thread, and its result is folded into a new
 * LotteryRecordState copy that holds the ordered id list and a map of beans. The reducer then
 * invalidates the current data source, so the paging factory builds a new one that reads the
 * updated state. Marker ids in the id list become placeholder rows. When the last loaded row is
 * the loading marker, the boundary callback asks for the next page.
 */
package com.rendalia.tianmi.main.see.video.lottery.viewmodel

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
import com.rendalia.tianmi.bean.studio.game.LotteryRecordInfoBean
import com.rendalia.tianmi.tools.others.add
import com.rendalia.tianmi.tools.others.addAll
import com.rendalia.tianmi.tools.others.api
import com.rendalia.tianmi.tools.others.mutablePutAll
import com.rendalia.tianmi.tools.others.remove
import com.rendalia.tianmi.tools.others.runOnStoreThread
import com.rendalia.tianmi.tools.others.runOnUIThread
import com.rendalia.tianmi.tools.others.safelySubList

class LotteryRecordListViewModel(
    private val type: Int
) : ViewModel() {
    /**
     * Each status is posted on the UI thread by updateLoading, so observers see LOADING only for
     * initial requests and SUCCESS or FAILURE after every request.
     */
    val loading = MutableLiveData<LoadStatus>()
    var lotteryRecordState: LotteryRecordState = LotteryRecordState()
    /**
     * Holds the data source that create made most recently, so the reducers can invalidate it
     * after each state change.
     */
    var lotteryRecordDataSource: XPageKeyedDataSource? = null

    /**
     * The paged list size of 20 matches the page size requested from the API and the threshold
     * used to decide whether more pages may exist.
     */
    val lotteryRecordList: LiveData<PagedList<Cell>> = lotteryRecordDataSource().toLiveData(
        20,
        boundaryCallback = object : PagedList.BoundaryCallback<Cell>() {
            override fun onItemAtEndLoaded(itemAtEnd: Cell) {
                // Only the loading footer triggers a further request; a no-more, empty or error
                // marker at the end stops paging.
                if (ID_MORE_LOADING == itemAtEnd.id) {
                    reqLotteryList(false)
                }
            }
        }
    )

    /**
     * With initial true it asks for page 1; with false it asks for the page after the stored one.
     */
    fun reqLotteryList(initial: Boolean) {
        runOnStoreThread {
            internalRequestLotteryList(initial)
        }
    }

    private fun internalRequestLotteryList(initial: Boolean) { // in model
        if (lotteryRecordState.loading.isRefreshing()) return //避免重复刷新
        reducing(initial)
        // Example: if the stored page is 3, a load-more asks for page 4, and the state records
        // page 4 only when that page comes back non-empty.
        val page = if (initial) PAGE_INITIAL else lotteryRecordState.page + 1
        api.giftTurntableDrawRecordList(type, page, 20)
            .map(ApiResultMapTransformer())
            .subscribeOnIO()
            .observeOnStore()
            .subscribe(object : ObserverAdapter<List<LotteryRecordInfoBean>>() {
                override fun onNext(t: List<LotteryRecordInfoBean>) {
                    reducingResult(initial, t)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    reducingError(initial)
                }
            })
    }

    private fun reducing(initial: Boolean) { // in model
        if (initial) updateLoading(LoadStatus.LOADING)
    }

    private fun reducingError(initial: Boolean) { // in model
        // On an initial failure the idList is replaced by the error marker; a failed load-more keeps
        // the records already shown and swaps the loading footer for the no-more marker.
        lotteryRecordState = lotteryRecordState.copy(
            idList = if (initial) listOf(ID_ERROR)
            else lotteryRecordState.idList.remove(ID_MORE_LOADING).add(ID_NO_MORE)
        )
        // Invalidating makes the list rebuild from the new idList; both failure cases report
        // FAILURE.
        lotteryRecordDataSource?.invalidate()
        updateLoading(LoadStatus.FAILURE)
    }

    /**
     * Example: an initial load returning 12 records gives 12 ids followed by ID_NO_MORE, while 20
     * records gives 20 ids followed by ID_MORE_LOADING, which later fires the boundary callback;
     * an empty result leaves only ID_EMPTY.
     */
    private fun reducingResult(initial: Boolean, result: List<LotteryRecordInfoBean>) { // in model
        if (initial) {
            lotteryRecordState = if (result.isEmpty()) {
                lotteryRecordState.copy(page = PAGE_INITIAL, idList = listOf(ID_EMPTY))
            } else {
                var isLessThanExpectedCount = result.size < 20
                lotteryRecordState.copy(page = PAGE_INITIAL,
                    idList = result.map { it.recordId.toString() }.let {
                        if (isLessThanExpectedCount) {
                            it.add(ID_NO_MORE)
                        } else {
                            it.add(ID_MORE_LOADING)
                        }
                    },
                    data = lotteryRecordState.data.mutablePutAll(result.map { it.recordId.toString() to it }) //数据
                )
            }
        } else { // load more
            // An empty load-more keeps the page number and swaps the loading footer for the
            // no-more marker.
            lotteryRecordState = if (result.isEmpty()) {
                lotteryRecordState.copy(
                    idList = lotteryRecordState.idList.remove(ID_MORE_LOADING).add(ID_NO_MORE)
                )
            } else {
                var isLessThanExpectedCount = result.size < 20
                // On a non-empty load-more, the new ids are appended after the loading footer is
                // dropped, and the beans are merged into data keyed by the string form of
                // recordId.
                lotteryRecordState.copy(page = lotteryRecordState.page + 1,
                    idList = lotteryRecordState.idList.remove(ID_MORE_LOADING)
                        .addAll(result.map { it.recordId.toString() }).let {
                            if (isLessThanExpectedCount) {
                                it.add(ID_NO_MORE)
                            } else {
                                it.add(ID_MORE_LOADING)
                            }
                        },
                    data = lotteryRecordState.data.mutablePutAll(result.map { it.recordId.toString() to it }) //数据
                )
            }
        }
        lotteryRecordDataSource?.invalidate()
        updateLoading(LoadStatus.SUCCESS)
    }

    /**
     * The reducers run off the main thread, so the LiveData value is set on the UI thread.
     */
    private fun updateLoading(loadStatus: LoadStatus) {
        runOnUIThread {
            loading.value = loadStatus
        }
    }

    private fun lotteryRecordDataSource(): DataSource.Factory<Int, Cell> =
        object : DataSource.Factory<Int, Cell>() {
            override fun create(): DataSource<Int, Cell> =
                object : XPageKeyedDataSource() {

                    // The count includes marker ids, so placeholder rows count toward the list
                    // size.
                    override fun totalCount(): Int = lotteryRecordState.idList.size

                    // It reads the state once so that idList and data come from the same snapshot;
                    // start is clamped at 0 and the end at the list size.
                    override fun loadRange(start: Int, count: Int): List<Cell> {
                        val state = lotteryRecordState
                        return state.idList
                            .safelySubList(start.coerceAtLeast(0),
                                (start + count).coerceAtMost(state.idList.size))
                            .map {
                                // When superProcessCell returns null for an id, that id becomes a
                                // lotteryRecord cell whose extra is the matching bean, or null if
                                // data has no entry for it.
                                superProcessCell(it)
                                    ?: Cell(ItemType.lotteryRecord, it, extra = state.data[it])
                            }
                    }

                }.also {
                    // Storing each new source replaces the reference to the invalidated one.
                    lotteryRecordDataSource = it
                }
        }
}
