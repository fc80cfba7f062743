/*
 * Pages the lucky-turntable draw records in steps of 20 and exposes them as a LiveData of
 * PagedList cells. All list state sits in an immutable LiveDataState that each reducer replaces
 * with a copy. idList holds record ids plus marker ids for loading, no more, empty and error rows,
 * and data maps each record id to its bean. A request runs through runOnStoreThread, and its
 * result or error is reduced into a new state. The current data source is then invalidated so the
 * paged list reloads from idList. The boundary callback asks for the next page when the last
 * loaded cell is the more-loading marker.
 */
package com.rendalia.tianmi.main.see.youxi.diamondzp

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
import com.rendalia.tianmi.basic.api.observeOnStore
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.basic.isRefreshing
import com.rendalia.tianmi.bean.studio.game.LuckTurntableRecordBeen
import com.rendalia.tianmi.tools.others.add
import com.rendalia.tianmi.tools.others.addAll
import com.rendalia.tianmi.tools.others.api
import com.rendalia.tianmi.tools.others.mutablePutAll
import com.rendalia.tianmi.tools.others.remove
import com.rendalia.tianmi.tools.others.runOnStoreThread
import com.rendalia.tianmi.tools.others.safelySubList
import kotlin.math.max
import kotlin.math.min

class DiamondDrawRecordListViewModel : ViewModel() {
    /**
     * Holds the most recently created data source so notifyStateInvalidate can invalidate it; each
     * create() replaces it.
     */
    var dataSource: XPageKeyedDataSource? = null

    val loading = MutableLiveData<LoadStatus>()

    /**
     * Replaced as a whole by copy() in the reducers, so a new data source always reads one
     * consistent snapshot.
     */
    var dataState = LiveDataState()

    private fun DataSourceFactory(): DataSource.Factory<Int, Cell> {
        return object : DataSource.Factory<Int, Cell>() {
            override fun create(): DataSource<Int, Cell> {
                val dataSource = object : XPageKeyedDataSource() {
                    // Counts marker ids too, so the paged list sizes itself to idList as it is,
                    // including the trailing status row.
                    override fun totalCount(): Int = dataState.idList.size

                    // The bounds are clamped to idList; for example, with 45 ids, start 40 and
                    // count 20 yield ids 40 to 44.
                    override fun loadRange(start: Int, count: Int): List<Cell> {
                        return dataState.idList.safelySubList(
                                max(0, start),
                                min(dataState.idList.size, start + count)
                        ).map {
                            // When superProcessCell gives null, the id becomes a record row
                            // carrying its bean from data as extra.
                            superProcessCell(it)
                                    ?: Cell(ItemType.diamondRecord, it, extra = dataState.data[it])
                        }
                    }
                }
                // Stored so that a state change can invalidate this source and make the factory
                // build a fresh one.
                this@DiamondDrawRecordListViewModel.dataSource = dataSource
                return dataSource
            }
        }
    }

    fun requestRecordList(initial: Boolean) {
        runOnStoreThread { internalRequestLiveData(initial) }
    }

    private fun internalRequestLiveData(initial: Boolean) {
        // Drops the request while the current status counts as refreshing, so overlapping loads
        // are not started.
        if (dataState.loading.isRefreshing()) return
        reducing(initial)

        // A later page asks for stored page plus one; with page 2 this requests page 3, and page
        // only advances once a non-empty later page arrives.
        val page = if (initial) 1 else dataState.page + 1
        // The page size of 20 matches the hasNoMore check and the paged list's page size.
        api.luckyTurntableDrawRecordList(page, 20)
                .map(ApiResultMapTransformer())
                .subscribeOnIO()
                .observeOnStore()
                .subscribe(object : ObserverAdapter<List<LuckTurntableRecordBeen>>() {
                    override fun onNext(t: List<LuckTurntableRecordBeen>) {
                        reducingResult(initial, t)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        reducingError(initial)
                    }
                })
    }

    /**
     * An initial failure replaces the list with an error row; a failure on a later page swaps the
     * loading row for a no-more row.
     */
    private fun reducingError(initial: Boolean) {
        dataState = if (initial) {
            dataState.copy(idList = listOf("id_error"), loading = LoadStatus.FAILURE)
        } else {
            dataState.copy(idList = dataState.idList.remove("id_more_loading").add("id_no_more"), loading = LoadStatus.FAILURE)

        }
        notifyStateInvalidate()
    }

    /**
     * Only an initial load publishes LOADING; later pages show progress through the more-loading
     * row instead.
     */
    private fun reducing(initial: Boolean) {
        if (initial) {
            dataState = dataState.copy(loading = LoadStatus.LOADING)
            loading.postValue(dataState.loading)
        }
    }

    private fun reducingResult(initial: Boolean, wrapper: List<LuckTurntableRecordBeen>) {
        if (initial) {
            dataState = if (wrapper.isEmpty()) {
                dataState.copy(page = 1, idList = listOf("id_empty"), loading = LoadStatus.SUCCESS)
            } else {
                // A short first page ends the list: 13 records get the no-more marker, while
                // exactly 20 get the more-loading marker.
                val hasNoMore = wrapper.size < 20
                // New beans are merged into the existing map, so entries from before a refresh
                // stay keyed even though idList is rebuilt.
                val listData = dataState.data
                        .mutablePutAll(wrapper.map { it.recordId.toString() to it })

                dataState.copy(
                        page = 1,
                        idList = wrapper.map { it.recordId.toString() }
                                .run {
                                    if (hasNoMore) {
                                        add("id_no_more")
                                    } else {
                                        add("id_more_loading")
                                    }
                                },
                        data = listData,
                        loading = LoadStatus.SUCCESS
                )
            }
        } else {
            dataState = if (wrapper.isEmpty()) {
                // An empty later page swaps the marker for no-more and leaves page unchanged.
                dataState.copy(idList = dataState.idList.remove("id_more_loading").add("id_no_more"))
            } else {
                // The marker is removed, the new ids are appended and the marker is re-added, so
                // the last row keeps triggering the boundary callback whatever the page size.
                dataState.copy(
                        page = dataState.page + 1,
                        idList = dataState.idList
                                .remove("id_more_loading")
                                .addAll(wrapper.map { it.recordId.toString() })
                                .add("id_more_loading"),
                        data = dataState.data.mutablePutAll(wrapper.map { it.recordId.toString() to it })
                )
            }
        }
        notifyStateInvalidate()
    }

    private fun notifyStateInvalidate() {
        // Invalidating makes the paged list ask the factory for a new source, which reads the new
        // dataState.
        dataSource?.invalidate()
        // Always posted, since a pending post is not yet visible in loading.value.
        loading.postValue(dataState.loading)
    }

    val drawRecordList: LiveData<PagedList<Cell>> = DataSourceFactory().toLiveData(20,
            boundaryCallback = object : PagedList.BoundaryCallback<Cell>() {
                override fun onItemAtEndLoaded(itemAtEnd: Cell) {
                    // Only the more-loading marker requests more; reaching the no-more, empty or
                    // error row stops paging.
                    when (itemAtEnd.id) {
                        "id_more_loading" -> requestRecordList(false)
                    }
                }
            }
    )
}
