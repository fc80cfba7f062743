/*
 * Loads family member income rows page by page from familyMemberDetailList and exposes them as a
 * paged list of Cells plus a separate loading status. The whole screen state sits in the immutable
 * dataState: each reducer replaces it with a copy, then invalidates the current data source so a
 * new XPageKeyedDataSource rebuilds the list from it. idList holds roomNo strings mixed with
 * marker ids such as "id_more_loading" and "id_no_more", while data maps those roomNo strings to
 * their beans. Results come back through observeOnStore before a reducer runs, and reaching the
 * "id_more_loading" cell asks for the next page.
 */
package com.rendalia.tianmi.main.money.main.groupincome.tadaylive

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
import com.rendalia.tianmi.tools.others.api
import com.rendalia.tianmi.tools.others.mutablePutAll
import com.rendalia.tianmi.tools.others.remove
import com.rendalia.tianmi.tools.others.runOnStoreThread
import com.rendalia.tianmi.tools.others.safelySubList
import kotlin.math.max
import kotlin.math.min

class TodayLiveViewModel: ViewModel() {

    val loading = MutableLiveData<LoadStatus>()
    /**
     * Set to each newly created source so notifyStateInvalidate can invalidate the one the paged
     * list is reading.
     */
    var dataSource: XPageKeyedDataSource? = null
    var dataState = TodayLiveState()

    /**
     * Each create returns a fresh source that reads dataState only when it loads, so after an
     * invalidation the rebuilt list shows the latest state.
     */
    private fun DataSourceFactory() = object : DataSource.Factory<Int, Cell>() {
        override fun create(): DataSource<Int, Cell> {
            return object : XPageKeyedDataSource() {
                /**
                 * The count includes marker ids, so the markers take rows like ordinary items.
                 */
                override fun totalCount(): Int {
                    return dataState.idList.size
                }

                override fun loadRange(start: Int, count: Int): List<Cell> {
                    // The end is clamped to the list size: with 21 ids, start 20 and count 20 give
                    // subList(20, 21), a single cell. Ids that superProcessCell maps to null
                    // become liveData cells carrying the bean stored under that id.
                    return dataState.idList.safelySubList(max(0, start), min(dataState.idList.size, start + count)).map {
                        it.superProcessCell() ?: Cell(ItemType.liveData, it, extra = dataState.data[it])
                    }
                }
            }.also { dataSource = it }
        }
    }

    /**
     * The page size of 20 matches the page size sent to the API.
     */
    val steamersIncomeList: LiveData<PagedList<Cell>> = DataSourceFactory().toLiveData(
        pageSize = 20,
        boundaryCallback = object : PagedList.BoundaryCallback<Cell>() {
            override fun onItemAtEndLoaded(itemAtEnd: Cell) {
                // reaching the trailing loading cell requests the next page
                if ("id_more_loading" == itemAtEnd.id) {
                    requestTodayLive(false)
                }
            }
        }
    )

    fun requestTodayLive(initial: Boolean) = runOnStoreThread {
        // Returns early while dataState.loading reports a refresh in progress.
        if (dataState.loading.isRefreshing()) return@runOnStoreThread
        reducing(initial)
        // A refresh restarts at page 1. Otherwise the next page follows the stored one, so with
        // page 2 the request asks for page 3.
        val nextPage = if (initial) 1 else dataState.page + 1
        api.familyMemberDetailList(
            1,
            nextPage,
            20
        ).map(ApiResultMapTransformer()).subscribeOnIO().observeOnStore().subscribe(object : ObserverAdapter<List<FamilyIncomeItemBeen>>() {
            override fun onNext(t: List<FamilyIncomeItemBeen>) {
                reducingResult(initial, t)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                reducingError(initial)
            }
        })
    }

    /**
     * Only an initial load sets LOADING and posts it, so loading more rows leaves the refresh
     * indicator alone.
     */
    private fun reducing(initial: Boolean) {
        if (initial) {
            dataState = dataState.copy(loading = LoadStatus.LOADING).also {
                loading.postValue(it.loading)
            }
        }
    }

    private fun reducingResult(initial: Boolean, data: List<FamilyIncomeItemBeen>) {
        if (initial) {
            if (data.isEmpty()) {
                dataState = dataState.copy(
                    loading = LoadStatus.SUCCESS,
                    page = 1,
                    idList = listOf("id_empty")
                )
            } else {
                // A short first page is also the last one: 15 items give 15 ids plus "id_no_more",
                // while 20 items end with "id_more_loading".
                val no_more = data.size < 20
                dataState = dataState.copy(
                    loading = LoadStatus.SUCCESS,
                    page = 1,
                    idList = if (no_more) data.map { it.roomNo.toString() }.add("id_no_more") else data.map { it.roomNo.toString() }.add("id_more_loading"),
                    data = dataState.data.mutablePutAll(data.map { Pair(it.roomNo.toString(), it) })
                )
            }
        } else {
            // An empty later page replaces the loading marker with "id_no_more" and keeps the page
            // number, so no further request is made.
            if (data.isEmpty()) {
                dataState = dataState.copy(
                    idList = dataState.idList.remove("id_more_loading").add("id_no_more")
                )
            } else {
                // New ids are appended between the old ones and a re-added loading marker, and the
                // page advances by one.
                dataState = dataState.copy(
                    page = dataState.page + 1,
                    idList = dataState.idList.remove("id_more_loading").addAll(data.map { it.roomNo.toString() }).add("id_more_loading"),
                    data = dataState.data.mutablePutAll(data.map { Pair(it.roomNo.toString(), it) })
                )
            }
        }
        notifyStateInvalidate()
    }

    /**
     * A failed first load shows a single error cell with FAILURE. A failed later page ends paging
     * with "id_no_more".
     */
    private fun reducingError(initial: Boolean) {
        if (initial) {
            dataState = dataState.copy(
                loading = LoadStatus.FAILURE,
                idList = listOf("id_error")
            )
        } else {
            dataState = dataState.copy(
                idList = dataState.idList.remove("id_more_loading").add("id_no_more")
            )
        }
        notifyStateInvalidate()
    }

    private fun notifyStateInvalidate() {
        dataSource?.invalidate()
        // Posts only when the status changed, so observers are not sent the same status twice.
        if (loading.value != dataState.loading) {
            loading.postValue(dataState.loading)
        }
    }
}
