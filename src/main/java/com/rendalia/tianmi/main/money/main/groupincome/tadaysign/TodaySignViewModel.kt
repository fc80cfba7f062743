/*
 * Backs a paged list of income items that are fetched 20 per page from the API. requestTodaySign
 * runs through runOnStoreThread, marks an initial load, fetches a page, and hands the result or
 * error to reducing functions. Those functions replace the immutable dataState and then call
 * notifyStateInvalidate. Invalidating the current data source makes the paging library build a new
 * one, whose loadRange turns dataState.idList into cells, including marker rows for empty, error,
 * no-more and more-loading states. When the more-loading marker is reached as the last item, the
 * next page is requested.
 */
package com.rendalia.tianmi.main.money.main.groupincome.tadaysign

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
import com.rendalia.tianmi.bean.consumption.wallet.family.FamilyIncomeItemBeen
import com.rendalia.tianmi.main.money.main.groupincome.ItemType
import com.rendalia.tianmi.tools.others.add
import com.rendalia.tianmi.tools.others.addAll
import com.rendalia.tianmi.tools.others.api
import com.rendalia.tianmi.tools.others.mutablePutAll
import com.rendalia.tianmi.tools.others.remove
import com.rendalia.tianmi.tools.others.runOnStoreThread
import com.rendalia.tianmi.tools.others.safelySubList

class TodaySignViewModel : ViewModel() {

    /**
     * notifyStateInvalidate posts to this only when the value differs from dataState.loading.
     */
    val loading = MutableLiveData<LoadStatus>()
    /**
     * Holds the latest source built by the factory, so state changes can invalidate it.
     */
    var dataSource: XPageKeyedDataSource? = null
    var dataState = TodaySignState()

    val steamersIncomeList: LiveData<PagedList<Cell>> =
        DataSourceFactory().toLiveData(pageSize = 20, boundaryCallback = object : PagedList.BoundaryCallback<Cell>() {
            // Only the more-loading marker as the last item starts a follow-up request; the
            // no-more, empty and error markers end paging.
            override fun onItemAtEndLoaded(itemAtEnd: Cell) {
                if ("id_more_loading" == itemAtEnd.id) {
                    requestTodaySign(false)
                }
            }
        })

    fun requestTodaySign(initial: Boolean) = runOnStoreThread {
        // The request is skipped while dataState.loading counts as refreshing according to
        // isRefreshing.
        if (dataState.loading.isRefreshing()) {
            return@runOnStoreThread
        }
        reducing(initial)
        // An initial request fetches page 1; later ones fetch page + 1, so page 2 follows the
        // first page.
        val page = if (initial) 1 else dataState.page + 1
        api.familyMemberDetailList(0, page, 20)
            .map(ApiResultMapTransformer())
            .subscribeOnIO()
            .observeOnStore()
            .subscribe(object : ObserverAdapter<List<FamilyIncomeItemBeen>>() {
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
     * A failed initial load replaces the whole list with the single error marker, while a failed
     * later load keeps the loaded rows.
     */
    fun reducingError(initial: Boolean) {
        dataState = if (initial) {
            dataState.copy(idList = listOf("id_error"), loading = LoadStatus.FAILURE)
        } else {
            // The more-loading marker is swapped for the no-more marker.
            dataState.copy(idList = dataState.idList.remove("id_more_loading").add("id_no_more"), loading = LoadStatus.FAILURE)
        }
        notifyStateInvalidate()
    }

    /**
     * Only initial loads switch to LOADING and post it at once; later loads leave the status
     * unchanged.
     */
    private fun reducing(initial: Boolean) {
        if (initial) {
            dataState = dataState.copy(loading = LoadStatus.LOADING)
            loading.postValue(dataState.loading)
        }
    }

    /**
     * On an initial load, 20 items give 20 ids plus more-loading, and 7 items give 7 ids plus
     * no-more.
     */
    fun reducingResult(initial: Boolean, data: List<FamilyIncomeItemBeen>) {
        if (initial) {
            if (data.isEmpty()) {
                dataState = dataState.copy(page = 1, idList = listOf("id_empty"), loading = LoadStatus.SUCCESS)
            } else {
                val noMore = data.size < 20
                val page = 1
                // Room numbers serve as row ids, so a repeated room number gives duplicate ids
                // that point to one map entry.
                val newIdList = data.map { it.roomNo.toString() }
                    .run { if (noMore) add("id_no_more") else add("id_more_loading") }
                dataState = dataState.copy(
                    page = page,
                    idList = newIdList,
                    loading = LoadStatus.SUCCESS,
                    data = dataState.data.mutablePutAll(data.map { it.roomNo.toString() to it })
                )
            }
        } else {
            // An empty later page swaps the more-loading marker for no-more, which stops paging.
            if (data.isEmpty()) {
                dataState = dataState.copy(idList = dataState.idList.remove("id_more_loading").add("id_no_more"))
            } else {
                val page = dataState.page + 1
                // A non-empty later page always re-appends more-loading, even when it holds fewer
                // than 20 items, so the end is only reached once an empty page comes back.
                val newIdList = dataState.idList.remove("id_more_loading")
                    .addAll(data.map { it.roomNo.toString() })
                    .add("id_more_loading")
                dataState = dataState.copy(page = page,
                    idList = newIdList,
                    data = dataState.data.mutablePutAll(data.map { it.roomNo.toString() to it }))

            }
        }
        // Every result path ends here, so the list is rebuilt from the new dataState.
        notifyStateInvalidate()

    }

    private fun DataSourceFactory() = object : DataSource.Factory<Int, Cell>() {
        override fun create(): DataSource<Int, Cell> {
            return object : XPageKeyedDataSource() {
                /**
                 * The count includes marker ids, because they render as rows too.
                 */
                override fun totalCount(): Int {
                    return dataState.idList.size
                }

                override fun loadRange(startPosition: Int, pageSize: Int): List<Cell> {
                    val idList = dataState.idList
                    // The window is clamped to the list, so start 40 with size 20 over 45 ids
                    // yields indices 40 to 45, which is five cells.
                    val startIndex = Math.max(0, startPosition)
                    val endIndex = Math.min(idList.size, startPosition + pageSize)
                    val subIdList = idList.safelySubList(startIndex, endIndex)

                    val list: List<Cell> = subIdList.map { it ->
                        val cell: Cell? = superProcessCell(it)
                        cell ?: run {
                            Cell(ItemType.todaySignData, it, extra = dataState.data[it]) // 默认cell
                        }
                    }
                    return list
                }
            }.also {
                // Each new source replaces the stored one, so the next invalidate reaches the
                // source now in use.
                dataSource = it
            }
        }
    }

    private fun notifyStateInvalidate() {
        // Invalidating first makes the list reload from the new dataState before the status change
        // is posted.
        dataSource?.invalidate()
        if (loading.value != dataState.loading) {
            loading.postValue(dataState.loading)
        }
    }


}
