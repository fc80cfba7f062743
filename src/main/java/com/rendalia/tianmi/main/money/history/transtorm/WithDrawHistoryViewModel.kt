/*
 * Loads coin-to-diamond history page by page and exposes it as a PagedList of Cells. Each response
 * is reduced into a new WithDrawHistoryDataState. Its idList holds bean ids followed by one marker
 * id. The current data source is then invalidated, so the factory rebuilds it from that state.
 * When the list's end cell is the "id_more_loading" marker, the next page is requested with the
 * last type. Nothing shows until requestHistoryData is first called with initial set to true.
 */
package com.rendalia.tianmi.main.money.history.transtorm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.DataSource
import androidx.paging.PagedList
import androidx.paging.toLiveData
import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.basic.adapters.Cell
import com.rendalia.tianmi.basic.adapters.XPageKeyedDataSource
import com.rendalia.tianmi.basic.adapters.superProcessCell
import com.rendalia.tianmi.basic.api.ApiArgs
import com.rendalia.tianmi.basic.api.ApiResultMapTransformer
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.observeOnStore
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.basic.isRefreshing
import com.rendalia.tianmi.bean.consumption.wallet.CoinToDiamondLogBean
import com.rendalia.tianmi.tools.others.add
import com.rendalia.tianmi.tools.others.addAll
import com.rendalia.tianmi.tools.others.api
import com.rendalia.tianmi.tools.others.mutablePutAll
import com.rendalia.tianmi.tools.others.remove
import com.rendalia.tianmi.tools.others.runOnStoreThread
import com.rendalia.tianmi.tools.others.safelySubList

class WithDrawHistoryViewModel : ViewModel() {

    val loading = MutableLiveData<LoadStatus>()
    var dataState = WithDrawHistoryDataState()
    var dataSource: XPageKeyedDataSource? = null
    /**
     * Holds the type of the latest request, which the boundary callback reuses for next-page
     * loads.
     */
    var typeParam: Int = 0


    val withdrawHistoryList = dataSourceFactory()
            .toLiveData(
                    pageSize = 20,
                    boundaryCallback = object : PagedList.BoundaryCallback<Cell>() {
                        override fun onItemAtEndLoaded(itemAtEnd: Cell) {
                            // For example, after a full first page of 20 ids, the 21st cell is
                            // "id_more_loading", which starts the load of page 2.
                            if ("id_more_loading" == itemAtEnd.id) {
                                requestHistoryData(false,typeParam)
                            }
                        }
                    }
            )

    private fun dataSourceFactory(): DataSource.Factory<Int, Cell> = object : DataSource.Factory<Int, Cell>() {
        override fun create(): DataSource<Int, Cell> {
            return object : XPageKeyedDataSource() {
                /**
                 * The count includes marker ids, so 20 beans plus a marker give 21.
                 */
                override fun totalCount(): Int = dataState.idList.size
                override fun loadRange(start: Int, count: Int): List<Cell> {
                    val idList = dataState.idList
                    // The range is clamped to the list. With 21 ids, start 20 and count 20, it
                    // takes only index 20.
                    val subList = idList.safelySubList(Math.max(0, start), Math.min(idList.size, start + count))

                    return subList.map {
                        // A cell from superProcessCell is used as is. Otherwise the cell is an
                        // orderHistory cell with the bean from data as its extra, or null if no
                        // bean is stored.
                        superProcessCell(it) ?: Cell(ItemType.orderHistory, it, extra = dataState.data[it])
                    }
                }

            }
                    .also {
                        // The latest source is kept so that notifyStateInvalidate invalidates the
                        // one the PagedList is reading.
                        dataSource = it
                    }
        }
    }


    fun requestHistoryData(initial: Boolean,type :Int) = runOnStoreThread {
        internalRequestLiveData(initial, type)
    }

    private fun internalRequestLiveData(initial: Boolean, type: Int) {
        // typeParam changes even when the guard below skips the request.
        typeParam=type
        if (dataState.loading.isRefreshing) return
        reducing(initial)
        // An initial load always fetches page 1. Otherwise, with page at 2, it fetches page 3.
        val page = if (initial) 1 else 1 + dataState.page
        // The size of 20 must match the "< 20" last-page check in reducingResult.
        api.chargeCoinsToDiamondHistory(ApiArgs.get().roomHistory(page, 20,type))
                .map(ApiResultMapTransformer<CoinToDiamondLogBean>())
                .subscribeOnIO()
                .observeOnStore()
                .subscribe(object : ObserverAdapter<CoinToDiamondLogBean>() {
                    override fun onNext(t: CoinToDiamondLogBean) {
                        reducingResult(initial, t)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        reducingError(initial)
                    }
                })

    }

    private fun reducingError(initial: Boolean) {
        dataState = if (initial) {
            // A failed initial load replaces the whole list with a single "id_error" cell.
            dataState.copy(idList = listOf("id_error"), loading = LoadStatus.FAILURE)
        } else {
            // A failed next page swaps the loading marker for "id_no_more", so the end callback
            // stops asking for more.
            dataState.copy(idList = dataState.idList.remove("id_more_loading").add("id_no_more"), loading = LoadStatus.FAILURE)
        }
        notifyStateInvalidate()
    }

    private fun reducing(initial: Boolean) {
        // Only an initial load sets LOADING and posts it at once. A next-page load keeps the
        // current status.
        if (initial) {
            dataState = dataState.copy(loading = LoadStatus.LOADING)
            loading.postValue(dataState.loading)
        }
    }

    private fun reducingResult(initial: Boolean, apiResult: CoinToDiamondLogBean) {
        val responseData = apiResult.content ?: emptyList()
        if (initial) {
            if (responseData.isEmpty()) {
                dataState = dataState.copy(page = 1, idList = listOf("id_empty"), loading = LoadStatus.SUCCESS)
            } else {
                // A short page means the end was reached. For example, 7 results give 7 ids plus
                // "id_no_more", and 20 results give 20 ids plus "id_more_loading".
                val first = responseData.size < 20
                dataState = dataState.copy(
                        page = 1,
                        idList = if (first) responseData.map { it.id.toString() }.add("id_no_more")
                        else responseData.map { it.id.toString() }.add("id_more_loading"),
                        data = dataState.data.mutablePutAll(responseData.map { it.id.toString() to it }),
                        loading = LoadStatus.SUCCESS
                )
            }
        } else {
            // An empty next page ends paging but leaves page unchanged.
            dataState = if (responseData.isEmpty()) {
                dataState.copy(
                        idList = dataState.idList.remove("id_more_loading").add("id_no_more")
                )
            } else {
                dataState.copy(
                        page = dataState.page + 1,
                        idList = dataState.idList.remove("id_more_loading").addAll(responseData.map { it.id.toString() }).add("id_more_loading"),
                        data = dataState.data.mutablePutAll(responseData.map { it.id.toString() to it })
                )
            }
        }
        notifyStateInvalidate()
    }

    private fun notifyStateInvalidate() {
        dataSource?.invalidate()
        // The status is posted only when it differs from the current LiveData value.
        if (loading.value != dataState.loading) loading.postValue(dataState.loading)
    }

}
