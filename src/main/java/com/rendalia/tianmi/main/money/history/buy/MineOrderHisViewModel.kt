/*
 * Keeps the order history as an immutable OrderHistoryDataState and exposes it as a PagedList of
 * Cell rows plus a load status. requestHistoryData moves work to the store thread. There a page of
 * 20 is fetched on IO, and the result or error is reduced on the store thread into a new state.
 * Its idList mixes order numbers with sentinel ids: "id_more_loading", "id_no_more", "id_empty"
 * and "id_error". Each reduced state invalidates the current data source, and the factory then
 * builds a new one that reads the latest state.
 */
package com.rendalia.tianmi.main.money.history.buy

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
import com.rendalia.tianmi.basic.api.ApiArgs
import com.rendalia.tianmi.basic.api.ApiResultMapTransformer
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.observeOnStore
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.basic.isRefreshing
import com.rendalia.tianmi.bean.consumption.pay.OrderHistoryPageBean
import com.rendalia.tianmi.main.money.history.transtorm.ItemType
import com.rendalia.tianmi.tools.others.add
import com.rendalia.tianmi.tools.others.addAll
import com.rendalia.tianmi.tools.others.getApi
import com.rendalia.tianmi.tools.others.mutablePutAll
import com.rendalia.tianmi.tools.others.remove
import com.rendalia.tianmi.tools.others.runOnStoreThread
import com.rendalia.tianmi.tools.others.safelySubList
import kotlin.math.max
import kotlin.math.min

class MineOrderHisViewModel: ViewModel() {

    /**
     * The factory sets this each time it creates a source, so invalidate reaches the newest one.
     * It stays null until the first list is built.
     */
    var dataSource: XPageKeyedDataSource? = null
    val loading = MutableLiveData<LoadStatus>()
    var dataState = OrderHistoryDataState()
    /**
     * When the list's last item is reached, only the "id_more_loading" row asks for the next page,
     * so every other sentinel at the end stops paging.
     */
    val orderHistoryList: LiveData<PagedList<Cell>> = dataSourceFactory().toLiveData(20, boundaryCallback = object : PagedList.BoundaryCallback<Cell>(){
        override fun onItemAtEndLoaded(itemAtEnd: Cell) {
            if ("id_more_loading" == itemAtEnd.id) {
                requestHistoryData(false)
            }
        }
    })

    private fun dataSourceFactory() = object : DataSource.Factory<Int, Cell>() {
        override fun create(): DataSource<Int, Cell> {
            val dataSource = object : XPageKeyedDataSource() {

                // The total includes any sentinel id as a row.
                override fun totalCount() = dataState.idList.size

                override fun loadRange(startPosition: Int, loadCount: Int): List<Cell> {
                    // The window is clamped to the id list. For example, with 23 ids,
                    // startPosition 20 and loadCount 20 give ids 20 until 23.
                    return dataState.idList.safelySubList(max(0, startPosition), min(dataState.idList.size, startPosition + loadCount))
                        .map {
                            // An id that superProcessCell does not turn into a cell becomes an
                            // order row, and its extra is looked up by order number in
                            // dataState.data.
                            superProcessCell(it) ?: Cell(type = ItemType.orderHistory, id = it, extra = dataState.data[it])
                        }

                }

            }
            this@MineOrderHisViewModel.dataSource = dataSource
            return dataSource
        }
    }

    fun requestHistoryData(initial: Boolean) {
        // Requests are queued on the same store thread that observeOnStore uses for results.
        runOnStoreThread { internalRequestLiveData(initial) }
    }

    private fun internalRequestLiveData(initial: Boolean) {
        // This reads the status from dataState rather than from the LiveData.
        if (dataState.loading.isRefreshing()) {
            return
        }
        reducing(initial)
        // A refresh always asks for page 1, while load-more asks for the page after the stored
        // one, for example page 3 after two pages.
        val nextPage = if (initial) 1 else dataState.page + 1
        getApi().chargeDiamondLog(ApiArgs.get().roomHistory2(nextPage, 20))
            .map(ApiResultMapTransformer())
            .subscribeOnIO()
            .observeOnStore()
            .subscribe(object : ObserverAdapter<OrderHistoryPageBean>() {
                override fun onNext(t: OrderHistoryPageBean) {
                    reducingResult(initial, t)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    reducingError(initial)
                }
            })
    }

    /**
     * An initial failure replaces every row with a single "id_error" row. dataState.data is kept
     * as it was.
     */
    private fun reducingError(initial: Boolean) {

        dataState =
            if (initial) {
                dataState.copy(
                    idList = listOf("id_error"),
                    loading = LoadStatus.FAILURE
                )
            } else {
                // A failed load-more keeps the loaded rows and swaps the loading sentinel for
                // "id_no_more".
                dataState.copy(
                    idList = dataState.idList.remove("id_more_loading").add("id_no_more"),
                    loading = LoadStatus.FAILURE
                )
            }
        notifyStateInvalidate()
    }

    /**
     * Only a refresh sets LOADING and posts it, so a load-more leaves the status as it was.
     */
    private fun reducing(initial: Boolean) {
        if (initial) {
            dataState = dataState.copy(
                loading = LoadStatus.LOADING
            ).also {
                loading.postValue(it.loading)
            }
        }
    }

    private fun reducingResult(initial: Boolean, wrapper: OrderHistoryPageBean) {
        val data = wrapper.content ?: emptyList()
        if (initial) {
            if (data.isEmpty()) {
                dataState = dataState.copy(page = 1, idList = listOf("id_empty"), loading = LoadStatus.SUCCESS)
            } else {
                // A page shorter than 20 ends the list. For example, 7 orders give 7 rows followed
                // by "id_no_more".
                val isNoMore = data.size < 20
                dataState = dataState.copy(
                    page = 1,
                    idList = data.map { it.orderNo.toString() }.let {
                        if (isNoMore) {
                            it.add("id_no_more")
                        } else {
                            it.add("id_more_loading")
                        }
                    },
                    data = dataState.data.mutablePutAll(data.map {
                        it.orderNo.toString() to it
                    }),
                    loading = LoadStatus.SUCCESS
                )
            }
        } else {
            // An empty further page ends paging, and page is not advanced.
            if (data.isEmpty()) {
                dataState = dataState.copy(
                    idList = dataState.idList.remove("id_more_loading").add("id_no_more")
                )
            } else {
                // New order numbers are appended, and "id_more_loading" goes back at the end so
                // the boundary callback can fire again. This happens even when the page holds
                // fewer than 20 orders.
                dataState = dataState.copy(
                    page = dataState.page + 1,
                    idList =
                    dataState.idList.remove("id_more_loading")
                        .let { origin ->
                            val neo = data.map { it.orderNo.toString() }
                            origin.addAll(neo).add("id_more_loading")
                        },
                    data = dataState.data.mutablePutAll(data.map { it.orderNo.toString() to it })
                )
            }
        }

        this.notifyStateInvalidate()
    }

    /**
     * Invalidating makes the factory build a fresh source over the current idList. The status is
     * posted only when it differs from the LiveData's current value.
     */
    private fun notifyStateInvalidate() {
        dataSource?.invalidate()
        if (loading.value != dataState.loading) {
            loading.postValue(dataState.loading)
        }
    }

}
