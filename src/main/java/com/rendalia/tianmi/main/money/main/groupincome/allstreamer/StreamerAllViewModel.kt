/*
 * Loads a family's streamer income list page by page and exposes it as a paged list of cells. The
 * reducing methods fold each reply into an immutable StreamerAllState, then invalidate the current
 * data source. Paging then asks the factory for a new source, which reads ids and items straight
 * from dataState. Ids in idList are either room numbers or marker ids for loading, no more, error
 * and empty, and the loading marker reaching the end of the list triggers the next request. The
 * loading LiveData mirrors the state's load status.
 */
package com.rendalia.tianmi.main.money.main.groupincome.allstreamer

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
import com.rendalia.tianmi.bean.consumption.wallet.family.FamilyIncomeItemBeen
import com.rendalia.tianmi.main.money.main.groupincome.ItemType
import com.rendalia.tianmi.tools.others.add
import com.rendalia.tianmi.tools.others.addAll
import com.rendalia.tianmi.tools.others.mutablePutAll
import com.rendalia.tianmi.tools.others.remove
import com.rendalia.tianmi.tools.others.safelySubList
import com.rendalia.tianmi.tools.others.api
import com.rendalia.tianmi.tools.others.runOnStoreThread

class StreamerAllViewModel : ViewModel() {
    var dataSource: XPageKeyedDataSource? = null
    val loading: MutableLiveData<LoadStatus> = MutableLiveData()
    var dataState = StreamerAllState()

    /**
     * Page size 20 matches the page size sent to the API. Only the loading marker reaching the end
     * asks for another page; a no-more or error marker at the end does nothing.
     */
    val steamersIncomeList: LiveData<PagedList<Cell>> = DataSourceFactory().toLiveData(
        pageSize = 20,
        boundaryCallback = object : PagedList.BoundaryCallback<Cell>() {
            override fun onItemAtEndLoaded(itemAtEnd: Cell) {
                when (itemAtEnd.id) {
                    "id_more_loading" -> requestStreamerAll(false)
                }
            }
        }
    )

    /**
     * Each create stores the new source in dataSource, so notifyStateInvalidate invalidates the
     * source currently in use.
     */
    private fun DataSourceFactory() = object : DataSource.Factory<Int, Cell>() {
        override fun create(): DataSource<Int, Cell> {
            val dataSource = object : XPageKeyedDataSource() {
                override fun totalCount() = dataState.idList.size
                // Bounds are clamped to the list, so start 40 with count 20 on a 45-id list yields
                // ids 40 to 44. Where superProcessCell returns a cell for an id, that cell is used
                // as it is. Every other id becomes a streamer cell whose extra is the item stored
                // under that id.
                override fun loadRange(startPosition: Int, loadCount: Int): List<Cell> {
                    return dataState.run {
                        idList
                                .safelySubList(Math.max(0, startPosition), Math.min(idList.size, startPosition + loadCount))
                                .map {
                                    superProcessCell(it) ?: Cell(
                                            id = it,
                                            extra = data[it],
                                            type = ItemType.streamerAllData
                                    )
                                }
                    }
                }
            }
            this@StreamerAllViewModel.dataSource = dataSource
            return dataSource
        }
    }

    /**
     * The state work and the reply handling both run on the store thread, so the reducers run on
     * the same thread as this check. A call made while the state counts as refreshing is dropped.
     * The first load asks for page 1, later loads ask for the stored page plus one, with 20 items
     * each.
     */
    fun requestStreamerAll(initialLoad: Boolean) {
        runOnStoreThread {
            if (dataState.loading.isRefreshing) return@runOnStoreThread
            reducing(initialLoad)

            api
                .familyMemberDetailList(2, if (initialLoad) 1 else dataState.page + 1, 20)
                .map(ApiResultMapTransformer())
                .subscribeOnIO().observeOnStore().subscribe(object : ObserverAdapter<List<FamilyIncomeItemBeen>>() {
                    override fun onNext(t: List<FamilyIncomeItemBeen>) {
                        reducingResult(initialLoad, t)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        reducingError(initialLoad)
                    }
                })
        }
    }

    /**
     * An initial failure replaces the whole list with the error marker.
     */
    internal fun reducingError(initialLoad: Boolean) {
        dataState = if (initialLoad) {
            dataState.copy(idList = listOf("id_error"), loading = LoadStatus.FAILURE)
        } else {
            // A failed next page swaps the loading marker for "id_no_more" after the existing ids,
            // so paging stops.
            dataState.copy(idList = dataState.idList.remove("id_more_loading").add("id_no_more"), loading = LoadStatus.FAILURE)
        }
        notifyStateInvalidate()
    }

    /**
     * Only an initial load is marked as loading and posted at once; next-page loads keep the
     * current status.
     */
    private fun reducing(initialLoad: Boolean) {
        if (initialLoad) {
            dataState = dataState.copy(loading = LoadStatus.LOADING)
            loading.postValue(dataState.loading)
        }
    }

    /**
     * A full first page ends in the loading marker and a shorter one in the no-more marker: 20
     * items give 20 room ids plus the loading marker, while 15 give 15 plus no-more. Items are
     * keyed by room number, so an item with a room number already present replaces the stored one.
     */
    internal fun reducingResult(initialLoad: Boolean, data: List<FamilyIncomeItemBeen>) {
        if (initialLoad) {
            if (data.isEmpty()) {
                dataState = dataState.copy(
                        page = 1,
                        idList = listOf("id_empty"),
                        loading = LoadStatus.SUCCESS
                )
            } else {
                val loadedAll = data.size < 20
                dataState = dataState.copy(
                        page = 1,
                        idList = data.map { it.roomNo.toString() }.run {
                            if (loadedAll) add("id_no_more")
                            else add("id_more_loading")
                        },
                        data = dataState.data.mutablePutAll(data.map { it.roomNo.toString() to it }),
                        loading = LoadStatus.SUCCESS
                )
            }
        } else {
            // On a later page, an empty reply ends paging. Any non-empty reply, even one shorter
            // than 20, advances page and puts the loading marker back at the end, so the end is
            // only found by the next, empty reply.
            dataState = if (data.isEmpty()) {
                dataState.copy(idList = dataState.idList.remove("id_more_loading").add("id_no_more"))
            } else {
                val page = dataState.page + 1
                dataState.copy(
                        page = page,
                        idList = dataState.idList.remove("id_more_loading").addAll(data.map { it.roomNo.toString() }).add("id_more_loading"),
                        data = dataState.data.mutablePutAll(data.map { it.roomNo.toString() to it })
                )
            }
        }
        notifyStateInvalidate()
    }

    /**
     * Invalidating makes paging rebuild its list from the new dataState. The status is posted only
     * when it differs from the current value, so a repeated status does not notify observers
     * again.
     */
    private fun notifyStateInvalidate() {
        dataSource?.invalidate()
        if (loading.value != dataState.loading) {
            loading.postValue(dataState.loading)
        }
    }

}
